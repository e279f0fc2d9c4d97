/*
 * Holds a user's profile as plain strings and serves as the nested profile held in
 * UserProfileDetailsResponse's jsonData field. It can be built from a profile image URL alone or
 * from all twenty values at once. Each field can then be read or replaced through its getter and
 * setter. Nothing here parses, checks or converts values, and null is stored like any other value.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class UserProfileDetailsJsonData implements LMCServiceBaseResponse {


    /**
     * These fields have the same names and order as UserDetailUpdatedResponse. The classes are
     * still distinct types, so an instance of one cannot be used where the other is expected.
     */
    private String UserId;
    private String UserName;
    private String UserType;
    private String ProfileImageURL;
    /**
     * Counts are text: a follower count of "12" is held as that string. No numeric check or
     * arithmetic is applied here or to FollowerCount.
     */
    private String FollowingCount;
    private String FollowerCount;
    private String UserBrief;
    private String FirstName;
    private String LastName;
    private String EmailId;
    private String Zipcode;
    /**
     * The encoded picture, PicName and PicExtension each have their own setter. Replacing one does
     * not touch the other two.
     */
    private String PicBase64String;
    private String PicName;
    private String PicExtension;
    private String IsFollowByLoginUser;
    private String ZipcodeNotExist;
    //Team
    private String TeamId;
    private String TeamMemberCount;
    /**
     * Starts in lower case unlike its neighbours, yet it is reached through getIsJoinedTeam and
     * setIsJoinedTeam. UserProfileDetailsResponse also has its own IsJoinedTeam field, and setting
     * one does not change the other.
     */
    private String isJoinedTeam;
    private String IsDefaultTeam;

    /**
     * Sets only ProfileImageURL. The other nineteen fields stay null, so getUserId and the rest
     * return null, and toString shows them as 'null'.
     */
    public UserProfileDetailsJsonData(String profileImageURL) {
        this.ProfileImageURL = profileImageURL;
    }

    /**
     * Twenty positional String parameters, so swapped arguments still compile and land in the
     * wrong fields. The order follows the field declarations, from userId through IsDefaultTeam.
     */
    public UserProfileDetailsJsonData(String userId, String userName, String userType, String profileImageURL, String followingCount,
                                      String followerCount, String userBrief, String firstName, String lastName, String emailId,
                                      String zipcode, String picBase64String, String picName, String picExtension,
                                      String isFollowByLoginUser, String zipcodeNotExist, String TeamId, String TeamMemberCount, String IsJoinedTeam, String IsDefaultTeam) {

        // The parameter names here differ from the fields only in case, so the this. prefix is
        // optional on these lines.
        this.UserId = userId;
        this.UserName = userName;
        this.UserType = userType;
        this.ProfileImageURL = profileImageURL;
        this.FollowingCount = followingCount;
        this.FollowerCount = followerCount;
        this.UserBrief = userBrief;
        this.FirstName = firstName;
        this.LastName = lastName;
        this.EmailId = emailId;
        this.Zipcode = zipcode;
        this.PicBase64String = picBase64String;
        this.PicName = picName;
        this.PicExtension = picExtension;
        this.IsFollowByLoginUser = isFollowByLoginUser;
        this.ZipcodeNotExist = zipcodeNotExist;
        // TeamId and TeamMemberCount have exactly the field names, so this. is what makes these
        // assignments reach the fields. Without it, the parameter would be assigned to itself.
        this.TeamId = TeamId;
        this.TeamMemberCount = TeamMemberCount;
        this.isJoinedTeam = IsJoinedTeam;
        this.IsDefaultTeam = IsDefaultTeam;
    }

    /**
     * Getters return the stored value as is, and setters replace it with no check, so null passes
     * straight through.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        this.UserType = userType;
    }

    public String getProfileImageURL() {
        return ProfileImageURL;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.ProfileImageURL = profileImageURL;
    }

    public String getFollowingCount() {
        return FollowingCount;
    }

    public void setFollowingCount(String followingCount) {
        this.FollowingCount = followingCount;
    }

    public String getFollowerCount() {
        return FollowerCount;
    }

    public void setFollowerCount(String followerCount) {
        this.FollowerCount = followerCount;
    }

    public String getUserBrief() {
        return UserBrief;
    }

    public void setUserBrief(String userBrief) {
        this.UserBrief = userBrief;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        this.EmailId = emailId;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String zipcode) {
        this.Zipcode = zipcode;
    }

    public String getPicBase64String() {
        return PicBase64String;
    }

    public void setPicBase64String(String picBase64String) {
        this.PicBase64String = picBase64String;
    }

    public String getPicName() {
        return PicName;
    }

    public void setPicName(String picName) {
        this.PicName = picName;
    }

    public String getPicExtension() {
        return PicExtension;
    }

    public void setPicExtension(String picExtension) {
        this.PicExtension = picExtension;
    }

    public String getIsFollowByLoginUser() {
        return IsFollowByLoginUser;
    }

    public void setIsFollowByLoginUser(String isFollowByLoginUser) {
        this.IsFollowByLoginUser = isFollowByLoginUser;
    }

    public String getZipcodeNotExist() {
        return ZipcodeNotExist;
    }

    public void setZipcodeNotExist(String zipcodeNotExist) {
        this.ZipcodeNotExist = zipcodeNotExist;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        this.TeamId = teamId;
    }

    public String getTeamMemberCount() {
        return TeamMemberCount;
    }

    public void setTeamMemberCount(String teamMemberCount) {
        this.TeamMemberCount = teamMemberCount;
    }

    public String getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }

    public String getIsDefaultTeam() {
        return IsDefaultTeam;
    }

    public void setIsDefaultTeam(String isDefaultTeam) {
        this.IsDefaultTeam = isDefaultTeam;
    }

    /**
     * Lists all twenty fields in declaration order, each in single quotes, and prints a null field
     * as 'null'. It matches UserDetailUpdatedResponse's output except for the class name at the
     * start.
     */
    @Override
    public String toString() {
        return "UserProfileDetailsJsonData{" +
                "UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserType='" + UserType + '\'' +
                ", ProfileImageURL='" + ProfileImageURL + '\'' +
                ", FollowingCount='" + FollowingCount + '\'' +
                ", FollowerCount='" + FollowerCount + '\'' +
                ", UserBrief='" + UserBrief + '\'' +
                ", FirstName='" + FirstName + '\'' +
                ", LastName='" + LastName + '\'' +
                ", EmailId='" + EmailId + '\'' +
                ", Zipcode='" + Zipcode + '\'' +
                ", PicBase64String='" + PicBase64String + '\'' +
                ", PicName='" + PicName + '\'' +
                ", PicExtension='" + PicExtension + '\'' +
                ", IsFollowByLoginUser='" + IsFollowByLoginUser + '\'' +
                ", ZipcodeNotExist='" + ZipcodeNotExist + '\'' +
                ", TeamId='" + TeamId + '\'' +
                ", TeamMemberCount='" + TeamMemberCount + '\'' +
                ", isJoinedTeam='" + isJoinedTeam + '\'' +
                ", IsDefaultTeam='" + IsDefaultTeam + '\'' +
                '}';
    }
}
