/*
 * Envelope for the challenge list: jsonData holds LMCFitTestCatListJsonData entries, each with its
 * own exercise list, alongside the result flag, error text and team flag.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LMCFitTestListResponse {

    /**
     * Has no initializer, so a response without jsonData leaves the list null rather than empty.
     */
    @SerializedName("jsonData")
    @Expose
    private List<LMCFitTestCatListJsonData> jsonData;
    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * Held as a String, unlike the Boolean under the same key in LMCFitTestDetailResponse, so
     * compare it as text.
     */
    @SerializedName("IsJoinedTeam")
    @Expose
    private String isJoinedTeam;

    public List<LMCFitTestCatListJsonData> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<LMCFitTestCatListJsonData> jsonData) {
        this.jsonData = jsonData;
    }

    public Boolean getIsResultTrue() {
        return isResultTrue;
    }

    public void setIsResultTrue(Boolean isResultTrue) {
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

}
