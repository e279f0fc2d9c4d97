/*
 * Carries the payload of one shared profile post, as held in LMCShareProfilePostResponse: poster,
 * dates, text, reaction and comment counts, media lists and a target. Every field is a String,
 * including counts, flags and lists, so the class does no parsing and callers convert values where
 * they need numbers or booleans. No field has SerializedName. The capitalised field names match
 * the key style used elsewhere (IsResultTrue, UserId), so a field-name-based mapper binds them
 * directly, and renaming a field changes its key.
 */
package com.tortavio.model;

public class LMCShareProfilePostJsonData {
   private String PostId;
   private String PostedByImageUrl;
   private String UserName;
   /**
    * PostedDate and DbPostedDate are kept side by side with no conversion between them; each has
    * whatever format the payload sends.
    */
   private String PostedDate;
   private String DbPostedDate;
   private String Message;
   /**
    * A count held as text: BoomsCount "4" + 1 in Java gives "41", so parse it before doing any
    * arithmetic.
    */
   private String BoomsCount;
   /**
    * A flag held as a String, so checks compare text rather than test a boolean; the same applies
    * to IsLoginUserComment and IsJoinedTeam.
    */
   private String IsLoginUserBoom;
   private String CommentsCount;
   private String IsLoginUserComment;
   private String PostedBy;
   /**
    * VideoList and PicList are single Strings, not collections; any splitting into items is left
    * to callers.
    */
   private String VideoList;
   private String PicList;
   private String UserId;
   private String UserType;
   /**
    * TargetID and TargetType are stored independently; nothing here checks that both are set
    * together.
    */
   private String TargetID;
   private String TargetType;
   private String IsJoinedTeam;

   /**
    * Eighteen String parameters in declaration order; any two can be swapped at a call site
    * without a compile error.
    */
   public LMCShareProfilePostJsonData(String PostId, String PostedByImageUrl, String UserName, String PostedDate, String DbPostedDate, String Message, String BoomsCount, String IsLoginUserBoom, String CommentsCount, String IsLoginUserComment, String PostedBy, String VideoList, String PicList, String UserId, String UserType, String TargetID, String TargetType, String IsJoinedTeam) {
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

   public String getVideoList() {
      return VideoList;
   }

   public void setVideoList(String VideoList) {
      this.VideoList = VideoList;
   }

   public String getPicList() {
      return PicList;
   }

   public void setPicList(String PicList) {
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
}
