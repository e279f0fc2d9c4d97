/*
 * Binds one exercise of the fit-test detail payload to Java fields through Gson, using the same
 * JSON keys and types as LMCExerciseFitTestListJsonData, so a payload that parses into one parses
 * into the other. Each field is matched by its @SerializedName key and flagged with @Expose for
 * Gson builds that drop unexposed fields. Getters return exactly what was parsed or last set, and
 * a key absent from the payload leaves its field null.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LMCFittestDetailExerciseJsonData {

    /**
     * Integer rather than int: an absent value is null, and auto-unboxing it without a check
     * throws.
     */
    @SerializedName("ExerciseId")
    @Expose
    private Integer exerciseId;
    @SerializedName("ExerciseName")
    @Expose
    private String exerciseName;
    /**
     * Held as a String, so ordering by it is textual; parse it before using it as a position.
     */
    @SerializedName("Index")
    @Expose
    private String index;
    @SerializedName("VedioLink")
    @Expose
    private String vedioLink;
    /**
     * The quoted key must match the payload exactly; the Java name can change freely.
     */
    @SerializedName("ExcersiceDescription")
    @Expose
    private String exerciseDescription;
    @SerializedName("ChallengeExcerciseDescription")
    @Expose
    private String challengeExerciseDescription;
    @SerializedName("AlternateExcerciseDescription")
    @Expose
    private String alternateExerciseDescription;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent.
     */
    @SerializedName("IsAlternateExeciseName")
    @Expose
    private Boolean isAlternateExeciseName;
    @SerializedName("Reps")
    @Expose
    private Integer reps;
    /**
     * The numeric DB value and the text value for each sex come from distinct keys and are not
     * reconciled here.
     */
    @SerializedName("WeightForManDB")
    @Expose
    private Integer weightForManDB;
    @SerializedName("WeightForMan")
    @Expose
    private String weightForMan;
    @SerializedName("WeightForWomanDB")
    @Expose
    private Integer weightForWomanDB;
    @SerializedName("WeightForWoman")
    @Expose
    private String weightForWoman;
    @SerializedName("ExerciseThumnail")
    @Expose
    private String exerciseThumnail;
    /**
     * Elements are plain Object, so Gson yields maps, lists, Doubles or Strings according to the
     * JSON token, and casts must be checked; the list starts as null, so a missing key gives a
     * null list.
     */
    @SerializedName("ExeciseSetList")
    @Expose
    private List<Object> execiseSetList = null;

    public Integer getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(Integer exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getVedioLink() {
        return vedioLink;
    }

    public void setVedioLink(String vedioLink) {
        this.vedioLink = vedioLink;
    }

    public String getExerciseDescription() {
        return exerciseDescription;
    }

    public void setExerciseDescription(String exerciseDescription) {
        this.exerciseDescription = exerciseDescription;
    }

    public String getChallengeExerciseDescription() {
        return challengeExerciseDescription;
    }

    public void setChallengeExerciseDescription(String challengeExerciseDescription) {
        this.challengeExerciseDescription = challengeExerciseDescription;
    }

    public String getAlternateExerciseDescription() {
        return alternateExerciseDescription;
    }

    public void setAlternateExerciseDescription(String alternateExerciseDescription) {
        this.alternateExerciseDescription = alternateExerciseDescription;
    }

    public Boolean getIsAlternateExeciseName() {
        return isAlternateExeciseName;
    }

    public void setIsAlternateExeciseName(Boolean isAlternateExeciseName) {
        this.isAlternateExeciseName = isAlternateExeciseName;
    }

    public Integer getReps() {
        return reps;
    }

    public void setReps(Integer reps) {
        this.reps = reps;
    }

    public Integer getWeightForManDB() {
        return weightForManDB;
    }

    public void setWeightForManDB(Integer weightForManDB) {
        this.weightForManDB = weightForManDB;
    }

    public String getWeightForMan() {
        return weightForMan;
    }

    public void setWeightForMan(String weightForMan) {
        this.weightForMan = weightForMan;
    }

    public Integer getWeightForWomanDB() {
        return weightForWomanDB;
    }

    public void setWeightForWomanDB(Integer weightForWomanDB) {
        this.weightForWomanDB = weightForWomanDB;
    }

    public String getWeightForWoman() {
        return weightForWoman;
    }

    public void setWeightForWoman(String weightForWoman) {
        this.weightForWoman = weightForWoman;
    }

    public String getExerciseThumnail() {
        return exerciseThumnail;
    }

    public void setExerciseThumnail(String exerciseThumnail) {
        this.exerciseThumnail = exerciseThumnail;
    }

    /**
     * Hands back the stored list itself, so edits to it change this object.
     */
    public List<Object> getExeciseSetList() {
        return execiseSetList;
    }

    public void setExeciseSetList(List<Object> execiseSetList) {
        this.execiseSetList = execiseSetList;
    }

}
