/*
 * Holds the dashboard reply, declared as an LMCServiceBaseResponse. It carries an LMCHomeDataJson
 * payload plus a result flag, an error message and a team flag, with all three kept as Strings.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCDashBoardResponse implements LMCServiceBaseResponse {

    private LMCHomeDataJson jsonData;

    /**
     * The status values are Strings, not booleans, so a check must compare text. For example,
     * "true".equals(getIsResultTrue()) also handles null without throwing.
     */
    private String IsResultTrue;
    private String ErrorMessage;

    private String IsJoinedTeam;

    /**
     * The parameters have the same capitalised names as the fields, so each assignment needs the
     * this. prefix. Without it the parameter would be assigned to itself and the field would stay
     * null.
     */
    public LMCDashBoardResponse(LMCHomeDataJson jsonData, String IsResultTrue, String ErrorMessage,String IsJoinedTeam){
        this.jsonData = jsonData;
        this.ErrorMessage = ErrorMessage;
        this.IsResultTrue = IsResultTrue;
        this.IsJoinedTeam = IsJoinedTeam;
    }

    public LMCHomeDataJson getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCHomeDataJson jsonData) {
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

    @Override
    public String toString() {
        return "LMCDashBoardResponse{" +
                "jsonData=" + jsonData +
                ", IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                '}';
    }
}
