/*
 * Maps one challenge record from JSON through Gson, each field bound to the exact key in its
 * @SerializedName. The class is package-private, so only code in com.tortavio.model can name it.
 * Most values, ids and sizes included, are kept as text; only the two flags are primitive, and
 * their accessors box and unbox between boolean and Boolean.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class LMCMostPopularChallenge {


    /**
     * Id kept as a String, so a numeric JSON value arrives as its decimal text and any arithmetic
     * needs a parse.
     */
    @SerializedName("ChallengeId")
    @Expose
    private String challengeId;
    @SerializedName("ChallengeName")
    @Expose
    private String challengeName;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("DifficultyLevel")
    @Expose
    private String difficultyLevel;
    @SerializedName("ChallengeType")
    @Expose
    private String challengeType;
    @SerializedName("Equipment")
    @Expose
    private String equipment;
    /**
     * TempTargetZone and TempEquipments are separate keys from TargetZone and Equipment; each
     * field is stored on its own, with no syncing between them.
     */
    @SerializedName("TempTargetZone")
    @Expose
    private String tempTargetZone;
    @SerializedName("TempEquipments")
    @Expose
    private String tempEquipments;
    @SerializedName("TargetZone")
    @Expose
    private String targetZone;
    /**
     * The key must match the JSON exactly; changing its spelling would leave the field null on
     * read.
     */
    @SerializedName("Strenght")
    @Expose
    private String strenght;
    @SerializedName("ResultUnit")
    @Expose
    private String resultUnit;
    /**
     * Primitive flag: a missing key leaves false, the same as an explicit false.
     */
    @SerializedName("IsWellness")
    @Expose
    private boolean isWellness;
    @SerializedName("ProgramImageUrl")
    @Expose
    private String programImageUrl;
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;
    /**
     * Height and Width arrive as text, so callers need to parse them before using them as numbers.
     */
    @SerializedName("Height")
    @Expose
    private String height;
    @SerializedName("Width")
    @Expose
    private String width;
    /**
     * ChallengeSubTypeId is a String here too, kept as given.
     */
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private String challengeSubTypeId;

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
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

    public String getTargetZone() {
        return targetZone;
    }

    public void setTargetZone(String targetZone) {
        this.targetZone = targetZone;
    }

    public String getStrenght() {
        return strenght;
    }

    public void setStrenght(String strenght) {
        this.strenght = strenght;
    }

    public String getResultUnit() {
        return resultUnit;
    }

    public void setResultUnit(String resultUnit) {
        this.resultUnit = resultUnit;
    }

    /**
     * Boxes the primitive, so the result is never null.
     */
    public Boolean getIsWellness() {
        return isWellness;
    }

    /**
     * Unboxes its argument: passing null throws NullPointerException rather than storing a value.
     */
    public void setIsWellness(Boolean isWellness) {
        this.isWellness = isWellness;
    }

    public String getProgramImageUrl() {
        return programImageUrl;
    }

    public void setProgramImageUrl(String programImageUrl) {
        this.programImageUrl = programImageUrl;
    }

    /**
     * Never null, for the same reason as getIsWellness.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    /**
     * Null throws NullPointerException on unboxing, as in setIsWellness.
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    public void setChallengeSubTypeId(String challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }




}
