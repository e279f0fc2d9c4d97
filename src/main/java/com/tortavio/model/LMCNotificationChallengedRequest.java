/*
 * Carries the values for a request about a challenge notification, all set through the constructor
 * and written under the JSON keys named in its @SerializedName annotations. The ids are strings
 * while the friend-challenge flag is a primitive boolean, so it is always present as true or
 * false. toString gives a log line built from the string fields.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCNotificationChallengedRequest {

    /**
     * Renaming the field leaves the JSON key unchanged; only editing the annotation value changes
     * what is sent.
     */
    @SerializedName("ChallegeId")
    @Expose
    private String challegeId;

    @SerializedName("IsFriendChallenge")
    @Expose
    private boolean isFriendChallenge;

    @SerializedName("NotificationID")
    @Expose
    private String notificationID;

    @SerializedName("SenderCredID")
    @Expose
    private String senderCredID;

    @SerializedName("SenderUserID")
    @Expose
    private String senderUserID;

    @SerializedName("SenderUserType")
    @Expose
    private String senderUserType;

    /**
     * Sets all six fields at once and the class declares no no-argument constructor; the arguments
     * are positional and all but one are strings, so swapping two ids compiles without complaint.
     */
    public LMCNotificationChallengedRequest(String challegeId, boolean isFriendChallenge, String notificationID, String senderCredID, String senderUserID, String senderUserType) {
        this.challegeId = challegeId;
        this.isFriendChallenge = isFriendChallenge;
        this.notificationID = notificationID;
        this.senderCredID = senderCredID;
        this.senderUserID = senderUserID;
        this.senderUserType = senderUserType;
    }

    public boolean isFriendChallenge() {
        return isFriendChallenge;
    }

    public void setFriendChallenge(boolean friendChallenge) {
        isFriendChallenge = friendChallenge;
    }

    public String getChallegeId() {
        return challegeId;
    }

    public void setChallegeId(String challegeId) {
        this.challegeId = challegeId;
    }

    public String getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(String notificationID) {
        this.notificationID = notificationID;
    }

    public String getSenderCredID() {
        return senderCredID;
    }

    public void setSenderCredID(String senderCredID) {
        this.senderCredID = senderCredID;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public String getSenderUserType() {
        return senderUserType;
    }

    public void setSenderUserType(String senderUserType) {
        this.senderUserType = senderUserType;
    }

    @Override
    public String toString() {
        // Leaves out the friend-challenge flag and quotes each value, so a null prints as 'null',
        // e.g. challegeId='12', notificationID='null'.
        return "LMCNotificationChallengedRequest{" +
                "challegeId='" + challegeId + '\'' +
                ", notificationID='" + notificationID + '\'' +
                ", senderCredID='" + senderCredID + '\'' +
                ", senderUserID='" + senderUserID + '\'' +
                ", senderUserType='" + senderUserType + '\'' +
                '}';
    }
}
