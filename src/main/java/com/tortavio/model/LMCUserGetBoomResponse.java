/*
 * Holds a boom listing reply as an LMCServiceBaseResponse: status text, an error message, a
 * team-membership value and an LMCUserBoomJsonData body. The body holds the list and the paging
 * figures, so a reader goes from getJsonData to getTotalList to reach the entries.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

/**
 * this class used to hold json response from server.
 * json conforms interface LMCServiceBaseResponse json
 */
public class LMCUserGetBoomResponse implements LMCServiceBaseResponse{

    /**
     * The status is kept as text, so a success check compares strings rather than testing a
     * Boolean.
     */
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    private LMCUserBoomJsonData jsonData;

    public LMCUserGetBoomResponse(String isResultTrue, String errorMessage, String isJoinedTeam, LMCUserBoomJsonData jsonData) {
        IsResultTrue = isResultTrue;
        ErrorMessage = errorMessage;
        IsJoinedTeam = isJoinedTeam;
        // Stores the reference as given, and the nested object is not copied.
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

    public LMCUserBoomJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCUserBoomJsonData jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        // Prints the body through its own toString, so the output nests the whole entry list.
        return "LMCUserGetBoomResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
