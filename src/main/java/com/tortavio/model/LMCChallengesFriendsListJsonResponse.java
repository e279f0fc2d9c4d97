/*
 * Wraps a friends-challenges list reply: the jsonData object carries the payload, while
 * IsResultTrue, ErrorMessage and IsJoinedTeam sit beside it at the top level of the same JSON.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCChallengesFriendsListJsonResponse {
    @Expose
    @SerializedName("jsonData")
    private LMCChallengesFriendsListJsonData jsonData;
    /**
     * Boolean wrappers stay null when their key is absent, so unboxing them without a null check
     * throws NullPointerException; jsonData is likewise null if missing.
     */
    @Expose
    @SerializedName("IsResultTrue")
    private Boolean isResultTrue;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("IsJoinedTeam")
    private Boolean isJoinedTeam;


    public LMCChallengesFriendsListJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCChallengesFriendsListJsonData jsonData) {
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
