/*
 * Holds a list of completed challenges and a pending count, which Gson fills from the keys
 * CompletedChallengesList and TotalPendingChallengeList.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCChallengesJsonData {
    @Expose
    @SerializedName("CompletedChallengesList")
    private List<LMCCompletedChallengesList> completedChallengesList = new ArrayList<>();
    /**
     * This is a single Integer, not a list, and it stays null when the key is missing, unlike the
     * list field above, which starts empty.
     */
    @Expose
    @SerializedName("TotalPendingChallengeList")
    private Integer totalPendingChallengeList;

    public List<LMCCompletedChallengesList> getCompletedChallengesList() {
        return completedChallengesList;
    }

    public void setCompletedChallengesList(List<LMCCompletedChallengesList> completedChallengesList) {
        this.completedChallengesList = completedChallengesList;
    }

    public Integer getTotalPendingChallengeList() {
        return totalPendingChallengeList;
    }

    public void setTotalPendingChallengeList(Integer totalPendingChallengeList) {
        this.totalPendingChallengeList = totalPendingChallengeList;
    }
}
