/*
 * Describes one JSON object for Gson: each field's @SerializedName gives the exact, case-sensitive
 * key it is read from and written to, and the getters and setters expose the parsed values.
 * Challenge-result data, post data, media data and a nested LMCExeciseVideoDetails sit flat in
 * this one class, so a single response may fill only some of them. Fields a response leaves out
 * keep their Java defaults: 0 for int and null for Boolean, String and the nested object. Nothing
 * here validates or converts values after parsing.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCNotificationBoomedJsonData {
    @SerializedName("ResultId")
    @Expose
    private int resultId;
    /**
     * Key case varies from field to field: this key is userID while the next is UserCredID. Gson
     * matches keys exactly, so a response that sends UserID leaves this field at 0.
     */
    @SerializedName("userID")
    @Expose
    private int userID;
    @SerializedName("UserCredID")
    @Expose
    private int userCredID;
    @SerializedName("ChallengeId")
    @Expose
    private int challengeId;
    @SerializedName("ChallengeName")
    @Expose
    private String challengeName;
    @SerializedName("DifficultyLevel")
    @Expose
    private String difficultyLevel;
    @SerializedName("Equipments")
    @Expose
    private String equipments;
    @SerializedName("TargetZone")
    @Expose
    private String targetZone;
    @SerializedName("TempTargetZone")
    @Expose
    private String tempTargetZone;
    @SerializedName("TempEquipments")
    @Expose
    private String tempEquipments;
    @SerializedName("Strength")
    @Expose
    private int strength;
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("Fraction")
    @Expose
    private String fraction;
    @SerializedName("ChallengeSubTypeid")
    @Expose
    private int challengeSubTypeid;
    @SerializedName("ResultUnit")
    @Expose
    private String resultUnit;
    @SerializedName("TempOrderIntValue")
    @Expose
    private int tempOrderIntValue;
    @SerializedName("PersonalBestResult")
    @Expose
    private String personalBestResult;
    /**
     * A Boolean wrapper rather than boolean, so a missing or null key gives null, and unboxing it
     * in a condition such as if (getIsRecentChallengUserBest()) throws NullPointerException; the
     * same applies to every Boolean field here.
     */
    @SerializedName("IsRecentChallengUserBest")
    @Expose
    private Boolean isRecentChallengUserBest;
    @SerializedName("UserImageUrl")
    @Expose
    private String userImageUrl;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("UserType")
    @Expose
    private String userType;
    /**
     * Dates stay as the strings the server sends; no format is parsed or checked here, so any
     * sorting or comparing works on the raw text.
     */
    @SerializedName("DbPostedDate")
    @Expose
    private String dbPostedDate;
    /**
     * An int, unlike the string BoomsCount in LMCMyTeamTrainerActivity. Gson accepts a JSON number
     * or a numeric string here, but a value such as "abc", or one beyond int range, makes parsing
     * fail, and a missing key leaves 0, which looks the same as a real zero.
     */
    @SerializedName("BoomsCount")
    @Expose
    private int boomsCount;
    @SerializedName("CommentsCount")
    @Expose
    private int commentsCount;
    /**
     * Boolean here, while LMCMyTeamTrainerActivity holds the same flag as a string, so copying
     * between them needs a conversion such as String.valueOf, which turns null into the text null.
     */
    @SerializedName("IsLoginUserBoom")
    @Expose
    private Boolean isLoginUserBoom;
    @SerializedName("IsLoginUserComment")
    @Expose
    private Boolean isLoginUserComment;
    @SerializedName("ResultUnitSuffix")
    @Expose
    private String resultUnitSuffix;
    @SerializedName("ChallengeType")
    @Expose
    private String challengeType;
    @SerializedName("PostType")
    @Expose
    private String postType;
    /**
     * An int here, while LMCMyTeamTrainerActivity keeps PostId as a string, so moving a value
     * between the two needs String.valueOf or Integer.parseInt.
     */
    @SerializedName("PostId")
    @Expose
    private int postId;
    @SerializedName("PostedDate")
    @Expose
    private String postedDate;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("PostedBy")
    @Expose
    private int postedBy;
    /**
     * Declared as String, not as a list: the value under VideoList must be a JSON string or null,
     * and Gson rejects an array at this key with a JsonSyntaxException; the same holds for PicList
     * below.
     */
    @SerializedName("VideoList")
    @Expose
    private String videoList;
    @SerializedName("PicList")
    @Expose
    private String picList;
    @SerializedName("TargetID")
    @Expose
    private int targetID;
    @SerializedName("TargetType")
    @Expose
    private String targetType;
    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;
    /**
     * The key isWellness starts in lowercase, unlike most keys here, and must match the response
     * exactly to be read.
     */
    @SerializedName("isWellness")
    @Expose
    private Boolean isWellness;
    @SerializedName("Duration")
    @Expose
    private String duration;

    /**
     * Gson builds this as a nested object using the field mapping of LMCExeciseVideoDetails; it
     * stays null when the key is missing or null, so check it before reading through it.
     */
    @SerializedName("ExeciseVideoDetails")
    @Expose
    private LMCExeciseVideoDetails execiseVideoDetails;

    @SerializedName("ThumbnailUrl")
    @Expose
    private String thumbnailUrl;

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * Thumbnail dimensions arrive as strings, so any layout math needs Integer.parseInt or similar
     * and must cope with null or non-numeric text.
     */
    @SerializedName("ThumbNailHeight")
    @Expose
    private String thumbNailHeight;

    @SerializedName("ThumbNailWidth")
    @Expose
    private String thumbNailWidth;

    /**
     * The key is matched exactly as spelled here, so changing the spelling of the annotation value
     * would stop the response value from being read.
     */
    @SerializedName("ExeciseVideoLink")
    @Expose
    private String execiseVideoLink;

    /**
     * The accessors below only read and write fields; changing a value after serialization does
     * not alter JSON already produced, so toJson has to run again.
     */
    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserCredID() {
        return userCredID;
    }

    public void setUserCredID(int userCredID) {
        this.userCredID = userCredID;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getEquipments() {
        return equipments;
    }

    public void setEquipments(String equipments) {
        this.equipments = equipments;
    }

    public String getTargetZone() {
        return targetZone;
    }

    public void setTargetZone(String targetZone) {
        this.targetZone = targetZone;
    }

    public String getTempTargetZone() {
        return tempTargetZone;
    }

    public void setTempTargetZone(String tempTargetZone) {
        this.tempTargetZone = tempTargetZone;
    }

    public String getTempEquipments() {
        return tempEquipments;
    }

    public void setTempEquipments(String tempEquipments) {
        this.tempEquipments = tempEquipments;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public int getChallengeSubTypeid() {
        return challengeSubTypeid;
    }

    public void setChallengeSubTypeid(int challengeSubTypeid) {
        this.challengeSubTypeid = challengeSubTypeid;
    }

    public String getResultUnit() {
        return resultUnit;
    }

    public void setResultUnit(String resultUnit) {
        this.resultUnit = resultUnit;
    }

    public int getTempOrderIntValue() {
        return tempOrderIntValue;
    }

    public void setTempOrderIntValue(int tempOrderIntValue) {
        this.tempOrderIntValue = tempOrderIntValue;
    }

    public String getPersonalBestResult() {
        return personalBestResult;
    }

    public void setPersonalBestResult(String personalBestResult) {
        this.personalBestResult = personalBestResult;
    }

    /**
     * The getter keeps the field's spelling and Is prefix, and it returns the wrapper, so it gives
     * null when the key was absent.
     */
    public Boolean getIsRecentChallengUserBest() {
        return isRecentChallengUserBest;
    }

    public void setIsRecentChallengUserBest(Boolean isRecentChallengUserBest) {
        this.isRecentChallengUserBest = isRecentChallengUserBest;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDbPostedDate() {
        return dbPostedDate;
    }

    public void setDbPostedDate(String dbPostedDate) {
        this.dbPostedDate = dbPostedDate;
    }

    public int getBoomsCount() {
        return boomsCount;
    }

    public void setBoomsCount(int boomsCount) {
        this.boomsCount = boomsCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public Boolean getIsLoginUserBoom() {
        return isLoginUserBoom;
    }

    public void setIsLoginUserBoom(Boolean isLoginUserBoom) {
        this.isLoginUserBoom = isLoginUserBoom;
    }

    public Boolean getIsLoginUserComment() {
        return isLoginUserComment;
    }

    public void setIsLoginUserComment(Boolean isLoginUserComment) {
        this.isLoginUserComment = isLoginUserComment;
    }

    public String getResultUnitSuffix() {
        return resultUnitSuffix;
    }

    public void setResultUnitSuffix(String resultUnitSuffix) {
        this.resultUnitSuffix = resultUnitSuffix;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPostedBy() {
        return postedBy;
    }

    public void setPostedBy(int postedBy) {
        this.postedBy = postedBy;
    }

    /**
     * Returns the raw string as received; nothing in this class splits or parses it.
     */
    public String getVideoList() {
        return videoList;
    }

    public void setVideoList(String videoList) {
        this.videoList = videoList;
    }

    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public int getTargetID() {
        return targetID;
    }

    public void setTargetID(int targetID) {
        this.targetID = targetID;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }

    public Boolean getIsWellness() {
        return isWellness;
    }

    public void setIsWellness(Boolean isWellness) {
        this.isWellness = isWellness;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public LMCExeciseVideoDetails getExeciseVideoDetails() {
        return execiseVideoDetails;
    }

    public void setExeciseVideoDetails(LMCExeciseVideoDetails execiseVideoDetails) {
        this.execiseVideoDetails = execiseVideoDetails;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbNailHeight() {
        return thumbNailHeight;
    }

    public void setThumbNailHeight(String thumbNailHeight) {
        this.thumbNailHeight = thumbNailHeight;
    }

    public String getThumbNailWidth() {
        return thumbNailWidth;
    }

    public void setThumbNailWidth(String thumbNailWidth) {
        this.thumbNailWidth = thumbNailWidth;
    }

    public String getExeciseVideoLink() {
        return execiseVideoLink;
    }

    public void setExeciseVideoLink(String execiseVideoLink) {
        this.execiseVideoLink = execiseVideoLink;
    }
}
