/*
 * Mutable holder for one challenge assignment record: who issued it, its ids, name, type, dates,
 * difficulty, equipment, target zone, messages, image and video links and display sizes, plus a
 * nested ExeciseVideoDetails object. Each field has one getter and one setter, and these store or
 * return the value unchanged, with no validation, defaults or conversion. Most values, including
 * the sizes, the dates and the IsComplete and IsWellness flags, are Strings that callers must
 * parse or compare as text. Only IsActiveProgram is a Boolean, and ExeciseVideoDetails is an
 * object.
 */
package com.tortavio.model;

public class AssignmentsList {

    /**
     * Issuer data is spread over four separate strings; the class keeps them independent and never
     * checks that the id, name and type agree.
     */
    private String ChallengeBy;
    private String ChallengeByUserId;
    private String ChallengeByUserName;
    private String ChallengeByUserType;
    private String ChallengeDuration;
    private String ChallengeId;
    private String ChallengeName;
    private String ChallengeSubTypeId;
    private String ChallengeToFriendId;
    private String ChallengeType;
    private String ChallengedUserImageUrl;
    /**
     * Both dates are raw strings with no format checks; nothing here parses, orders or compares
     * them.
     */
    private String DbCompletedDate;
    private String DbPostedDate;
    private String Description;
    private String DifficultyLevel;
    private String Equipment;
    private String ExeciseThumbnailUrl;
    /**
     * Stays null until its setter runs, so call getExeciseVideoDetails() and check for null before
     * reading the nested fields.
     */
    private ExeciseVideoDetails ExeciseVideoDetails;
    private String ExeciseVideoLink;
    private String Height;
    /**
     * Boxed Boolean, so it can be null; assigning a null result of getIsActiveProgram() to a
     * primitive boolean throws NullPointerException.
     */
    private Boolean IsActiveProgram;
    /**
     * These flags are stored as text rather than booleans, so callers decide which strings count
     * as true.
     */
    private String IsComplete;
    private String IsWellness;
    private String PersonalMessage;
    private String ProgramImageUrl;
    private String Status;
    private String SubjectId;
    private String TargetZone;
    /**
     * Kept apart from Equipment and TargetZone; no method copies or merges values between the two
     * pairs.
     */
    private String TempEquipments;
    private String TempTargetZone;
    /**
     * Sizes are strings, so parse them before doing arithmetic: Integer.parseInt on "320" gives
     * 320, while a null or non-numeric value makes parseInt throw.
     */
    private String ThumbNailHeight;
    private String ThumbNailWidth;
    private String Width;


    /**
     * Every getter returns the stored reference as is, so a field that was never set reads as
     * null.
     */
    public String getChallengeBy() {
        return ChallengeBy;
    }

    /**
     * Every setter overwrites the field without checks and accepts null.
     */
    public void setChallengeBy(String ChallengeBy) {
        this.ChallengeBy = ChallengeBy;
    }

    public String getChallengeByUserId() {
        return ChallengeByUserId;
    }

    public void setChallengeByUserId(String ChallengeByUserId) {
        this.ChallengeByUserId = ChallengeByUserId;
    }

    public String getChallengeByUserName() {
        return ChallengeByUserName;
    }

    public void setChallengeByUserName(String ChallengeByUserName) {
        this.ChallengeByUserName = ChallengeByUserName;
    }

    public String getChallengeByUserType() {
        return ChallengeByUserType;
    }

    public void setChallengeByUserType(String ChallengeByUserType) {
        this.ChallengeByUserType = ChallengeByUserType;
    }

    public String getChallengeDuration() {
        return ChallengeDuration;
    }

    public void setChallengeDuration(String ChallengeDuration) {
        this.ChallengeDuration = ChallengeDuration;
    }

    public String getChallengeId() {
        return ChallengeId;
    }

    public void setChallengeId(String ChallengeId) {
        this.ChallengeId = ChallengeId;
    }

    public String getChallengeName() {
        return ChallengeName;
    }

    public void setChallengeName(String ChallengeName) {
        this.ChallengeName = ChallengeName;
    }

    public String getChallengeSubTypeId() {
        return ChallengeSubTypeId;
    }

    public void setChallengeSubTypeId(String ChallengeSubTypeId) {
        this.ChallengeSubTypeId = ChallengeSubTypeId;
    }

    public String getChallengeToFriendId() {
        return ChallengeToFriendId;
    }

    /**
     * The parameter name is lowercase, so the unqualified ChallengeToFriendId on the left is the
     * field itself and needs no this.
     */
    public void setChallengeToFriendId(String challengeToFriendId) {
        ChallengeToFriendId = challengeToFriendId;
    }

    public String getChallengeType() {
        return ChallengeType;
    }

    public void setChallengeType(String ChallengeType) {
        this.ChallengeType = ChallengeType;
    }

    public String getChallengedUserImageUrl() {
        return ChallengedUserImageUrl;
    }

    public void setChallengedUserImageUrl(String ChallengedUserImageUrl) {
        this.ChallengedUserImageUrl = ChallengedUserImageUrl;
    }

    public String getDbCompletedDate() {
        return DbCompletedDate;
    }

    public void setDbCompletedDate(String DbCompletedDate) {
        this.DbCompletedDate = DbCompletedDate;
    }

    public String getDbPostedDate() {
        return DbPostedDate;
    }

    public void setDbPostedDate(String DbPostedDate) {
        this.DbPostedDate = DbPostedDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(String DifficultyLevel) {
        this.DifficultyLevel = DifficultyLevel;
    }

    public String getEquipment() {
        return Equipment;
    }

    public void setEquipment(String Equipment) {
        this.Equipment = Equipment;
    }

    public String getExeciseThumbnailUrl() {
        return ExeciseThumbnailUrl;
    }

    public void setExeciseThumbnailUrl(String ExeciseThumbnailUrl) {
        this.ExeciseThumbnailUrl = ExeciseThumbnailUrl;
    }

    /**
     * Returns the same nested object held here, so changes made through it show up in this record.
     */
    public ExeciseVideoDetails getExeciseVideoDetails() {
        return ExeciseVideoDetails;
    }

    public void setExeciseVideoDetails(ExeciseVideoDetails ExeciseVideoDetails) {
        this.ExeciseVideoDetails = ExeciseVideoDetails;
    }

    public String getExeciseVideoLink() {
        return ExeciseVideoLink;
    }

    public void setExeciseVideoLink(String ExeciseVideoLink) {
        this.ExeciseVideoLink = ExeciseVideoLink;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String Height) {
        this.Height = Height;
    }

    public String getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(String IsComplete) {
        this.IsComplete = IsComplete;
    }

    public String getIsWellness() {
        return IsWellness;
    }

    public void setIsWellness(String isWellness) {
        IsWellness = isWellness;
    }

    /**
     * The getter keeps the Is prefix, so bean-style tooling sees the property as isActiveProgram.
     */
    public Boolean getIsActiveProgram() {
        return IsActiveProgram;
    }

    public void setIsActiveProgram(Boolean isActiveProgram) {
        IsActiveProgram = isActiveProgram;
    }

    public String getPersonalMessage() {
        return PersonalMessage;
    }

    public void setPersonalMessage(String PersonalMessage) {
        this.PersonalMessage = PersonalMessage;
    }

    public String getProgramImageUrl() {
        return ProgramImageUrl;
    }

    public void setProgramImageUrl(String ProgramImageUrl) {
        this.ProgramImageUrl = ProgramImageUrl;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String SubjectId) {
        this.SubjectId = SubjectId;
    }

    public String getTargetZone() {
        return TargetZone;
    }

    public void setTargetZone(String TargetZone) {
        this.TargetZone = TargetZone;
    }

    public String getTempEquipments() {
        return TempEquipments;
    }

    public void setTempEquipments(String TempEquipments) {
        this.TempEquipments = TempEquipments;
    }

    public String getTempTargetZone() {
        return TempTargetZone;
    }

    public void setTempTargetZone(String TempTargetZone) {
        this.TempTargetZone = TempTargetZone;
    }

    public String getThumbNailHeight() {
        return ThumbNailHeight;
    }

    public void setThumbNailHeight(String ThumbNailHeight) {
        this.ThumbNailHeight = ThumbNailHeight;
    }

    public String getThumbNailWidth() {
        return ThumbNailWidth;
    }

    public void setThumbNailWidth(String ThumbNailWidth) {
        this.ThumbNailWidth = ThumbNailWidth;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String Width) {
        this.Width = Width;
    }

    /**
     * Static nested type, so it can be built without an outer instance; its three fields have
     * package access, so code in com.tortavio.model can read them without going through the
     * getters.
     */
    public static class ExeciseVideoDetails {

        String ExeciseName;

        String ExeciseUrl;

        String ExerciseThumnail;

        /**
         * These accessors store and return values unchanged; setExeciseName assigns the field
         * without this because the parameter name differs from the field only in case.
         */
        public String getExeciseName() {
            return ExeciseName;
        }

        public void setExeciseName(String execiseName) {
            ExeciseName = execiseName;
        }

        public String getExeciseUrl() {
            return ExeciseUrl;
        }

        public void setExeciseUrl(String ExeciseUrl) {
            this.ExeciseUrl = ExeciseUrl;
        }

        public String getExerciseThumnail() {
            return ExerciseThumnail;
        }

        public void setExerciseThumnail(String ExerciseThumnail) {
            this.ExerciseThumnail = ExerciseThumnail;
        }
    }
}
