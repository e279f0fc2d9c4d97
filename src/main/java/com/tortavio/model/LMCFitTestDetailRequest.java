/*
 * Request body that carries one challenge id as a String; with no @SerializedName, Gson takes the
 * JSON key from the field name, ChallengeId.
 */
package com.tortavio.model;

public class LMCFitTestDetailRequest {
    private String ChallengeId;
    public LMCFitTestDetailRequest(String challengeId) {
        this.ChallengeId = challengeId;
    }
    public String getChallengeId() {
        return ChallengeId;
    }

    public void setChallengeId(String challengeId) {
        ChallengeId = challengeId;
    }

    @Override
    public String toString() {
        return "LMCFitTestDetailRequest{" +
                "ChallengeId='" + ChallengeId + '\'' +
                '}';
    }
}
