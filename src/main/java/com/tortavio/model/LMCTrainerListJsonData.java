/*
 * Carries one page of trainer entries from a list reply, together with a more-available flag, a
 * total count, a joined-team flag and an unread-notification count. Every scalar here is kept as a
 * String.
 */
package com.tortavio.model;

import java.util.List;

public class LMCTrainerListJsonData {

    /**
     * None of these fields has an annotation, so a name-based binding matches their exact
     * capitalised spelling. Renaming a field changes the key it maps to.
     */
    private String IsJoinedTeam;

    private String IsMoreAvailable;

    /**
     * Text, so parse it before comparing it with TotalList's size. A null or non-numeric value
     * makes Integer.parseInt throw.
     */
    private String TotalCount;

    /**
     * Null when the key is missing, so check it before iterating.
     */
    private List<LMCTrainersList> TotalList;

    private String UnReadNotificationCount;

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String IsJoinedTeam) {
        this.IsJoinedTeam = IsJoinedTeam;
    }

    public String getIsMoreAvailable() {
        return IsMoreAvailable;
    }

    public void setIsMoreAvailable(String IsMoreAvailable) {
        this.IsMoreAvailable = IsMoreAvailable;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<LMCTrainersList> getTotalList() {
        return TotalList;
    }

    public void setTotalList(List<LMCTrainersList> TotalList) {
        this.TotalList = TotalList;
    }

    public String getUnReadNotificationCount() {
        return UnReadNotificationCount;
    }

    public void setUnReadNotificationCount(String UnReadNotificationCount) {
        this.UnReadNotificationCount = UnReadNotificationCount;
    }
}
