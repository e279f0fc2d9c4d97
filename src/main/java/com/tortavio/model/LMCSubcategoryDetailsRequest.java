package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseRequest;

/**
 * Request body of Challenge/GetChallengeDetails for a challenge, optionally within a program week
 * workout. A null week workout id is left out of the JSON.
 */
public class LMCSubcategoryDetailsRequest implements LMCServiceBaseRequest {

    @Expose
    @SerializedName("ChallengeId")
    private String challengeId;
    @Expose
    @SerializedName("ProgramWeekWorkoutId")
    private String programWeekWorkoutId;

    public LMCSubcategoryDetailsRequest(String challengeId, String programWeekWorkoutId) {
        this.challengeId = challengeId;
        this.programWeekWorkoutId = programWeekWorkoutId;
    }

    @Override
    public String toString() {
        return "LMCSubcategoryDetailsRequest{" + "ChallengeId='" + challengeId + '\''
                + ", ProgramWeekWorkoutId='" + programWeekWorkoutId + '\'' + '}';
    }
}
