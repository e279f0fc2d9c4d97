/*
 * Wraps the single program id sent when starting a program; toString wraps it in quotes, so a null
 * id prints as ProgramId='null'.
 */
package com.tortavio.model;

public class LMCStartProgramRequest {

   private String ProgramId;

   public LMCStartProgramRequest(String ProgramId) {
      this.ProgramId = ProgramId;
   }

   public String getProgramId() {
      return ProgramId;
   }

   public void setProgramId(String ProgramId) {
      this.ProgramId = ProgramId;
   }

   @Override
   public String toString() {
      return "LMCStartProgramRequest{" + "ProgramId='" + ProgramId + '\'' + '}';
   }
}
