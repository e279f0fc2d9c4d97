/*
 * Carries the join-team reply as four strings: a raw JSON payload, a success flag, an error
 * message and a joined-team flag, none of them parsed or checked here. The constructor sets every
 * field at once, and the setters let a caller overwrite any of them later.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCJoinTeamResponse implements LMCServiceBaseResponse {
    /**
     * Kept as unparsed text, so any structure inside it has to be decoded by the caller.
     */
    private String jsonData;
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;

    public LMCJoinTeamResponse(String jsonData, String isResultTrue, String errorMessage, String isJoinedTeam){
        this.jsonData = jsonData;
        this.IsResultTrue = isResultTrue;
        this.ErrorMessage = errorMessage;
        this.IsJoinedTeam = isJoinedTeam;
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

    public void setIsResultTrue(String isResultTrue) {
        IsResultTrue = isResultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        IsJoinedTeam = isJoinedTeam;
    }

    /**
     * Prints all four fields, including the whole jsonData text, each wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "LMCJoinTeamResponse{" +
                "jsonData='" + jsonData + '\'' +
                ", IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                '}';
    }
}
