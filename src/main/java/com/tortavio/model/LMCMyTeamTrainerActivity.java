/*
 * Holds one activity post as plain strings plus two media lists, set once through the positional
 * constructor and then read or changed through paired getters and setters. No field is checked or
 * converted: counts and yes/no flags stay as text. The video and picture lists are the same list
 * objects that were passed in, so changes made through a returned list show up in this object.
 * toString joins every field into one line for logging.
 */
package com.tortavio.model;

import java.util.List;

public class LMCMyTeamTrainerActivity {

    private String PostId;
    private String PostedByImageUrl;
    private String UserName;
    private String PostedDate;

    private String DbPostedDate;
    private String Message;
    /**
     * Kept as text, as is CommentsCount, so code that adds to or compares these counts has to
     * parse them first, and Integer.parseInt throws on a null or non-numeric value.
     */
    private String BoomsCount;
    /**
     * A yes/no flag held as a string, like IsLoginUserComment and IsJoinedTeam; nothing here
     * limits its value, and null passes through unchanged.
     */
    private String IsLoginUserBoom;
    private String CommentsCount;
    private String IsLoginUserComment;
    private String PostedBy;
    /**
     * Stored by reference and may be null; no empty list is put in its place, so callers must
     * check for null before iterating, and the same holds for PicList.
     */
    private List<VideoListFile> VideoList;
    private List<PicListFile> PicList;
    private String UserId;
    private String UserType;
    private String TargetID;
    private String TargetType;
    private String IsJoinedTeam;


    /**
     * Arguments are positional and sixteen of the eighteen are String, so swapping two of them
     * still compiles and silently fills the wrong fields; for example DbPostedDate must come right
     * after PostedDate and before Message.
     */
    public LMCMyTeamTrainerActivity(String PostId, String PostedByImageUrl, String UserName, String PostedDate, String DbPostedDate, String Message, String BoomsCount, String IsLoginUserBoom, String CommentsCount, String IsLoginUserComment, String PostedBy, List<VideoListFile> VideoList, List<PicListFile> PicList, String UserId, String UserType, String TargetID, String TargetType, String IsJoinedTeam) {
        this.PostId = PostId;
        this.PostedByImageUrl = PostedByImageUrl;
        this.UserName = UserName;
        this.PostedDate = PostedDate;
        this.DbPostedDate = DbPostedDate;

        this.Message = Message;
        this.BoomsCount = BoomsCount;
        this.IsLoginUserBoom = IsLoginUserBoom;
        this.CommentsCount = CommentsCount;
        this.IsLoginUserComment = IsLoginUserComment;
        this.PostedBy = PostedBy;
        // Both lists are assigned as given, not copied, so the caller and this object share the
        // same list instances.
        this.VideoList = VideoList;
        this.PicList = PicList;
        this.UserId = UserId;
        this.UserType = UserType;
        this.TargetID = TargetID;
        this.TargetType = TargetType;
        this.IsJoinedTeam = IsJoinedTeam;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String PostId) {
        this.PostId = PostId;
    }


    public String getPostedByImageUrl() {
        return PostedByImageUrl;
    }

    public void setPostedByImageUrl(String PostedByImageUrl) {
        this.PostedByImageUrl = PostedByImageUrl;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPostedDate() {
        return PostedDate;
    }

    public void setPostedDate(String PostedDate) {
        this.PostedDate = PostedDate;
    }

    public String getDbPostedDate() {
        return DbPostedDate;
    }

    public void setDbPostedDate(String DbPostedDate) {
        this.DbPostedDate = DbPostedDate;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getBoomsCount() {
        return BoomsCount;
    }

    public void setBoomsCount(String BoomsCount) {
        this.BoomsCount = BoomsCount;
    }

    public String getIsLoginUserBoom() {
        return IsLoginUserBoom;
    }

    public void setIsLoginUserBoom(String IsLoginUserBoom) {
        this.IsLoginUserBoom = IsLoginUserBoom;
    }

    public String getCommentsCount() {
        return CommentsCount;
    }

    public void setCommentsCount(String CommentsCount) {
        this.CommentsCount = CommentsCount;
    }

    public String getIsLoginUserComment() {
        return IsLoginUserComment;
    }

    public void setIsLoginUserComment(String IsLoginUserComment) {
        this.IsLoginUserComment = IsLoginUserComment;
    }

    public String getPostedBy() {
        return PostedBy;
    }

    public void setPostedBy(String PostedBy) {
        this.PostedBy = PostedBy;
    }

    public List<VideoListFile> getVideoList() {
        return VideoList;
    }

    /**
     * Replaces the whole list reference; the previous list is neither cleared nor merged into the
     * new one.
     */
    public void setVideoList(List<VideoListFile> VideoList) {
        this.VideoList = VideoList;
    }

    public List<PicListFile> getPicList() {
        return PicList;
    }

    public void setPicList(List<PicListFile> PicList) {
        this.PicList = PicList;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getTargetID() {
        return TargetID;
    }

    public void setTargetID(String TargetID) {
        this.TargetID = TargetID;
    }

    public String getTargetType() {
        return TargetType;
    }

    public void setTargetType(String TargetType) {
        this.TargetType = TargetType;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String IsJoinedTeam) {
        this.IsJoinedTeam = IsJoinedTeam;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while the lists print through their own
        // toString without quotes; a null String prints as PostId='null' and a null list as
        // VideoList=null.
        return "LMCMyTeamTrainerActivity{" +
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
                '}';
    }
}
