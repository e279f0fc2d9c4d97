/*
 * Gson-mapped workout entry within an accepted program week. It holds ids for the week, the
 * accepted program, the program challenge, the workout challenge and the week workout, plus a hash
 * number, a name, a duration and a completion flag. Every id is kept as a String, and each field
 * binds to the exact JSON key named in its SerializedName.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCActiveListDetailCategoryJsonData {


    @SerializedName("ProgramWeekId")
    @Expose
    private String programWeekId;

    @SerializedName("UserAcceptedProgramId")
    @Expose
    private String userAcceptedProgramId;

    @SerializedName("ProgramChallengeId")
    @Expose
    private String programChallengeId;

    @SerializedName("WorkoutChallengeId")
    @Expose
    private String workoutChallengeId;

    @SerializedName("ProgramWeekWorkoutId")
    @Expose
    private String programWeekWorkoutId;

    @SerializedName("WorkoutHashNumber")
    @Expose
    private String workoutHashNumber;

    @SerializedName("WorkoutName")
    @Expose
    private String workoutName;

    /**
     * Unlike the other keys, this one starts lowercase (workoutDuration), and Gson matches names
     * case-sensitively, so the JSON must use that exact casing.
     */
    @SerializedName("workoutDuration")
    @Expose
    private String workoutDuration;

    /**
     * Primitive boolean, so an absent IsCompleted key reads as false.
     */
    @SerializedName("IsCompleted")
    @Expose
    private boolean isCompleted;


    public String getUserAcceptedProgramId() {
        return userAcceptedProgramId;
    }

    public void setUserAcceptedProgramId(String userAcceptedProgramId) {
        this.userAcceptedProgramId = userAcceptedProgramId;
    }

    public String getProgramWeekId() {
        return programWeekId;
    }

    public void setProgramWeekId(String programWeekId) {
        this.programWeekId = programWeekId;
    }

    public String getProgramChallengeId() {
        return programChallengeId;
    }

    public void setProgramChallengeId(String programChallengeId) {
        this.programChallengeId = programChallengeId;
    }

    public String getWorkoutChallengeId() {
        return workoutChallengeId;
    }

    public void setWorkoutChallengeId(String workoutChallengeId) {
        this.workoutChallengeId = workoutChallengeId;
    }

    public String getProgramWeekWorkoutId() {
        return programWeekWorkoutId;
    }

    public void setProgramWeekWorkoutId(String programWeekWorkoutId) {
        this.programWeekWorkoutId = programWeekWorkoutId;
    }

    public String getWorkoutHashNumber() {
        return workoutHashNumber;
    }

    public void setWorkoutHashNumber(String workoutHashNumber) {
        this.workoutHashNumber = workoutHashNumber;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }

    /**
     * Returns Object although the field is a String, so callers must cast or call toString to use
     * the value as text.
     */
    public Object getWorkoutDuration() {
        return workoutDuration;
    }

    public void setWorkoutDuration(String workoutDuration) {
        this.workoutDuration = workoutDuration;
    }

    /**
     * Named getIsCompleted rather than isCompleted, so bean-style tooling derives the property
     * name isCompleted.
     */
    public boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

}
