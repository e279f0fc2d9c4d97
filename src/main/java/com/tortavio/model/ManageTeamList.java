/*
 * Describes one team member entry read from JSON, mapping fourteen keys such as FullName, CredID
 * and ID onto fields through SerializedName. Identifiers, counts and the notify time all stay
 * strings, while three flags are boxed Booleans that can be null. The constructor fills every
 * field, and each accessor only reads or replaces a single field.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManageTeamList {

    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("CredID")
    @Expose
    private String credId;



    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("ID")
    @Expose
    private String id;

    @SerializedName("IsMTActive")
    @Expose
    private Boolean isMTActive;

    @SerializedName("CompletedAssignmentCount")
    @Expose
    private String completedAssignmentCount;

    @SerializedName("IsPersonalTrainer")
    @Expose
    private Boolean isPersonalTrainer;

    @SerializedName("PersonalTrainerId")
    @Expose
    private String personalTrainerId;

    @SerializedName("IsPremiumWorkout")
    @Expose
    private Boolean isPremiumWorkout;


    @SerializedName("OffLineChatCount")
    @Expose
    private String offLineChatCount;

    @SerializedName("UserType")
    @Expose
    private String userType;

    @SerializedName("LatestTrainerUserNotifyDateTime")
    @Expose
    private String latestTrainerUserNotifyDateTime;

    /**
     * Parameters run in a different order from the field declarations, starting with id and ending
     * with the notify time. Almost all are String, so swapping two arguments still compiles and
     * stores values in the wrong fields.
     */
    public ManageTeamList(String id, String credId, String emailId, String fullName, String imageUrl, Boolean isMTActive, Boolean isPersonalTrainer, Boolean isPremiumWorkout, String offLineChatCount, String personalTrainerId, String userId, String userType, String completedAssignmentCount,String latestTrainerUserNotifyDateTime) {
        this.id = id;
        this.credId = credId;
        this.emailId = emailId;
        this.fullName = fullName;
        this.imageUrl = imageUrl;
        this.isMTActive = isMTActive;
        this.isPersonalTrainer = isPersonalTrainer;
        this.isPremiumWorkout = isPremiumWorkout;
        this.offLineChatCount = offLineChatCount;
        this.personalTrainerId = personalTrainerId;
        this.userId = userId;
        this.userType = userType;
        this.completedAssignmentCount = completedAssignmentCount;
        this.latestTrainerUserNotifyDateTime = latestTrainerUserNotifyDateTime;
    }

    public String getCompletedAssignmentCount() {
        return completedAssignmentCount;
    }

    public void setCompletedAssignmentCount(String completedAssignmentCount) {
        this.completedAssignmentCount = completedAssignmentCount;
    }

    public String getLatestTrainerUserNotifyDateTime() {
        return latestTrainerUserNotifyDateTime;
    }

    public void setLatestTrainerUserNotifyDateTime(String latestTrainerUserNotifyDateTime) {
        this.latestTrainerUserNotifyDateTime = latestTrainerUserNotifyDateTime;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCredId() {
        return credId;
    }

    public void setCredId(String credId) {
        this.credId = credId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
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

    /**
     * These boolean accessors drop the is prefix of the field name.
     */
    public Boolean getMTActive() {
        return isMTActive;
    }

    public void setMTActive(Boolean MTActive) {
        isMTActive = MTActive;
    }

    public Boolean getPersonalTrainer() {
        return isPersonalTrainer;
    }

    public void setPersonalTrainer(Boolean personalTrainer) {
        isPersonalTrainer = personalTrainer;
    }

    public Boolean getPremiumWorkout() {
        return isPremiumWorkout;
    }

    public void setPremiumWorkout(Boolean premiumWorkout) {
        isPremiumWorkout = premiumWorkout;
    }

    public String getOffLineChatCount() {
        return offLineChatCount;
    }

    public void setOffLineChatCount(String offLineChatCount) {
        this.offLineChatCount = offLineChatCount;
    }

    public String getPersonalTrainerId() {
        return personalTrainerId;
    }

    public void setPersonalTrainerId(String personalTrainerId) {
        this.personalTrainerId = personalTrainerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
