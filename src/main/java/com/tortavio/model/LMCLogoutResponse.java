/*
 * Maps a logout reply through Gson, binding each field to its JSON key: a nested LMCLogoutJsonData
 * object, a success flag, an error message and a joined-team flag.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCLogoutResponse {
    /**
     * Null when the reply has no jsonData key, so callers must check before reading from it.
     */
    @SerializedName("jsonData")
    @Expose
    private LMCLogoutJsonData jsonData;
    /**
     * Boolean wrappers stay null on a missing key; compare with Boolean.TRUE rather than unboxing.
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

    public LMCLogoutJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCLogoutJsonData jsonData) {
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
