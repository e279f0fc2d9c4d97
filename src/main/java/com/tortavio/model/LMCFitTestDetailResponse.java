/*
 * Envelope for the detail call, holding a result flag, an error message, a team-joined flag, and
 * the payload as LMCFittestDetailJsonData under jsonData.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCFitTestDetailResponse {

    /**
     * Boolean here, though the list and fit-test responses hold the same key as a String.
     */
    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;
    @SerializedName("jsonData")
    @Expose
    private LMCFittestDetailJsonData jsonData;
    /**
     * Boxed Boolean, so a response without IsResultTrue gives null; writing if (getIsResultTrue())
     * then throws a NullPointerException, while Boolean.TRUE.equals(...) does not.
     */
    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    public LMCFittestDetailJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCFittestDetailJsonData jsonData) {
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


    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }

}
