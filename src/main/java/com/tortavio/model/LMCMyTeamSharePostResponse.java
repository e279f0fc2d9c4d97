/*
 * Holds a reply with the same three string fields as LMCMyTeamRequestDataResponse, a result flag,
 * an error message and a joined-team flag, but its payload is an LMCShareProfilePostJsonData. It
 * does not implement LMCServiceBaseResponse, so it cannot be passed where that type is required.
 */
package com.tortavio.model;

public class LMCMyTeamSharePostResponse {
    /**
     * As text, the result flag needs an exact string comparison; ErrorMessage is carried alongside
     * it unchanged.
     */
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;

    /**
     * Stored as given and may be null; toString prints it through its own toString, or as null.
     */
    private LMCShareProfilePostJsonData jsonData;

    public LMCMyTeamSharePostResponse(String isResultTrue, String errorMessage, String isJoinedTeam, LMCShareProfilePostJsonData jsonData) {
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

    public LMCShareProfilePostJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCShareProfilePostJsonData jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        return "LMCMyTeamSharePostResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
