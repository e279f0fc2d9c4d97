/*
 * Holds one exercise entry as Gson binds it from JSON. Each annotated field reads the key named in
 * its @SerializedName string, so the Java name and the payload key may be spelled differently.
 * Ids, reps and the numeric weights are primitive ints that stay 0 when their key is missing or
 * null. The flags are boxed Booleans that stay null in the same case. The other values are kept as
 * raw text. setNumber has no annotation and is tied to no named key, so it holds whatever
 * setSetNumber last stored.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCTotalExercisesList {

    /**
     * Binding follows this string, not the field name: the field can be renamed freely, but the
     * string must match the payload key letter for letter.
     */
    @SerializedName("AlternateExcerciseDescription")
    @Expose
    private String alternateExerciseDescription;
    /**
     * Text form of the countdown setting. IsAutoCountDown below is a separate Boolean under its
     * own key, and nothing in this class keeps the two consistent.
     */
    @SerializedName("AutoCountDown")
    @Expose
    private String autoCountDown;
    @SerializedName("ChallengeExcerciseDescription")
    @Expose
    private String challengeExerciseDescription;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * As with the other annotated fields, the key string is what matters. Editing it stops this
     * description from being filled, and Gson reports no error.
     */
    @SerializedName("ExcersiceDescription")
    @Expose
    private String exerciseDescription;
    /**
     * A primitive int, so a missing or null key leaves it at 0, which cannot be told apart from a
     * real id of 0.
     */
    @SerializedName("ExerciseId")
    @Expose
    private int exerciseId;
    @SerializedName("ExerciseName")
    @Expose
    private String exerciseName;
    @SerializedName("ExerciseThumnail")
    @Expose
    private String exerciseThumnail;
    /**
     * Held as text, so ordering entries by it is lexical: "10" sorts before "2" unless callers
     * parse it to a number first.
     */
    @SerializedName("Index")
    @Expose
    private String index;
    /**
     * A boxed Boolean that is null when the key is absent. Unboxing it directly, as in if
     * (getIsAlternateExeciseName()), then throws NullPointerException.
     */
    @SerializedName("IsAlternateExeciseName")
    @Expose
    private Boolean isAlternateExeciseName;
    @SerializedName("IsAutoCountDown")
    @Expose
    private Boolean isAutoCountDown;
    @SerializedName("IsRestType")
    @Expose
    private Boolean isRestType;
    /**
     * Separate from setReps below. Both default to 0, and nothing here derives one from the other.
     */
    @SerializedName("Reps")
    @Expose
    private int reps;
    /**
     * Kept as raw text. Any timing arithmetic needs parsing, which fails on null or non-numeric
     * content.
     */
    @SerializedName("RestTime")
    @Expose
    private String restTime;
    private int setNumber;

    @SerializedName("SetReps")
    @Expose
    private int setReps;
    @SerializedName("SetResult")
    @Expose
    private String setResult;
    @SerializedName("VedioLink")
    @Expose
    private String vedioLink;
    /**
     * WeightForMan is text, while WeightForManDB below is an int under its own key. They are bound
     * independently and may disagree.
     */
    @SerializedName("WeightForMan")
    @Expose
    private String weightForMan;
    @SerializedName("WeightForManDB")
    @Expose
    private int weightForManDB;
    /**
     * Same split as the men's values: text here, and an int in WeightForWomanDB that defaults to 0
     * when absent.
     */
    @SerializedName("WeightForWoman")
    @Expose
    private String weightForWoman;
    @SerializedName("WeightForWomanDB")
    @Expose
    private int weightForWomanDB;

    /**
     * Returns 0 until setSetNumber is called, because no annotated key fills this field during
     * parsing.
     */
    public int getSetNumber() {
        return setNumber;
    }

    public void setSetNumber(int setNumber) {
        this.setNumber = setNumber;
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
     * May return null when IsRestType was absent, so Boolean.TRUE.equals(getIsRestType()) avoids
     * the unboxing failure a plain condition would hit.
     */
    public Boolean getIsRestType() {
        return isRestType;
    }

    public void setIsRestType(Boolean isRestType) {
        this.isRestType = isRestType;
    }

    public String getSetResult() {
        return setResult;
    }

    public void setSetResult(String setResult) {
        this.setResult = setResult;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public int getSetReps() {
        return setReps;
    }

    public void setSetReps(int setReps) {
        this.setReps = setReps;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAutoCountDown() {
        return autoCountDown;
    }

    public void setAutoCountDown(String autoCountDown) {
        this.autoCountDown = autoCountDown;
    }

    public Boolean getIsAutoCountDown() {
        return isAutoCountDown;
    }

    public void setIsAutoCountDown(Boolean isAutoCountDown) {
        this.isAutoCountDown = isAutoCountDown;
    }
}
