/*
 * Wraps a pending-challenges reply in which jsonData is a JSON array of entries, unlike the
 * friends list reply, where jsonData is a single object. The status flags and the error message
 * sit beside it.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCChallengesPendingResposne {
    /**
     * Starts empty, so a reply without jsonData gives an empty list rather than null.
     */
    @Expose
    @SerializedName("jsonData")
    private List<LMCChallengesPendingJsonData> jsonData = new ArrayList<>();
    @Expose
    @SerializedName("IsResultTrue")
    private Boolean isResultTrue;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("IsJoinedTeam")
    private Boolean isJoinedTeam;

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

    /**
     * The accessor pair is named getJoinedTeam and setJoinedTeam, not getIsJoinedTeam, so callers
     * moving between response classes must use this name.
     */
    public Boolean getJoinedTeam() {
        return isJoinedTeam;
    }

    public void setJoinedTeam(Boolean joinedTeam) {
        isJoinedTeam = joinedTeam;
    }

    public List<LMCChallengesPendingJsonData> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<LMCChallengesPendingJsonData> jsonData) {
        this.jsonData = jsonData;
    }
}
