/*
 * Carries a challenge id and a program flag for a decline-assignment request. The constructor sets
 * both, and the setters can change them.
 */
package com.tortavio.model;

public class LMCDeclineAssignmentRequest {

    private String ChallengeId;
    private boolean IsProgram;

    public LMCDeclineAssignmentRequest(String challengeId, boolean isProgram) {
        ChallengeId = challengeId;
        IsProgram = isProgram;
    }

    public String getChallengeId() {
        return ChallengeId;
    }

    public void setChallengeId(String challengeId) {
        ChallengeId = challengeId;
    }

    public boolean getIsProgram() {
        return IsProgram;
    }

    public void setIsProgram(boolean program) {
        IsProgram = program;
    }

    /**
     * IsProgram is printed in quotes like a String, which gives for example IsProgram='true'.
     */
    @Override
    public String toString() {
        return "LMCDeclineAssignmentRequest{" +
                "ChallengeId='" + ChallengeId + '\'' +
                ", IsProgram='" + IsProgram + '\'' +
                '}';
    }
}
