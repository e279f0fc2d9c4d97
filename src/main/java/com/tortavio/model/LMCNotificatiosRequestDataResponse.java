/*
 * Holds one server reply for a notifications call: a nested LMCNotificationsJsonData payload plus
 * three status fields. Gson fills each field from the JSON key named in its @SerializedName, and
 * callers read the values back through plain getters.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCNotificatiosRequestDataResponse implements LMCServiceBaseResponse {
    @SerializedName("jsonData")
    @Expose
    private LMCNotificationsJsonData jsonData;
    /**
     * Boxed Boolean, so it stays null when the reply lacks the key; unboxing it then throws
     * NullPointerException, while Boolean.TRUE.equals yields false.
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

    public LMCNotificationsJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCNotificationsJsonData jsonData) {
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

    @Override
    public String toString() {
        // Prints errorMessage without quotes, so a null value and the literal text null look the
        // same in logs.
        return "LMCNotificatiosRequestDataResponse{" +
                "jsonData=" + jsonData +
                ", isResultTrue=" + isResultTrue +
                ", errorMessage=" + errorMessage +
                ", isJoinedTeam=" + isJoinedTeam +
                '}';
    }
}
