/*
 * Wraps the reply to an onboarding submission: Strings for the status flags and an untyped
 * jsonData. Because the payload is declared Object, whatever builds this class decides its runtime
 * type, and callers must check that type before casting.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCOnBoardingSubmitResponse implements LMCServiceBaseResponse {


    private String ErrorMessage;
    private String IsJoinedTeam;
    private String IsResultTrue;

    /**
     * If this is read with Gson's defaults, an Object field receives maps, lists, strings, doubles
     * or booleans, never a model class.
     */
    private Object jsonData;

    public LMCOnBoardingSubmitResponse(String errorMessage, String isJoinedTeam, String isResultTrue, Object jsonData) {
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

    public Object getJsonData() {
        return jsonData;
    }

    public void setJsonData(Object jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        // Quotes the three Strings, so an empty flag prints as '' and a missing one as 'null'.
        return "LMCOnBoardingSubmitResponse{" +
                "ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", IsResultTrue='" + IsResultTrue + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
