/*
 * Builds the body for sharing a post to a profile: a media-type marker, a user id and type, and
 * the nested stream message. Each field is bound by SerializedName and marked with Expose, so Gson
 * writes it even when configured to require that annotation. It implements the shared request
 * interface.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCShareProfilePostRequest implements LMCServiceBaseRequest {
   @Expose
   @SerializedName("IsImageVideo")
   private String isImageVideo;
   @Expose
   @SerializedName("Stream")
   private LMCStreamShareMessage stream;
   @Expose
   @SerializedName("UserId")
   private String userId;
   @Expose
   @SerializedName("UserType")
   private String userType;

   /**
    * Arguments run isImageVideo, userId, userType, stream, which is not the field order; the three
    * Strings can be swapped without a compile error.
    */
   public LMCShareProfilePostRequest(String isImageVideo, String userId, String userType, LMCStreamShareMessage stream) {
      this.isImageVideo = isImageVideo;
      this.stream = stream;
      this.userId = userId;
      this.userType = userType;
   }

   public String getIsImageVideo() {
      return isImageVideo;
   }

   public void setIsImageVideo(String isImageVideo) {
      this.isImageVideo = isImageVideo;
   }

   public LMCStreamShareMessage getStream() {
      return stream;
   }

   public void setStream(LMCStreamShareMessage stream) {
      this.stream = stream;
   }

   public String getUserId() {
      return userId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }

   public String getUserType() {
      return userType;
   }

   public void setUserType(String userType) {
      this.userType = userType;
   }

   /*
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString() {
      // The stream prints through its own toString.
      return "LMCShareProfilePostRequest{" + "isImageVideo='" + isImageVideo + '\'' + ", stream=" + stream + ", userId='" + userId + '\'' + ", userType='" + userType
             + '\'' + '}';
   }
}
