/*
 * Wraps a leaderboard reply for Gson: a list of LMCLeaderBoardJsonData entries plus a success
 * flag, an error message and a joined-team flag, each bound to its JSON key.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCLeaderBoardListResponse {
    /**
     * Starts as an empty list so a reply without a jsonData key yields no entries rather than
     * null; setJsonData(null) can still make it null.
     */
    @SerializedName("jsonData")
    @Expose
    private List<LMCLeaderBoardJsonData> jsonData = new ArrayList<LMCLeaderBoardJsonData>();
    /**
     * Null when the key is missing, and unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    public List<LMCLeaderBoardJsonData> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<LMCLeaderBoardJsonData> jsonData) {
        this.jsonData = jsonData;
    }

    public Boolean getIsResultTrue() {
        return isResultTrue;
    }

    public void setIsResultTrue(Boolean isResultTrue) {
        this.isResultTrue = isResultTrue;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }
}
