/*
 * Gson-mapped history entry with result, date, unit and best-result values, each bound to its
 * exact JSON key and mostly kept as Strings. tempOrderIntValue is the only primitive. The class
 * declares no constructor, so Gson builds it through the implicit no-arg constructor and then
 * fills each field it finds in the JSON.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * class uses to get History List JsonData which is received from server.
 */

public class LMCHistoryListJsonData {
    /**
     * A String field, so a numeric JSON value is stored as its text, for example 12.5 becomes
     * "12.5", and any arithmetic needs an explicit parse.
     */
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("Fraction")
    @Expose
    private String fraction;
    @SerializedName("CompletedDate")
    @Expose
    private String completedDate;
    @SerializedName("CompletedDateDb")
    @Expose
    private String completedDateDb;
    /**
     * The key ends in a lowercase id, and Gson matches keys case-sensitively, so a payload sending
     * ChallengeSubTypeId leaves this null. A number sent here is kept as its text.
     */
    @SerializedName("ChallengeSubTypeid")
    @Expose
    private String challengeSubTypeid;
    @SerializedName("ResultUnit")
    @Expose
    private String resultUnit;
    @SerializedName("ResultUnitSuffix")
    @Expose
    private String resultUnitSuffix;
    /**
     * A primitive float, so a missing key leaves 0.0 rather than null, and callers cannot tell a
     * real zero from an absent key; a JSON integer such as 3 is read as 3.0f.
     */
    @SerializedName("TempOrderIntValue")
    @Expose
    private float tempOrderIntValue;
    @SerializedName("PersonalBestResult")
    @Expose
    private String personalBestResult;
    /**
     * The key spelling IsRecentChallengUserBest must match the server's text character for
     * character; the field is boxed, so it is null when the key is absent.
     */
    @SerializedName("IsRecentChallengUserBest")
    @Expose
    private Boolean isRecentChallengUserBest;

    @SerializedName("ChallengeType")
    @Expose
    private String challengeType;

    @SerializedName("UserChallengeId")
    @Expose
    private Integer userChallengeId;

    @SerializedName("IsWellness")
    @Expose
    private Boolean isWellness;

    public Integer getUserChallengeId() {
        return userChallengeId;
    }

    public void setUserChallengeId(Integer userChallengeId) {
        this.userChallengeId = userChallengeId;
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

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getCompletedDateDb() {
        return completedDateDb;
    }

    public void setCompletedDateDb(String completedDateDb) {
        this.completedDateDb = completedDateDb;
    }

    public String getChallengeSubTypeid() {
        return challengeSubTypeid;
    }

    public void setChallengeSubTypeid(String challengeSubTypeid) {
        this.challengeSubTypeid = challengeSubTypeid;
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

    public float getTempOrderIntValue() {
        return tempOrderIntValue;
    }

    public void setTempOrderIntValue(float tempOrderIntValue) {
        this.tempOrderIntValue = tempOrderIntValue;
    }

    public String getPersonalBestResult() {
        return personalBestResult;
    }

    public void setPersonalBestResult(String personalBestResult) {
        this.personalBestResult = personalBestResult;
    }

    public Boolean getIsRecentChallengUserBest() {
        return isRecentChallengUserBest;
    }

    public void setIsRecentChallengUserBest(Boolean isRecentChallengUserBest) {
        this.isRecentChallengUserBest = isRecentChallengUserBest;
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

    public void setIsWellness(Boolean wellness) {
        isWellness = wellness;
    }
}
