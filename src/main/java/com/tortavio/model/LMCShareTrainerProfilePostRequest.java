/*
 * Builds the body for sharing a post aimed at TargetId, with the same media marker and stream
 * message as LMCShareProfilePostRequest but no user id or type. It does not implement the shared
 * request interface, so it cannot be passed where that type is declared. It has no SerializedName,
 * so any field-name-based mapper takes its keys from the capitalised field names.
 */
package com.tortavio.model;

public class LMCShareTrainerProfilePostRequest {
   private String IsImageVideo;
   private LMCStreamShareMessage Stream;
   private String TargetId;

   public LMCShareTrainerProfilePostRequest(String IsImageVideo, LMCStreamShareMessage Stream, String TargetId) {
      this.IsImageVideo = IsImageVideo;
      this.Stream = Stream;
      this.TargetId = TargetId;
   }

   public String getIsImageVideo() {
      return IsImageVideo;
   }

   public void setIsImageVideo(String IsImageVideo) {
      this.IsImageVideo = IsImageVideo;
   }

   public LMCStreamShareMessage getStream() {
      return Stream;
   }

   public void setStream(LMCStreamShareMessage Stream) {
      this.Stream = Stream;
   }

   public String getTargetId() {
      return TargetId;
   }

   public void setTargetId(String TargetId) {
      this.TargetId = TargetId;
   }

   /*
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString() {
      return "LMCShareTrainerProfilePostRequest{" + "IsImageVideo='" + IsImageVideo + '\'' + ", Stream=" + Stream + ", TargetId='" + TargetId + '\'' + '}';
   }
}
