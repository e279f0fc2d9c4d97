/*
 * One program-category row from a program-list reply: category id, category name and program type
 * id. Gson fills these from the keys in @SerializedName.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCProgramListJsonData {

    /**
     * The ids are primitive ints, so a missing key or a JSON null leaves them at 0, and callers
     * cannot tell an absent id from a real 0. For example, a row carrying only
     * ChallengeCategoryName reads back challengeCategoryId 0.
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

    /**
     * @return The challengeCategoryId
     */
    public int getChallengeCategoryId() {
        return challengeCategoryId;
    }

    /**
     * @param challengeCategoryId The ChallengeCategoryId
     */
    public void setChallengeCategoryId(int challengeCategoryId) {
        this.challengeCategoryId = challengeCategoryId;
    }

    /**
     * @return The challengeCategoryName
     */
    public String getChallengeCategoryName() {
        return challengeCategoryName;
    }

    /**
     * @param challengeCategoryName The ChallengeCategoryName
     */
    public void setChallengeCategoryName(String challengeCategoryName) {
        this.challengeCategoryName = challengeCategoryName;
    }

    /**
     * @return The programTypeId
     */
    public int getProgramTypeId() {
        return programTypeId;
    }

    /**
     * @param programTypeId The ProgramTypeId
     */
    public void setProgramTypeId(int programTypeId) {
        this.programTypeId = programTypeId;
    }

}
