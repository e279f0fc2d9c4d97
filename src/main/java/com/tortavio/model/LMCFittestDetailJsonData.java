/*
 * Holds one challenge's detail as Gson maps it from a JSON object, with each field bound to its
 * key through SerializedName. Plain getters and setters read and write the fields directly, with
 * no checks and no copying. Most fields also carry Expose, but LatestResult, PersonalBestResult
 * and IsSubscription do not, so a Gson built with excludeFieldsWithoutExposeAnnotation skips those
 * three both ways, while a default Gson ignores Expose and maps every field. The constructor fills
 * every field except the two result strings, which stay null until their setters or Gson set them.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LMCFittestDetailJsonData {

    /**
     * Never set by the constructor; as a String it keeps the JSON text, so a numeric value such as
     * 42 arrives as "42" and needs an explicit parse before any arithmetic.
     */
    @SerializedName("LatestResult")
    private String latestResultTime;

    @SerializedName("PersonalBestResult")
    private String personalBestTime;

    /**
     * Boxed Boolean, so it is null when the key is missing or JSON null, and unboxing it in a
     * condition then throws NullPointerException.
     */
    @SerializedName("IsSubscription")
    private Boolean isSubscription;

    @SerializedName("IsWellness")
    @Expose
    private Boolean isWellness;

    /**
     * Boxed Integer: null when the key is absent, and comparing it as an int or unboxing it then
     * throws NullPointerException.
     */
    @SerializedName("ChallengeId")
    @Expose
    private Integer challengeId;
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
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: an object becomes a map, an array a
     * list, a number a Double and a string a String; callers must check the runtime type before
     * casting.
     */
    @SerializedName("TempTargetZone")
    @Expose
    private Object tempTargetZone;
    @SerializedName("TempEquipments")
    @Expose
    private Object tempEquipments;
    /**
     * SerializedName fixes the key, so renaming the Java field is harmless, but the string
     * Strenght must match the server's key character for character or the value stays null.
     */
    @SerializedName("Strenght")
    @Expose
    private Integer strenght;
    @SerializedName("ResultUnit")
    @Expose
    private String resultUnit;
    @SerializedName("ChallengeDescription")
    @Expose
    private String challengeDescription;

    public Boolean getIsSubscription() {
        return isSubscription;
    }

    public void setIsSubscription(Boolean isSubscription) {
        this.isSubscription = isSubscription;
    }

    /**
     * Reads the same isShowChallengeFriendToUser field declared further down as
     * getIsShowChallengeFriendToUser does; the two accessor pairs are interchangeable, so a value
     * set through either is seen by both.
     */
    public Boolean getShowChallengeFriendToUser() {
        return isShowChallengeFriendToUser;
    }

    public void setShowChallengeFriendToUser(Boolean showChallengeFriendToUser) {
        isShowChallengeFriendToUser = showChallengeFriendToUser;
    }

    /**
     * The null initializer equals the default, so this list is null rather than empty when neither
     * the constructor nor Gson supplies one, and callers must null-check before iterating.
     */
    @SerializedName("Excercises")
    @Expose
    private List<LMCFittestDetailExerciseJsonData> exercises = null;
    @SerializedName("VariableValue")
    @Expose
    private String variableValue;
    /**
     * An Integer here, so Gson parses a quoted value such as "3" as the number 3, while
     * non-numeric text fails deserialization with a JsonSyntaxException.
     */
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private Integer challengeSubTypeId;
    @SerializedName("VariableUnit")
    @Expose
    private String variableUnit;
    @SerializedName("CreatedByTrainerId")
    @Expose
    private Integer createdByTrainerId;
    @SerializedName("CreatedByTrainerName")
    @Expose
    private String createdByTrainerName;
    @SerializedName("CreatedByProfilePic")
    @Expose
    private String createdByProfilePic;
    @SerializedName("CreatedByUserType")
    @Expose
    private String createdByUserType;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Also reachable through getShowChallengeFriendToUser and setShowChallengeFriendToUser near
     * the top of the class.
     */
    @SerializedName("IsShowChallengeFriendToUser")
    @Expose
    private Boolean isShowChallengeFriendToUser;
    @SerializedName("ChallengeDuration")
    @Expose
    private String challengeDuration;
    /**
     * Like the other Object fields, holds a Gson map, list, Double, String or Boolean depending on
     * the JSON, or null.
     */
    @SerializedName("ChallengeDetail")
    @Expose
    private Object challengeDetail;


    /**
     * Alias of getIsWellness: both read isWellness, and setWellness and setIsWellness both write
     * it.
     */
    public Boolean getWellness() {
        return isWellness;
    }

    public void setWellness(Boolean wellness) {
        isWellness = wellness;
    }

    /**
     * Takes 25 values by position, with isWellness and isSubscription last. Runs of same-typed
     * parameters, such as the several Strings in a row, compile even when swapped, so argument
     * order must be checked by hand. latestResultTime and personalBestTime are not parameters and
     * start as null.
     */
    public LMCFittestDetailJsonData(Integer challengeId, String challengeName, String difficultyLevel, String challengeType, String equipment, String targetZone, Object tempTargetZone, Object tempEquipments, Integer strenght, String resultUnit, String challengeDescription, List<LMCFittestDetailExerciseJsonData> exercises, String variableValue, Integer challengeSubTypeId, String variableUnit, Integer createdByTrainerId, String createdByTrainerName, String createdByProfilePic, String createdByUserType, String description, Boolean isShowChallengeFriendToUser, String challengeDuration, Object challengeDetail, Boolean isWellness, Boolean isSubscription) {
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
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getExercises.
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

    public String getLatestResultTime() {
        return latestResultTime;
    }

    public void setLatestResultTime(String latestResultTime) {
        this.latestResultTime = latestResultTime;
    }

    public String getPersonalBestTime() {
        return personalBestTime;
    }

    public void setPersonalBestTime(String personalBestTime) {
        this.personalBestTime = personalBestTime;
    }

    public Integer getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(Integer challengeId) {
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

    public Object getTempTargetZone() {
        return tempTargetZone;
    }

    public void setTempTargetZone(Object tempTargetZone) {
        this.tempTargetZone = tempTargetZone;
    }

    public Object getTempEquipments() {
        return tempEquipments;
    }

    public void setTempEquipments(Object tempEquipments) {
        this.tempEquipments = tempEquipments;
    }

    public Integer getStrenght() {
        return strenght;
    }

    public void setStrenght(Integer strenght) {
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
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's state.
     */
    public List<LMCFittestDetailExerciseJsonData> getExercises() {
        return exercises;
    }

    public void setExercises(List<LMCFittestDetailExerciseJsonData> exercises) {
        this.exercises = exercises;
    }

    public String getVariableValue() {
        return variableValue;
    }

    public void setVariableValue(String variableValue) {
        this.variableValue = variableValue;
    }

    public Integer getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    public void setChallengeSubTypeId(Integer challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }

    public String getVariableUnit() {
        return variableUnit;
    }

    public void setVariableUnit(String variableUnit) {
        this.variableUnit = variableUnit;
    }

    public Integer getCreatedByTrainerId() {
        return createdByTrainerId;
    }

    public void setCreatedByTrainerId(Integer createdByTrainerId) {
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

    public Object getChallengeDetail() {
        return challengeDetail;
    }

    public void setChallengeDetail(Object challengeDetail) {
        this.challengeDetail = challengeDetail;
    }

    public Boolean getIsWellness() {
        return isWellness;
    }

    public void setIsWellness(Boolean isWellness) {
        this.isWellness = isWellness;
    }

    /**
     * Builds a debug string from the constructor-set fields except isSubscription.
     * latestResultTime and personalBestTime never appear, null fields print as null, and
     * description is printed without the quotes the other strings get.
     */
    @Override
    public String toString() {
        return "LMCFittestDetailJsonData{" +
                "challengeId=" + challengeId +
                ", challengeName='" + challengeName + '\'' +
                ", difficultyLevel='" + difficultyLevel + '\'' +
                ", challengeType='" + challengeType + '\'' +
                ", equipment='" + equipment + '\'' +
                ", targetZone='" + targetZone + '\'' +
                ", tempTargetZone=" + tempTargetZone +
                ", tempEquipments=" + tempEquipments +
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
                ", description=" + description +
                ", isShowChallengeFriendToUser=" + isShowChallengeFriendToUser +
                ", challengeDuration='" + challengeDuration + '\'' +
                ", challengeDetail=" + challengeDetail +
                ", isWellness=" + isWellness +
                '}';
    }
}
