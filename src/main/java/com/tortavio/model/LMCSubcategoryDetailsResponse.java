/*
 * Top-level reply for challenge details. Gson fills a status value, an error message, a team value
 * and the nested LMCSubcategoryDetailsJsonData in one pass. Callers reach the challenge and its
 * exercises through getJsonData.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCSubcategoryDetailsResponse {

    /**
     * Stored as a String. For a String field Gson turns a JSON boolean into the text "true" or
     * "false", so test it with "true".equals(...), which also treats null as not true.
     */
    @SerializedName("IsResultTrue")
    @Expose
    private String isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * Null when the jsonData key is absent or null, so check it before reading the challenge
     * through it.
     */
    @SerializedName("jsonData")
    @Expose
    private LMCSubcategoryDetailsJsonData jsonData;
    @SerializedName("IsJoinedTeam")
    @Expose
    private String isJoinedTeam;

    public LMCSubcategoryDetailsResponse(LMCSubcategoryDetailsJsonData jsonData, String isResultTrue, String errorMessage, String isJoinedTeam) {
        this.jsonData = jsonData;
        this.isResultTrue = isResultTrue;
        this.errorMessage = errorMessage;
        this.isJoinedTeam = isJoinedTeam;
    }

    public LMCSubcategoryDetailsJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCSubcategoryDetailsJsonData jsonData) {
        this.jsonData = jsonData;
    }

    public String getIsResultTrue() {
        return isResultTrue;
    }

    public void setIsResultTrue(String isResultTrue) {
        this.isResultTrue = isResultTrue;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }

    @Override
    public String toString() {
        // isResultTrue and isJoinedTeam are Strings but are printed without quotes. A true result
        // prints isResultTrue=true, the same as a boolean would.
        return "LMCSubcategoryDetailsResponse{" +
                "jsonData=" + jsonData +
                ", isResultTrue=" + isResultTrue +
                ", errorMessage='" + errorMessage + '\'' +
                ", isJoinedTeam=" + isJoinedTeam +
                '}';
    }

}
