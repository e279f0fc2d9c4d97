/*
 * Holds one workout inside a program week, mapped to JSON by Gson in the same way as WeekWorkout.
 * It repeats the week's UserAcceptedProgramId and ProgramWeekId, so a record can be matched back
 * to its week by those values. All nine values are Strings, including the completion flag and the
 * duration.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeekWorkoutsRecord {

    @SerializedName("UserAcceptedProgramId")
    @Expose
    private String userAcceptedProgramId;
    @SerializedName("ProgramWeekId")
    @Expose
    private String programWeekId;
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
     * This JSON key begins with a lowercase letter, unlike every other key here. Gson matches
     * names exactly, so the payload must spell it workoutDuration, in this case, for the field to
     * be filled.
     */
    @SerializedName("workoutDuration")
    @Expose
    private String workoutDuration;
    /**
     * Completion is text rather than a boolean, so a check must compare its string value. The
     * field is null when deserialized JSON lacks the key or when the constructor is given null.
     */
    @SerializedName("IsCompleted")
    @Expose
    private String isCompleted;

    /**
     * Takes the nine values in field order. All are Strings, so mixing up adjacent ids such as
     * programChallengeId and workoutChallengeId compiles and shows up only as wrong data.
     */
    public WeekWorkoutsRecord(String userAcceptedProgramId, String programWeekId, String programChallengeId,
                              String workoutChallengeId, String programWeekWorkoutId, String workoutHashNumber,
                              String workoutName, String workoutDuration, String isCompleted) {
        this.userAcceptedProgramId = userAcceptedProgramId;
        this.programWeekId = programWeekId;
        this.programChallengeId = programChallengeId;
        this.workoutChallengeId = workoutChallengeId;
        this.programWeekWorkoutId = programWeekWorkoutId;
        this.workoutHashNumber = workoutHashNumber;
        this.workoutName = workoutName;
        this.workoutDuration = workoutDuration;
        this.isCompleted = isCompleted;
    }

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

    public String getWorkoutDuration() {
        return workoutDuration;
    }

    public void setWorkoutDuration(String workoutDuration) {
        this.workoutDuration = workoutDuration;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

}
