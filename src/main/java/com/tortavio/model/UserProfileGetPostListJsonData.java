/*
 * Holds one page of a user's posts together with text values for a total count, whether more posts
 * are available, an unread-notification count and a joined-team flag. The constructor sets all
 * five values, and each can be read or replaced on its own.
 */
package com.tortavio.model;

import java.util.List;

public class UserProfileGetPostListJsonData{


    /**
     * Stored as given and not derived from TotalList, so it can differ from the list's size.
     */
    private String TotalCount;
    private String IsMoreAvailable;
    private String UnReadNotificationCount;
    private String IsJoinedTeam;
    private List<UserProfileGetPostTotalList> TotalList;

    /**
     * Only the IsJoinedTeam parameter shares its field's exact name, so only that assignment needs
     * this. The other parameters differ from their fields by case alone.
     */
    public UserProfileGetPostListJsonData(String totalCount, String isMoreAvailable,
                                          String unReadNotificationCount, String IsJoinedTeam,List<UserProfileGetPostTotalList> totalList) {
        TotalCount = totalCount;
        IsMoreAvailable = isMoreAvailable;
        UnReadNotificationCount = unReadNotificationCount;
        this.IsJoinedTeam = IsJoinedTeam;
        // Keeps the caller's list reference, not a copy. Later changes to that list, or to the one
        // returned by getTotalList, are seen by this object.
        TotalList = totalList;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        this.TotalCount = totalCount;
    }

    public String getIsMoreAvailable() {
        return IsMoreAvailable;
    }

    public void setIsMoreAvailable(String isMoreAvailable) {
        this.IsMoreAvailable = isMoreAvailable;
    }

    public String getUnReadNotificationCount() {
        return UnReadNotificationCount;
    }

    public void setUnReadNotificationCount(String unReadNotificationCount) {
        this.UnReadNotificationCount = unReadNotificationCount;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        IsJoinedTeam = isJoinedTeam;
    }

    public List<UserProfileGetPostTotalList> getTotalList() {
        return TotalList;
    }

    public void setTotalList(List<UserProfileGetPostTotalList> totalList) {
        this.TotalList = totalList;
    }

    @Override
    public String toString() {
        return "UserProfileGetPostListJsonData{" +
                "TotalCount='" + TotalCount + '\'' +
                ", IsMoreAvailable='" + IsMoreAvailable + '\'' +
                ", UnReadNotificationCount='" + UnReadNotificationCount + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", TotalList=" + TotalList +
                '}';
    }
}
