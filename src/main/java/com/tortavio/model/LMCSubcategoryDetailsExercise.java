/*
 * Holds one exercise entry of a challenge-details reply. Gson fills it from a JSON object whose
 * keys are named in each @SerializedName, and it sits in LMCSubcategoryDetailsJsonData's exercise
 * list. Besides its scalar values it owns a list of LMCSubcategoryDetailsExerciseSetList entries,
 * so parsed data runs from the response, to jsonData, to each exercise, to each set. Gson reads
 * and writes the fields directly, so the annotations fix the JSON shape; the getter and setter
 * names do not. There is no logic beyond plain accessors and a debug string.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so Java serialization writes every non-transient field here, including
 * each element object held in execiseSetList.
 */
public class LMCSubcategoryDetailsExercise implements Serializable{

    /**
     * Primitive int fields such as this one read as 0 when the key is absent, so a real 0 cannot
     * be told apart from a missing value.
     */
    @SerializedName("ExerciseId")
    @Expose
    private int exerciseId;
    @SerializedName("ExerciseName")
    @Expose
    private String exerciseName;
    @SerializedName("Index")
    @Expose
    private String index;
    /**
     * Gson matches this key string exactly and case-sensitively, so changing it, even its
     * spelling, stops the field from being filled from the existing JSON.
     */
    @SerializedName("VedioLink")
    @Expose
    private String vedioLink;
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
     * Unlike the int fields, this boxed Boolean stays null when the key is absent. Unboxing it in
     * an if or with ! then throws NullPointerException unless it is checked first.
     */
    @SerializedName("IsAlternateExeciseName")
    @Expose
    private Boolean isAlternateExeciseName;
    @SerializedName("Reps")
    @Expose
    private int reps;
    /**
     * Weight comes in twice: as an int under the key ending in DB and as a String under the plain
     * key. The two fields are filled independently, and nothing here keeps them in step.
     */
    @SerializedName("WeightForManDB")
    @Expose
    private int weightForManDB;
    @SerializedName("WeightForMan")
    @Expose
    private String weightForMan;
    @SerializedName("WeightForWomanDB")
    @Expose
    private int weightForWomanDB;
    @SerializedName("WeightForWoman")
    @Expose
    private String weightForWoman;
    @SerializedName("ExerciseThumnail")
    @Expose
    private String exerciseThumnail;
    /**
     * The constructor replaces this empty list with its argument. The class has no no-argument
     * constructor, so Gson allocates instances without running field initializers. Either way the
     * field can end up null, so check it before iterating.
     */
    @SerializedName("ExeciseSetList")
    @Expose
    private List<LMCSubcategoryDetailsExerciseSetList> execiseSetList = new ArrayList<LMCSubcategoryDetailsExerciseSetList>();

    /**
     * Copies all fifteen values in declaration order without checks. Gson never calls a
     * constructor with parameters when parsing. The list argument is stored by reference, so later
     * changes to the caller's list show up here.
     */
    public LMCSubcategoryDetailsExercise(int exerciseId, String exerciseName, String index, String vedioLink, String exerciseDescription, String challengeExerciseDescription, String alternateExerciseDescription, Boolean isAlternateExeciseName, int reps, int weightForManDB, String weightForMan, int weightForWomanDB, String weightForWoman, String exerciseThumnail, List<LMCSubcategoryDetailsExerciseSetList> execiseSetList) {
        this.exerciseId = exerciseId;
        this.exerciseName = exerciseName;
        this.index = index;
        this.vedioLink = vedioLink;
        this.exerciseDescription = exerciseDescription;
        this.challengeExerciseDescription = challengeExerciseDescription;
        this.alternateExerciseDescription = alternateExerciseDescription;
        this.isAlternateExeciseName = isAlternateExeciseName;
        this.reps = reps;
        this.weightForManDB = weightForManDB;
        this.weightForMan = weightForMan;
        this.weightForWomanDB = weightForWomanDB;
        this.weightForWoman = weightForWoman;
        this.exerciseThumnail = exerciseThumnail;
        this.execiseSetList = execiseSetList;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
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

    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    public int getWeightForManDB() {
        return weightForManDB;
    }

    public void setWeightForManDB(int weightForManDB) {
        this.weightForManDB = weightForManDB;
    }

    public String getWeightForMan() {
        return weightForMan;
    }

    public void setWeightForMan(String weightForMan) {
        this.weightForMan = weightForMan;
    }

    public int getWeightForWomanDB() {
        return weightForWomanDB;
    }

    public void setWeightForWomanDB(int weightForWomanDB) {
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
     * Returns the stored list itself, not a copy, so adding or removing sets through it changes
     * this exercise.
     */
    public List<LMCSubcategoryDetailsExerciseSetList> getExeciseSetList() {
        return execiseSetList;
    }

    public void setExeciseSetList(List<LMCSubcategoryDetailsExerciseSetList> execiseSetList) {
        this.execiseSetList = execiseSetList;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string. String fields are wrapped in single quotes, and a null
        // prints as text, so a missing name gives exerciseName='null'. The set list goes through
        // List.toString, which calls each element's toString and nests their braces inside this
        // one; a null list prints execiseSetList=null.
        return "LMCSubcategoryDetailsExercise{" +
                "exerciseId=" + exerciseId +
                ", exerciseName='" + exerciseName + '\'' +
                ", index='" + index + '\'' +
                ", vedioLink='" + vedioLink + '\'' +
                ", exerciseDescription='" + exerciseDescription + '\'' +
                ", challengeExerciseDescription='" + challengeExerciseDescription + '\'' +
                ", alternateExerciseDescription='" + alternateExerciseDescription + '\'' +
                ", isAlternateExeciseName=" + isAlternateExeciseName +
                ", reps=" + reps +
                ", weightForManDB=" + weightForManDB +
                ", weightForMan='" + weightForMan + '\'' +
                ", weightForWomanDB=" + weightForWomanDB +
                ", weightForWoman='" + weightForWoman + '\'' +
                ", exerciseThumnail='" + exerciseThumnail + '\'' +
                ", execiseSetList=" + execiseSetList +
                '}';
    }
}
