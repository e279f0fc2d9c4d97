/*
 * Holds the payload of a challenge-friends reply: the completed challenges as
 * LMCPostCompletedChallengesList rows, and an Integer named TotalPendingChallengeList. Gson fills
 * both from the keys in @SerializedName.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCPostChallengeFriendsJsonData {

    /**
     * Begins as an empty ArrayList, so a reply without the key gives an empty list, while an
     * explicit JSON null leaves the field null.
     */
    @SerializedName("CompletedChallengesList")
    @Expose
    private List<LMCPostCompletedChallengesList> completedChallengesList = new ArrayList<>();
    /**
     * Holds a single Integer, not a list, and is null when the key is absent.
     */
    @SerializedName("TotalPendingChallengeList")
    @Expose
    private Integer totalPendingChallengeList;

    /**
     * @return The completedChallengesList
     */
    public List<LMCPostCompletedChallengesList> getCompletedChallengesList() {
        return completedChallengesList;
    }

    /**
     * @param completedChallengesList The CompletedChallengesList
     */
    public void setCompletedChallengesList(List<LMCPostCompletedChallengesList> completedChallengesList) {
        this.completedChallengesList = completedChallengesList;
    }

    /**
     * @return The totalPendingChallengeList
     */
    public Integer getTotalPendingChallengeList() {
        return totalPendingChallengeList;
    }

    /**
     * @param totalPendingChallengeList The TotalPendingChallengeList
     */
    public void setTotalPendingChallengeList(Integer totalPendingChallengeList) {
        this.totalPendingChallengeList = totalPendingChallengeList;
    }

}
