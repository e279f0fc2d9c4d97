/*
 * Holds the jsonData section of a boom listing reply: paging figures and a count of unread
 * notifications as text, a team-membership value, and the list of LMCUserBoomListData entries.
 * Every scalar is a String, so a caller that needs a number or a yes/no must parse it itself. With
 * Gson's default naming the JSON keys match the capitalised field names.
 */
package com.tortavio.model;

import java.util.List;

public class LMCUserBoomJsonData {
    /**
     * Kept as text, so a value such as "12" must go through Integer.parseInt before arithmetic,
     * and that call throws on null or non-digit text.
     */
    private String TotalCount;
    /**
     * A String rather than a Boolean, so checking for more pages means comparing text, not testing
     * a flag.
     */
    private String IsMoreAvailable;
    private String UnReadNotificationCount;
    private String IsJoinedTeam;
    /**
     * Null when the key is absent from the JSON, so callers iterating it must check for null
     * first.
     */
    private List<LMCUserBoomListData> TotalList;

    public LMCUserBoomJsonData(String totalCount, String isMoreAvailable, String unReadNotificationCount, String isJoinedTeam, List<LMCUserBoomListData> totalList) {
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

    public List<LMCUserBoomListData> getTotalList() {
        return TotalList;
    }

    public void setTotalList(List<LMCUserBoomListData> totalList) {
        TotalList = totalList;
    }

    @Override
    public String toString() {
        return "LMCUserBoomJsonData{" +
                "TotalCount='" + TotalCount + '\'' +
                ", IsMoreAvailable='" + IsMoreAvailable + '\'' +
                ", UnReadNotificationCount='" + UnReadNotificationCount + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", TotalList=" + TotalList +
                '}';
    }
}
