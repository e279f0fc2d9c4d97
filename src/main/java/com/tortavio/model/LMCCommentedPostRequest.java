/*
 * Carries a notification id and a post id, both as Strings, which Gson writes under the keys
 * NotificationID and PostId. The constructor sets both values, and the setters can replace either
 * one afterwards.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCCommentedPostRequest {

    @SerializedName("NotificationID")
    @Expose
    private String notificationID;

    @SerializedName("PostId")
    @Expose
    private String postId;

    public LMCCommentedPostRequest(String notificationID, String postId) {
        this.notificationID = notificationID;
        this.postId = postId;
    }

    public String getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(String notificationID) {
        this.notificationID = notificationID;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * Quotes each value, so ids "7" and "12" give LMCCommentedPostRequest{notificationID='7',
     * postId='12'}.
     */
    @Override
    public String toString() {
        return "LMCCommentedPostRequest{" +
                "notificationID='" + notificationID + '\'' +
                ", postId='" + postId + '\'' +
                '}';
    }
}
