/*
 * Holds the reply to selecting a trainer: a result flag, an error text, a joined-team marker and a
 * Boolean payload. With no constructor declared, Java supplies a no-arg one that deserializers can
 * use. Every field is a reference type, so each stays null when its key is absent.
 */
package com.tortavio.model;

public class LMCSelectTrainerResponse {
   private Boolean IsResultTrue;
   private String ErrorMessage;
   private String IsJoinedTeam;
   private Boolean jsonData;

   public Boolean getJsonData() {
      return jsonData;
   }

   public void setJsonData(Boolean jsonData) {
      this.jsonData = jsonData;
   }

   public Boolean getIsResultTrue() {
      return IsResultTrue;
   }

   public void setIsResultTrue(Boolean IsResultTrue) {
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
}
