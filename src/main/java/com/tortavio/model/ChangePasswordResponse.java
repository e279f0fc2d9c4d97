/*
 * Response model for a password change: the raw jsonData text, a result flag, an error message and
 * a joined-team flag. All four are strings, set by the constructor or the setters, and the class
 * implements the Serializable marker LMCServiceBaseResponse.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class ChangePasswordResponse implements LMCServiceBaseResponse {

    private String jsonData;
    /**
     * The result and team flags are strings, not booleans, so callers must compare their text; the
     * class never interprets them.
     */
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;

    public ChangePasswordResponse(String jsonData, String isResultTrue, String errorMessage, String isJoinedTeam) {
        this.jsonData = jsonData;
        IsResultTrue = isResultTrue;
        ErrorMessage = errorMessage;
        IsJoinedTeam = isJoinedTeam;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getIsResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(String IsResultTrue) {
        this.IsResultTrue = IsResultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String IsJoinedTeam) {
        this.IsJoinedTeam = IsJoinedTeam;
    }

    /**
     * Unlike the request's toString, this prints every field verbatim, including jsonData and
     * ErrorMessage, and a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "ChangePasswordResponse{" +
                "jsonData='" + jsonData + '\'' +
                ", IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                '}';
    }
}
