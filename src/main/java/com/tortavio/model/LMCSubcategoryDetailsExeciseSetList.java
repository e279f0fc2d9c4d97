/*
 * Holds one set entry: a rest marker, a result, a rest time, a rep count, a description and
 * countdown settings, each bound by SerializedName and marked with Expose. The class is
 * package-private, so only code in com.tortavio.model can name it.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class LMCSubcategoryDetailsExeciseSetList {


   /**
    * A Boolean wrapper, so an absent key leaves null rather than false, and unboxing it in a
    * condition then throws NullPointerException; IsAutoCountDown behaves the same.
    */
   @SerializedName("IsRestType")
   @Expose
   private Boolean isRestType;

   @SerializedName("SetResult")
   @Expose
   private String setResult;

   /**
    * RestTime and AutoCountDown are Strings, so any timer use must parse them and handle null or
    * non-numeric text.
    */
   @SerializedName("RestTime")
   @Expose
   private String restTime;

   /**
    * A primitive int: an absent SetReps key yields 0, which cannot be told apart from a real zero.
    */
   @SerializedName("SetReps")
   @Expose
   private int setReps;

   @SerializedName("Description")
   @Expose
   private String description;


   @SerializedName("AutoCountDown")
   @Expose
   private String autoCountDown;


   @SerializedName("IsAutoCountDown")
   @Expose
   private Boolean isAutoCountDown;

   public LMCSubcategoryDetailsExeciseSetList(Boolean isRestType, String setResult, String restTime, int setReps, String description, String autoCountDown, Boolean isAutoCountDown) {
      this.isRestType = isRestType;
      this.setResult = setResult;
      this.restTime = restTime;
      this.setReps = setReps;
      this.description = description;
      this.autoCountDown = autoCountDown;
      this.isAutoCountDown = isAutoCountDown;
   }

   public Boolean getIsRestType() {
      return isRestType;
   }

   public void setIsRestType(Boolean isRestType) {
      this.isRestType = isRestType;
   }

   public String getSetResult() {
      return setResult;
   }

   public void setSetResult(String setResult) {
      this.setResult = setResult;
   }

   public String getRestTime() {
      return restTime;
   }

   public void setRestTime(String restTime) {
      this.restTime = restTime;
   }

   public int getSetReps() {
      return setReps;
   }

   public void setSetReps(int setReps) {
      this.setReps = setReps;
   }

   public String getDescription() {
      return description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public String getAutoCountDown() {
      return autoCountDown;
   }

   public void setAutoCountDown(String autoCountDown) {
      this.autoCountDown = autoCountDown;
   }

   public Boolean getIsAutoCountDown() {
      return isAutoCountDown;
   }

   public void setIsAutoCountDown(Boolean isAutoCountDown) {
      this.isAutoCountDown = isAutoCountDown;
   }

   @Override
   public String toString() {
      // Prints all seven fields; Boolean nulls appear as null unquoted, while null Strings appear
      // quoted as 'null'.
      return "LMCSubcategoryDetailsExeciseSetList{" + "isRestType=" + isRestType + ", setResult='" + setResult + '\'' + ", restTime='" + restTime + '\'' + ", setReps=" + setReps + ", description='" + description + '\'' + ", autoCountDown='" + autoCountDown + '\'' + ", isAutoCountDown=" + isAutoCountDown + '}';
   }
}
