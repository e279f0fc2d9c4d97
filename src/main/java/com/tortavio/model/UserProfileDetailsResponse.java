/*
 * Wraps a profile-details result: a result flag and an error message as strings, a joined-team
 * flag, and the profile itself as a UserProfileDetailsJsonData held in jsonData.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class UserProfileDetailsResponse implements LMCServiceBaseResponse {

    private String IsResultTrue;
    private String ErrorMessage;
    /**
     * Separate from the isJoinedTeam field inside jsonData. The constructor fills each from its
     * own argument, and setting one leaves the other unchanged.
     */
    private String IsJoinedTeam;
    private UserProfileDetailsJsonData jsonData ;

    /**
     * jsonData is kept by reference, so later changes made through that same
     * UserProfileDetailsJsonData object are visible here.
     */
    public UserProfileDetailsResponse(String isResultTrue, String errorMessage, String isJoinedTeam, UserProfileDetailsJsonData jsonData) {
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

    public UserProfileDetailsJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(UserProfileDetailsJsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Appends jsonData through its own toString, so the nested profile appears in full, or as
     * jsonData=null when it is unset.
     */
    @Override
    public String toString() {
        return "UserProfileDetailsResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
