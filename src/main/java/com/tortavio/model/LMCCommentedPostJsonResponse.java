/*
 * Wraps the reply to a commented-post request: one LMCCommentedPostJsonData object under the
 * jsonData key, plus a result flag, an error message and a team flag. Gson binds each field to the
 * key named in its @SerializedName.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCCommentedPostJsonResponse {

    @SerializedName("jsonData")
    @Expose
    private LMCCommentedPostJsonData jsonData;
    /**
     * Boolean wrappers stay null when the key is absent, so check getIsResultTrue() for null
     * before using it as a condition.
     */
    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    public LMCCommentedPostJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCCommentedPostJsonData jsonData) {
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
