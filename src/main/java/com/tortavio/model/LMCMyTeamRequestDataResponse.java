/*
 * Wraps a reply about a team: a result flag, an error message and a joined-team flag, all as
 * strings, plus an LMCMyTeamJsonData payload. It implements LMCServiceBaseResponse, and toString
 * nests the payload's toString so the whole reply prints as one string.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCMyTeamRequestDataResponse implements LMCServiceBaseResponse {
    /**
     * Kept as text; callers compare the exact string they expect instead of reading a boolean, and
     * null here means the value was never supplied.
     */
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;

    /**
     * May be null, for instance when constructed with null; read its parts only after a null
     * check.
     */
    private LMCMyTeamJsonData jsonData;

    public LMCMyTeamRequestDataResponse(String isResultTrue, String errorMessage, String isJoinedTeam, LMCMyTeamJsonData jsonData) {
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

    public LMCMyTeamJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCMyTeamJsonData jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        return "LMCMyTeamRequestDataResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
