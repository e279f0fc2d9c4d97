/*
 * Wraps a single trainer credential id for a select-trainer call; with no SerializedName, a
 * field-name-based mapper would use the key TrainerCredID.
 */
package com.tortavio.model;

public class LMCSelectTrainerRequest {
   private String TrainerCredID;

   public LMCSelectTrainerRequest(String TrainerCredID) {
      this.TrainerCredID = TrainerCredID;
   }

   public String getTrainerCredID() {
      return TrainerCredID;
   }

   public void setTrainerCredID(String TrainerCredID) {
      this.TrainerCredID = TrainerCredID;
   }
}
