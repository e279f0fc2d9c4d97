/*
 * Envelope of a program-list reply: a list of LMCProgramListJsonData rows plus the status fields,
 * filled by Gson from the @SerializedName keys.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCProgramListResponse {

    /**
     * Starts empty, so a reply without jsonData yields an empty list.
     */
    @SerializedName("jsonData")
    @Expose
    private List<LMCProgramListJsonData> jsonData = new ArrayList<>();
    /**
     * Stored as primitive booleans while the accessors use Boolean, so a missing key reads as
     * false and the getters never return null.
     */
    @SerializedName("IsResultTrue")
    @Expose
    private boolean isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("IsJoinedTeam")
    @Expose
    private boolean isJoinedTeam;

    /**
     * @return The jsonData
     */
    public List<LMCProgramListJsonData> getJsonData() {
        return jsonData;
    }

    /**
     * @param jsonData The jsonData
     */
    public void setJsonData(List<LMCProgramListJsonData> jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * @return The isResultTrue
     */
    public Boolean getIsResultTrue() {
        return isResultTrue;
    }

    /**
     * @param isResultTrue The IsResultTrue
     */
    public void setIsResultTrue(Boolean isResultTrue) {
        // Unboxes its argument, so passing null throws NullPointerException.
        this.isResultTrue = isResultTrue;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The ErrorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The isJoinedTeam
     */
    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    /**
     * @param isJoinedTeam The IsJoinedTeam
     */
    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        // Uses the same unboxing as setIsResultTrue, so a null argument throws
        // NullPointerException.
        this.isJoinedTeam = isJoinedTeam;
    }

}
