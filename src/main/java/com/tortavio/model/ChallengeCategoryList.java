/*
 * Gson-mapped category record that holds an int id, a name and an int program type id, read and
 * written only through plain accessors.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallengeCategoryList {

    /**
     * SerializedName binds each field to its capitalized JSON key, and Expose marks it for Gson
     * setups that honour that annotation; an absent int key leaves the field at its default of 0.
     */
    @SerializedName("ChallengeCategoryId")
    @Expose
    private int challengeCategoryId;
    @SerializedName("ChallengeCategoryName")
    @Expose
    private String challengeCategoryName;
    @SerializedName("ProgramTypeId")
    @Expose
    private int programTypeId;

    public int getChallengeCategoryId() {
        return challengeCategoryId;
    }

    public void setChallengeCategoryId(int challengeCategoryId) {
        this.challengeCategoryId = challengeCategoryId;
    }

    public String getChallengeCategoryName() {
        return challengeCategoryName;
    }

    public void setChallengeCategoryName(String challengeCategoryName) {
        this.challengeCategoryName = challengeCategoryName;
    }

    public int getProgramTypeId() {
        return programTypeId;
    }

    public void setProgramTypeId(int programTypeId) {
        this.programTypeId = programTypeId;
    }

}
