/*
 * Holds the details of one team as a mutable bean: the constructor fills all sixteen fields at
 * once, each field has a plain getter and setter, and toString prints them all. Every value,
 * including counts, sizes and ids, is kept as a String, so callers parse numbers themselves and
 * must be ready for null. No equals or hashCode is defined, so two instances with the same TeamId
 * are still different objects to any collection.
 */
package com.tortavio.model;

public class LMCMyTeam {
    private String TeamId;
    private String UniqueTeamId;
    private String CredTeamId;
    private String TeamName;
    private String ImagePicUrl;
    private String ImagePremiumUrl;
    /**
     * Stored as text rather than a number; parse it before any arithmetic, and expect
     * Integer.parseInt to throw NumberFormatException when it holds non-digits or is null.
     */
    private String TeamMemberCount;
    private String Address;
    private String City;
    private String State;
    private String Status;
    private String HashTag;
    private String UserId;
    private String UserType;
    /**
     * Height and Width are also strings, so a layout that needs sizes must convert them, e.g.
     * "240" to 240, and choose its own default when either is null or empty.
     */
    private String Height;
    private String Width;

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile and land
     * in the wrong field; keep calls matched to this exact sequence, which ends with height then
     * width. Nothing is checked or trimmed, so nulls are stored as given.
     */
    public LMCMyTeam(String teamId, String uniqueTeamId, String credTeamId, String teamName, String imagePicUrl, String imagePremiumUrl, String teamMemberCount, String address, String city, String state, String status, String hashTag, String userId, String userType, String height, String width) {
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

    @Override
    public String toString() {
        // Null fields appear as null inside the quotes, so a missing value and the literal text
        // "null" look the same in the output.
        return "LMCMyTeam{" +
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
                '}';
    }
}
