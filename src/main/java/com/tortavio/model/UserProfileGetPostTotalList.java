/*
 * Holds one post as shown on a user profile: who posted it and when, its message, boom and comment
 * counts with flags for the signed-in user, attached video and picture lists, and the target it
 * was posted to. Every value except the two lists is a String, so counts and flags are text, not
 * numbers or booleans. The three constructors fill different subsets of fields, and the setters
 * fill the rest afterwards. Equality and hashing depend on PostId alone, so instances act as one
 * post per id in collections.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

import java.util.List;

public class UserProfileGetPostTotalList implements LMCServiceBaseResponse {
    /**
     * PostId is the only field that equals and hashCode read. Changing it while the object is in a
     * HashSet or is a HashMap key leaves it under its old hash, and lookups stop finding it.
     */
    private String PostId;
    private String PostedByImageUrl;
    private String UserName;
    private String PostedDate;
    private String DbPostedDate;
    private String Message;
    /**
     * Counts are stored as text, such as "12". Any arithmetic on them needs parsing by the caller,
     * and a null or non-numeric value fails at that point, not here.
     */
    private String BoomsCount;
    private String IsLoginUserBoom;
    private String CommentsCount;
    private String IsLoginUserComment;
    private String PostedBy;
    /**
     * The list fields hold the reference passed in, not a copy, so later changes to the caller's
     * list show up here and in toString.
     */
    private List<VideoListFile> VideoList;
    private List<PicListFile> PicList;
    private String UserId;
    private String UserType;
    private String TargetID;
    private String TargetType;
    private String IsJoinedTeam;
    private String PostType;

    /**
     * Leaves every field except PostId null. That is enough for lookups, since equals and hashCode
     * read nothing else.
     */
    public UserProfileGetPostTotalList(String PostId) {
        this.PostId = PostId;
    }

    /**
     * Sets only these four values. The media lists and all user and target fields stay null until
     * their setters are called.
     */
    public UserProfileGetPostTotalList(String PostType, String PostId, String BoomsCount, String CommentsCount) {
        this.PostType = PostType;
        this.PostId = PostId;
        this.BoomsCount = BoomsCount;
        this.CommentsCount = CommentsCount;
    }

    /**
     * Fills eighteen fields in a fixed order of mostly String parameters, so swapped arguments
     * still compile. PostType is not among them and stays null unless setPostType is called.
     */
    public UserProfileGetPostTotalList(String postId, String postedByImageUrl, String userName, String postedDate, String dbPostedDate, String message, String boomsCount, String isLoginUserBoom, String commentsCount, String isLoginUserComment, String postedBy, List<VideoListFile> videoList, List<PicListFile> picList, String userId, String userType, String targetID, String targetType, String isJoinedTeam) {
        PostId = postId;
        PostedByImageUrl = postedByImageUrl;
        UserName = userName;
        PostedDate = postedDate;
        DbPostedDate = dbPostedDate;
        Message = message;
        BoomsCount = boomsCount;
        IsLoginUserBoom = isLoginUserBoom;
        CommentsCount = commentsCount;
        IsLoginUserComment = isLoginUserComment;
        PostedBy = postedBy;
        VideoList = videoList;
        PicList = picList;
        UserId = userId;
        UserType = userType;
        TargetID = targetID;
        TargetType = targetType;
        IsJoinedTeam = isJoinedTeam;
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

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getPostedByImageUrl() {
        return PostedByImageUrl;
    }

    public void setPostedByImageUrl(String postedByImageUrl) {
        PostedByImageUrl = postedByImageUrl;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPostedDate() {
        return PostedDate;
    }

    public void setPostedDate(String postedDate) {
        PostedDate = postedDate;
    }

    public String getDbPostedDate() {
        return DbPostedDate;
    }

    public void setDbPostedDate(String dbPostedDate) {
        DbPostedDate = dbPostedDate;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getBoomsCount() {
        return BoomsCount;
    }

    public void setBoomsCount(String boomsCount) {
        BoomsCount = boomsCount;
    }

    public String getIsLoginUserBoom() {
        return IsLoginUserBoom;
    }

    public void setIsLoginUserBoom(String isLoginUserBoom) {
        IsLoginUserBoom = isLoginUserBoom;
    }

    public String getCommentsCount() {
        return CommentsCount;
    }

    public void setCommentsCount(String commentsCount) {
        CommentsCount = commentsCount;
    }

    public String getIsLoginUserComment() {
        return IsLoginUserComment;
    }

    public void setIsLoginUserComment(String isLoginUserComment) {
        IsLoginUserComment = isLoginUserComment;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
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

    @Override
    public String toString() {
        // Prints every field, including PostType. The two lists print through their elements' own
        // toString, and null fields appear as null.
        return "UserProfileGetPostTotalList{" +
                "PostId='" + PostId + '\'' +
                ", PostedByImageUrl='" + PostedByImageUrl + '\'' +
                ", UserName='" + UserName + '\'' +
                ", PostedDate='" + PostedDate + '\'' +
                ", DbPostedDate='" + DbPostedDate + '\'' +
                ", Message='" + Message + '\'' +
                ", BoomsCount='" + BoomsCount + '\'' +
                ", IsLoginUserBoom='" + IsLoginUserBoom + '\'' +
                ", CommentsCount='" + CommentsCount + '\'' +
                ", IsLoginUserComment='" + IsLoginUserComment + '\'' +
                ", PostedBy='" + PostedBy + '\'' +
                ", VideoList=" + VideoList +
                ", PicList=" + PicList +
                ", UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                ", TargetID='" + TargetID + '\'' +
                ", TargetType='" + TargetType + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", PostType='" + PostType + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false before any cast. Subclass
        // instances also pass this check.
        if (!(obj instanceof UserProfileGetPostTotalList)) {
            return false;
        }
        String otherPostId = ((UserProfileGetPostTotalList) obj).getPostId();
        // Compares PostId only. Two objects with id "7" but different counts or messages are
        // equal, and two objects whose ids are both null are equal too.
        return this.getPostId() != null ? this.getPostId().equals(otherPostId) : otherPostId == null;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing PostId alone, with 0 for null, so equal objects share a hash.
        // For example, a HashSet already holding post "7" rejects a newer copy of post "7" and
        // keeps the old counts.
        return getPostId() != null ? getPostId().hashCode() : 0;
    }
}
