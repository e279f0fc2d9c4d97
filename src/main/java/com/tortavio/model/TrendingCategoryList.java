/*
 * Maps one trending category entry to and from JSON through Gson: an id, an image URL, a challenge
 * sub-type id and a type string. It has getters and setters but no explicit constructor.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrendingCategoryList {
    @SerializedName("TrendingCategoryId")
    @Expose
    private int trendingCategoryId;
    @SerializedName("TrendingImageUrl")
    @Expose
    private String trendingImageUrl;
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private int challengeSubTypeId;
    @SerializedName("TrendingType")
    @Expose
    private String trendingType;

    public int getTrendingCategoryId() {
        return trendingCategoryId;
    }

    public void setTrendingCategoryId(int trendingCategoryId) {
        this.trendingCategoryId = trendingCategoryId;
    }

    public String getTrendingImageUrl() {
        return trendingImageUrl;
    }

    public void setTrendingImageUrl(String trendingImageUrl) {
        this.trendingImageUrl = trendingImageUrl;
    }

    public int getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    public void setChallengeSubTypeId(int challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }

    public String getTrendingType() {
        return trendingType;
    }

    public void setTrendingType(String trendingType) {
        this.trendingType = trendingType;
    }
}
