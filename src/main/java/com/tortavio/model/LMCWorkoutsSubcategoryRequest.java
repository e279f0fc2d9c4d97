/*
 * Builds the workout filter sent to the server: a premium flag plus category and subcategory ids,
 * which Gson writes under the keys named in @SerializedName. All three values are set together in
 * the constructor, and setters can change them before sending.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class used for sending json to server.
 */
public class LMCWorkoutsSubcategoryRequest {
    /**
     * Boxed Boolean, so if it is left null, Gson's default setting omits the IsPremiumWorkout key
     * from the JSON rather than writing false.
     */
    @SerializedName("IsPremiumWorkout")
    @Expose
    private Boolean isPremiumWorkout;
    /**
     * Ids go out as JSON strings, e.g. "7" rather than 7, because the fields are String.
     */
    @SerializedName("WorkoutCategoryID")
    @Expose
    private String workoutCategoryID;
    @SerializedName("WorkoutSubCategoryID")
    @Expose
    private String workoutSubCategoryID;

    public LMCWorkoutsSubcategoryRequest(Boolean isPremiumWorkout, String workoutCategoryID, String workoutSubCategoryID) {
        this.isPremiumWorkout = isPremiumWorkout;
        this.workoutCategoryID = workoutCategoryID;
        this.workoutSubCategoryID = workoutSubCategoryID;
    }

    /**
     *
     * @return
     *     The isPremiumWorkout
     */
    public Boolean getIsPremiumWorkout() {
        return isPremiumWorkout;
    }

    /**
     *
     * @param isPremiumWorkout
     *     The IsPremiumWorkout
     */
    public void setIsPremiumWorkout(Boolean isPremiumWorkout) {
        this.isPremiumWorkout = isPremiumWorkout;
    }

    /**
     *
     * @return
     *     The workoutCategoryID
     */
    public String getWorkoutCategoryID() {
        return workoutCategoryID;
    }

    /**
     *
     * @param workoutCategoryID
     *     The WorkoutCategoryID
     */
    public void setWorkoutCategoryID(String workoutCategoryID) {
        this.workoutCategoryID = workoutCategoryID;
    }

    /**
     *
     * @return
     *     The workoutSubCategoryID
     */
    public String getWorkoutSubCategoryID() {
        return workoutSubCategoryID;
    }

    /**
     *
     * @param workoutSubCategoryID
     *     The WorkoutSubCategoryID
     */
    public void setWorkoutSubCategoryID(String workoutSubCategoryID) {
        this.workoutSubCategoryID = workoutSubCategoryID;
    }

    @Override
    public String toString() {
        // The flag prints without quotes and the two ids with quotes, matching their types.
        return "LMCWorkoutsSubcategoryRequest{" +
                "isPremiumWorkout=" + isPremiumWorkout +
                ", workoutCategoryID='" + workoutCategoryID + '\'' +
                ", workoutSubCategoryID='" + workoutSubCategoryID + '\'' +
                '}';
    }
}
