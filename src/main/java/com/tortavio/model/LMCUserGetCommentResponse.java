/*
 * Holds a comment listing reply: status text, an error message, a team-membership value and an
 * LMCCommentJsonData body with the comments. Its shape matches the boom reply except for the body
 * type, so code handling both can read the three status fields the same way.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

/**
 * Class used to hold json data.
 * class conforms LMCServiceBaseResponse
 */

public class LMCUserGetCommentResponse implements LMCServiceBaseResponse {

    /**
     * Kept as a String, as in the boom reply, not as the Boolean used by the trending reply, so
     * success checks compare text.
     */
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    private LMCCommentJsonData jsonData;

    public LMCUserGetCommentResponse(String isResultTrue, String errorMessage, String isJoinedTeam, LMCCommentJsonData jsonData) {
        IsResultTrue = isResultTrue;
        ErrorMessage = errorMessage;
        IsJoinedTeam = isJoinedTeam;
        // Null when the reply has no jsonData key, so read the status fields before relying on
        // this one.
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

    public LMCCommentJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCCommentJsonData jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        return "LMCUserGetCommentResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
