/*
 * Holds a toggle reply: a result flag, an error text, a joined flag and a Boolean payload, set
 * through the constructor or setters.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

/**
 * Model class which holds toggle change response fields.
 */
public class LMCToggleChangeResponse implements LMCServiceBaseResponse {

    /**
     * IsResultTrue and IsJoinedTeam are Strings here, not Booleans as in the other team responses,
     * so a check on them compares text rather than unboxing a Boolean.
     */
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    /**
     * The payload is a bare Boolean, which can be null when no value was given.
     */
    private Boolean jsonData;

    public LMCToggleChangeResponse(String isResultTrue, String errorMessage, String isJoinedTeam, Boolean jsonData) {
        this.IsResultTrue = isResultTrue;
        this.ErrorMessage = errorMessage;
        this.IsJoinedTeam = isJoinedTeam;
        this.jsonData = jsonData;
    }

    public String getIsResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(String isResultTrue) {
        this.IsResultTrue = isResultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        this.IsJoinedTeam = isJoinedTeam;
    }

    public Boolean getJsonData() {
        return jsonData;
    }

    public void setJsonData(Boolean jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        // The three Strings print in single quotes and jsonData prints bare, so a null payload
        // shows as jsonData=null.
        return "LMCToggleChangeResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
