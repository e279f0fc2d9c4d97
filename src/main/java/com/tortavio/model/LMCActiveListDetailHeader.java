/*
 * Gson-mapped header for one program week: the week id, an active flag, the program id, the user's
 * accepted-program id and the week's sequence number. The numbers are boxed Integers and the flag
 * is a boxed Boolean, so each stays null when its JSON key is absent. The constructor sets all
 * five fields at once, and the setters change them one at a time.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCActiveListDetailHeader {


    /**
     * Because these are boxed types, unboxing a missing value throws NullPointerException, for
     * example when comparing getWeekSequenceNumber() with an int.
     */
    @SerializedName("ProgramWeekId")
    @Expose
    private Integer programWeekId;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("ProgramId")
    @Expose
    private Integer programId;
    @SerializedName("UserAcceptedProgramId")
    @Expose
    private Integer userAcceptedProgramId;
    @SerializedName("WeekSequenceNumber")
    @Expose
    private Integer weekSequenceNumber;

    /**
     * Stores the arguments in parameter order with no checks, and accepts nulls.
     */
    public LMCActiveListDetailHeader(Integer programWeekId, Boolean isActive, Integer programId, Integer userAcceptedProgramId, Integer weekSequenceNumber) {
        this.programWeekId = programWeekId;
        this.isActive = isActive;
        this.programId = programId;
        this.userAcceptedProgramId = userAcceptedProgramId;
        this.weekSequenceNumber = weekSequenceNumber;
    }

    public Integer getProgramWeekId() {
        return programWeekId;
    }

    public void setProgramWeekId(Integer programWeekId) {
        this.programWeekId = programWeekId;
    }

    public Integer getProgramId() {
        return programId;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public Integer getUserAcceptedProgramId() {
        return userAcceptedProgramId;
    }

    public void setUserAcceptedProgramId(Integer userAcceptedProgramId) {
        this.userAcceptedProgramId = userAcceptedProgramId;
    }

    public Integer getWeekSequenceNumber() {
        return weekSequenceNumber;
    }

    public void setWeekSequenceNumber(Integer weekSequenceNumber) {
        this.weekSequenceNumber = weekSequenceNumber;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

}
