/*
 * Describes one challenge entry with forty-one text fields plus a video list and a picture list,
 * all settable after construction. Three constructors cover a bare post id, a post id with a
 * result id, and the full set of values. Identity is not the object reference: equals and hashCode
 * pick one key, the PostId when it is present, not "0" and not empty, otherwise the ResultId, so
 * the two short constructors are enough to build a probe for contains, indexOf or remove. Because
 * that key is mutable, changing PostId or ResultId while an instance sits in a hash-based
 * collection leaves it filed under its old hash.
 */
package com.tortavio.model;

import java.util.List;

public class LMCMyTeamRecentChallenge {

    /**
     * Primary identity key for equals and hashCode; the values null, "" and "0" all count as
     * absent and push the comparison over to ResultId.
     */
    private String PostId;
    /**
     * Fallback identity key, used only when PostId is absent; if both are absent, equals returns
     * false for any argument and hashCode returns 0.
     */
    private String ResultId;
    /**
     * This lower-case name, like isWellness, is assigned through this. in the constructor and
     * setter because the parameter shares its spelling; the getters expose them as getUserID and
     * getIsWellness.
     */
    private String userID;
    private String UserCredID;
    private String ChallengeId;
    private String ChallengeName;
    private String DifficultyLevel;
    private String TargetZone;
    private String TempTargetZone;
    private String Strength;
    private String Result;
    private String Fraction;
    private String ChallengeSubTypeid;
    private String ResultUnit;
    private String TempOrderIntValue;
    private String PersonalBestResult;
    private String IsRecentChallengUserBest;
    private String UserImageUrl;
    private String UserName;
    private String UserType;
    private String DbPostedDate;
    /**
     * Counts arrive as strings; parse before arithmetic, e.g. "4" becomes 4, and convert back with
     * String.valueOf before storing.
     */
    private String BoomsCount;
    private String CommentsCount;
    private String IsLoginUserBoom;
    private String IsLoginUserComment;
    private String ResultUnitSuffix;
    private String ChallengeType;
    private String PostType;
    private String PostedDate;
    private String Message;
    private String PostedBy;
    /**
     * Stored as given, possibly null; no empty list is put in its place.
     */
    private List<VideoListFile> VideoList;
    private List<PicListFile> PicList;
    private String TargetID;
    private String TargetType;
    private String IsJoinedTeam;
    private String isWellness;
    private String Duration;
    private String ThumbnailUrl;
    private String Description;
    private String ThumbNailHeight;
    private String ThumbNailWidth;
    private String ExeciseVideoLink;

    /**
     * Leaves every field but PostId null, so the instance serves only as a lookup key: with postId
     * "12" it equals any entry whose PostId is "12", but with postId "0" or "" it falls back to
     * the null ResultId and equals nothing.
     */
    public LMCMyTeamRecentChallenge(String postId) {
        PostId = postId;
    }

    /**
     * Sets both identity keys, so the instance matches by PostId when that is real and by ResultId
     * otherwise; e.g. ("0", "7") equals an entry whose ResultId is "7", because the receiver of
     * equals chooses the key.
     */
    public LMCMyTeamRecentChallenge(String postId, String resultId) {
        PostId = postId;
        ResultId = resultId;
    }


    /**
     * Parameter order differs from field order: resultId comes first and postId is the 28th of 43
     * parameters, after postType. Every field is set, with thbNailHeight and thbNailWidth going
     * into ThumbNailHeight and ThumbNailWidth. Swapped String arguments still compile, so match
     * this sequence exactly.
     */
    public LMCMyTeamRecentChallenge(String resultId, String userID, String userCredID, String challengeId, String challengeName, String difficultyLevel, String targetZone, String tempTargetZone, String strength, String result, String fraction, String challengeSubTypeid, String resultUnit, String tempOrderIntValue, String personalBestResult, String isRecentChallengUserBest, String userImageUrl, String userName, String userType, String dbPostedDate, String boomsCount, String commentsCount, String isLoginUserBoom, String isLoginUserComment, String resultUnitSuffix, String challengeType, String postType, String postId, String postedDate, String message, String postedBy, List<VideoListFile> videoList, List<PicListFile> picList, String targetID, String targetType, String isJoinedTeam, String isWellness, String duration, String thumbnailUrl, String description, String thbNailHeight, String thbNailWidth, String execiseVideoLink) {
        ResultId = resultId;
        this.userID = userID;
        UserCredID = userCredID;
        ChallengeId = challengeId;
        ChallengeName = challengeName;
        DifficultyLevel = difficultyLevel;
        TargetZone = targetZone;
        TempTargetZone = tempTargetZone;
        Strength = strength;
        Result = result;
        Fraction = fraction;
        ChallengeSubTypeid = challengeSubTypeid;
        ResultUnit = resultUnit;
        TempOrderIntValue = tempOrderIntValue;
        PersonalBestResult = personalBestResult;
        IsRecentChallengUserBest = isRecentChallengUserBest;
        UserImageUrl = userImageUrl;
        UserName = userName;
        UserType = userType;
        DbPostedDate = dbPostedDate;
        BoomsCount = boomsCount;
        CommentsCount = commentsCount;
        IsLoginUserBoom = isLoginUserBoom;
        IsLoginUserComment = isLoginUserComment;
        ResultUnitSuffix = resultUnitSuffix;
        ChallengeType = challengeType;
        PostType = postType;
        PostId = postId;
        PostedDate = postedDate;
        Message = message;
        PostedBy = postedBy;
        VideoList = videoList;
        PicList = picList;
        TargetID = targetID;
        TargetType = targetType;
        IsJoinedTeam = isJoinedTeam;
        this.isWellness = isWellness;
        Duration = duration;
        ThumbnailUrl = thumbnailUrl;
        Description = description;
        ThumbNailHeight = thbNailHeight;
        ThumbNailWidth = thbNailWidth;
        ExeciseVideoLink = execiseVideoLink;
    }

    public String getResultId() {
        return ResultId;
    }

    /**
     * Changing ResultId changes identity and hashCode only for instances whose PostId is absent.
     */
    public void setResultId(String resultId) {
        ResultId = resultId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserCredID() {
        return UserCredID;
    }

    public void setUserCredID(String userCredID) {
        UserCredID = userCredID;
    }

    public String getChallengeId() {
        return ChallengeId;
    }

    public void setChallengeId(String challengeId) {
        ChallengeId = challengeId;
    }

    public String getChallengeName() {
        return ChallengeName;
    }

    public void setChallengeName(String challengeName) {
        ChallengeName = challengeName;
    }

    public String getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        DifficultyLevel = difficultyLevel;
    }

    public String getTargetZone() {
        return TargetZone;
    }

    public void setTargetZone(String targetZone) {
        TargetZone = targetZone;
    }

    public String getTempTargetZone() {
        return TempTargetZone;
    }

    public void setTempTargetZone(String tempTargetZone) {
        TempTargetZone = tempTargetZone;
    }

    public String getStrength() {
        return Strength;
    }

    public void setStrength(String strength) {
        Strength = strength;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getFraction() {
        return Fraction;
    }

    public void setFraction(String fraction) {
        Fraction = fraction;
    }

    public String getChallengeSubTypeid() {
        return ChallengeSubTypeid;
    }

    public void setChallengeSubTypeid(String challengeSubTypeid) {
        ChallengeSubTypeid = challengeSubTypeid;
    }

    public String getResultUnit() {
        return ResultUnit;
    }

    public void setResultUnit(String resultUnit) {
        ResultUnit = resultUnit;
    }

    public String getTempOrderIntValue() {
        return TempOrderIntValue;
    }

    public void setTempOrderIntValue(String tempOrderIntValue) {
        TempOrderIntValue = tempOrderIntValue;
    }

    public String getPersonalBestResult() {
        return PersonalBestResult;
    }

    public void setPersonalBestResult(String personalBestResult) {
        PersonalBestResult = personalBestResult;
    }

    public String getIsRecentChallengUserBest() {
        return IsRecentChallengUserBest;
    }

    public void setIsRecentChallengUserBest(String isRecentChallengUserBest) {
        IsRecentChallengUserBest = isRecentChallengUserBest;
    }

    public String getUserImageUrl() {
        return UserImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        UserImageUrl = userImageUrl;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getDbPostedDate() {
        return DbPostedDate;
    }

    public void setDbPostedDate(String dbPostedDate) {
        DbPostedDate = dbPostedDate;
    }

    public String getBoomsCount() {
        return BoomsCount;
    }

    public void setBoomsCount(String boomsCount) {
        BoomsCount = boomsCount;
    }

    public String getCommentsCount() {
        return CommentsCount;
    }

    public void setCommentsCount(String commentsCount) {
        CommentsCount = commentsCount;
    }

    public String getIsLoginUserBoom() {
        return IsLoginUserBoom;
    }

    public void setIsLoginUserBoom(String isLoginUserBoom) {
        IsLoginUserBoom = isLoginUserBoom;
    }

    public String getIsLoginUserComment() {
        return IsLoginUserComment;
    }

    public void setIsLoginUserComment(String isLoginUserComment) {
        IsLoginUserComment = isLoginUserComment;
    }

    public String getResultUnitSuffix() {
        return ResultUnitSuffix;
    }

    public void setResultUnitSuffix(String resultUnitSuffix) {
        ResultUnitSuffix = resultUnitSuffix;
    }

    public String getChallengeType() {
        return ChallengeType;
    }

    public void setChallengeType(String challengeType) {
        ChallengeType = challengeType;
    }

    public String getPostType() {
        return PostType;
    }

    public void setPostType(String postType) {
        PostType = postType;
    }

    public String getPostId() {
        return PostId;
    }

    /**
     * Changing PostId can move the instance between keys, e.g. from "0" (keyed by ResultId) to
     * "12" (keyed by PostId), altering both equals and hashCode; remove it from any HashSet or
     * HashMap first and re-add it after.
     */
    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getPostedDate() {
        return PostedDate;
    }

    public void setPostedDate(String postedDate) {
        PostedDate = postedDate;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getPostedBy() {
        return PostedBy;
    }

    public void setPostedBy(String postedBy) {
        PostedBy = postedBy;
    }

    public List<VideoListFile> getVideoList() {
        return VideoList;
    }

    public void setVideoList(List<VideoListFile> videoList) {
        VideoList = videoList;
    }

    public List<PicListFile> getPicList() {
        return PicList;
    }

    public void setPicList(List<PicListFile> picList) {
        PicList = picList;
    }

    public String getTargetID() {
        return TargetID;
    }

    public void setTargetID(String targetID) {
        TargetID = targetID;
    }

    public String getTargetType() {
        return TargetType;
    }

    public void setTargetType(String targetType) {
        TargetType = targetType;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        IsJoinedTeam = isJoinedTeam;
    }

    public String getIsWellness() {
        return isWellness;
    }

    public void setIsWellness(String isWellness) {
        this.isWellness = isWellness;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getThumbNailHeight() {
        return ThumbNailHeight;
    }

    public void setThumbNailHeight(String thumbNailHeight) {
        ThumbNailHeight = thumbNailHeight;
    }

    public String getThumbNailWidth() {
        return ThumbNailWidth;
    }

    public void setThumbNailWidth(String thumbNailWidth) {
        ThumbNailWidth = thumbNailWidth;
    }

    public String getExeciseVideoLink() {
        return ExeciseVideoLink;
    }

    public void setExeciseVideoLink(String execiseVideoLink) {
        ExeciseVideoLink = execiseVideoLink;
    }

    @Override
    public String toString() {
        // Prints fields in constructor parameter order, not declaration order, so ResultId comes
        // first and PostId appears after PostType; the two lists print through their own toString.
        return "LMCMyTeamRecentChallenge{" +
                "ResultId='" + ResultId + '\'' +
                ", userID='" + userID + '\'' +
                ", UserCredID='" + UserCredID + '\'' +
                ", ChallengeId='" + ChallengeId + '\'' +
                ", ChallengeName='" + ChallengeName + '\'' +
                ", DifficultyLevel='" + DifficultyLevel + '\'' +
                ", TargetZone='" + TargetZone + '\'' +
                ", TempTargetZone='" + TempTargetZone + '\'' +
                ", Strength='" + Strength + '\'' +
                ", Result='" + Result + '\'' +
                ", Fraction='" + Fraction + '\'' +
                ", ChallengeSubTypeid='" + ChallengeSubTypeid + '\'' +
                ", ResultUnit='" + ResultUnit + '\'' +
                ", TempOrderIntValue='" + TempOrderIntValue + '\'' +
                ", PersonalBestResult='" + PersonalBestResult + '\'' +
                ", IsRecentChallengUserBest='" + IsRecentChallengUserBest + '\'' +
                ", UserImageUrl='" + UserImageUrl + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserType='" + UserType + '\'' +
                ", DbPostedDate='" + DbPostedDate + '\'' +
                ", BoomsCount='" + BoomsCount + '\'' +
                ", CommentsCount='" + CommentsCount + '\'' +
                ", IsLoginUserBoom='" + IsLoginUserBoom + '\'' +
                ", IsLoginUserComment='" + IsLoginUserComment + '\'' +
                ", ResultUnitSuffix='" + ResultUnitSuffix + '\'' +
                ", ChallengeType='" + ChallengeType + '\'' +
                ", PostType='" + PostType + '\'' +
                ", PostId='" + PostId + '\'' +
                ", PostedDate='" + PostedDate + '\'' +
                ", Message='" + Message + '\'' +
                ", PostedBy='" + PostedBy + '\'' +
                ", VideoList=" + VideoList +
                ", PicList=" + PicList +
                ", TargetID='" + TargetID + '\'' +
                ", TargetType='" + TargetType + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", isWellness='" + isWellness + '\'' +
                ", Duration='" + Duration + '\'' +
                ", ThumbnailUrl='" + ThumbnailUrl + '\'' +
                ", Description='" + Description + '\'' +
                ", ThumbNailHeight='" + ThumbNailHeight + '\'' +
                ", ThumbNailWidth='" + ThumbNailWidth + '\'' +
                ", ExeciseVideoLink='" + ExeciseVideoLink + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // The key is chosen from this object alone: PostId is used when non-null, not "0" and not
        // empty, and the null test comes first so the string calls cannot throw. The argument's
        // PostId is compared as it is, without the "0" or empty test.
        if (getPostId() != null && !getPostId().equalsIgnoreCase("0") && !getPostId().isEmpty()) {
            if (this.getPostId() != null) {
                // The argument is cast without a type check, so it must be an
                // LMCMyTeamRecentChallenge: another type raises ClassCastException, and null
                // raises NullPointerException when its PostId is read.
                LMCMyTeamRecentChallenge post = (LMCMyTeamRecentChallenge) obj;
                if (post.getPostId() != null) {
                    // Case-sensitive match, e.g. "12" equals "12" even if the ResultIds differ; a
                    // null PostId on the argument gives false.
                    return this.getPostId().equals(post.getPostId());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            // Reached when this PostId is null, "0" or empty; e.g. a receiver with PostId "0" and
            // ResultId "7" equals an argument whose ResultId is "7", whatever that argument's
            // PostId is.
            if (this.getResultId() != null) {
                LMCMyTeamRecentChallenge post = (LMCMyTeamRecentChallenge) obj;
                if (post.getResultId() != null) {
                    return this.getResultId().equals(post.getResultId());
                } else {
                    return false;
                }
            } else {
                // Without a ResultId there is no key left, so equals returns false for any
                // argument.
                return false;
            }
        }
    }

    /**
     * Mirrors the key choice in equals so instances matched by the same key hash alike: PostId
     * "12" hashes as "12".hashCode(); PostId "0" with ResultId "7" hashes as "7".hashCode(), which
     * is 55; with neither key the result is 0.
     */
    @Override
    public int hashCode() {
        //First we will check the value of PostId
        int code = 0;
        // Same absent test as equals, kept in step with it; if one changes without the other,
        // equal objects can land in different hash buckets.
        if (this.getPostId() != null && !this.getPostId().equalsIgnoreCase("0") && !this.getPostId().isEmpty()) {
            if (this.getPostId() != null) {
                code = this.getPostId().hashCode();
            }
        } else {
            if (this.getResultId() != null) {
                code = this.getResultId().hashCode();
            }
        }
        return code;

    }
}
