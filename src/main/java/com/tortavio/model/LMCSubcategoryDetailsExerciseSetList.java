/*
 * One element of an exercise's set list, filled by Gson from the keys in the annotations. It
 * carries two flags, a rep count and several text values, and has no logic beyond accessors and a
 * debug string.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCSubcategoryDetailsExerciseSetList {

    /**
     * Both Boolean flags in this class are boxed, so a missing key leaves them null rather than
     * false; check for null before unboxing.
     */
    @SerializedName("IsRestType")
    @Expose
    private Boolean isRestType;
    @SerializedName("SetResult")
    @Expose
    private String setResult;
    @SerializedName("RestTime")
    @Expose
    private String restTime;
    /**
     * Primitive int, so it reads as 0 when the SetReps key is absent.
     */
    @SerializedName("SetReps")
    @Expose
    private int setReps;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * The String value and the IsAutoCountDown flag are separate fields with separate keys, and
     * nothing here ties one to the other.
     */
    @SerializedName("AutoCountDown")
    @Expose
    private String autoCountDown;
    @SerializedName("IsAutoCountDown")
    @Expose
    private Boolean isAutoCountDown;

    /**
     * Stores all seven values as given, with no checks. Gson does not call this constructor when
     * parsing.
     */
    public LMCSubcategoryDetailsExerciseSetList(Boolean isRestType, String setResult, String restTime, int setReps, String description, String autoCountDown, Boolean isAutoCountDown) {
        this.isRestType = isRestType;
        this.setResult = setResult;
        this.restTime = restTime;
        this.setReps = setReps;
        this.description = description;
        this.autoCountDown = autoCountDown;
        this.isAutoCountDown = isAutoCountDown;
    }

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

    @Override
    public String toString() {
        // String values are quoted and flags and counts are printed bare. For example, a set with
        // every key missing prints isRestType=null, setResult='null', setReps=0.
        return "LMCSubcategoryDetailsExerciseSetList{" +
                "isRestType=" + isRestType +
                ", setResult='" + setResult + '\'' +
                ", restTime='" + restTime + '\'' +
                ", setReps=" + setReps +
                ", description='" + description + '\'' +
                ", autoCountDown='" + autoCountDown + '\'' +
                ", isAutoCountDown=" + isAutoCountDown +
                '}';
    }
}
