/*
 * Describes one notification entry, with each field filled by Gson from the JSON key in its
 * @SerializedName. The int fields read 0 when their key is missing and the Boolean fields stay
 * null, while IsActive and IsOnBoarding are kept as strings. The read and remove flags each have
 * two accessor pairs over the same field, and the friend-challenge flag is reached through
 * getFriendChallenge and setFriendChallenge. toString builds a debug line from most of the fields.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCNotificationsTotalList {

    @SerializedName("SenderEmailID")
    @Expose
    private String senderEmailID;

    /**
     * Kept as String despite the Is prefix in its key, so a check on it is a text comparison, and
     * Gson stores whatever text arrives without turning it into a Boolean.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;

    @SerializedName("IsOnBoarding")
    @Expose
    private String isOnBoarding;

    @SerializedName("TeamName")
    @Expose
    private String teamName;

    /**
     * This and the other int fields hold 0 when their key is missing, so 0 does not show that the
     * server sent a value.
     */
    @SerializedName("UserNotificationID")
    @Expose
    private int userNotificationID;
    @SerializedName("ChallengeToFriendId")
    @Expose
    private int challengeToFriendId;
    @SerializedName("UserID")
    @Expose
    private int userID;
    /**
     * ReceiverCredID and SenderCredID are ints here, while LMCNotificationChallengedRequest
     * carries SenderCredID as a String, so moving a value between the two needs a conversion.
     */
    @SerializedName("ReceiverCredID")
    @Expose
    private int receiverCredID;
    @SerializedName("SenderCredID")
    @Expose
    private int senderCredID;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("SenderUserName")
    @Expose
    private String senderUserName;
    @SerializedName("NotificationMessage")
    @Expose
    private String notificationMessage;
    /**
     * Raw text from the server; no date parsing or time-zone handling happens in this class.
     */
    @SerializedName("CreatedNotificationUtcDateTime")
    @Expose
    private String createdNotificationUtcDateTime;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    @SerializedName("NotificationType")
    @Expose
    private String notificationType;
    /**
     * This and the other Boolean fields are null when their key is absent; using one directly in a
     * condition unboxes it and throws NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("IsFriendChallenge")
    @Expose
    private Boolean isFriendChallenge;
    @SerializedName("IsRead")
    @Expose
    private Boolean isRead;
    /**
     * TokenDevicesID and DevicesTokenID are two separate keys held in two separate fields; each
     * accessor pair touches only its own.
     */
    @SerializedName("TokenDevicesID")
    @Expose
    private String tokenDevicesID;
    @SerializedName("TargetPostID")
    @Expose
    private int targetPostID;
    /**
     * A count carried on each entry, separate from the TotalCount on LMCNotificationsJsonData;
     * nothing in either class keeps the two in step.
     */
    @SerializedName("TotalCount")
    @Expose
    private int totalCount;
    /**
     * An int, unlike the String under the NotificationType key, so the two cannot be compared
     * directly.
     */
    @SerializedName("UserNotificationType")
    @Expose
    private int userNotificationType;
    @SerializedName("IsRemove")
    @Expose
    private Boolean isRemove;
    /**
     * Kept as one string; no nested parsing of its contents happens here.
     */
    @SerializedName("UserDetails")
    @Expose
    private String userDetails;
    @SerializedName("DevicesTokenID")
    @Expose
    private String devicesTokenID;


    public String getSenderEmailID() {
        return senderEmailID;
    }

    public void setSenderEmailID(String senderEmailID) {
        this.senderEmailID = senderEmailID;
    }

    /**
     * getRead/setRead and getIsRead/setIsRead all use isRead, so a write through either pair is
     * seen by both.
     */
    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    /**
     * Same sharing as the read flag: getRemove/setRemove and getIsRemove/setIsRemove all use
     * isRemove.
     */
    public Boolean getRemove() {
        return isRemove;
    }

    public void setRemove(Boolean remove) {
        isRemove = remove;
    }

    /**
     * Returns the text unchanged; a caller wanting a yes/no answer must interpret the string
     * itself.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsOnBoarding() {
        return isOnBoarding;
    }

    public void setIsOnBoarding(String isOnBoarding) {
        this.isOnBoarding = isOnBoarding;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * The only accessors for isFriendChallenge; they drop the Is prefix, unlike getIsRead, and
     * return the wrapper, which may be null.
     */
    public Boolean getFriendChallenge() {
        return isFriendChallenge;
    }

    public void setFriendChallenge(Boolean friendChallenge) {
        isFriendChallenge = friendChallenge;
    }

    public int getUserNotificationID() {
        return userNotificationID;
    }

    public void setUserNotificationID(int userNotificationID) {
        this.userNotificationID = userNotificationID;
    }

    public int getChallengeToFriendId() {
        return challengeToFriendId;
    }

    public void setChallengeToFriendId(int challengeToFriendId) {
        this.challengeToFriendId = challengeToFriendId;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getReceiverCredID() {
        return receiverCredID;
    }

    public void setReceiverCredID(int receiverCredID) {
        this.receiverCredID = receiverCredID;
    }

    public int getSenderCredID() {
        return senderCredID;
    }

    public void setSenderCredID(int senderCredID) {
        this.senderCredID = senderCredID;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public String getCreatedNotificationUtcDateTime() {
        return createdNotificationUtcDateTime;
    }

    public void setCreatedNotificationUtcDateTime(String createdNotificationUtcDateTime) {
        this.createdNotificationUtcDateTime = createdNotificationUtcDateTime;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getTokenDevicesID() {
        return tokenDevicesID;
    }

    public void setTokenDevicesID(String tokenDevicesID) {
        this.tokenDevicesID = tokenDevicesID;
    }

    public int getTargetPostID() {
        return targetPostID;
    }

    public void setTargetPostID(int targetPostID) {
        this.targetPostID = targetPostID;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUserNotificationType() {
        return userNotificationType;
    }

    public void setUserNotificationType(int userNotificationType) {
        this.userNotificationType = userNotificationType;
    }

    public Boolean getIsRemove() {
        return isRemove;
    }

    public void setIsRemove(Boolean isRemove) {
        this.isRemove = isRemove;
    }

    public String getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(String userDetails) {
        this.userDetails = userDetails;
    }

    public String getDevicesTokenID() {
        return devicesTokenID;
    }

    public void setDevicesTokenID(String devicesTokenID) {
        this.devicesTokenID = devicesTokenID;
    }

    @Override
    public String toString() {
        // Leaves out senderEmailID, isActive, isOnBoarding and teamName; userType through
        // notificationType are quoted but tokenDevicesID, userDetails and devicesTokenID are not,
        // so a null prints as 'null' for the first group and as bare null for the second, e.g.
        // userType='null', userDetails=null.
        return "LMCNotificationsTotalList{" +
                "userNotificationID=" + userNotificationID +
                ", challengeToFriendId=" + challengeToFriendId +
                ", userID=" + userID +
                ", receiverCredID=" + receiverCredID +
                ", senderCredID=" + senderCredID +
                ", userType='" + userType + '\'' +
                ", senderUserName='" + senderUserName + '\'' +
                ", notificationMessage='" + notificationMessage + '\'' +
                ", createdNotificationUtcDateTime='" + createdNotificationUtcDateTime + '\'' +
                ", imageURL='" + imageURL + '\'' +
                ", notificationType='" + notificationType + '\'' +
                ", status=" + status +
                ", IsFriendChallenge" + isFriendChallenge +
                ", isRead=" + isRead +
                ", tokenDevicesID=" + tokenDevicesID +
                ", targetPostID=" + targetPostID +
                ", totalCount=" + totalCount +
                ", userNotificationType=" + userNotificationType +
                ", isRemove=" + isRemove +
                ", userDetails=" + userDetails +
                ", devicesTokenID=" + devicesTokenID +
                '}';
    }
}
