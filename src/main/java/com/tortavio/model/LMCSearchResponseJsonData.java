/*
 * Groups the search matches into three lists, challenges, trainers and users, all of the same
 * element type, so one row shape serves every kind of result.
 */
package com.tortavio.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCSearchResponseJsonData {

   /**
    * These empty-list initializers never survive the sole constructor, which stores whatever it is
    * given, null included. Gson finds no no-arg constructor, so by default it creates instances
    * without running initializers, and a list whose key is missing stays null.
    */
   @SerializedName("ChallengeList")
   private List<LMCSearchResultCommonList> challengeList = new ArrayList<>();

   @SerializedName("TrainerList")
   private List<LMCSearchResultCommonList> trainerList = new ArrayList<>();

   @SerializedName("UserList")
   private List<LMCSearchResultCommonList> userList = new ArrayList<>();


   public LMCSearchResponseJsonData(List<LMCSearchResultCommonList> challengeList, List<LMCSearchResultCommonList> trainerList, List<LMCSearchResultCommonList> userList) {
      this.challengeList = challengeList;
      this.trainerList = trainerList;
      this.userList = userList;
   }

   public List<LMCSearchResultCommonList> getChallengeList() {
      return challengeList;
   }

   public void setChallengeList(List<LMCSearchResultCommonList> challengeList) {
      this.challengeList = challengeList;
   }

   public List<LMCSearchResultCommonList> getTrainerList() {
      return trainerList;
   }

   public void setTrainerList(List<LMCSearchResultCommonList> trainerList) {
      this.trainerList = trainerList;
   }

   public List<LMCSearchResultCommonList> getUserList() {
      return userList;
   }

   public void setUserList(List<LMCSearchResultCommonList> userList) {
      this.userList = userList;
   }
}
