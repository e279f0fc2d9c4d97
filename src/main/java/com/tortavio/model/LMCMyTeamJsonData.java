/*
 * Groups the parts of one team payload: a more-available flag, a trainer activity, the team itself
 * and a list of recent challenges. The constructor and setters store references as given, so the
 * list is shared with whoever passed it and later changes to it show here. toString nests the
 * toString of each part and of each list element, so a long challenge list gives a long string.
 */
package com.tortavio.model;

import java.util.List;

public class LMCMyTeamJsonData {
    /**
     * Kept as text; what counts as true is not fixed here, so callers compare the exact string
     * they expect.
     */
    private String IsMoreAvailable;
    private LMCMyTeamTrainerActivity TrainerLatestActivity;
    private LMCMyTeam Team;
    /**
     * May be null when the constructor got null; check before iterating. Elements use
     * LMCMyTeamRecentChallenge.equals, so contains and remove on this list match by post id or,
     * failing that, by result id.
     */
    private List<LMCMyTeamRecentChallenge> TeamRecentChallenge;

    public LMCMyTeamJsonData(String isMoreAvailable, LMCMyTeamTrainerActivity trainerLatestActivity, LMCMyTeam team, List<LMCMyTeamRecentChallenge> teamRecentChallenge) {
        IsMoreAvailable = isMoreAvailable;
        TrainerLatestActivity = trainerLatestActivity;
        Team = team;
        TeamRecentChallenge = teamRecentChallenge;
    }

    public String getIsMoreAvailable() {
        return IsMoreAvailable;
    }

    public void setIsMoreAvailable(String isMoreAvailable) {
        IsMoreAvailable = isMoreAvailable;
    }

    public LMCMyTeamTrainerActivity getTrainerLatestActivity() {
        return TrainerLatestActivity;
    }

    public void setTrainerLatestActivity(LMCMyTeamTrainerActivity trainerLatestActivity) {
        TrainerLatestActivity = trainerLatestActivity;
    }

    public LMCMyTeam getTeam() {
        return Team;
    }

    public void setTeam(LMCMyTeam team) {
        Team = team;
    }

    public List<LMCMyTeamRecentChallenge> getTeamRecentChallenge() {
        return TeamRecentChallenge;
    }

    public void setTeamRecentChallenge(List<LMCMyTeamRecentChallenge> teamRecentChallenge) {
        TeamRecentChallenge = teamRecentChallenge;
    }

    @Override
    public String toString() {
        return "LMCMyTeamJsonData{" +
                "IsMoreAvailable='" + IsMoreAvailable + '\'' +
                ", TrainerLatestActivity=" + TrainerLatestActivity +
                ", Team=" + Team +
                ", TeamRecentChallenge=" + TeamRecentChallenge +
                '}';
    }
}
