/*
 * Outer envelope of the challenge-friends reply: Gson places the jsonData object into
 * LMCPostChallengeFriendsJsonData and the three status keys into boxed fields. Unlike
 * LMCNotificatiosRequestDataResponse, it does not implement LMCServiceBaseResponse. It also has no
 * toString, so logging it prints only the class name and hash code.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCPostChallengeFriendsJsonResponse {

    /**
     * Null when the reply omits jsonData; no default object is created.
     */
    @SerializedName("jsonData")
    @Expose
    private LMCPostChallengeFriendsJsonData jsonData;
    /**
     * A null here means the reply had no IsResultTrue key; unboxing it throws
     * NullPointerException.
     */
    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boxed like isResultTrue, so an absent key stays distinguishable from false.
     */
    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    /**
     * @return The jsonData
     */
    public LMCPostChallengeFriendsJsonData getJsonData() {
        return jsonData;
    }

    /**
     * @param jsonData The jsonData
     */
    public void setJsonData(LMCPostChallengeFriendsJsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * @return The isResultTrue
     */
    public Boolean getIsResultTrue() {
        return isResultTrue;
    }

    /**
     * @param isResultTrue The IsResultTrue
     */
    public void setIsResultTrue(Boolean isResultTrue) {
        this.isResultTrue = isResultTrue;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The ErrorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The isJoinedTeam
     */
    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    /**
     * @param isJoinedTeam The IsJoinedTeam
     */
    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }

}
