/*
 * Request that holds a team id and a trainer flag, set by the constructor or the setters; toString
 * prints both.
 */
package com.tortavio.model;

public class EndTokBoxCallRequest {
    private String TeamId;
    private boolean IsTrainer;

    public EndTokBoxCallRequest(String teamId, boolean isTrainer) {
        TeamId = teamId;
        IsTrainer = isTrainer;

    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    /**
     * The getter is named isIsTrainer, so bean-style tooling derives the property name isTrainer.
     */
    public boolean isIsTrainer() {
        return IsTrainer;
    }

    public void setIsTrainer(boolean trainer) {
        IsTrainer = trainer;
    }

    @Override
    public String toString() {
        return "EndTokBoxCallRequest{" +
                "TeamId='" + TeamId + '\'' +
                ", IsTrainer=" + IsTrainer +
                '}';
    }
}
