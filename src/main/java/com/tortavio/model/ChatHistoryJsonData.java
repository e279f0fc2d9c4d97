/*
 * Chat history result: a list of LMCChatList entries, a total count and an unread count held as
 * strings, and flags for whether more entries are available and for team membership. The
 * constructor sets all five fields, and plain accessors expose them afterwards.
 */
package com.tortavio.model;

import java.util.List;

public class ChatHistoryJsonData {

    private List<LMCChatList> TotalList;
    /**
     * Counts are strings, so parse them before doing arithmetic; nothing here keeps TotalCount in
     * step with the list size.
     */
    private String TotalCount;
    private String UnReadNotificationCount;
    private boolean IsMoreAvailable;
    private boolean IsJoinedTeam;

    public ChatHistoryJsonData(List<LMCChatList> totalList, String totalCount, String unReadNotificationCount, boolean isMoreAvailable, boolean isJoinedTeam) {
        TotalList = totalList;
        TotalCount = totalCount;
        UnReadNotificationCount = unReadNotificationCount;
        IsMoreAvailable = isMoreAvailable;
        IsJoinedTeam = isJoinedTeam;
    }

    /**
     * Returns the list reference itself rather than a copy, so changes made through it alter this
     * object's list; it may be null.
     */
    public List<LMCChatList> getTotalList() {
        return TotalList;
    }

    public void setTotalList(List<LMCChatList> TotalList) {
        this.TotalList = TotalList;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getUnReadNotificationCount() {
        return UnReadNotificationCount;
    }

    public void setUnReadNotificationCount(String UnReadNotificationCount) {
        this.UnReadNotificationCount = UnReadNotificationCount;
    }

    /**
     * The accessors drop the Is prefix (isMoreAvailable and setMoreAvailable), so bean-style
     * tooling sees the property as moreAvailable, not IsMoreAvailable.
     */
    public boolean isMoreAvailable() {
        return IsMoreAvailable;
    }

    public void setMoreAvailable(boolean MoreAvailable) {
        IsMoreAvailable = MoreAvailable;
    }

    public boolean isJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setJoinedTeam(boolean JoinedTeam) {
        IsJoinedTeam = JoinedTeam;
    }
}
