/*
 * Holds one trainer's profile from a profile reply. It covers the id and names, a hash tag, an
 * image URL, follower, following and team-member counts, several yes/no relationship flags, a
 * trainer type, an email id and a nested BioData object. Only bioData is annotated. The other
 * fields bind by their exact capitalised names. Every scalar, counts and flags included, is a
 * String. toString renders all seventeen fields, with bioData nested through its own text.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCTrainerProfileDetails {

    /**
     * The annotation is needed because the field is lowercase. Without it, a name-based binding
     * would look for "bioData" and leave this null.
     */
    @SerializedName("BioData")
    @Expose
    private BioData bioData;
    private String TrainerId;
    /**
     * Stored on its own: nothing here joins FirstName and LastName into it, so the three can
     * differ.
     */
    private String TrainerName;
    private String FirstName;
    private String LastName;
    private String HashTag;
    private String IsVerifiedTrainer;
    private String TrainerImageURL;
    /**
     * These counts are text. Compute with them only after parsing, for example
     * Integer.parseInt(getFollowerCount()), which throws on null or non-numeric content.
     */
    private String TeamMemberCount;
    private String FollowingCount;
    private String FollowerCount;
    /**
     * IsJoinTeam, IsFollowByLoginUser, IsMyTeam and IsDefaultTeam are independent string flags,
     * and nothing in this class derives one from another.
     */
    private String IsJoinTeam;
    private String IsFollowByLoginUser;
    private String IsMyTeam;
    private String TrainerType;
    private String IsDefaultTeam;
    private String EmailId;

    public String getTrainerId() {
        return TrainerId;
    }

    public void setTrainerId(String trainerId) {
        TrainerId = trainerId;
    }

    public String getTrainerName() {
        return TrainerName;
    }

    public void setTrainerName(String trainerName) {
        TrainerName = trainerName;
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

    public String getHashTag() {
        return HashTag;
    }

    public void setHashTag(String hashTag) {
        HashTag = hashTag;
    }

    public String getIsVerifiedTrainer() {
        return IsVerifiedTrainer;
    }

    public void setIsVerifiedTrainer(String isVerifiedTrainer) {
        IsVerifiedTrainer = isVerifiedTrainer;
    }

    public String getTrainerImageURL() {
        return TrainerImageURL;
    }

    public void setTrainerImageURL(String trainerImageURL) {
        TrainerImageURL = trainerImageURL;
    }

    public String getTeamMemberCount() {
        return TeamMemberCount;
    }

    public void setTeamMemberCount(String teamMemberCount) {
        TeamMemberCount = teamMemberCount;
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

    /**
     * Null when the reply has no BioData key, so check it before reading nested values.
     */
    public BioData getBioData() {
        return bioData;
    }

    public void setBioData(BioData bioData) {
        this.bioData = bioData;
    }

    public String getIsJoinTeam() {
        return IsJoinTeam;
    }

    public void setIsJoinTeam(String isJoinTeam) {
        IsJoinTeam = isJoinTeam;
    }

    public String getIsFollowByLoginUser() {
        return IsFollowByLoginUser;
    }

    public void setIsFollowByLoginUser(String isFollowByLoginUser) {
        IsFollowByLoginUser = isFollowByLoginUser;
    }

    public String getIsMyTeam() {
        return IsMyTeam;
    }

    public void setIsMyTeam(String isMyTeam) {
        IsMyTeam = isMyTeam;
    }

    public String getTrainerType() {
        return TrainerType;
    }

    public void setTrainerType(String trainerType) {
        TrainerType = trainerType;
    }

    public String getIsDefaultTeam() {
        return IsDefaultTeam;
    }

    public void setIsDefaultTeam(String isDefaultTeam) {
        IsDefaultTeam = isDefaultTeam;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    @Override
    public String toString() {
        // The output order differs from the declaration order: bioData comes right after
        // FollowerCount. EmailId is printed along with the rest.
        return "LMCTrainerProfileDetails{" +
                "TrainerId='" + TrainerId + '\'' +
                ", TrainerName='" + TrainerName + '\'' +
                ", FirstName='" + FirstName + '\'' +
                ", LastName='" + LastName + '\'' +
                ", HashTag='" + HashTag + '\'' +
                ", IsVerifiedTrainer='" + IsVerifiedTrainer + '\'' +
                ", TrainerImageURL='" + TrainerImageURL + '\'' +
                ", TeamMemberCount='" + TeamMemberCount + '\'' +
                ", FollowingCount='" + FollowingCount + '\'' +
                ", FollowerCount='" + FollowerCount + '\'' +
                ", bioData=" + bioData +
                ", IsJoinTeam='" + IsJoinTeam + '\'' +
                ", IsFollowByLoginUser='" + IsFollowByLoginUser + '\'' +
                ", IsMyTeam='" + IsMyTeam + '\'' +
                ", TrainerType='" + TrainerType + '\'' +
                ", IsDefaultTeam='" + IsDefaultTeam + '\'' +
                ", EmailId='" + EmailId + '\'' +
                '}';
    }
}
