/*
 * Describes one search match of any kind as a flat set of fields bound to JSON keys by
 * SerializedName. Because the same type backs the challenge, trainer and user lists, each entry
 * carries the union of their fields. Gson leaves any field whose key is absent at null, or at 0
 * for the one int flag. The constructor and setters store values as given and the getters return
 * them, with no checks or conversion.
 */
package com.tortavio.model;

import com.google.gson.annotations.SerializedName;

public class LMCSearchResultCommonList {

   /**
    * A String, so ids are matched by equals rather than numerically; forms such as 007 and 7 count
    * as different ids.
    */
   @SerializedName("ID")
   private String id;

   @SerializedName("ChallengeSubTypeId")
   private String challengeSubTypeId;

   @SerializedName("ChallengeType")
   private String challengeType;

   @SerializedName("City")
   private String city;

   @SerializedName("DifficultyLevel")
   private String difficultyLevel;

   @SerializedName("Equipment")
   private String equipment;

   @SerializedName("FirstName")
   private String firstName;

   @SerializedName("FullName")
   private String fullName;

   @SerializedName("ImageUrl")
   private String imageUrl;

   /**
    * An int rather than a boolean, so any test against it compares numbers, and a reply lacking
    * the key yields 0.
    */
   @SerializedName("IsVerifiedTrainer")
   private int isVerifiedTrainer;

   /**
    * Unlike the int flag above, this one is text: checks must compare strings, and a missing key
    * gives null.
    */
   @SerializedName("IsWellness")
   private String isWellness;

   @SerializedName("ResultUnit")
   private String resultUnit;

   @SerializedName("SelectSearchType")
   private String selectSearchType;

   /**
    * Binds to the JSON key Specilaization exactly as spelled in the annotation; only the
    * annotation value, not the field name, decides which key fills this array.
    */
   @SerializedName("Specilaization")
   private String[] specialization;

   @SerializedName("State")
   private String state;

   /**
    * Likewise bound to the key Strenght as written in the annotation, not to the field name.
    */
   @SerializedName("Strenght")
   private String strength;

   @SerializedName("TargetZone")
   private String targetZone;

   /**
    * Held as text, so any count arithmetic needs parsing first, and a null or non-numeric value
    * has to be handled at that point.
    */
   @SerializedName("TeamMemberCount")
   private String teamMemberCount;

   @SerializedName("TrainerType")
   private String trainerType;

   /**
    * Takes nineteen values in declaration order; eighteen are Strings or a String array, so
    * swapping two String arguments still compiles and silently lands values in the wrong fields.
    */
   public LMCSearchResultCommonList(String id, String challengeSubTypeId, String challengeType, String city, String difficultyLevel, String equipment, String firstName, String fullName, String imageUrl, int isVerifiedTrainer, String isWellness, String resultUnit, String selectSearchType, String[] specialization, String state, String strength, String targetZone, String teamMemberCount, String trainerType) {
      this.id = id;
      this.challengeSubTypeId = challengeSubTypeId;
      this.challengeType = challengeType;
      this.city = city;
      this.difficultyLevel = difficultyLevel;
      this.equipment = equipment;
      this.firstName = firstName;
      this.fullName = fullName;
      this.imageUrl = imageUrl;
      this.isVerifiedTrainer = isVerifiedTrainer;
      this.isWellness = isWellness;
      this.resultUnit = resultUnit;
      this.selectSearchType = selectSearchType;
      this.specialization = specialization;
      this.state = state;
      this.strength = strength;
      this.targetZone = targetZone;
      this.teamMemberCount = teamMemberCount;
      this.trainerType = trainerType;
   }

   public String getId() {
      return id;
   }

   public void setId(String ID) {
      this.id = ID;
   }

   public String getChallengeSubTypeId() {
      return challengeSubTypeId;
   }

   public void setChallengeSubTypeId(String challengeSubTypeId) {
      this.challengeSubTypeId = challengeSubTypeId;
   }

   public String getChallengeType() {
      return challengeType;
   }

   public void setChallengeType(String challengeType) {
      this.challengeType = challengeType;
   }

   public String getCity() {
      return city;
   }

   public void setCity(String city) {
      this.city = city;
   }

   public String getDifficultyLevel() {
      return difficultyLevel;
   }

   public void setDifficultyLevel(String difficultyLevel) {
      this.difficultyLevel = difficultyLevel;
   }

   public String getEquipment() {
      return equipment;
   }

   public void setEquipment(String equipment) {
      this.equipment = equipment;
   }

   public String getFirstName() {
      return firstName;
   }

   public void setFirstName(String firstName) {
      this.firstName = firstName;
   }

   public String getFullName() {
      return fullName;
   }

   public void setFullName(String fullName) {
      this.fullName = fullName;
   }

   public String getImageUrl() {
      return imageUrl;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public int getIsVerifiedTrainer() {
      return isVerifiedTrainer;
   }

   public void setIsVerifiedTrainer(int isVerifiedTrainer) {
      this.isVerifiedTrainer = isVerifiedTrainer;
   }

   public String getIsWellness() {
      return isWellness;
   }

   public void setIsWellness(String isWellness) {
      this.isWellness = isWellness;
   }

   public String getResultUnit() {
      return resultUnit;
   }

   public void setResultUnit(String resultUnit) {
      this.resultUnit = resultUnit;
   }

   public String getSelectSearchType() {
      return selectSearchType;
   }

   public void setSelectSearchType(String selectSearchType) {
      this.selectSearchType = selectSearchType;
   }

   /**
    * Returns the stored array itself, so a caller that writes into it changes this object; the
    * setter likewise keeps the caller's array rather than a copy.
    */
   public String[] getSpecialization() {
      return specialization;
   }

   public void setSpecialization(String[] specialization) {
      this.specialization = specialization;
   }

   public String getState() {
      return state;
   }

   public void setState(String state) {
      this.state = state;
   }

   public String getStrength() {
      return strength;
   }

   public void setStrength(String strength) {
      this.strength = strength;
   }

   public String getTargetZone() {
      return targetZone;
   }

   public void setTargetZone(String targetZone) {
      this.targetZone = targetZone;
   }

   public String getTeamMemberCount() {
      return teamMemberCount;
   }

   public void setTeamMemberCount(String teamMemberCount) {
      this.teamMemberCount = teamMemberCount;
   }

   public String getTrainerType() {
      return trainerType;
   }

   public void setTrainerType(String trainerType) {
      this.trainerType = trainerType;
   }
}
