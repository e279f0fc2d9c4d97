/*
 * Holds one workout item read from the jsonData part of a server reply. Gson matches each JSON key
 * named in @SerializedName to its field, so the annotation strings, not the Java names, decide
 * what is read. Keys with unusual spellings such as ExeciseVideoDetails and Strenght must stay
 * exactly as written. The class declares no constructor, so Gson creates it through the implicit
 * no-arg one, and any key missing from the reply leaves its field null. Ids and counts are
 * Integer, flags are Boolean, three loosely shaped values are Object, and everything else is
 * String, including dates and thumbnail sizes.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class used to hold json data which came under jsonData from server.
 */
public class LMCWorkoutsSubcategoryJsonData {

    /**
     * Boxed Integer rather than int, so an absent or null ChallengeId stays null instead of
     * becoming 0, and callers that unbox it must check for null first.
     */
    @SerializedName("ChallengeId")
    @Expose
    private Integer challengeId;
    @SerializedName("ChallengeName")
    @Expose
    private String challengeName;
    @SerializedName("ChallengeType")
    @Expose
    private String challengeType;
    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    /**
     * Dates are kept as the server's text and nothing here parses them, so sorting by this value
     * compares strings character by character.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("DifficultyLevel")
    @Expose
    private String difficultyLevel;
    /**
     * Duration is text too, with no unit enforced here, so turning it into minutes or seconds is
     * the caller's job.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("Equipment")
    @Expose
    private String equipment;
    /**
     * Gson builds an LMCExerciseVideoDetails from the JSON object under this key, and leaves the
     * field null when the key is absent or null.
     */
    @SerializedName("ExeciseVideoDetails")
    @Expose
    private LMCExerciseVideoDetails execiseVideoDetails;
    @SerializedName("ExeciseVideoLink")
    @Expose
    private String execiseVideoLink;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing. An if on it
     * unboxes the value and throws NullPointerException when it is null.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsWelness")
    @Expose
    private Boolean isWelness;
    @SerializedName("ModifiedBy")
    @Expose
    private Integer modifiedBy;
    @SerializedName("ModifiedDate")
    @Expose
    private String modifiedDate;
    /**
     * The key is spelled Strenght, and changing the string to the usual spelling would stop Gson
     * from finding the value.
     */
    @SerializedName("Strenght")
    @Expose
    private Integer strenght;
    @SerializedName("TargetZone")
    @Expose
    private String targetZone;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON itself: a map for an
     * object, a list for an array, a Double for any number, a String or a Boolean. Callers must
     * check the type with instanceof before casting.
     */
    @SerializedName("TempEquipments")
    @Expose
    private Object tempEquipments;
    @SerializedName("TempTargetZone")
    @Expose
    private Object tempTargetZone;
    /**
     * Height and width arrive as strings, so laying out a thumbnail needs Integer.parseInt or
     * similar, which throws NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("ThumbNailHeight")
    @Expose
    private String thumbNailHeight;
    @SerializedName("ThumbNailWidth")
    @Expose
    private String thumbNailWidth;
    @SerializedName("ThumbnailUrl")
    @Expose
    private String thumbnailUrl;
    /**
     * Also an Object, so Gson fills it by the same rules as TempEquipments.
     */
    @SerializedName("TrainerCredntialId")
    @Expose
    private Object trainerCredntialId;
    @SerializedName("TrainerId")
    @Expose
    private Integer trainerId;

    /**
     * 
     * @return
     *     The challengeId
     */
    public Integer getChallengeId() {
        // Returns null, not 0, when the reply had no ChallengeId, so assigning the result to an
        // int throws NullPointerException.
        return challengeId;
    }

    /**
     * 
     * @param challengeId
     *     The ChallengeId
     */
    public void setChallengeId(Integer challengeId) {
        this.challengeId = challengeId;
    }

    /**
     * 
     * @return
     *     The trainerId
     */
    public Integer getTrainerId() {
        return trainerId;
    }

    /**
     * 
     * @param trainerId
     *     The TrainerId
     */
    public void setTrainerId(Integer trainerId) {
        this.trainerId = trainerId;
    }

    /**
     * 
     * @return
     *     The trainerCredntialId
     */
    public Object getTrainerCredntialId() {
        // The class of the returned value depends on the JSON. For example, 5 comes back as the
        // Double 5.0 and an object comes back as a map, so casting straight to Integer fails.
        return trainerCredntialId;
    }

    /**
     * 
     * @param trainerCredntialId
     *     The TrainerCredntialId
     */
    public void setTrainerCredntialId(Object trainerCredntialId) {
        this.trainerCredntialId = trainerCredntialId;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The challengeName
     */
    public String getChallengeName() {
        return challengeName;
    }

    /**
     * 
     * @param challengeName
     *     The ChallengeName
     */
    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    /**
     * 
     * @return
     *     The equipment
     */
    public String getEquipment() {
        return equipment;
    }

    /**
     * 
     * @param equipment
     *     The Equipment
     */
    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    /**
     * 
     * @return
     *     The targetZone
     */
    public String getTargetZone() {
        return targetZone;
    }

    /**
     * 
     * @param targetZone
     *     The TargetZone
     */
    public void setTargetZone(String targetZone) {
        this.targetZone = targetZone;
    }

    /**
     * 
     * @return
     *     The tempTargetZone
     */
    public Object getTempTargetZone() {
        return tempTargetZone;
    }

    /**
     * 
     * @param tempTargetZone
     *     The TempTargetZone
     */
    public void setTempTargetZone(Object tempTargetZone) {
        this.tempTargetZone = tempTargetZone;
    }

    /**
     * 
     * @return
     *     The tempEquipments
     */
    public Object getTempEquipments() {
        return tempEquipments;
    }

    /**
     * 
     * @param tempEquipments
     *     The TempEquipments
     */
    public void setTempEquipments(Object tempEquipments) {
        this.tempEquipments = tempEquipments;
    }

    /**
     * 
     * @return
     *     The duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * 
     * @param duration
     *     The Duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * 
     * @return
     *     The isActive
     */
    public Boolean getIsActive() {
        // Returns the boxed value, so use Boolean.TRUE.equals(getIsActive()) to treat a missing
        // flag as false without a NullPointerException.
        return isActive;
    }

    /**
     * 
     * @param isActive
     *     The IsActive
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * 
     * @return
     *     The createdBy
     */
    public Integer getCreatedBy() {
        return createdBy;
    }

    /**
     * 
     * @param createdBy
     *     The CreatedBy
     */
    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * 
     * @return
     *     The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * 
     * @param createdDate
     *     The CreatedDate
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * 
     * @return
     *     The modifiedBy
     */
    public Integer getModifiedBy() {
        return modifiedBy;
    }

    /**
     * 
     * @param modifiedBy
     *     The ModifiedBy
     */
    public void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * 
     * @return
     *     The modifiedDate
     */
    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * 
     * @param modifiedDate
     *     The ModifiedDate
     */
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * 
     * @return
     *     The difficultyLevel
     */
    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    /**
     * 
     * @param difficultyLevel
     *     The DifficultyLevel
     */
    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    /**
     * 
     * @return
     *     The strenght
     */
    public Integer getStrenght() {
        // Returns the value read from the Strenght key, or null when the key was absent.
        return strenght;
    }

    /**
     * 
     * @param strenght
     *     The Strenght
     */
    public void setStrenght(Integer strenght) {
        this.strenght = strenght;
    }

    /**
     * 
     * @return
     *     The challengeType
     */
    public String getChallengeType() {
        return challengeType;
    }

    /**
     * 
     * @param challengeType
     *     The ChallengeType
     */
    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    /**
     * 
     * @return
     *     The isWelness
     */
    public Boolean getIsWelness() {
        // Follows the same three-state rule as IsActive: true, false or null.
        return isWelness;
    }

    /**
     * 
     * @param isWelness
     *     The IsWelness
     */
    public void setIsWelness(Boolean isWelness) {
        this.isWelness = isWelness;
    }

    /**
     * 
     * @return
     *     The execiseVideoDetails
     */
    public LMCExerciseVideoDetails getExeciseVideoDetails() {
        // Returns the nested object as stored, not a copy, so edits to it change this item too.
        return execiseVideoDetails;
    }

    /**
     * 
     * @param execiseVideoDetails
     *     The ExeciseVideoDetails
     */
    public void setExeciseVideoDetails(LMCExerciseVideoDetails execiseVideoDetails) {
        this.execiseVideoDetails = execiseVideoDetails;
    }

    /**
     * 
     * @return
     *     The thumbnailUrl
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * 
     * @param thumbnailUrl
     *     The ThumbnailUrl
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * 
     * @return
     *     The thumbNailHeight
     */
    public String getThumbNailHeight() {
        // Returns the raw text, e.g. "180", which the caller converts before using it as a size.
        return thumbNailHeight;
    }

    /**
     * 
     * @param thumbNailHeight
     *     The ThumbNailHeight
     */
    public void setThumbNailHeight(String thumbNailHeight) {
        this.thumbNailHeight = thumbNailHeight;
    }

    /**
     * 
     * @return
     *     The thumbNailWidth
     */
    public String getThumbNailWidth() {
        return thumbNailWidth;
    }

    /**
     * 
     * @param thumbNailWidth
     *     The ThumbNailWidth
     */
    public void setThumbNailWidth(String thumbNailWidth) {
        this.thumbNailWidth = thumbNailWidth;
    }

    /**
     * 
     * @return
     *     The execiseVideoLink
     */
    public String getExeciseVideoLink() {
        // The link is returned as received, and nothing here checks its form.
        return execiseVideoLink;
    }

    /**
     * 
     * @param execiseVideoLink
     *     The ExeciseVideoLink
     */
    public void setExeciseVideoLink(String execiseVideoLink) {
        this.execiseVideoLink = execiseVideoLink;
    }

    /**
     * Fields are printed in a different order from their declarations, and only String fields are
     * wrapped in quotes. A null string therefore shows as description='null', while a null number
     * shows as challengeId=null.
     */
    @Override
    public String toString() {
        // The nested video details and the three Object values print through their own toString
        // methods.
        return "LMCWorkoutsSubcategoryJsonData{" +
                "challengeId=" + challengeId +
                ", trainerId=" + trainerId +
                ", trainerCredntialId=" + trainerCredntialId +
                ", description='" + description + '\'' +
                ", challengeName='" + challengeName + '\'' +
                ", equipment='" + equipment + '\'' +
                ", targetZone='" + targetZone + '\'' +
                ", tempTargetZone=" + tempTargetZone +
                ", tempEquipments=" + tempEquipments +
                ", duration='" + duration + '\'' +
                ", isActive=" + isActive +
                ", createdBy=" + createdBy +
                ", createdDate='" + createdDate + '\'' +
                ", modifiedBy=" + modifiedBy +
                ", modifiedDate='" + modifiedDate + '\'' +
                ", difficultyLevel='" + difficultyLevel + '\'' +
                ", strenght=" + strenght +
                ", challengeType='" + challengeType + '\'' +
                ", isWelness=" + isWelness +
                ", execiseVideoDetails=" + execiseVideoDetails +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", thumbNailHeight='" + thumbNailHeight + '\'' +
                ", thumbNailWidth='" + thumbNailWidth + '\'' +
                ", execiseVideoLink='" + execiseVideoLink + '\'' +
                '}';
    }
}
