/*
 * Holds a user's profile and account summary as mutable fields: identity, team membership,
 * counters, notification settings, several profile-screen text fields and a nested BioData object.
 * With no declared constructor, every String and bioData start null and both ints start at 0.
 * Values come from setters or from Gson, whose annotations appear on bioData. Most flags and
 * counts are Strings rather than booleans or numbers, so callers compare or parse text, and
 * toString dumps every field for logging.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailHolder {

    /**
     * Flags such as IsDefaultTeam, isJoinedTeam, IsPersonalTrainer and the three notification
     * fields are Strings. So are counts such as PendingChallengeCount, FollowerCount and
     * ProgramActiveCount. Code reading them must handle null and non-numeric text rather than rely
     * on a default of false or 0.
     */
    private String UserName, UserType, FirstName, LastName, Email, UserId, TrainerId, TeamId, TeamName, IsDefaultTeam, ProfileImageUrl, TeamProfileUrl,
            PendingChallengeCount, CompletedChallengeCount, NotificationCount, IsJoin_team_notification, IsTrainer_challenge_notification,
            IsFriend_challenge_notification, FollowingCount, FollowerCount, UserBrief, TeamMemberCount, isJoinedTeam, Zipcode, DateofBirth,
            ProgramActiveCount, IsPersonalTrainer;
    /**
     * These are the only two int fields. They read 0 both when never set and when set to 0, so the
     * getters cannot tell the two cases apart.
     */
    private int UserPersoanlTrainerCredId, OffLineChatCount;
    /**
     * These fields and those above carry no Gson annotations, so a default Gson matches each one
     * by its exact field name. Renaming a field, even changing its capitalisation, changes the
     * JSON key it reads or writes.
     */
    private String TeamPremiumpicUrl;
    private String MyEquipment;
    private String MyHerbalife,MyWellnessProfile,Herbalife24, BecomeACoach;
    private String SubscriptionScreenImageUrl;

    public String getMyHerbalife() {
        return MyHerbalife;
    }

    public void setMyHerbalife(String myHerbalife) {
        MyHerbalife = myHerbalife;
    }

    public String getMyWellnessProfile() {
        return MyWellnessProfile;
    }

    public void setMyWellnessProfile(String myWellnessProfile) {
        MyWellnessProfile = myWellnessProfile;
    }

    public String getHerbalife24() {
        return Herbalife24;
    }

    public void setHerbalife24(String herbalife24) {
        Herbalife24 = herbalife24;
    }

    public String getBecomeACoach() {
        return BecomeACoach;
    }

    public void setBecomeACoach(String becomeACoach) {
        BecomeACoach = becomeACoach;
    }

    public String getSubscriptionScreenImageUrl() {
        return SubscriptionScreenImageUrl;
    }

    public void setSubscriptionScreenImageUrl(String subscriptionScreenImageUrl) {
        SubscriptionScreenImageUrl = subscriptionScreenImageUrl;
    }

    /**
     * Kept separate from TeamProfileUrl; each image URL field is set on its own, and nothing keeps
     * them consistent.
     */
    public String getTeamPremiumpicUrl() {
        return TeamPremiumpicUrl;
    }

    public void setTeamPremiumpicUrl(String teamPremiumpicUrl) {
        TeamPremiumpicUrl = teamPremiumpicUrl;
    }

    /**
     * Returns the text form of the personal-trainer flag. Compare its content rather than treating
     * it as a boolean, and expect null when it was never set.
     */
    public String getIsPersonalTrainer() {
        return IsPersonalTrainer;
    }

    public void setIsPersonalTrainer(String isPersonalTrainer) {
        IsPersonalTrainer = isPersonalTrainer;
    }

    public int getUserPersoanlTrainerCredId() {
        return UserPersoanlTrainerCredId;
    }

    public void setUserPersoanlTrainerCredId(int userPersoanlTrainerCredId) {
        UserPersoanlTrainerCredId = userPersoanlTrainerCredId;
    }

    public int getOffLineChatCount() {
        return OffLineChatCount;
    }

    public void setOffLineChatCount(int offLineChatCount) {
        OffLineChatCount = offLineChatCount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTrainerId() {
        return TrainerId;
    }

    public void setTrainerId(String trainerId) {
        TrainerId = trainerId;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    /**
     * Also text. A null return means the value was never set or was absent from deserialised data.
     */
    public String getIsDefaultTeam() {
        return IsDefaultTeam;
    }

    public void setIsDefaultTeam(String isDefaultTeam) {
        IsDefaultTeam = isDefaultTeam;
    }

    public String getProfileImageUrl() {
        return ProfileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        ProfileImageUrl = profileImageUrl;
    }

    public String getTeamProfileUrl() {
        return TeamProfileUrl;
    }

    public void setTeamProfileUrl(String teamProfileUrl) {
        TeamProfileUrl = teamProfileUrl;
    }

    /**
     * Counts like this are stored and returned as Strings, so sorting or summing them needs
     * parsing. Text order differs from numeric order: for example, "10" sorts before "9" as text.
     */
    public String getPendingChallengeCount() {
        return PendingChallengeCount;
    }

    public void setPendingChallengeCount(String pendingChallengeCount) {
        PendingChallengeCount = pendingChallengeCount;
    }

    public String getCompletedChallengeCount() {
        return CompletedChallengeCount;
    }

    public void setCompletedChallengeCount(String completedChallengeCount) {
        CompletedChallengeCount = completedChallengeCount;
    }

    public String getNotificationCount() {
        return NotificationCount;
    }

    public void setNotificationCount(String notificationCount) {
        NotificationCount = notificationCount;
    }

    /**
     * The three notification settings keep underscores in their field names, and their getters and
     * setters carry the same mixed naming. With default Gson naming, the JSON keys match these
     * exact field names.
     */
    public String getIsJoin_team_notification() {
        return IsJoin_team_notification;
    }

    public void setIsJoin_team_notification(String is_join_team_notification) {
        IsJoin_team_notification = is_join_team_notification;
    }

    public String getIsTrainer_challenge_notification() {
        return IsTrainer_challenge_notification;
    }

    public void setIsTrainer_challenge_notification(String is_trainer_challenge_notification) {
        IsTrainer_challenge_notification = is_trainer_challenge_notification;
    }

    public String getIsFriend_challenge_notification() {
        return IsFriend_challenge_notification;
    }

    public void setIsFriend_challenge_notification(String is_friend_challenge_notification) {
        IsFriend_challenge_notification = is_friend_challenge_notification;
    }

    public String getFollowingCount() {
        return FollowingCount;
    }

    public void setFollowingCount(String followingCount) {
        FollowingCount = followingCount;
    }

    public String getFollowerCount() {
        return FollowerCount;
    }

    public void setFollowerCount(String followerCount) {
        FollowerCount = followerCount;
    }

    public String getUserBrief() {
        return UserBrief;
    }

    public void setUserBrief(String userBrief) {
        UserBrief = userBrief;
    }

    public String getTeamMemberCount() {
        return TeamMemberCount;
    }

    public void setTeamMemberCount(String teamMemberCount) {
        TeamMemberCount = teamMemberCount;
    }

    /**
     * The getter name matches the other flags even though the field begins with a lower-case i.
     * Under default Gson naming, the JSON key follows the field: isJoinedTeam.
     */
    public String getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    /**
     * DateofBirth is kept as unparsed text. This class imposes no date format, so parsing and
     * validation fall to the caller.
     */
    public String getDateofBirth() {
        return DateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        DateofBirth = dateofBirth;
    }

    public String getProgramActiveCount() {
        return ProgramActiveCount;
    }

    public void setProgramActiveCount(String programActiveCount) {
        ProgramActiveCount = programActiveCount;
    }

    /**
     * Returns the nested BioData reference as stored, or null until it is set. bioData is declared
     * below these accessors and is the only annotated field in the class.
     */
    public BioData getBioData() {
        return bioData;
    }

    public void setBioData(BioData bioData) {
        this.bioData = bioData;
    }

    @SerializedName("BioData")
    @Expose
    private BioData bioData;

    public String getMyEquipment() {
        return MyEquipment;
    }

    public void setMyEquipment(String myEquipment) {
        MyEquipment = myEquipment;
    }

    /**
     * Lists the fields in an order that differs from declaration order, placing bioData after
     * Zipcode. Null references print as the text null, and bioData contributes its own toString.
     */
    @Override
    public String toString() {
        return "UserDetailHolder{" +
                "UserName='" + UserName + '\'' +
                ", UserType='" + UserType + '\'' +
                ", FirstName='" + FirstName + '\'' +
                ", LastName='" + LastName + '\'' +
                ", Email='" + Email + '\'' +
                ", UserId='" + UserId + '\'' +
                ", TrainerId='" + TrainerId + '\'' +
                ", TeamId='" + TeamId + '\'' +
                ", TeamName='" + TeamName + '\'' +
                ", IsDefaultTeam='" + IsDefaultTeam + '\'' +
                ", ProfileImageUrl='" + ProfileImageUrl + '\'' +
                ", TeamProfileUrl='" + TeamProfileUrl + '\'' +
                ", PendingChallengeCount='" + PendingChallengeCount + '\'' +
                ", CompletedChallengeCount='" + CompletedChallengeCount + '\'' +
                ", NotificationCount='" + NotificationCount + '\'' +
                ", IsJoin_team_notification='" + IsJoin_team_notification + '\'' +
                ", IsTrainer_challenge_notification='" + IsTrainer_challenge_notification + '\'' +
                ", IsFriend_challenge_notification='" + IsFriend_challenge_notification + '\'' +
                ", FollowingCount='" + FollowingCount + '\'' +
                ", FollowerCount='" + FollowerCount + '\'' +
                ", UserBrief='" + UserBrief + '\'' +
                ", TeamMemberCount='" + TeamMemberCount + '\'' +
                ", isJoinedTeam='" + isJoinedTeam + '\'' +
                ", Zipcode='" + Zipcode + '\'' +
                ", bioData=" + bioData +
                ", DateofBirth='" + DateofBirth + '\'' +
                ", ProgramActiveCount='" + ProgramActiveCount + '\'' +
                ", IsPersonalTrainer='" + IsPersonalTrainer + '\'' +
                ", UserPersoanlTrainerCredId=" + UserPersoanlTrainerCredId +
                ", OffLineChatCount=" + OffLineChatCount +
                ", TeamPremiumpicUrl='" + TeamPremiumpicUrl + '\'' +
                ", MyEquipment='" + MyEquipment + '\'' +
                ", MyHerbalife='" + MyHerbalife + '\'' +
                ", MyWellnessProfile='" + MyWellnessProfile + '\'' +
                ", Herbalife24='" + Herbalife24 + '\'' +
                ", BecomeACoach='" + BecomeACoach + '\'' +
                '}';
    }
}
