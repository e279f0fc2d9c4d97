/*
 * Holds one trending item for a challenge or program. It covers the challenge id, name and
 * sub-type, duration, difficulty, equipment and target zone, a video link, three image URLs,
 * thumbnail dimensions, a subscription flag, an active-program flag and a trending type. Every
 * value is a String except IsActiveProgram, which is a boxed Boolean. The fields have no
 * annotations, so they bind by their exact capitalised names. toString prints twelve of the
 * sixteen fields.
 */
package com.tortavio.model;

public class LMCTrendingListJsonList {

    private String ChallengeDuration;

    private String ChallengeId;

    private String ChallengeName;

    private String ChallengeSubTypeId;

    private String DifficultyLevel;

    private String Equipment;

    /**
     * The key spelling is matched exactly, so changing this field name changes which JSON key
     * fills it.
     */
    private String ExeciseVideoLink;

    /**
     * A boxed Boolean, unlike the String IsSubscription below. It is null when absent, so
     * Boolean.TRUE.equals(getIsActiveProgram()) avoids an unboxing failure.
     */
    private Boolean IsActiveProgram;

    /**
     * Text rather than a Boolean. Callers must compare its content, since it cannot be tested
     * directly in a condition.
     */
    private String IsSubscription;

    private String ProgramImageUrl;

    private String TargetZone;

    /**
     * Width and height are text. Any numeric use needs parsing, which throws on null or
     * non-numeric content.
     */
    private String ThumbNailHeight;

    private String ThumbNailWidth;

    /**
     * ThumbnailUrl, ProgramImageUrl and TrendingImageUrl are three independent image URLs, and
     * none falls back to another when null.
     */
    private String ThumbnailUrl;

    private String TrendingImageUrl;

    private String TrendingType;

    public String getChallengeId() {
        return ChallengeId;
    }

    public void setChallengeId(String ChallengeId) {
        this.ChallengeId = ChallengeId;
    }

    public String getTrendingImageUrl() {
        return TrendingImageUrl;
    }

    public void setTrendingImageUrl(String TrendingImageUrl) {
        this.TrendingImageUrl = TrendingImageUrl;
    }

    public String getTrendingType() {
        return TrendingType;
    }

    public void setTrendingType(String TrendingType) {
        this.TrendingType = TrendingType;
    }

    public String getChallengeSubTypeId() {
        return ChallengeSubTypeId;
    }

    public void setChallengeSubTypeId(String ChallengeSubTypeId) {
        this.ChallengeSubTypeId = ChallengeSubTypeId;
    }

    public String getTargetZone() {
        return TargetZone;
    }

    public void setTargetZone(String TargetZone) {
        this.TargetZone = TargetZone;
    }

    public String getEquipment() {
        return Equipment;
    }

    public void setEquipment(String Equipment) {
        this.Equipment = Equipment;
    }

    public String getChallengeDuration() {
        return ChallengeDuration;
    }

    public void setChallengeDuration(String ChallengeDuration) {
        this.ChallengeDuration = ChallengeDuration;
    }

    public String getProgramImageUrl() {
        return ProgramImageUrl;
    }

    public void setProgramImageUrl(String ProgramImageUrl) {
        this.ProgramImageUrl = ProgramImageUrl;
    }

    public String getIsSubscription() {
        return IsSubscription;
    }

    public void setIsSubscription(String IsSubscription) {
        this.IsSubscription = IsSubscription;
    }

    public String getChallengeName() {
        return ChallengeName;
    }

    public void setChallengeName(String ChallengeName) {
        this.ChallengeName = ChallengeName;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String ThumbnailUrl) {
        this.ThumbnailUrl = ThumbnailUrl;
    }

    public String getThumbNailWidth() {
        return ThumbNailWidth;
    }

    public void setThumbNailWidth(String ThumbNailWidth) {
        this.ThumbNailWidth = ThumbNailWidth;
    }

    public String getThumbNailHeight() {
        return ThumbNailHeight;
    }

    public void setThumbNailHeight(String ThumbNailHeight) {
        this.ThumbNailHeight = ThumbNailHeight;
    }

    public String getExeciseVideoLink() {
        return ExeciseVideoLink;
    }

    public void setExeciseVideoLink(String ExeciseVideoLink) {
        this.ExeciseVideoLink = ExeciseVideoLink;
    }

    public String getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(String DifficultyLevel) {
        this.DifficultyLevel = DifficultyLevel;
    }

    /**
     * Returns null when the key was missing, so avoid unboxing it directly.
     */
    public Boolean getIsActiveProgram() {
        return IsActiveProgram;
    }

    public void setIsActiveProgram(Boolean IsActiveProgram) {
        this.IsActiveProgram = IsActiveProgram;
    }

    @Override
    public String toString() {
        // The output leaves out ThumbnailUrl, ThumbNailWidth, ThumbNailHeight and
        // ExeciseVideoLink. IsActiveProgram is quoted like the strings, so a null prints as
        // 'null'.
        return "LMCTrendingListJsonList{" +
                "ChallengeId='" + ChallengeId + '\'' +
                ", TrendingImageUrl='" + TrendingImageUrl + '\'' +
                ", TrendingType='" + TrendingType + '\'' +
                ", ChallengeSubTypeId='" + ChallengeSubTypeId + '\'' +
                ", TargetZone='" + TargetZone + '\'' +
                ", Equipment='" + Equipment + '\'' +
                ", ChallengeDuration='" + ChallengeDuration + '\'' +
                ", ProgramImageUrl='" + ProgramImageUrl + '\'' +
                ", IsSubscription='" + IsSubscription + '\'' +
                ", ChallengeName='" + ChallengeName + '\'' +
                ", DifficultyLevel='" + DifficultyLevel + '\'' +
                ", IsActiveProgram='" + IsActiveProgram + '\'' +
                '}';
    }
}
