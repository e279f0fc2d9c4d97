/*
 * Holds a manage-team reply: nullable Boolean flags, an error message and a ManageTeamJsonData
 * payload, all given to the constructor and replaceable by setters.
 */
package com.tortavio.model;

public class LMCManageTeamResponse {

    /**
     * Wrapper types allow null, so a constructor call may pass null for either flag and readers
     * must allow for it before unboxing.
     */
    private Boolean IsResultTrue;
    private String ErrorMessage;
    private Boolean IsJoinedTeam;
    private ManageTeamJsonData jsonData;

    public LMCManageTeamResponse(Boolean isResultTrue, String errorMessage, Boolean isJoinedTeam, ManageTeamJsonData jsonData) {
        this.IsResultTrue = isResultTrue;
        this.ErrorMessage = errorMessage;
        this.IsJoinedTeam = isJoinedTeam;
        this.jsonData = jsonData;
    }

    public Boolean getIsResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(Boolean isResultTrue) {
        this.IsResultTrue = isResultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public Boolean getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.IsJoinedTeam = isJoinedTeam;
    }

    public ManageTeamJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(ManageTeamJsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Booleans print quoted like strings, e.g. IsResultTrue='true', and null ones as 'null';
     * jsonData prints through its own toString.
     */
    @Override
    public String toString() {
        return "LMCManageTeamResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
