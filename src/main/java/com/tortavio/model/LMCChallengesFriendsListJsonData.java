/*
 * Receives the data part of a friends-challenges list reply from Gson: a list of entries plus
 * counts and flags read from the same JSON object. Gson creates it with the implicit no-argument
 * constructor, so the field initializers run first and any key the server omits keeps its default.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCChallengesFriendsListJsonData {
    /**
     * Starts as an empty list, so a reply without TotalList still gives callers a list to iterate
     * instead of null.
     */
    @Expose
    @SerializedName("TotalList")
    private List<LMCChallengesFriendsTotalList> totalList = new ArrayList<>();
    /**
     * Primitive int and boolean fields read 0 and false when their key is missing, so absence
     * can't be told apart from a real zero or false.
     */
    @Expose
    @SerializedName("TotalCount")
    private int totalCount;
    @Expose
    @SerializedName("IsMoreAvailable")
    private boolean isMoreAvailable;
    @Expose
    @SerializedName("IsJoinedTeam")
    private boolean isJoinedTeam;
    @Expose
    @SerializedName("UnReadNotificationCount")
    private int unReadNotificationCount;


    public List<LMCChallengesFriendsTotalList> getTotalList() {
        return totalList;
    }

    public void setTotalList(List<LMCChallengesFriendsTotalList> totalList) {
        this.totalList = totalList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean getIsMoreAvailable() {
        return isMoreAvailable;
    }

    public void setIsMoreAvailable(boolean isMoreAvailable) {
        this.isMoreAvailable = isMoreAvailable;
    }

    public int getUnReadNotificationCount() {
        return unReadNotificationCount;
    }

    public void setUnReadNotificationCount(int unReadNotificationCount) {
        this.unReadNotificationCount = unReadNotificationCount;
    }

    public boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }
}
