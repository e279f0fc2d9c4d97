package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package-private. Code outside com.tortavio.model can receive these rows through
 * LMCPostChallengeFriendsJsonData but cannot name the type.
 */
class LMCPostCompletedChallengesList {

    /**
     * Integer here, while LMCPostChallengeFriendsRequest sends ChallengeId as a String. Convert
     * when passing one to the other.
     */
    @SerializedName("ChallengeId")
    @Expose
    private Integer challengeId;

    /**
     * Every number and flag in this row is a wrapper type, so any key missing from a row reads as
     * null, not 0 or false.
     */
    @SerializedName("UserChallengeId")
    @Expose
    private Integer userChallengeId;
    @SerializedName("ResultId")
    @Expose
    private Integer resultId;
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
     * Unboxing isActive or isWellness directly in a condition throws when the row lacks that key.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * Kept as a String, so the result is shown as received, with no numeric parsing.
     */
    @SerializedName("PersonalBestResult")
    @Expose
    private String personalBestResult;
    @SerializedName("IsWellness")
    @Expose
    private Boolean isWellness;
    /**
     * Null when a row has no ChallengeSubTypeId key. Unboxing it to int would throw.
     */
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private Integer challengeSubTypeId;

    /**
     * @return The challengeId
     */
    public Integer getChallengeId() {
        return challengeId;
    }

    /**
     * @param challengeId The ChallengeId
     */
    public void setChallengeId(Integer challengeId) {
        this.challengeId = challengeId;
    }

    /**
     * @return The userChallengeId
     */
    public Integer getUserChallengeId() {
        return userChallengeId;
    }

    /**
     * @param userChallengeId The UserChallengeId
     */
    public void setUserChallengeId(Integer userChallengeId) {
        this.userChallengeId = userChallengeId;
    }

    /**
     * @return The resultId
     */
    public Integer getResultId() {
        return resultId;
    }

    /**
     * @param resultId The ResultId
     */
    public void setResultId(Integer resultId) {
        this.resultId = resultId;
    }

    /**
     * @return The challengeName
     */
    public String getChallengeName() {
        return challengeName;
    }

    /**
     * @param challengeName The ChallengeName
     */
    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    /**
     * @return The challengeType
     */
    public String getChallengeType() {
        return challengeType;
    }

    /**
     * @param challengeType The ChallengeType
     */
    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    /**
     * @return The difficultyLevel
     */
    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    /**
     * @param difficultyLevel The DifficultyLevel
     */
    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    /**
     * @return The isActive
     */
    public Boolean getIsActive() {
        return isActive;
    }

    /**
     * @param isActive The IsActive
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * @return The personalBestResult
     */
    public String getPersonalBestResult() {
        return personalBestResult;
    }

    /**
     * @param personalBestResult The PersonalBestResult
     */
    public void setPersonalBestResult(String personalBestResult) {
        this.personalBestResult = personalBestResult;
    }

    /**
     * @return The isWellness
     */
    public Boolean getIsWellness() {
        return isWellness;
    }

    /**
     * @param isWellness The IsWellness
     */
    public void setIsWellness(Boolean isWellness) {
        this.isWellness = isWellness;
    }

    /**
     * @return The challengeSubTypeId
     */
    public Integer getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    /**
     * @param challengeSubTypeId The ChallengeSubTypeId
     */
    public void setChallengeSubTypeId(Integer challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }

}
