/*
 * Holds a forgot-password result: a success flag, error text, a joined-team value, the
 * getAccestoken string and a jsonData payload kept as a raw String. All five are filled together
 * by the one constructor or one at a time by setters.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

/**
 * class uses to get forgot password details, which is received from server.
 */
public class LMCForgotPasswordResponse implements LMCServiceBaseResponse {

    /**
     * A primitive boolean, so unlike the boxed flags in the other responses it can never be null;
     * an unset value reads as false and cannot be told apart from an explicit false.
     */
    private boolean IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    private String getAccestoken;
    /**
     * Kept as a plain String, so any structure inside it must be parsed separately by the caller.
     */
    private String jsonData;

    public String getGetAccestoken() {
        return getAccestoken;
    }

    public void setGetAccestoken(String getAccestoken) {
        this.getAccestoken = getAccestoken;
    }

    public LMCForgotPasswordResponse(boolean isResultTrue, String errorMessage, String isJoinedTeam, String getAccestoken, String jsonData) {
        IsResultTrue = isResultTrue;
        ErrorMessage = errorMessage;
        IsJoinedTeam = isJoinedTeam;
        this.getAccestoken = getAccestoken;
        this.jsonData = jsonData;
    }

    public boolean getIsResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(boolean isResultTrue) {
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

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Prints four of the five fields; getAccestoken is not part of the output.
     */
    @Override
    public String toString() {
        return "LMCLoginResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
