/*
 * Gson-mapped featured item: an int challenge id, a name, an image URL, a featured type, a subtype
 * id held as a string, and an optional active-program flag. Each field binds to its capitalized
 * JSON key through SerializedName and is reached only through plain getters and setters.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedCategoryList {
    /**
     * An absent ChallengeId key leaves this int at 0, which cannot be told apart from a real id of
     * 0.
     */
    @SerializedName("ChallengeId")
    @Expose
    private int challengeId;
    @SerializedName("ChallengeName")
    @Expose
    private String challengeName;
    @SerializedName("FeaturedImageUrl")
    @Expose
    private String featuredImageUrl;
    @SerializedName("FeaturedType")
    @Expose
    private String featuredType;
    /**
     * The subtype id is a String while ChallengeId is an int, so compare it as text.
     */
    @SerializedName("ChallengeSubTypeId")
    @Expose
    private String challengeSubTypeId;

    /**
     * Boxed Boolean that stays null when the key is absent, so check for null before unboxing it.
     */
    @SerializedName("IsActiveProgram")
    @Expose
    private Boolean isActiveProgram;

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getFeaturedImageUrl() {
        return featuredImageUrl;
    }

    public void setFeaturedImageUrl(String featuredImageUrl) {
        this.featuredImageUrl = featuredImageUrl;
    }

    public String getFeaturedType() {
        return featuredType;
    }

    public void setFeaturedType(String featuredType) {
        this.featuredType = featuredType;
    }

    public String getChallengeSubTypeId() {
        return challengeSubTypeId;
    }

    public void setChallengeSubTypeId(String challengeSubTypeId) {
        this.challengeSubTypeId = challengeSubTypeId;
    }

    public Boolean getIsActiveProgram() {
        return isActiveProgram;
    }

    public void setIsActiveProgram(Boolean isActiveProgram) {
        this.isActiveProgram = isActiveProgram;
    }
}
