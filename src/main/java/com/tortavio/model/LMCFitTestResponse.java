/*
 * Response that implements LMCServiceBaseResponse and wraps an LMCFitTestJsonData payload, which
 * holds the two lists, alongside result, error and team fields.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCFitTestResponse implements LMCServiceBaseResponse {

    @SerializedName("IsJoinedTeam")
    @Expose
    private String isJoinedTeam;
    /**
     * Null when the key is absent, so check it before reaching into its lists.
     */
    @SerializedName("jsonData")
    @Expose
    private LMCFitTestJsonData jsonData;
    /**
     * IsResultTrue is a String here but a Boolean in the detail and list responses; test it as
     * text, e.g. "true".equals(getIsResultTrue()), which also copes with null.
     */
    @SerializedName("IsResultTrue")
    @Expose
    private String isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    public LMCFitTestJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCFitTestJsonData jsonData) {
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

}
