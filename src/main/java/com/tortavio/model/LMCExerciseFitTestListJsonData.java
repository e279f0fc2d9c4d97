/*
 * Holds one exercise entry as Gson reads it from JSON: each field is bound to a fixed key by
 * @SerializedName and marked with @Expose, so it is kept when Gson is built to skip unexposed
 * fields. LMCFitTestCatListJsonData keeps a list of these under its Excercises key, so an entry is
 * reached through the challenge list and then the exercise list. The getters and setters only pass
 * values through, and any field whose key is absent stays null.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LMCExerciseFitTestListJsonData {

    /**
     * Boxed Integer rather than int, so a missing ExerciseId reads as null instead of 0, and
     * unboxing it without a check throws a NullPointerException.
     */
    @SerializedName("ExerciseId")
    @Expose
    private Integer exerciseId;
    @SerializedName("ExerciseName")
    @Expose
    private String exerciseName;
    /**
     * Index is carried as text, so sorting by it compares strings: "10" sorts before "2" unless
     * the value is parsed first.
     */
    @SerializedName("Index")
    @Expose
    private String index;
    @SerializedName("VedioLink")
    @Expose
    private String vedioLink;
    /**
     * The quoted key keeps the spelling the JSON uses; renaming the Java field is harmless, but
     * changing the key string stops the value from being filled.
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
    @SerializedName("IsAlternateExeciseName")
    @Expose
    private Boolean isAlternateExeciseName;
    @SerializedName("Reps")
    @Expose
    private Integer reps;
    /**
     * Each sex has an Integer value under a key ending in DB and a separate String value; nothing
     * here keeps the two in step, so each caller chooses which one to read.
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
     * Element type is Object, so Gson fills the list with its generic forms (maps for JSON
     * objects, Doubles for numbers); the null start means an absent key leaves the getter
     * returning null, not an empty list.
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

    public List<Object> getExeciseSetList() {
        return execiseSetList;
    }

    public void setExeciseSetList(List<Object> execiseSetList) {
        this.execiseSetList = execiseSetList;
    }
}
