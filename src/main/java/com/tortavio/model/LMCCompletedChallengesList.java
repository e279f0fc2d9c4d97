/*
 * Describes one completed challenge entry as Gson reads it from JSON. It holds ids for the
 * challenge, the user's attempt and the result, plus the name, type, difficulty, personal best,
 * sub-type and two boolean flags. The ids and the personal best are Strings, so numeric comparison
 * or sorting needs parsing by the caller. Because of the implicit no-argument constructor, missing
 * keys leave the Strings null and both flags false.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCCompletedChallengesList {

    @SerializedName("ChallengeId")
    @Expose
    private String challengeId;
    @SerializedName("UserChallengeId")
    @Expose
    private String userChallengeId;
    @SerializedName("ResultId")
    @Expose
    private String resultId;
    @SerializedName("ChallengeName")
    @Expose
    private String challengeName;
    @SerializedName("ChallengeType")
    @Expose
    private String challengeType;
    @SerializedName("DifficultyLevel")
    @Expose
    private String difficultyLevel;
    /**
     * Primitive boolean, so a missing IsActive key reads back as false, the same as an explicit
     * false.
     */
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;
    /**
     * Kept as the String received, with no unit or format assumed here.
     */
    @SerializedName("PersonalBestResult")
    @Expose
    private String personalBestResult;
    @SerializedName("IsWellness")
    @Expose
    private boolean isWellness;
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private String challengeSubTypeId;

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getUserChallengeId() {
        return userChallengeId;
    }

    public void setUserChallengeId(String userChallengeId) {
        this.userChallengeId = userChallengeId;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getPersonalBestResult() {
        return personalBestResult;
    }

    public void setPersonalBestResult(String personalBestResult) {
        this.personalBestResult = personalBestResult;
    }

    public boolean getIsWellness() {
        return isWellness;
    }

    /**
     * Takes a Boolean but stores it into a primitive boolean, so the value is auto-unboxed.
     * Passing null throws NullPointerException, so callers must pass true or false.
     */
    public void setIsWellness(Boolean wellness) {
        isWellness = wellness;
    }

    public String getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    public void setChallengeSubTypeId(String challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }
}
