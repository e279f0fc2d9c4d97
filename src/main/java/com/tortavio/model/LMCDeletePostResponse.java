/*
 * Holds the reply to a delete-post call, declared as an LMCServiceBaseResponse: jsonData, a result
 * flag, an error message and a team flag, all as Strings. Each value is stored as passed and
 * nothing is parsed, so a caller tests the result by comparing text.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCDeletePostResponse implements LMCServiceBaseResponse{

    private String jsonData;
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;

    /**
     * The argument order is jsonData, isResultTrue, errorMessage, isJoinedTeam, all Strings, so
     * swapped arguments still compile without complaint.
     */
    public LMCDeletePostResponse(String jsonData, String isResultTrue, String errorMessage, String isJoinedTeam) {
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
     * A null field prints as 'null' inside quotes, exactly like the text null, so the two look the
     * same in logs.
     */
    @Override
    public String toString() {
        return "LMCDeletePostResponse{" +
                "jsonData='" + jsonData + '\'' +
                ", IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                '}';
    }
}
