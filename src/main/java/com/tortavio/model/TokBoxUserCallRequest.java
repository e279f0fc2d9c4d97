/*
 * Carries one team id as a String for a user-side call request, with the same shape as the
 * trainer-side request class.
 */
package com.tortavio.model;

public class TokBoxUserCallRequest {
    private String TeamId;

    public TokBoxUserCallRequest(String teamId) {
        TeamId = teamId;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    @Override
    public String toString() {
        return "StartTokBoxCallFromTrainerRequest{" +
                "TeamId='" + TeamId + '\'' +
                '}';
    }
}
