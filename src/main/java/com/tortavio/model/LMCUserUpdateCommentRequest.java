/*
 * Carries a new comment to the server: the text, the post it belongs to, and the posting user's id
 * and type, all as strings. Each value is set in the constructor and can be changed through
 * setters before sending. Nothing here rejects an empty or null message.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

/**
 * Class used for sending json to servere, originated from model classes.
 * This class conforms LMCServiceBaseRequest interface.
 */
public class LMCUserUpdateCommentRequest implements LMCServiceBaseRequest {
    private String Message;
    private String PostId;
    private String UserId;
    private String UserType;

    public LMCUserUpdateCommentRequest(String message, String postId, String userId, String userType) {
        Message = message;
        PostId = postId;
        UserId = userId;
        UserType = userType;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    @Override
    public String toString() {
        // A long message is printed in full, so logging this object writes the whole comment text.
        return "LMCUserUpdateCommentRequest{" +
                "Message='" + Message + '\'' +
                ", PostId='" + PostId + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                '}';
    }
}
