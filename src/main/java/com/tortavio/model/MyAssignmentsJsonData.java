/*
 * Holds one page of assignment results: the item list, a paging flag and a count, an unread count,
 * a team flag and a subscription image URL. Only the default constructor exists, so every field
 * starts null until a setter or a reflective JSON reader fills it.
 */
package com.tortavio.model;

import java.util.List;

public class MyAssignmentsJsonData {

    /**
     * Field names keep their leading capital. A reflective JSON reader with default naming matches
     * keys by these exact spellings, so renaming a field changes the key it reads.
     */
    private Boolean IsMoreAvailable;
    private String TotalCount;
    private String SubscriptionScreenImageUrl;
    private List<AssignmentsList> TotalList;
    private String UnReadNotificationCount;
    private Boolean IsJoinedTeam;

    public String getSubscriptionScreenImageUrl() {
        return SubscriptionScreenImageUrl;
    }

    public void setSubscriptionScreenImageUrl(String subscriptionScreenImageUrl) {
        SubscriptionScreenImageUrl = subscriptionScreenImageUrl;
    }



    /**
     * Null until set rather than an empty list, so check it before iterating.
     */
    public List<AssignmentsList> getTotalList() {
        return TotalList;
    }

    public void setTotalList(List<AssignmentsList> totalList) {
        TotalList = totalList;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    public Boolean getMoreAvailable() {
        return IsMoreAvailable;
    }

    public void setMoreAvailable(Boolean moreAvailable) {
        IsMoreAvailable = moreAvailable;
    }

    public String getUnReadNotificationCount() {
        return UnReadNotificationCount;
    }

    public void setUnReadNotificationCount(String unReadNotificationCount) {
        UnReadNotificationCount = unReadNotificationCount;
    }

    public Boolean getJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setJoinedTeam(Boolean joinedTeam) {
        IsJoinedTeam = joinedTeam;
    }

}
