/*
 * Bundles one page of comment results: a list of LMCCommentTotalList entries plus paging and
 * status values that arrive as Strings. The constructor and setters keep the list reference they
 * are given, so a caller that later changes that list also changes what this object holds.
 * toString prints the list through each entry's own toString.
 */
package com.tortavio.model;

import java.util.List;

public class LMCCommentJsonData {

    /**
     * The counts and flags here are Strings, not numbers or booleans. A reader must parse them,
     * and a null or non-numeric value only shows up at that point.
     */
    private String TotalCount;
    private String IsMoreAvailable;
    private String UnReadNotificationCount;
    private String IsJoinedTeam;
    private List<LMCCommentTotalList> TotalList;

    public LMCCommentJsonData(String totalCount, String isMoreAvailable,
                              String unReadNotificationCount, String isJoinedTeam,
                              List<LMCCommentTotalList> totalList) {
        TotalCount = totalCount;
        IsMoreAvailable = isMoreAvailable;
        UnReadNotificationCount = unReadNotificationCount;
        IsJoinedTeam = isJoinedTeam;
        TotalList = totalList;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    public String getIsMoreAvailable() {
        return IsMoreAvailable;
    }

    public void setIsMoreAvailable(String isMoreAvailable) {
        IsMoreAvailable = isMoreAvailable;
    }

    public String getUnReadNotificationCount() {
        return UnReadNotificationCount;
    }

    public void setUnReadNotificationCount(String unReadNotificationCount) {
        UnReadNotificationCount = unReadNotificationCount;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        IsJoinedTeam = isJoinedTeam;
    }

    public List<LMCCommentTotalList> getTotalList() {
        return TotalList;
    }

    public void setTotalList(List<LMCCommentTotalList> totalList) {
        TotalList = totalList;
    }

    /**
     * An empty list renders as TotalList=[] and a list that was never set renders as
     * TotalList=null.
     */
    @Override
    public String toString() {
        return "LMCCommentJsonData{" +
                "TotalCount='" + TotalCount + '\'' +
                ", IsMoreAvailable='" + IsMoreAvailable + '\'' +
                ", UnReadNotificationCount='" + UnReadNotificationCount + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", TotalList=" + TotalList +
                '}';
    }
}
