/*
 * Holds the two string values of a join-team request, a team id and the IsJoinByUniqueTeamId
 * value, stored exactly as passed with no parsing or checks.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCJoinTeamRequest implements LMCServiceBaseRequest {
    private String TeamId;
    private String IsJoinByUniqueTeamId;

    public LMCJoinTeamRequest(String teamId, String isJoinByUniqueTeamId){
        this.TeamId = teamId;
        this.IsJoinByUniqueTeamId = isJoinByUniqueTeamId;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public String getIsJoinByUniqueTeamId() {
        return IsJoinByUniqueTeamId;
    }

    public void setIsJoinByUniqueTeamId(String isJoinByUniqueTeamId) {
        IsJoinByUniqueTeamId = isJoinByUniqueTeamId;
    }

    /**
     * Both values are wrapped in single quotes, so a null field prints as TeamId='null' rather
     * than a bare null.
     */
    @Override
    public String toString() {
        return "LMCJoinTeamRequest{" +
                "TeamId='" + TeamId + '\'' +
                ", IsJoinByUniqueTeamId='" + IsJoinByUniqueTeamId + '\'' +
                '}';
    }
}
