/*
 * Carries a challenge id that Gson writes as "ChallengeId" when the request body is serialized.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseRequest;

/**
 * Request body naming the challenge whose list is asked for.
 */
public class LMCHistoryListRequest implements LMCServiceBaseRequest {

    /**
     * Set only by the constructor; there is no setter.
     */
    @Expose
    @SerializedName("ChallengeId")
    private String challengeId;

    public LMCHistoryListRequest(String challengeId) {
        this.challengeId = challengeId;
    }

    @Override
    public String toString() {
        // Gives a readable form of the request for logging; a null id prints as 'null'.
        return "LMCHistoryListRequest{" + "ChallengeId='" + challengeId + '\'' + '}';
    }
}
