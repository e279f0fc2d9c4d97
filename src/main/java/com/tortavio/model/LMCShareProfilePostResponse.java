/*
 * Holds the service reply to a profile post share: result and joined-team markers, an error text
 * and the post payload; it implements the shared response interface. Unlike the search reply,
 * IsResultTrue is a String here, so success is read by comparing text. There is no Expose or
 * SerializedName, so keys follow the field names.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCShareProfilePostResponse implements LMCServiceBaseResponse {
   private String IsResultTrue;
   private String ErrorMessage;
   private String IsJoinedTeam;
   private LMCShareProfilePostJsonData jsonData;

   public LMCShareProfilePostResponse(String IsResultTrue, String ErrorMessage, String IsJoinedTeam, LMCShareProfilePostJsonData jsonData) {
      this.IsResultTrue = IsResultTrue;
      this.ErrorMessage = ErrorMessage;
      this.IsJoinedTeam = IsJoinedTeam;
      this.jsonData = jsonData;
   }

   public String getIsResultTrue() {
      return IsResultTrue;
   }

   public void setIsResultTrue(String IsResultTrue) {
      this.IsResultTrue = IsResultTrue;
   }

   public String getErrorMessage() {
      return ErrorMessage;
   }

   public void setErrorMessage(String ErrorMessage) {
      this.ErrorMessage = ErrorMessage;
   }

   public String getIsJoinedTeam() {
      return IsJoinedTeam;
   }

   public void setIsJoinedTeam(String IsJoinedTeam) {
      this.IsJoinedTeam = IsJoinedTeam;
   }

   public LMCShareProfilePostJsonData getJsonData() {
      return jsonData;
   }

   public void setJsonData(LMCShareProfilePostJsonData jsonData) {
      this.jsonData = jsonData;
   }

   /*
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString() {
      // jsonData prints in Object's default class-and-hash form, since LMCShareProfilePostJsonData
      // does not override toString.
      return "LMCShareProfilePostResponse{" + "IsResultTrue='" + IsResultTrue + '\'' + ", ErrorMessage='" + ErrorMessage + '\'' + ", IsJoinedTeam='" + IsJoinedTeam
             + '\'' + ", jsonData=" + jsonData + '}';
   }
}
