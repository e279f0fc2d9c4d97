/*
 * Wraps a reply about a challenge notification: an outcome flag, an error message, a team-joined
 * flag and the nested LMCNotificationChallengedJsonData payload, each filled by Gson from its
 * annotated key.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCNotificationChallengedResponse {

    /**
     * Null when the reply has no jsonData key, so check it, and the outcome flag, before reading
     * the payload.
     */
    @SerializedName("jsonData")
    @Expose
    private LMCNotificationChallengedJsonData jsonData;
    /**
     * Null when absent; Boolean.TRUE.equals(getIsResultTrue()) avoids an unboxing
     * NullPointerException.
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

    public LMCNotificationChallengedJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCNotificationChallengedJsonData jsonData) {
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
