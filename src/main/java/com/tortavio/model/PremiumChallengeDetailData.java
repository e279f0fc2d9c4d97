/*
 * Holds one team-level premium challenge record as plain mutable fields: identity and display
 * strings, location and status text, per-section image URLs with on/off flags, and five nested
 * detail objects for the on-demand, move-by-move, program, fitness and live-stream sections. The
 * constructor fills the sixteen core strings only. Every other field starts at the Java default,
 * null for references and false for booleans, and is filled through setters afterwards. No method
 * checks or derives anything, so callers must null-check the nested objects and section URLs
 * before reading them, and toString lists every field for logging.
 */
package com.tortavio.model;

public class PremiumChallengeDetailData {
    /**
     * Every identifier and count here is text: TeamMemberCount is a String, and so are Height and
     * Width on the next line. Any arithmetic or layout use has to parse them first and handle null
     * or non-numeric values at the call site.
     */
    private String TeamId, UniqueTeamId, CredTeamId, TeamName, ImagePicUrl, ImagePremiumUrl, TeamMemberCount;
    private String Address, City, State, Status, HashTag, UserId, UserType, Height, Width;
    /**
     * These four link and image fields are not constructor parameters. They stay null until
     * setLiveStreamLink, setOnDemandLink, setLiveStreamImageUrl and setOnDemandImageUrl are
     * called, and toString prints them as null until then.
     */
    private String LiveStreamLink, OnDemandLink, LiveStreamImageUrl, OnDemandImageUrl;
    /**
     * Starts false and changes only through setLstTrainers; the constructor leaves it untouched.
     */
    private boolean lstTrainers;
    /**
     * Assigns its sixteen arguments one to one with no checks, so null or empty strings pass
     * through unchanged. Argument order matters because all sixteen are Strings, and a swapped
     * pair compiles without error.
     */
    public PremiumChallengeDetailData(String teamId, String uniqueTeamId, String credTeamId, String teamName, String imagePicUrl, String imagePremiumUrl, String teamMemberCount, String address, String city, String state, String status, String hashTag, String userId, String userType, String height, String width) {
        TeamId = teamId;
        UniqueTeamId = uniqueTeamId;
        CredTeamId = credTeamId;
        TeamName = teamName;
        ImagePicUrl = imagePicUrl;
        ImagePremiumUrl = imagePremiumUrl;
        TeamMemberCount = teamMemberCount;
        Address = address;
        City = city;
        State = state;
        Status = status;
        HashTag = hashTag;
        UserId = userId;
        UserType = userType;
        Height = height;
        Width = width;
    }

    public boolean isLstTrainers() {
        return lstTrainers;
    }

    public void setLstTrainers(boolean lstTrainers) {
        this.lstTrainers = lstTrainers;
    }

    /**
     * Each section pairs an image URL with a boolean flag, set separately. Nothing ties them
     * together, so a true flag can sit beside a null URL, and the reverse.
     */
    private String MoveByMoveWorkoutsImageUrl;
    private boolean IsMoveByMoveWorkouts;
    private String FitnessTestsImageUrl;
    private boolean IsFitnessTest;
    /**
     * This URL is independent of getProgramsImageUrl on the nested ProgramDetails object. Setting
     * one never updates the other, so a caller that needs both in step must set both.
     */
    private String ProgramsImageUrl;
    private boolean IsPrograms;
    /**
     * Each of these fields shares its name with its type. All five stay null until their setters
     * run, and each getter returns the stored reference itself, so changes made through a returned
     * object are seen here.
     */
    private OnDemandDetails OnDemandDetails;
    private MoveByMoveDetails MoveByMoveDetails;
    private ProgramDetails ProgramDetails;
    private FitnessDetails FitnessDetails;
    private LiveStreamDetails LiveStreamDetails;

    public String getMoveByMoveWorkoutsImageUrl() {
        return MoveByMoveWorkoutsImageUrl;
    }

    public void setMoveByMoveWorkoutsImageUrl(String moveByMoveWorkoutsImageUrl) {
        MoveByMoveWorkoutsImageUrl = moveByMoveWorkoutsImageUrl;
    }

    public boolean isMoveByMoveWorkouts() {
        return IsMoveByMoveWorkouts;
    }

    public void setMoveByMoveWorkouts(boolean moveByMoveWorkouts) {
        IsMoveByMoveWorkouts = moveByMoveWorkouts;
    }

    public String getFitnessTestsImageUrl() {
        return FitnessTestsImageUrl;
    }

    public void setFitnessTestsImageUrl(String fitnessTestsImageUrl) {
        FitnessTestsImageUrl = fitnessTestsImageUrl;
    }

    public boolean isFitnessTest() {
        return IsFitnessTest;
    }

    public void setFitnessTest(boolean fitnessTest) {
        IsFitnessTest = fitnessTest;
    }

    public String getProgramsImageUrl() {
        return ProgramsImageUrl;
    }

    public void setProgramsImageUrl(String programsImageUrl) {
        ProgramsImageUrl = programsImageUrl;
    }

    public boolean isPrograms() {
        return IsPrograms;
    }

    public void setPrograms(boolean programs) {
        IsPrograms = programs;
    }

    /**
     * The return type is spelled fully qualified but is the same class as the field's declared
     * type; the getter and setter read and write the field directly.
     */
    public com.tortavio.model.OnDemandDetails getOnDemandDetails() {
        return OnDemandDetails;
    }

    public void setOnDemandDetails(com.tortavio.model.OnDemandDetails onDemandDetails) {
        OnDemandDetails = onDemandDetails;
    }

    public com.tortavio.model.MoveByMoveDetails getMoveByMoveDetails() {
        return MoveByMoveDetails;
    }

    public void setMoveByMoveDetails(com.tortavio.model.MoveByMoveDetails moveByMoveDetails) {
        MoveByMoveDetails = moveByMoveDetails;
    }

    public com.tortavio.model.ProgramDetails getProgramDetails() {
        return ProgramDetails;
    }

    public void setProgramDetails(com.tortavio.model.ProgramDetails programDetails) {
        ProgramDetails = programDetails;
    }

    public com.tortavio.model.FitnessDetails getFitnessDetails() {
        return FitnessDetails;
    }

    public void setFitnessDetails(com.tortavio.model.FitnessDetails fitnessDetails) {
        FitnessDetails = fitnessDetails;
    }

    public com.tortavio.model.LiveStreamDetails getLiveStreamDetails() {
        return LiveStreamDetails;
    }

    public void setLiveStreamDetails(com.tortavio.model.LiveStreamDetails liveStreamDetails) {
        LiveStreamDetails = liveStreamDetails;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public String getUniqueTeamId() {
        return UniqueTeamId;
    }

    public void setUniqueTeamId(String uniqueTeamId) {
        UniqueTeamId = uniqueTeamId;
    }

    public String getCredTeamId() {
        return CredTeamId;
    }

    public void setCredTeamId(String credTeamId) {
        CredTeamId = credTeamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getImagePicUrl() {
        return ImagePicUrl;
    }

    public void setImagePicUrl(String imagePicUrl) {
        ImagePicUrl = imagePicUrl;
    }

    public String getImagePremiumUrl() {
        return ImagePremiumUrl;
    }

    public void setImagePremiumUrl(String imagePremiumUrl) {
        ImagePremiumUrl = imagePremiumUrl;
    }

    /**
     * Returned as the stored String, not a number, so comparisons must be textual or parsed, and a
     * null or empty value comes back as is.
     */
    public String getTeamMemberCount() {
        return TeamMemberCount;
    }

    public void setTeamMemberCount(String teamMemberCount) {
        TeamMemberCount = teamMemberCount;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getHashTag() {
        return HashTag;
    }

    public void setHashTag(String hashTag) {
        HashTag = hashTag;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getLiveStreamLink() {
        return LiveStreamLink;
    }

    public void setLiveStreamLink(String liveStreamLink) {
        LiveStreamLink = liveStreamLink;
    }

    public String getOnDemandLink() {
        return OnDemandLink;
    }

    public void setOnDemandLink(String onDemandLink) {
        OnDemandLink = onDemandLink;
    }

    public String getLiveStreamImageUrl() {
        return LiveStreamImageUrl;
    }

    public void setLiveStreamImageUrl(String liveStreamImageUrl) {
        LiveStreamImageUrl = liveStreamImageUrl;
    }

    public String getOnDemandImageUrl() {
        return OnDemandImageUrl;
    }

    public void setOnDemandImageUrl(String onDemandImageUrl) {
        OnDemandImageUrl = onDemandImageUrl;
    }

    /**
     * Concatenates every field in a fixed order. Null references appear as the text null, booleans
     * as true or false, and nested objects contribute their own toString. The labels for the five
     * nested objects start in lower case although the fields are capitalised, so anything matching
     * these labels in logs must use the lower-case forms.
     */
    @Override
    public String toString() {
        return "PremiumChallengeDetailData{" +
                "TeamId='" + TeamId + '\'' +
                ", UniqueTeamId='" + UniqueTeamId + '\'' +
                ", CredTeamId='" + CredTeamId + '\'' +
                ", TeamName='" + TeamName + '\'' +
                ", ImagePicUrl='" + ImagePicUrl + '\'' +
                ", ImagePremiumUrl='" + ImagePremiumUrl + '\'' +
                ", TeamMemberCount='" + TeamMemberCount + '\'' +
                ", Address='" + Address + '\'' +
                ", City='" + City + '\'' +
                ", State='" + State + '\'' +
                ", Status='" + Status + '\'' +
                ", HashTag='" + HashTag + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                ", Height='" + Height + '\'' +
                ", Width='" + Width + '\'' +
                ", LiveStreamLink='" + LiveStreamLink + '\'' +
                ", OnDemandLink='" + OnDemandLink + '\'' +
                ", LiveStreamImageUrl='" + LiveStreamImageUrl + '\'' +
                ", OnDemandImageUrl='" + OnDemandImageUrl + '\'' +
                ", lstTrainers=" + lstTrainers +
                ", MoveByMoveWorkoutsImageUrl='" + MoveByMoveWorkoutsImageUrl + '\'' +
                ", IsMoveByMoveWorkouts=" + IsMoveByMoveWorkouts +
                ", FitnessTestsImageUrl='" + FitnessTestsImageUrl + '\'' +
                ", IsFitnessTest=" + IsFitnessTest +
                ", ProgramsImageUrl='" + ProgramsImageUrl + '\'' +
                ", IsPrograms=" + IsPrograms +
                ", onDemandDetails=" + OnDemandDetails +
                ", moveByMoveDetails=" + MoveByMoveDetails +
                ", programDetails=" + ProgramDetails +
                ", fitnessDetails=" + FitnessDetails +
                ", liveStreamDetails=" + LiveStreamDetails +
                '}';
    }
}
