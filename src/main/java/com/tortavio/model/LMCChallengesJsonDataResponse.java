/*
 * Holds three category lists from a challenges reply, featured, challenge and trending, and Gson
 * maps each one from its own key. Every list starts empty, so a reply missing one of the keys
 * leaves that getter returning an empty list rather than null.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCChallengesJsonDataResponse {
    /**
     * The Java field name differs from its key FeaturedList; the annotation, not the field name,
     * sets what Gson reads.
     */
    @Expose
    @SerializedName("FeaturedList")
    private List<FeaturedCategoryList> featuredCategoryList = new ArrayList<>();
    @Expose
    @SerializedName("ChallengeCategoryList")
    private List<ChallengeCategoryList> challengeCategoryLists = new ArrayList<>();
    @Expose
    @SerializedName("TrendingCategoryList")
    private List<TrendingCategoryList> trendingCategoryList = new ArrayList<>();

    public List<ChallengeCategoryList> getChallengeCategoryLists() {
        return challengeCategoryLists;
    }

    public void setChallengeCategoryLists(List<ChallengeCategoryList> challengeCategoryLists) {
        this.challengeCategoryLists = challengeCategoryLists;
    }

    public List<FeaturedCategoryList> getFeaturedCategoryList() {
        return featuredCategoryList;
    }

    public void setFeaturedCategoryList(List<FeaturedCategoryList> featuredCategoryList) {
        this.featuredCategoryList = featuredCategoryList;
    }


    public List<TrendingCategoryList> getTrendingCategoryList() {
        return trendingCategoryList;
    }

    public void setTrendingCategoryList(List<TrendingCategoryList> trendingCategoryList) {
        this.trendingCategoryList = trendingCategoryList;
    }
}
