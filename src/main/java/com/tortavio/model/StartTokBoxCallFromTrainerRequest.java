/*
 * Carries one team id as a String for a trainer-started call request, stored without checks and
 * printed by toString.
 */
package com.tortavio.model;

public class StartTokBoxCallFromTrainerRequest {
    private String TeamId;

    public StartTokBoxCallFromTrainerRequest(String teamId) {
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
