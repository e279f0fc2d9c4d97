/*
 * Holds a decline-assignment reply: a raw jsonData String, an error message, and primitive result
 * and team flags. Unlike the other response types here, the flags are primitive booleans, so they
 * are never null and default to false when unset.
 */
package com.tortavio.model;

public class LMCDeclineAssignmentResponse {

    private String jsonData;
    private boolean IsResultTrue;
    private String ErrorMessage;
    private boolean IsJoinedTeam;

    public LMCDeclineAssignmentResponse(String jsonData, boolean isResultTrue, String errorMessage, boolean isJoinedTeam) {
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

    /**
     * The accessors use the isX/setX form, so a JavaBeans-style reader sees properties named
     * resultTrue and joinedTeam rather than IsResultTrue and IsJoinedTeam.
     */
    public boolean isResultTrue() {
        return IsResultTrue;
    }

    public void setResultTrue(boolean resultTrue) {
        IsResultTrue = resultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public boolean isJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setJoinedTeam(boolean joinedTeam) {
        IsJoinedTeam = joinedTeam;
    }

    @Override
    public String toString() {
        return "LMCDeclineAssignmentResponse{" +
                "jsonData='" + jsonData + '\'' +
                ", IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                '}';
    }
}
