/*
 * Wraps a post-list result: a result flag and an error message as strings, a joined-team flag, and
 * the page of posts as a UserProfileGetPostListJsonData in jsonData.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class UserProfileGetPostListResponse implements LMCServiceBaseResponse {

    private String IsResultTrue;
    private String ErrorMessage;
    /**
     * Independent of the IsJoinedTeam inside jsonData. The constructor fills each from its own
     * argument, so the two may hold different values.
     */
    private String IsJoinedTeam;
    private UserProfileGetPostListJsonData jsonData;

    public UserProfileGetPostListResponse(String isResultTrue, String errorMessage, String IsJoinedTeam, UserProfileGetPostListJsonData jsonData) {
        IsResultTrue = isResultTrue;
        ErrorMessage = errorMessage;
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

    public UserProfileGetPostListJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(UserProfileGetPostListJsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Prints jsonData through its toString, which in turn prints TotalList, so the whole page of
     * posts ends up in this one string. A missing jsonData prints as jsonData=null.
     */
    @Override
    public String toString() {
        return "UserProfileGetPostListResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
