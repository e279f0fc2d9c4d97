/*
 * Holds one workout entry of an active program's detail list, either filled from JSON by Gson
 * through the @SerializedName keys or built directly with the constructor, then read through
 * getters. All of its identifiers are kept as text, and completion is a primitive flag that
 * defaults to false.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCActiveListDetailItems {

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
 * The JSON key is "workoutDuration" in lower camel case, unlike the capitalized keys on the other
 * fields, so the payload must use exactly that spelling.
 */
@SerializedName("workoutDuration")
@Expose
private String workoutDuration;

/**
 * This is a primitive, so a payload without "IsCompleted" leaves it false rather than null.
 */
@SerializedName("IsCompleted")
@Expose
private boolean isCompleted;

/**
 * The parameters come in alphabetical order, not field order, and eight of the nine are Strings,
 * so swapped arguments still compile; Gson does not need this constructor to read JSON.
 */
public LMCActiveListDetailItems(boolean isCompleted, String programChallengeId, String programWeekId, String programWeekWorkoutId, String userAcceptedProgramId, String workoutChallengeId, String workoutDuration, String workoutHashNumber, String workoutName) {
this.isCompleted = isCompleted;
this.programChallengeId = programChallengeId;
this.programWeekId = programWeekId;
this.programWeekWorkoutId = programWeekWorkoutId;
this.userAcceptedProgramId = userAcceptedProgramId;
this.workoutChallengeId = workoutChallengeId;
this.workoutDuration = workoutDuration;
this.workoutHashNumber = workoutHashNumber;
this.workoutName = workoutName;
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

/**
 * Returns the stored String typed as Object, so callers must cast it or call toString() to use it
 * as text.
 */
public Object getWorkoutDuration() {
return workoutDuration;
}

public void setWorkoutDuration(String workoutDuration) {
this.workoutDuration = workoutDuration;
}

public boolean getIsCompleted() {
return isCompleted;
}

public void setIsCompleted(boolean isCompleted) {
this.isCompleted = isCompleted;
}

}
