/*
 * Carries the fields of one result submission for a challenge and is meant to be turned into JSON.
 * Nine String fields are Gson-annotated, and each is written under the capitalized key named in
 * its @SerializedName. The two program fields have no annotations. Values go in through the
 * eleven-argument constructor or the setters and come back unchanged through the getters, and
 * toString prints them all for logging.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCSubmitResultRequest {

    @SerializedName("ChallengeId")
    @Expose
    private String challengeId;
    @SerializedName("FractionValue")
    @Expose
    private String fractionValue;
    /**
     * The Is... flags below are Strings rather than booleans, so whatever text the caller passes
     * goes out as it is; nothing in this class checks or normalizes it.
     */
    @SerializedName("IsGlobal")
    @Expose
    private String isGlobal;
    @SerializedName("IsImageVideo")
    @Expose
    private String isImageVideo;
    @SerializedName("IsNewsFeed")
    @Expose
    private String isNewsFeed;
    @SerializedName("IsTextImageVideo")
    @Expose
    private String isTextImageVideo;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("ResultValue")
    @Expose
    private String resultValue;
    @SerializedName("UserId")
    @Expose
    private String userId;

    private boolean IsProgram;

    private String ProgramWeekWorkoutId;

    /**
     * Nine of the eleven parameters are Strings taken by position, so swapping two of them, say
     * isGlobal and isNewsFeed, still compiles; call sites must keep this exact order.
     */
    public LMCSubmitResultRequest(String challengeId, String fractionValue, String isGlobal, String isImageVideo, String isNewsFeed, String isTextImageVideo, String messageText, String resultValue, String userId, boolean isProgram, String ProgramWeekWorkoutId) {
        this.challengeId = challengeId;
        this.fractionValue = fractionValue;
        this.isGlobal = isGlobal;
        this.isImageVideo = isImageVideo;
        this.isNewsFeed = isNewsFeed;
        this.isTextImageVideo = isTextImageVideo;
        this.messageText = messageText;
        this.resultValue = resultValue;
        this.userId = userId;
        this.IsProgram = isProgram;
        this.ProgramWeekWorkoutId = ProgramWeekWorkoutId;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getFractionValue() {
        return fractionValue;
    }

    public void setFractionValue(String fractionValue) {
        this.fractionValue = fractionValue;
    }

    public String getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        this.isGlobal = isGlobal;
    }

    public String getIsImageVideo() {
        return isImageVideo;
    }

    public void setIsImageVideo(String isImageVideo) {
        this.isImageVideo = isImageVideo;
    }

    public String getIsNewsFeed() {
        return isNewsFeed;
    }

    public void setIsNewsFeed(String isNewsFeed) {
        this.isNewsFeed = isNewsFeed;
    }

    public String getIsTextImageVideo() {
        return isTextImageVideo;
    }

    public void setIsTextImageVideo(String isTextImageVideo) {
        this.isTextImageVideo = isTextImageVideo;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getResultValue() {
        return resultValue;
    }

    public void setResultValue(String resultValue) {
        this.resultValue = resultValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsProgram() {
        return IsProgram;
    }

    public void setIsProgram(boolean isProgram) {
        this.IsProgram = isProgram;
    }

    public String getProgramWeekWorkoutId() {
        return ProgramWeekWorkoutId;
    }

    public void setProgramWeekWorkoutId(String ProgramWeekWorkoutId) {
        this.ProgramWeekWorkoutId = ProgramWeekWorkoutId;
    }

    @Override
    public String toString() {
        // Every String is wrapped in single quotes, so a null shows as 'null', while IsProgram is
        // printed bare as true or false.
        return "LMCSubmitResultRequest{" +
                "challengeId='" + challengeId + '\'' +
                ", fractionValue='" + fractionValue + '\'' +
                ", isGlobal='" + isGlobal + '\'' +
                ", isImageVideo='" + isImageVideo + '\'' +
                ", isNewsFeed='" + isNewsFeed + '\'' +
                ", isTextImageVideo='" + isTextImageVideo + '\'' +
                ", messageText='" + messageText + '\'' +
                ", resultValue='" + resultValue + '\'' +
                ", userId='" + userId + '\'' +
                ", IsProgram=" + IsProgram +
                ", ProgramWeekWorkoutId='" + ProgramWeekWorkoutId + '\'' +
                '}';
    }
}
