/*
 * Maps the JSON body for a single post onto Java fields through Gson: its author, text, reaction
 * and comment counts, target, and attached video and picture lists. Each @SerializedName gives the
 * exact JSON key, so a Java field name can change freely but the string must match the incoming
 * key. The class has only the implicit no-argument constructor, so field initialisers apply. Any
 * key missing from the JSON leaves its field at 0, null or the declared default.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LMCCommentedPostJsonData {

    @SerializedName("PostId")
    @Expose
    private int postId;
    @SerializedName("PostedByImageUrl")
    @Expose
    private String postedByImageUrl;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("PostedDate")
    @Expose
    private String postedDate;
    /**
     * PostedDate and DbPostedDate are two independent Strings taken straight from JSON, and
     * nothing here parses or compares them.
     */
    @SerializedName("DbPostedDate")
    @Expose
    private String dbPostedDate;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Counts use primitive int, so an absent key and an explicit zero both read back as 0 and
     * cannot be told apart.
     */
    @SerializedName("BoomsCount")
    @Expose
    private int boomsCount;
    /**
     * The flags use Boolean rather than boolean, so a missing key leaves null. Unboxing that null
     * in a condition throws NullPointerException, so test for null first.
     */
    @SerializedName("IsLoginUserBoom")
    @Expose
    private Boolean isLoginUserBoom;
    @SerializedName("CommentsCount")
    @Expose
    private int commentsCount;
    @SerializedName("IsLoginUserComment")
    @Expose
    private Boolean isLoginUserComment;
    @SerializedName("PostedBy")
    @Expose
    private int postedBy;
    @SerializedName("UserId")
    @Expose
    private int userId;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("TargetID")
    @Expose
    private int targetID;
    @SerializedName("TargetType")
    @Expose
    private String targetType;
    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;
    /**
     * Starts as null rather than an empty list. A post with no VideoList key returns null from
     * getVideoList, so callers must guard before iterating, and the same holds for picList.
     */
    @SerializedName("VideoList")
    @Expose
    private List<VideoListFile> videoList = null;
    @SerializedName("PicList")
    @Expose
    private List<PicListFile> picList = null;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getPostedByImageUrl() {
        return postedByImageUrl;
    }

    public void setPostedByImageUrl(String postedByImageUrl) {
        this.postedByImageUrl = postedByImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public String getDbPostedDate() {
        return dbPostedDate;
    }

    public void setDbPostedDate(String dbPostedDate) {
        this.dbPostedDate = dbPostedDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBoomsCount() {
        return boomsCount;
    }

    public void setBoomsCount(int boomsCount) {
        this.boomsCount = boomsCount;
    }

    public Boolean getIsLoginUserBoom() {
        return isLoginUserBoom;
    }

    public void setIsLoginUserBoom(Boolean isLoginUserBoom) {
        this.isLoginUserBoom = isLoginUserBoom;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public Boolean getIsLoginUserComment() {
        return isLoginUserComment;
    }

    public void setIsLoginUserComment(Boolean isLoginUserComment) {
        this.isLoginUserComment = isLoginUserComment;
    }

    public int getPostedBy() {
        return postedBy;
    }

    public void setPostedBy(int postedBy) {
        this.postedBy = postedBy;
    }

    public List<VideoListFile> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListFile> videoList) {
        this.videoList = videoList;
    }

    public List<PicListFile> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListFile> picList) {
        this.picList = picList;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getTargetID() {
        return targetID;
    }

    public void setTargetID(int targetID) {
        this.targetID = targetID;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }
}
