/*
 * Holds one page of notifications as Gson maps it: the entries, a total count, whether more are
 * available, the unread count and a team-joined flag. The counts are Integer and the flags
 * Boolean, so each is null when its key is missing.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCNotificationsJsonData {

    @SerializedName("TotalCount")
    @Expose
    private Integer totalCount;
    /**
     * Starts empty so a reply with no TotalList key still gives callers a list to iterate; Gson
     * replaces it when the key is present.
     */
    @SerializedName("TotalList")
    @Expose
    private List<LMCNotificationsTotalList> totalList = new ArrayList<>();
    @SerializedName("IsMoreAvailable")
    @Expose
    private Boolean isMoreAvailable;
    @SerializedName("UnReadNotificationCount")
    @Expose
    private Integer unReadNotificationCount;

    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    public List<LMCNotificationsTotalList> getTotalList() {
        return totalList;
    }

    /**
     * Stores the given reference without copying; passing null drops the empty-list default.
     */
    public void setTotalList(List<LMCNotificationsTotalList> totalList) {
        this.totalList = totalList;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Boolean getIsMoreAvailable() {
        return isMoreAvailable;
    }

    public void setIsMoreAvailable(Boolean isMoreAvailable) {
        this.isMoreAvailable = isMoreAvailable;
    }

    public Integer getUnReadNotificationCount() {
        return unReadNotificationCount;
    }

    public void setUnReadNotificationCount(Integer unReadNotificationCount) {
        this.unReadNotificationCount = unReadNotificationCount;
    }

    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }


}
