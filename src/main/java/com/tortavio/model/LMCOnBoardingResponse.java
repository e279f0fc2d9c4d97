/*
 * Wraps the reply that returns an existing onboarding profile: the status fields plus one
 * LMCOnBoardingJsonData. Unlike the Gson-annotated responses, it keeps IsJoinedTeam and
 * IsResultTrue as Strings, so callers compare text instead of testing a Boolean.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCOnBoardingResponse implements LMCServiceBaseResponse {


    private String ErrorMessage;
    private String IsJoinedTeam;
    private String IsResultTrue;

    private LMCOnBoardingJsonData jsonData;

    /**
     * Stores the passed jsonData reference as it is; nothing checks any argument for null.
     */
    public LMCOnBoardingResponse(String errorMessage, String isJoinedTeam, String isResultTrue, LMCOnBoardingJsonData jsonData) {
        ErrorMessage = errorMessage;
        IsJoinedTeam = isJoinedTeam;
        IsResultTrue = isResultTrue;
        this.jsonData = jsonData;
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

    public String getIsResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(String isResultTrue) {
        IsResultTrue = isResultTrue;
    }

    public LMCOnBoardingJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCOnBoardingJsonData jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        // jsonData is printed through LMCOnBoardingJsonData, which defines no toString, so logs
        // show only its class name and hash code.
        return "LMCOnBoardingResponse{" +
                "ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", IsResultTrue='" + IsResultTrue + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
