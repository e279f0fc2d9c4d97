/*
 * Holds the body of a challenge-details reply: identifiers, descriptive text, creator details,
 * several flags and the list of LMCSubcategoryDetailsExercise entries. Gson fills it from
 * LMCSubcategoryDetailsResponse's jsonData key and then, in turn, each exercise and its set list.
 * Values flow only inward from the JSON; no field is derived from another, and the accessors just
 * read or replace the stored value. The int fields default to 0 and the boxed Boolean and object
 * fields default to null when their keys are missing, so callers must treat those cases
 * separately.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCSubcategoryDetailsJsonData {

    /**
     * Primitive int: an absent ChallengeId key reads as 0, the same as a real id of 0.
     */
    @SerializedName("ChallengeId")
    @Expose
    private int challengeId;
    @SerializedName("ChallengeName")
    @Expose
    private String challengeName;
    /**
     * DifficultyLevel, ChallengeType, Equipment and TargetZone are kept as free text. Nothing here
     * limits them to a fixed set of values, so comparisons must match the server's exact strings.
     */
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
    /**
     * The Temp keys are separate fields from TargetZone and Equipment. Gson fills each from its
     * own key, and nothing here copies one into the other.
     */
    @SerializedName("TempTargetZone")
    @Expose
    private String tempTargetZone;
    @SerializedName("TempEquipments")
    @Expose
    private String tempEquipments;
    /**
     * Gson matches this key string exactly and case-sensitively, so changing its spelling stops
     * the field from being filled. The Java field name can change freely because the annotation
     * fixes the key.
     */
    @SerializedName("Strenght")
    @Expose
    private int strenght;
    @SerializedName("ResultUnit")
    @Expose
    private String resultUnit;
    @SerializedName("ChallengeDescription")
    @Expose
    private String challengeDescription;
    /**
     * The class has no no-argument constructor, so Gson allocates it without running initializers.
     * This empty list is therefore not applied when parsing, and the field is null if the
     * Excercises key is absent or null. The constructor also overwrites it with whatever list it
     * is given.
     */
    @SerializedName("Excercises")
    @Expose
    private List<LMCSubcategoryDetailsExercise> exercises = new ArrayList<LMCSubcategoryDetailsExercise>();

    /**
     * The value and its unit are both Strings from separate keys. Nothing here parses the value as
     * a number or checks the unit.
     */
    @SerializedName("VariableValue")
    @Expose
    private String variableValue;
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private int challengeSubTypeId;
    @SerializedName("VariableUnit")
    @Expose
    private String variableUnit;
    /**
     * The creator's id, name, picture and user type come from four independent keys. Any of the
     * String fields may be null while the id is 0.
     */
    @SerializedName("CreatedByTrainerId")
    @Expose
    private int createdByTrainerId;
    @SerializedName("CreatedByTrainerName")
    @Expose
    private String createdByTrainerName;
    @SerializedName("CreatedByProfilePic")
    @Expose
    private String createdByProfilePic;
    @SerializedName("CreatedByUserType")
    @Expose
    private String createdByUserType;
    /**
     * Description, ChallengeDescription and ChallengeDetail are three distinct keys stored in
     * three fields. Reading one never falls back to another.
     */
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Boxed Boolean: null when the key is missing. Unboxing it directly, for example in if
     * (getIsShowChallengeFriendToUser()), throws NullPointerException in that case.
     */
    @SerializedName("IsShowChallengeFriendToUser")
    @Expose
    private Boolean isShowChallengeFriendToUser;
    @SerializedName("ChallengeDuration")
    @Expose
    private String challengeDuration;
    @SerializedName("ChallengeDetail")
    @Expose
    private String challengeDetail;
    /**
     * Both of the last two flags are boxed and can be null. Boolean.TRUE.equals(value) treats null
     * as false without throwing.
     */
    @SerializedName("IsWellness")
    @Expose
    private Boolean isWellness;
    @SerializedName("IsSubscription")
    @Expose
    private Boolean isSubscription;

    /**
     * Takes all twenty-five values in field order and stores them without checks; Gson does not
     * call it. Many adjacent parameters are Strings, such as description, then the flag, then
     * challengeDuration and challengeDetail. Swapping two of them still compiles but puts the text
     * in the wrong field. The exercise list is stored by reference, not copied.
     */
    public LMCSubcategoryDetailsJsonData(int challengeId, String challengeName, String difficultyLevel, String challengeType, String equipment, String targetZone, String tempTargetZone, String tempEquipments, int strenght, String resultUnit, String challengeDescription, List<LMCSubcategoryDetailsExercise> exercises, String variableValue, int challengeSubTypeId, String variableUnit, int createdByTrainerId, String createdByTrainerName, String createdByProfilePic, String createdByUserType, String description, Boolean isShowChallengeFriendToUser, String challengeDuration, String challengeDetail, Boolean isWellness, Boolean isSubscription) {
        this.challengeId = challengeId;
        this.challengeName = challengeName;
        this.difficultyLevel = difficultyLevel;
        this.challengeType = challengeType;
        this.equipment = equipment;
        this.targetZone = targetZone;
        this.tempTargetZone = tempTargetZone;
        this.tempEquipments = tempEquipments;
        this.strenght = strenght;
        this.resultUnit = resultUnit;
        this.challengeDescription = challengeDescription;
        this.exercises = exercises;
        this.variableValue = variableValue;
        this.challengeSubTypeId = challengeSubTypeId;
        this.variableUnit = variableUnit;
        this.createdByTrainerId = createdByTrainerId;
        this.createdByTrainerName = createdByTrainerName;
        this.createdByProfilePic = createdByProfilePic;
        this.createdByUserType = createdByUserType;
        this.description = description;
        this.isShowChallengeFriendToUser = isShowChallengeFriendToUser;
        this.challengeDuration = challengeDuration;
        this.challengeDetail = challengeDetail;
        this.isWellness = isWellness;
        this.isSubscription = isSubscription;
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

    public String getChallengeDescription() {
        return challengeDescription;
    }

    public void setChallengeDescription(String challengeDescription) {
        this.challengeDescription = challengeDescription;
    }

    /**
     * Returns the live list, so callers that add or remove exercises change this object.
     */
    public List<LMCSubcategoryDetailsExercise> getExercises() {
        return exercises;
    }

    public void setExercises(List<LMCSubcategoryDetailsExercise> exercises) {
        this.exercises = exercises;
    }

    public String getVariableValue() {
        return variableValue;
    }

    public void setVariableValue(String variableValue) {
        this.variableValue = variableValue;
    }

    public int getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    public void setChallengeSubTypeId(int challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }

    public String getVariableUnit() {
        return variableUnit;
    }

    public void setVariableUnit(String variableUnit) {
        this.variableUnit = variableUnit;
    }

    public int getCreatedByTrainerId() {
        return createdByTrainerId;
    }

    public void setCreatedByTrainerId(int createdByTrainerId) {
        this.createdByTrainerId = createdByTrainerId;
    }

    public String getCreatedByTrainerName() {
        return createdByTrainerName;
    }

    public void setCreatedByTrainerName(String createdByTrainerName) {
        this.createdByTrainerName = createdByTrainerName;
    }

    public String getCreatedByProfilePic() {
        return createdByProfilePic;
    }

    public void setCreatedByProfilePic(String createdByProfilePic) {
        this.createdByProfilePic = createdByProfilePic;
    }

    public String getCreatedByUserType() {
        return createdByUserType;
    }

    public void setCreatedByUserType(String createdByUserType) {
        this.createdByUserType = createdByUserType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsShowChallengeFriendToUser() {
        return isShowChallengeFriendToUser;
    }

    public void setIsShowChallengeFriendToUser(Boolean isShowChallengeFriendToUser) {
        this.isShowChallengeFriendToUser = isShowChallengeFriendToUser;
    }

    public String getChallengeDuration() {
        return challengeDuration;
    }

    public void setChallengeDuration(String challengeDuration) {
        this.challengeDuration = challengeDuration;
    }

    public String getChallengeDetail() {
        return challengeDetail;
    }

    public void setChallengeDetail(String challengeDetail) {
        this.challengeDetail = challengeDetail;
    }

    public Boolean getIsWellness() {
        return isWellness;
    }

    public void setIsWellness(Boolean isWellness) {
        this.isWellness = isWellness;
    }

    /**
     * The accessors for isSubscription drop the is prefix that the other flag accessors keep. Gson
     * works on the field, so this naming has no effect on the JSON key.
     */
    public Boolean getSubscription() {
        return isSubscription;
    }

    public void setSubscription(Boolean subscription) {
        isSubscription = subscription;
    }

    @Override
    public String toString() {
        // Prints every field on one line and nests each exercise's toString inside the exercises
        // entry. isSubscription is wrapped in quotes, so it prints as isSubscription='true' or
        // isSubscription='null'. It is printed before isWellness, which is the reverse of their
        // field order.
        return "LMCSubcategoryDetailsJsonData{" +
                "challengeId=" + challengeId +
                ", challengeName='" + challengeName + '\'' +
                ", difficultyLevel='" + difficultyLevel + '\'' +
                ", challengeType='" + challengeType + '\'' +
                ", equipment='" + equipment + '\'' +
                ", targetZone='" + targetZone + '\'' +
                ", tempTargetZone='" + tempTargetZone + '\'' +
                ", tempEquipments='" + tempEquipments + '\'' +
                ", strenght=" + strenght +
                ", resultUnit='" + resultUnit + '\'' +
                ", challengeDescription='" + challengeDescription + '\'' +
                ", exercises=" + exercises +
                ", variableValue='" + variableValue + '\'' +
                ", challengeSubTypeId=" + challengeSubTypeId +
                ", variableUnit='" + variableUnit + '\'' +
                ", createdByTrainerId=" + createdByTrainerId +
                ", createdByTrainerName='" + createdByTrainerName + '\'' +
                ", createdByProfilePic='" + createdByProfilePic + '\'' +
                ", createdByUserType='" + createdByUserType + '\'' +
                ", description='" + description + '\'' +
                ", isShowChallengeFriendToUser=" + isShowChallengeFriendToUser +
                ", challengeDuration='" + challengeDuration + '\'' +
                ", challengeDetail='" + challengeDetail + '\'' +
                ", isSubscription='" + isSubscription + '\'' +
                ", isWellness=" + isWellness +
                '}';
    }
}
