/*
 * Payload of the fit-test response, holding two Gson-filled lists: popular challenges and body
 * parts.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCFitTestJsonData {

    /**
     * Both lists start empty, so a payload that lacks either key still gives an empty list rather
     * than null; only a setter called with null makes the getter return null.
     */
    @SerializedName("MostPopularChallenges")
    @Expose
    private List<LMCMostPopularChallenge> mostPopularChallenges = new ArrayList<>();
    @SerializedName("BodyPart")
    @Expose
    private List<LMCBodyPart> bodyPart = new ArrayList<>();

    public List<LMCMostPopularChallenge> getMostPopularChallenges() {
        return mostPopularChallenges;
    }

    public void setMostPopularChallenges(List<LMCMostPopularChallenge> mostPopularChallenges) {
        this.mostPopularChallenges = mostPopularChallenges;
    }

    public List<LMCBodyPart> getBodyPart() {
        return bodyPart;
    }

    public void setBodyPart(List<LMCBodyPart> bodyPart) {
        this.bodyPart = bodyPart;
    }

}
