/*
 * Wraps one server reply for Gson: a success flag, an error text, a top-level team flag, and the
 * payload that Gson builds from the jsonData key.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCNotificationBoomedJsonResponse {

    @SerializedName("jsonData")
    @Expose
    private LMCNotificationBoomedJsonData jsonData;
    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    /**
     * Read from the top level of the reply and separate from the IsJoinedTeam inside jsonData, so
     * the two can differ or be null independently.
     */
    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean IsJoinedTeam;

    public LMCNotificationBoomedJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCNotificationBoomedJsonData jsonData) {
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
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        // The parameter's lowercase name differs from the field's, so this plain assignment writes
        // the field.
        IsJoinedTeam = isJoinedTeam;
    }
}
