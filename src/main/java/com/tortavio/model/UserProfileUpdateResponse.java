/*
 * Holds the reply to a profile update: a result flag and an error message as text, whether the
 * user has joined a team, and the updated user details in jsonData.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class UserProfileUpdateResponse implements LMCServiceBaseResponse{
    /**
     * The result is a String, not a boolean, so callers must compare its text rather than test it
     * as a condition.
     */
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    private UserDetailUpdatedResponse jsonData;

    public UserProfileUpdateResponse(String IsResultTrue, String ErrorMessage, String IsJoinedTeam, UserDetailUpdatedResponse jsonData) {
        this.IsResultTrue = IsResultTrue;
        this.ErrorMessage = ErrorMessage;
        this.IsJoinedTeam = IsJoinedTeam;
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

    public UserDetailUpdatedResponse getJsonData() {
        return jsonData;
    }

    public void setJsonData(UserDetailUpdatedResponse jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        // jsonData prints through its own toString, or as null when it is absent.
        return "UserProfileUpdateResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
