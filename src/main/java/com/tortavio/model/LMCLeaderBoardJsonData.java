/*
 * Maps one leaderboard entry from JSON through Gson: each @SerializedName gives the exact JSON key
 * a field reads and writes, and @Expose keeps the field in play when Gson is built to skip
 * unannotated fields. The class holds no logic, only field accessors, so every rule about values
 * comes from how Gson fills primitive, wrapper and String fields. With no constructor declared,
 * Gson can use the implicit no-argument one, so fields start at Java defaults before keys are
 * applied.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCLeaderBoardJsonData {
    /**
     * Ids are primitive int: a missing key leaves 0, which a caller cannot tell apart from a real
     * id of 0, and a number outside the int range makes Gson parsing fail instead of wrapping.
     */
    @SerializedName("ResultId")
    @Expose
    private int resultId;
    @SerializedName("ChallengeId")
    @Expose
    private int challengeId;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * Result is text rather than a number, so ordering or arithmetic on it needs an explicit parse
     * by the caller; the unit and suffix that go with it arrive in their own fields below.
     */
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("Fraction")
    @Expose
    private String fraction;
    /**
     * Kept as a String, so a numeric JSON value is taken as its text; compare numerically only
     * after parsing.
     */
    @SerializedName("TempOrderIntValue")
    @Expose
    private String tempOrderIntValue;
    @SerializedName("UserId")
    @Expose
    private int userId;
    @SerializedName("UserCredId")
    @Expose
    private int userCredId;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private int challengeSubTypeId;
    /**
     * Rank is taken as sent; nothing here derives it from the result or checks it against other
     * entries, and an absent key leaves 0.
     */
    @SerializedName("Rank")
    @Expose
    private int rank;
    @SerializedName("SuperScript")
    @Expose
    private String superScript;
    @SerializedName("ResultUnit")
    @Expose
    private String resultUnit;
    @SerializedName("ResultUnitSuffix")
    @Expose
    private String resultUnitSuffix;
    @SerializedName("ResultTrainerId")
    @Expose
    private int resultTrainerId;
    @SerializedName("TempGlobalResultFilterIntValue")
    @Expose
    private String tempGlobalResultFilterIntValue;
    /**
     * Counters default to 0 when the key is missing, the same as a real count of zero.
     */
    @SerializedName("BoomsCount")
    @Expose
    private int boomsCount;
    /**
     * Boolean wrappers stay null when the key is absent, so a caller writing if
     * (getIsLoginUserBoom()) gets a NullPointerException on unboxing, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("IsLoginUserBoom")
    @Expose
    private Boolean isLoginUserBoom;
    @SerializedName("CommentsCount")
    @Expose
    private int commentsCount;
    @SerializedName("IsLoginUserComment")
    @Expose
    private Boolean isLoginUserComment;
    @SerializedName("ChallengeType")
    @Expose
    private String challengeType;
    /**
     * Follows the same null rule as the other Boolean wrappers in this class.
     */
    @SerializedName("IsWellness")
    @Expose
    private Boolean isWellness;

    /**
     * Getters return the stored values directly; no conversion or defaulting happens here.
     */
    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getTempOrderIntValue() {
        return tempOrderIntValue;
    }

    public void setTempOrderIntValue(String tempOrderIntValue) {
        this.tempOrderIntValue = tempOrderIntValue;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserCredId() {
        return userCredId;
    }

    public void setUserCredId(int userCredId) {
        this.userCredId = userCredId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    public void setChallengeSubTypeId(int challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSuperScript() {
        return superScript;
    }

    public void setSuperScript(String superScript) {
        this.superScript = superScript;
    }

    public String getResultUnit() {
        return resultUnit;
    }

    public void setResultUnit(String resultUnit) {
        this.resultUnit = resultUnit;
    }

    public String getResultUnitSuffix() {
        return resultUnitSuffix;
    }

    public void setResultUnitSuffix(String resultUnitSuffix) {
        this.resultUnitSuffix = resultUnitSuffix;
    }

    public int getResultTrainerId() {
        return resultTrainerId;
    }

    public void setResultTrainerId(int resultTrainerId) {
        this.resultTrainerId = resultTrainerId;
    }

    public String getTempGlobalResultFilterIntValue() {
        return tempGlobalResultFilterIntValue;
    }

    public void setTempGlobalResultFilterIntValue(String tempGlobalResultFilterIntValue) {
        this.tempGlobalResultFilterIntValue = tempGlobalResultFilterIntValue;
    }

    public int getBoomsCount() {
        return boomsCount;
    }

    public void setBoomsCount(int boomsCount) {
        this.boomsCount = boomsCount;
    }

    /**
     * Returns the wrapper itself, null included, not a primitive boolean.
     */
    public Boolean getIsLoginUserBoom() {
        return isLoginUserBoom;
    }

    public void setIsLoginUserBoom(Boolean isLoginUserBoom) {
        this.isLoginUserBoom = isLoginUserBoom;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public Boolean getIsLoginUserComment() {
        return isLoginUserComment;
    }

    public void setIsLoginUserComment(Boolean isLoginUserComment) {
        this.isLoginUserComment = isLoginUserComment;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public Boolean getIsWellness() {
        return isWellness;
    }

    /**
     * Accepts null, which restores the same state as an absent key.
     */
    public void setIsWellness(Boolean isWellness) {
        this.isWellness = isWellness;
    }
}
