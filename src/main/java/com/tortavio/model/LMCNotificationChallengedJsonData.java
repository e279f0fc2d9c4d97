/*
 * Holds the payload of a challenge notification, annotated for Gson so each field is filled from
 * the JSON key named in its @SerializedName. The getters and setters only read and write those
 * fields, with no checks, defaults or conversion. The int fields read 0 when their key is missing
 * and the two Boolean fields stay null, while most other values, including results, durations and
 * image sizes, stay as the strings received. Challengers arrive as a nested list of
 * LMCNotificationChallengedChallengeBy objects, reached through getChallengeBy.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds this through the implicit no-argument constructor, so the field initialisers run
 * first and any key absent from the JSON leaves its field at that initial value.
 */
public class LMCNotificationChallengedJsonData {

    @SerializedName("ProgramImageUrl")
    @Expose
    private String programImageUrl;
    @SerializedName("PersonalMessage")
    @Expose
    private String personalMessage;
    /**
     * Set to null explicitly, so a reply without a ChallengeBy key leaves getChallengeBy returning
     * null rather than an empty list, and callers must check before iterating.
     */
    @SerializedName("ChallengeBy")
    @Expose
    private List<LMCNotificationChallengedChallengeBy> challengeBy = null;
    /**
     * Primitive int: when the key is absent Gson leaves 0, so a 0 here cannot be told apart from a
     * missing id; the same holds for the other int fields.
     */
    @SerializedName("ChallengeToFriendId")
    @Expose
    private int challengeToFriendId;
    @SerializedName("ChallengeId")
    @Expose
    private int challengeId;
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private int challengeSubTypeId;
    @SerializedName("SubjectId")
    @Expose
    private int subjectId;
    @SerializedName("ChallengeName")
    @Expose
    private String challengeName;
    @SerializedName("DifficultyLevel")
    @Expose
    private String difficultyLevel;
    @SerializedName("ChallengeType")
    @Expose
    private String challengeType;
    @SerializedName("Equipment")
    @Expose
    private String equipment;
    @SerializedName("TargetZone")
    @Expose
    private String targetZone;
    @SerializedName("TempTargetZone")
    @Expose
    private String tempTargetZone;
    @SerializedName("TempEquipments")
    @Expose
    private String tempEquipments;
    /**
     * Held as int while the result values below are strings, so a non-numeric value under this key
     * makes Gson throw JsonSyntaxException and fail the whole parse rather than just this field.
     */
    @SerializedName("Strenght")
    @Expose
    private int strenght;
    @SerializedName("ResultUnit")
    @Expose
    private String resultUnit;
    @SerializedName("ResultUnitSuffix")
    @Expose
    private String resultUnitSuffix;
    @SerializedName("ChallengeByUserName")
    @Expose
    private String challengeByUserName;
    /**
     * Result, Fraction, TempOrderIntValue, PersonalBestResult and Duration are plain text, so
     * sorting or comparing them needs parsing first; compared as strings, "10" sorts before "9".
     */
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("Fraction")
    @Expose
    private String fraction;
    @SerializedName("TempOrderIntValue")
    @Expose
    private String tempOrderIntValue;
    @SerializedName("PersonalBestResult")
    @Expose
    private String personalBestResult;
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * Boolean wrapper that is null when the key is absent; using it directly in a condition
     * unboxes it and throws NullPointerException, so Boolean.TRUE.equals(...) is the null-tolerant
     * test.
     */
    @SerializedName("IsRecentChallengUserBest")
    @Expose
    private Boolean isRecentChallengUserBest;
    /**
     * Raw text from the server; no date parsing or time-zone handling happens in this class.
     */
    @SerializedName("DbPostedDate")
    @Expose
    private String dbPostedDate;
    @SerializedName("ChallengeByUserType")
    @Expose
    private String challengeByUserType;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("ChallengeByUserId")
    @Expose
    private int challengeByUserId;
    @SerializedName("IsWellness")
    @Expose
    private Boolean isWellness;
    @SerializedName("ChallengedUserImageUrl")
    @Expose
    private String challengedUserImageUrl;
    /**
     * Kept exactly as given; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("ThumbnailUrl")
    @Expose
    private String thumbnailUrl;

    /**
     * Height, Width and the two thumbnail sizes are strings, so code that lays out an image must
     * parse them, and a null or non-numeric value fails there instead of during JSON parsing.
     */
    @SerializedName("Height")
    @Expose
    private String height;

    @SerializedName("Width")
    @Expose
    private String width;

    @SerializedName("ThumbNailHeight")
    @Expose
    private String thumbNailHeight;

    @SerializedName("ThumbNailWidth")
    @Expose
    private String thumbNailWidth;

    /**
     * Each accessor copies a field in or out with no validation, so setters can build or patch an
     * instance in code without going through JSON.
     */
    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public int getChallengeToFriendId() {
        return challengeToFriendId;
    }

    public void setChallengeToFriendId(int challengeToFriendId) {
        this.challengeToFriendId = challengeToFriendId;
    }

    public int getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    public void setChallengeSubTypeId(int challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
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

    public int getStrenght() {
        return strenght;
    }

    public void setStrenght(int strenght) {
        this.strenght = strenght;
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

    public String getChallengeByUserName() {
        return challengeByUserName;
    }

    public void setChallengeByUserName(String challengeByUserName) {
        this.challengeByUserName = challengeByUserName;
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

    public String getPersonalBestResult() {
        return personalBestResult;
    }

    public void setPersonalBestResult(String personalBestResult) {
        this.personalBestResult = personalBestResult;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns the wrapper as stored, which may be null when the reply lacked this key.
     */
    public Boolean getIsRecentChallengUserBest() {
        return isRecentChallengUserBest;
    }

    public void setIsRecentChallengUserBest(Boolean isRecentChallengUserBest) {
        this.isRecentChallengUserBest = isRecentChallengUserBest;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null when the reply had no ChallengeBy key and nothing set it.
     */
    public List<LMCNotificationChallengedChallengeBy> getChallengeBy() {
        return challengeBy;
    }

    /**
     * Keeps the caller's reference without copying, so later changes to that list are seen here
     * too.
     */
    public void setChallengeBy(List<LMCNotificationChallengedChallengeBy> challengeBy) {
        this.challengeBy = challengeBy;
    }

    public String getDbPostedDate() {
        return dbPostedDate;
    }

    public void setDbPostedDate(String dbPostedDate) {
        this.dbPostedDate = dbPostedDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChallengeByUserType() {
        return challengeByUserType;
    }

    public void setChallengeByUserType(String challengeByUserType) {
        this.challengeByUserType = challengeByUserType;
    }

    public int getChallengeByUserId() {
        return challengeByUserId;
    }

    public void setChallengeByUserId(int challengeByUserId) {
        this.challengeByUserId = challengeByUserId;
    }

    /**
     * May return null; the same unboxing caution applies as for the field it reads.
     */
    public Boolean getIsWellness() {
        return isWellness;
    }

    public void setIsWellness(Boolean isWellness) {
        this.isWellness = isWellness;
    }

    public String getChallengedUserImageUrl() {
        return challengedUserImageUrl;
    }

    public void setChallengedUserImageUrl(String challengedUserImageUrl) {
        this.challengedUserImageUrl = challengedUserImageUrl;
    }

    public String getProgramImageUrl() {
        return programImageUrl;
    }

    public void setProgramImageUrl(String programImageUrl) {
        this.programImageUrl = programImageUrl;
    }

    public String getPersonalMessage() {
        return personalMessage;
    }

    public void setPersonalMessage(String personalMessage) {
        this.personalMessage = personalMessage;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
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
}
