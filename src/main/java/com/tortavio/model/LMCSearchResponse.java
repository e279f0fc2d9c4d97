/*
 * Holds the reply to a search: a success flag, an error text, a total count, a more-available flag
 * and, one level down, the object holding the lists of matches, each bound by Gson to the key
 * named in its SerializedName.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCSearchResponse {
   /**
    * The only field without Expose: a Gson instance built with
    * excludeFieldsWithoutExposeAnnotation would skip it and leave it null while still filling the
    * other four.
    */
   @SerializedName("jsonData")
   private LMCSearchResponseJsonData lmcSearchResponseJsonData;
   @Expose
   @SerializedName("IsResultTrue")
   private boolean isResultTrue;
   @Expose
   @SerializedName("ErrorMessage")
   private String errorMessage;
   /**
    * A primitive, so a reply without this key leaves it at 0 rather than null; the two boolean
    * flags likewise fall to false.
    */
   @Expose
   @SerializedName("TotalCount")
   private int totalCount;
   @Expose
   @SerializedName("IsMoreAvailable")
   private boolean isMoreAvailable;

   public LMCSearchResponse(LMCSearchResponseJsonData lmcSearchResponseJsonData, boolean isResultTrue, String errorMessage, int totalCount, boolean isMoreAvailable) {
      this.lmcSearchResponseJsonData = lmcSearchResponseJsonData;
      this.isResultTrue = isResultTrue;
      this.errorMessage = errorMessage;
      this.totalCount = totalCount;
      this.isMoreAvailable = isMoreAvailable;
   }

   public LMCSearchResponseJsonData getLmcSearchResponseJsonData() {
      return lmcSearchResponseJsonData;
   }

   public void setLmcSearchResponseJsonData(LMCSearchResponseJsonData lmcSearchResponseJsonData) {
      this.lmcSearchResponseJsonData = lmcSearchResponseJsonData;
   }

   public boolean isResultTrue() {
      return isResultTrue;
   }

   public void setResultTrue(boolean resultTrue) {
      isResultTrue = resultTrue;
   }

   public String getErrorMessage() {
      return errorMessage;
   }

   public void setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
   }

   public int getTotalCount() {
      return totalCount;
   }

   public void setTotalCount(int totalCount) {
      this.totalCount = totalCount;
   }

   public boolean isMoreAvailable() {
      return isMoreAvailable;
   }

   public void setMoreAvailable(boolean moreAvailable) {
      isMoreAvailable = moreAvailable;
   }

   /*
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString() {
      // Null fields print as the text null, and the nested data object prints in Object's default
      // class-and-hash form, because its class does not override toString.
      return "LMCSearchResponseJsonData{" + "IsResultTrue='" + isResultTrue + '\'' + ", ErrorMessage='" + errorMessage + '\''
             + ", totalCount='" + totalCount + '\'' + ", isMoreAvailable='" + isMoreAvailable + '\'' + ", lmcSearchResponseJsonData="
             + lmcSearchResponseJsonData + '}';
   }
}
