/*
 * Describes one week of a program a user has accepted, as read from or written to JSON by Gson,
 * together with the workouts planned for that week. Each field carries @SerializedName, so the
 * Java names are lower camel case while the JSON keys start with a capital letter.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeekWorkout {

    @SerializedName("IsActive")
    @Expose
    private String isActive;
    @SerializedName("ProgramWeekId")
    @Expose
    private String programWeekId;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("UserAcceptedProgramId")
    @Expose
    private String userAcceptedProgramId;
    @SerializedName("WeekSequenceNumber")
    @Expose
    private String weekSequenceNumber;
    @SerializedName("WeekWorkoutsRecords")
    @Expose
    private List<WeekWorkoutsRecord> weekWorkoutsRecords = null;

    /**
     * weekSequenceNumber is text, so sorting weeks by it as strings puts "10" before "2" unless it
     * is parsed first.
     */
    public WeekWorkout(String isActive, String programWeekId, String programId, String userAcceptedProgramId,
                       String weekSequenceNumber) {
        this.isActive = isActive;
        this.programWeekId = programWeekId;
        this.programId = programId;
        this.userAcceptedProgramId = userAcceptedProgramId;
        this.weekSequenceNumber = weekSequenceNumber;
    }

    public String getProgramWeekId() {
        return programWeekId;
    }

    public void setProgramWeekId(String programWeekId) {
        this.programWeekId = programWeekId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getUserAcceptedProgramId() {
        return userAcceptedProgramId;
    }

    public void setUserAcceptedProgramId(String userAcceptedProgramId) {
        this.userAcceptedProgramId = userAcceptedProgramId;
    }

    public String getWeekSequenceNumber() {
        return weekSequenceNumber;
    }

    public void setWeekSequenceNumber(String weekSequenceNumber) {
        this.weekSequenceNumber = weekSequenceNumber;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public List<WeekWorkoutsRecord> getWeekWorkoutsRecords() {
        return weekWorkoutsRecords;
    }

    public void setWeekWorkoutsRecords(List<WeekWorkoutsRecord> weekWorkoutsRecords) {
        this.weekWorkoutsRecords = weekWorkoutsRecords;
    }

}
