/*
 * Carries a trending-list reply: a success flag, an error message, a team-membership value and a
 * list of entries. No field has @SerializedName, so under Gson's default naming each JSON key must
 * match the field name exactly, capitals included.
 */
package com.tortavio.model;

import java.util.List;

public class LMCTrendingListResponse {
    /**
     * Here the flag is a Boolean rather than a String, so Gson reads JSON true or false into it,
     * and it stays null when the key is absent.
     */
    private Boolean IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    private List<LMCTrendingListJsonList> jsonData;

    public LMCTrendingListResponse(Boolean isResultTrue, String errorMessage, String isJoinedTeam, List<LMCTrendingListJsonList> jsonData) {
        IsResultTrue = isResultTrue;
        ErrorMessage = errorMessage;
        IsJoinedTeam = isJoinedTeam;
        this.jsonData = jsonData;
    }

    public Boolean getIsResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(Boolean isResultTrue) {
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<LMCTrendingListJsonList> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<LMCTrendingListJsonList> jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        return "LMCTrendingListResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
