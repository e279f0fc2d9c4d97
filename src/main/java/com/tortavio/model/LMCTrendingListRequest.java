/*
 * Holds the two identifiers sent to the server when asking for a trending list. Gson writes an
 * instance as a JSON object whose keys come from the @SerializedName annotations, and the setters
 * let a caller change either value after construction.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCTrendingListRequest {

    @SerializedName("challengeSubTypeId")
    @Expose
    private String  challengeSubTypeId;
    /**
     * This key starts with a capital letter while the other starts in lowercase, and the server
     * sees both keys exactly as written here.
     */
    @SerializedName("TrendingCategoryId")
    @Expose
    private String  trendingCategoryId;

    public LMCTrendingListRequest(String challengeSubTypeId, String trendingCategoryId) {
        this.challengeSubTypeId = challengeSubTypeId;
        this.trendingCategoryId = trendingCategoryId;
    }

    public String getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    public void setChallengeSubTypeId(String challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }

    public String getTrendingCategoryId() {
        return trendingCategoryId;
    }

    public void setTrendingCategoryId(String trendingCategoryId) {
        this.trendingCategoryId = trendingCategoryId;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, e.g. challengeSubTypeId='null'.
        return "LMCTrendingListRequest{" +
                "challengeSubTypeId='" + challengeSubTypeId + '\'' +
                ", trendingCategoryId='" + trendingCategoryId + '\'' +
                '}';
    }
}
