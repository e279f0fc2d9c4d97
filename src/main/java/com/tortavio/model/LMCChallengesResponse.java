/*
 * Wraps the challenges category reply: jsonData maps to a nested object holding the featured,
 * challenge and trending lists, next to the status flags and the error message.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCChallengesResponse {
    /**
     * The field name differs from its key jsonData; only the annotation decides what Gson fills,
     * and the field stays null when the key is missing.
     */
    @Expose
    @SerializedName("jsonData")
    private LMCChallengesJsonDataResponse challengesJsonDataResponse;
    @Expose
    @SerializedName("IsResultTrue")
    private Boolean isResultTrue;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("IsJoinedTeam")
    private Boolean isJoinedTeam;

    public LMCChallengesJsonDataResponse getChallengesJsonDataResponse() {
        return challengesJsonDataResponse;
    }

    public void setChallengesJsonDataResponse(LMCChallengesJsonDataResponse challengesJsonDataResponse) {
        this.challengesJsonDataResponse = challengesJsonDataResponse;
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

    /**
     * Returns null, not false, when IsJoinedTeam was absent from the reply.
     */
    public Boolean getJoinedTeam() {
        return isJoinedTeam;
    }

    public void setJoinedTeam(Boolean joinedTeam) {
        isJoinedTeam = joinedTeam;
    }
}
