/*
 * Holds the body of a submit-result reply: two int identifiers, a pending-challenge count and a
 * completion value. Gson fills it from the jsonData key of LMCSubmitResultJsonResponse. It
 * declares no constructor, so Java supplies a no-argument one and every field starts at 0 or null
 * until set.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCSubmitResultJsonData {

    /**
     * The three int fields read as 0 when their keys are absent, so a count of 0 pending
     * challenges looks the same as a missing count.
     */
    @SerializedName("MessageStreamId")
    @Expose
    private int messageStreamId;
    /**
     * A String even though it reads as a yes or no value. Gson stores a JSON boolean here as the
     * text "true" or "false", so compare it with equals, not ==.
     */
    @SerializedName("IsAllWeekWorkoutcompleted")
    @Expose
    private String isAllWeekWorkoutcompleted;
    @SerializedName("UserChallengeId")
    @Expose
    private int userChallengeId;
    @SerializedName("TotalPendingChallenges")
    @Expose
    private int totalPendingChallenges;

    /**
     *
     * @return
     * The messageStreamId
     */
    public int getMessageStreamId() {
        return messageStreamId;
    }

    /**
     *
     * @param messageStreamId
     * The MessageStreamId
     */
    public void setMessageStreamId(int messageStreamId) {
        this.messageStreamId = messageStreamId;
    }

    /**
     *
     * @return
     * The totalPendingChallenges
     */
    public int getTotalPendingChallenges() {
        return totalPendingChallenges;
    }

    /**
     *
     * @param totalPendingChallenges
     * The TotalPendingChallenges
     */
    public void setTotalPendingChallenges(int totalPendingChallenges) {
        this.totalPendingChallenges = totalPendingChallenges;
    }

    /**
     *
     * @return
     * The isAllWeekWorkoutcompleted
     */
    public String getIsAllWeekWorkoutcompleted() {
        return isAllWeekWorkoutcompleted;
    }

    /**
     *
     * @param isAllWeekWorkoutcompleted
     * The IsAllWeekWorkoutcompleted
     */
    public void setIsAllWeekWorkoutcompleted(String isAllWeekWorkoutcompleted) {
        this.isAllWeekWorkoutcompleted = isAllWeekWorkoutcompleted;
    }

    /**
     *
     * @return
     * The userChallengeId
     */
    public int getUserChallengeId() {
        return userChallengeId;
    }

    /**
     *
     * @param userChallengeId
     * The UserChallengeId
     */
    public void setUserChallengeId(int userChallengeId) {
        this.userChallengeId = userChallengeId;
    }
}
