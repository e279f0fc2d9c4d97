/*
 * Holds the reply to signing out in the same envelope as LMCShareProfilePostResponse: String
 * result and joined-team markers, an error text and a payload, here of type
 * SignOutMessageJsonData. It neither implements the shared response interface nor overrides
 * toString, and it declares only the four-argument constructor, with no no-arg one.
 */
package com.tortavio.model;

public class LMCSignOutResponse {
   private String IsResultTrue;
   private String ErrorMessage;
   private String IsJoinedTeam;
   private SignOutMessageJsonData jsonData;

   public LMCSignOutResponse(String IsResultTrue, String ErrorMessage, String IsJoinedTeam, SignOutMessageJsonData jsonData) {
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

   public SignOutMessageJsonData getJsonData() {
      return jsonData;
   }

   public void setJsonData(SignOutMessageJsonData jsonData) {
      this.jsonData = jsonData;
   }
}
