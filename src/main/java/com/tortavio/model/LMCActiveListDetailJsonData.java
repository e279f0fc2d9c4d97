/*
 * Models one program week from the active-list detail payload: its program and week identifiers,
 * its place in the week sequence, an active flag, and the list of that week's workout records.
 * Gson fills it through the @SerializedName keys, and callers read it through the getters.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LMCActiveListDetailJsonData {

    /**
     * This is a boxed Integer, so an absent key reads back as null, and auto-unboxing such a value
     * throws NullPointerException.
     */
    @SerializedName("ProgramWeekId")
    @Expose
    private Integer programWeekId;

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
     * Being boxed, it has three states: true, false, and null when "IsActive" is absent.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;

    /**
     * Filled from "WeekWorkoutsRecords"; it stays null when that key is missing, so callers must
     * check it before iterating.
     */
    @SerializedName("WeekWorkoutsRecords")
    @Expose
    private List<LMCActiveListDetailCategoryJsonData> lmcActiveListDetailCategoryJsonDatas = null;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * object.
     */
    public List<LMCActiveListDetailCategoryJsonData> getWeekWorkoutsRecords() {
        return lmcActiveListDetailCategoryJsonDatas;
    }

    public void setWeekWorkoutsRecords(List<LMCActiveListDetailCategoryJsonData> lmcActiveListDetailCategoryJsonDatas) {
        this.lmcActiveListDetailCategoryJsonDatas = lmcActiveListDetailCategoryJsonDatas;
    }

}
