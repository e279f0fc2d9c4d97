/*
 * Groups one page of a team listing read from JSON: the member list, a more-available flag, a
 * total count, an unread count and a team flag, each under the key in its SerializedName. The
 * constructor sets all five fields at once, and the setters change them one by one afterwards
 * without checks.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ManageTeamJsonData {

    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    @SerializedName("IsMoreAvailable")
    @Expose
    private Boolean isMoreAvailable;
    @SerializedName("TotalCount")
    @Expose
    private String totalCount;
    @SerializedName("TotalList")
    @Expose
    private List<ManageTeamList> manageTeamList = new ArrayList<ManageTeamList>();

    @SerializedName("UnReadNotificationCount")
    @Expose
    private String unReadNotificationCount;

    public ManageTeamJsonData(Boolean isJoinedTeam, Boolean isMoreAvailable, String totalCount, List<ManageTeamList> manageTeamList, String unReadNotificationCount) {
        this.isJoinedTeam = isJoinedTeam;
        this.isMoreAvailable = isMoreAvailable;
        this.totalCount = totalCount;
        this.manageTeamList = manageTeamList;
        this.unReadNotificationCount = unReadNotificationCount;
    }

    public Boolean getJoinedTeam() {
        return isJoinedTeam;
    }

    public void setJoinedTeam(Boolean joinedTeam) {
        isJoinedTeam = joinedTeam;
    }

    public Boolean getMoreAvailable() {
        return isMoreAvailable;
    }

    public void setMoreAvailable(Boolean moreAvailable) {
        isMoreAvailable = moreAvailable;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<ManageTeamList> getManageTeamList() {
        return manageTeamList;
    }

    public void setManageTeamList(List<ManageTeamList> manageTeamList) {
        this.manageTeamList = manageTeamList;
    }

    public String getUnReadNotificationCount() {
        return unReadNotificationCount;
    }

    public void setUnReadNotificationCount(String unReadNotificationCount) {
        this.unReadNotificationCount = unReadNotificationCount;
    }

}
