/*
 * Describes one pending challenge entry as Gson reads it from a reply: identifiers, descriptive
 * text, result figures, media URLs and sizes, and details of the user who issued it. Gson builds
 * it through the implicit no-argument constructor, so the two list fields start empty and every
 * other field keeps its Java default until a matching key arrives. Fields and accessors store
 * values with no checks. Each @SerializedName value, not the field name, decides which JSON key
 * fills the field, so those strings must match the server's keys exactly.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCChallengesPendingJsonData {
    /**
     * Starts empty, so callers can iterate ChallengeBy even when the reply leaves the key out.
     */
    @Expose
    @SerializedName("ChallengeBy")
    private List<LMCChallengeBy> challengeBy = new ArrayList<>();
    /**
     * This is a list of strings, while TargetZone below is a single string; they come from
     * separate keys and nothing here keeps them in step.
     */
    @Expose
    @SerializedName("TempTargetZone")
    private List<String> tempTargetZone = new ArrayList<>();
    /**
     * The four id fields are primitive ints, so a missing key reads as 0 rather than null, and a
     * caller can't tell an absent id from a real id of 0.
     */
    @Expose
    @SerializedName("ChallengeId")
    private int challengeId;
    @Expose
    @SerializedName("ChallengeToFriendId")
    private int challengeToFriendId;
    @Expose
    @SerializedName("ChallengeSubTypeId")
    private int challengeSubTypeId;
    @Expose
    @SerializedName("SubjectId")
    private int subjectId;
    @Expose
    @SerializedName("ChallengeName")
    private String challengeName;
    /**
     * Difficulty, type and equipment arrive as free text, and nothing here limits them to a fixed
     * set of values.
     */
    @Expose
    @SerializedName("DifficultyLevel")
    private String difficultyLevel;
    @Expose
    @SerializedName("ChallengeType")
    private String challengeType;
    @Expose
    @SerializedName("Equipment")
    private String equipment;
    @Expose
    @SerializedName("TargetZone")
    private String targetZone;
    @Expose
    @SerializedName("TempEquipments")
    private String tempEquipments;
    /**
     * Gson matches this key character for character, so changing its spelling in the annotation
     * would leave the field at 0.
     */
    @Expose
    @SerializedName("Strenght")
    private int strenght;
    /**
     * Boolean wrapper flags such as this one, IsRecentChallengUserBest and IsWellness stay null
     * when their key is absent, so callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("IsActiveProgram")
    private Boolean isActiveProgram;
    /**
     * The result, its unit and suffix, the fraction and the personal best are all kept as Strings
     * exactly as sent; nothing here parses them as numbers or formats them.
     */
    @Expose
    @SerializedName("ResultUnit")
    private String resultUnit;
    @Expose
    @SerializedName("ResultUnitSuffix")
    private String resultUnitSuffix;
    @Expose
    @SerializedName("ChallengeByUserName")
    private String challengeByUserName;
    @Expose
    @SerializedName("Result")
    private String result;
    @Expose
    @SerializedName("Fraction")
    private String fraction;
    /**
     * The field is a String, and no conversion to int happens here.
     */
    @Expose
    @SerializedName("TempOrderIntValue")
    private String tempOrderIntValue;
    @Expose
    @SerializedName("PersonalBestResult")
    private String personalBestResult;
    /**
     * Duration is kept as text as received, and no unit or format is applied here.
     */
    @Expose
    @SerializedName("Duration")
    private String duration;
    @Expose
    @SerializedName("IsRecentChallengUserBest")
    private Boolean isRecentChallengUserBest;
    /**
     * The posted date stays a raw string; no date parsing or time zone handling happens in this
     * class.
     */
    @Expose
    @SerializedName("DbPostedDate")
    private String dbPostedDate;
    @Expose
    @SerializedName("IsWellness")
    private Boolean isWellness;
    /**
     * The issuer id is a primitive int, so it defaults to 0 when absent, while the issuer's name
     * and type are Strings that default to null.
     */
    @Expose
    @SerializedName("ChallengeByUserId")
    private int challengeByUserId;
    @Expose
    @SerializedName("ChallengeByUserType")
    private String challengeByUserType;
    @Expose
    @SerializedName("ChallengedUserImageUrl")
    private String challengedUserImageUrl;

    /**
     * Media URLs are stored as plain strings, with no checks on their form.
     */
    @Expose
    @SerializedName("ThumbnailUrl")
    private String thumbnailUrl;
    @Expose
    @SerializedName("ProgramImageUrl")
    private String programImageUrl;
    /**
     * The personal message and the description are free text copied as received, and they stay
     * null when the reply omits them.
     */
    @Expose
    @SerializedName("PersonalMessage")
    private String personalMessage;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Height, width and the thumbnail sizes are Strings, so any caller sizing a view must parse
     * them and handle null or non-numeric text itself.
     */
    @Expose
    @SerializedName("Height")
    private String height;
    @Expose
    @SerializedName("Width")
    private String width;
    @Expose
    @SerializedName("ThumbNailHeight")
    private String thumbNailHeight;
    @Expose
    @SerializedName("ThumbNailWidth")
    private String thumbNailWidth;

    //Getters and Setters
    public Boolean getIsActiveProgram() {
        return isActiveProgram;
    }

    /**
     * Accepts null, which restores the unset state Gson leaves when the key is absent.
     */
    public void setIsActiveProgram(Boolean isActiveProgram) {
        this.isActiveProgram = isActiveProgram;
    }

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

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this object.
     */
    public List<String> getTempTargetZone() {
        return tempTargetZone;
    }

    /**
     * Replaces the list reference; passing null makes later calls to getTempTargetZone return null
     * rather than an empty list.
     */
    public void setTempTargetZone(List<String> tempTargetZone) {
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

    public Boolean getIsRecentChallengUserBest() {
        return isRecentChallengUserBest;
    }

    public void setIsRecentChallengUserBest(Boolean isRecentChallengUserBest) {
        this.isRecentChallengUserBest = isRecentChallengUserBest;
    }

    /**
     * Also returns the stored list itself, so edits made through it change this entry.
     */
    public List<LMCChallengeBy> getChallengeBy() {
        return challengeBy;
    }

    public void setChallengeBy(List<LMCChallengeBy> challengeBy) {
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
