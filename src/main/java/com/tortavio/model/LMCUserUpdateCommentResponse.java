/*
 * Holds the reply to posting a comment as an LMCServiceBaseResponse: status text, an error
 * message, a team-membership value and an LMCCommentTotalList body. The listing reply uses a
 * different body type, so code shared between the two cannot treat jsonData as the same type.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

/**
 * This class used to hold json whichi came from server.
 * This class implementing LMCServiceBaseResponse interface.
 */
public class LMCUserUpdateCommentResponse implements LMCServiceBaseResponse{

    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    /**
     * Gson fills this by field name from the jsonData key, so its type must fit the shape the
     * server sends under that key for this call.
     */
    private LMCCommentTotalList jsonData;

    public LMCUserUpdateCommentResponse(String isResultTrue, String errorMessage, String isJoinedTeam, LMCCommentTotalList jsonData) {
        IsResultTrue = isResultTrue;
        ErrorMessage = errorMessage;
        IsJoinedTeam = isJoinedTeam;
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

    public LMCCommentTotalList getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCCommentTotalList jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        // Null status fields print as the text null, e.g. IsResultTrue='null' when the key was
        // absent.
        return "LMCUserUpdateCommentResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
