/*
 * Maps one challenge entry of the list payload: LMCFitTestListResponse holds a list of these under
 * jsonData, and each entry nests its exercises as LMCExerciseFitTestListJsonData objects under
 * Excercises. Gson fills the fields by their @SerializedName keys, and the getters and setters
 * only pass values through, with no checks or defaults. Text, numbers and flags arrive already
 * typed, while four fields are typed Object and need casting by whoever reads them. Any key the
 * payload omits leaves its field null.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LMCFitTestCatListJsonData {

    /**
     * Boxed Integer, so an absent ChallengeId reads as null; code that passes it to an int
     * parameter must check first, or unboxing throws a NullPointerException.
     */
    @SerializedName("ChallengeId")
    @Expose
    private Integer challengeId;
    @SerializedName("ChallengeName")
    @Expose
    private String challengeName;
    /**
     * DifficultyLevel, ChallengeType, Equipment and TargetZone are plain strings; the class
     * enforces no set of allowed values, so any matching on them depends on exact case and
     * spelling at the caller.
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
     * Typed Object, so Gson picks the Java type from the JSON token: an object becomes a map, an
     * array becomes a list, a number becomes a Double and text becomes a String. Readers must test
     * with instanceof before casting.
     */
    @SerializedName("TempTargetZone")
    @Expose
    private Object tempTargetZone;
    @SerializedName("TempEquipments")
    @Expose
    private Object tempEquipments;
    /**
     * Integer held under the key Strenght, spelled the same way in the field and its accessors, so
     * search for that spelling when tracing uses.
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
    /**
     * Starts as null, so a payload without Excercises leaves getExercises returning null; iterate
     * only after a null check. The elements are typed, so Gson builds full
     * LMCExerciseFitTestListJsonData objects rather than maps.
     */
    @SerializedName("Excercises")
    @Expose
    private List<LMCExerciseFitTestListJsonData> exercises = null;
    /**
     * VariableValue and VariableUnit are separate strings; nothing here joins them or checks that
     * one is set when the other is.
     */
    @SerializedName("VariableValue")
    @Expose
    private String variableValue;
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private Integer challengeSubTypeId;
    @SerializedName("VariableUnit")
    @Expose
    private String variableUnit;
    /**
     * The four CreatedBy fields are filled independently, so a name may be present while the id is
     * null.
     */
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
    /**
     * Typed Object like the two Temp fields, and separate from the String ChallengeDescription;
     * the two are filled from different keys.
     */
    @SerializedName("Description")
    @Expose
    private Object description;
    /**
     * Boxed Boolean that is null when the key is missing, which differs from false;
     * Boolean.TRUE.equals(...) treats null as false without unboxing.
     */
    @SerializedName("IsShowChallengeFriendToUser")
    @Expose
    private Boolean isShowChallengeFriendToUser;
    /**
     * Duration is kept as text, so any arithmetic on it needs parsing first.
     */
    @SerializedName("ChallengeDuration")
    @Expose
    private String challengeDuration;
    @SerializedName("ChallengeDetail")
    @Expose
    private Object challengeDetail;
    /**
     * Follows the same null-versus-false rule as IsShowChallengeFriendToUser.
     */
    @SerializedName("IsWellness")
    @Expose
    private Boolean isWellness;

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
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<LMCExerciseFitTestListJsonData> getExercises() {
        return exercises;
    }

    public void setExercises(List<LMCExerciseFitTestListJsonData> exercises) {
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

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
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

}
