/*
 * Carries a post id and a user id and type, all as strings, as a request of type
 * LMCServiceBaseRequest. The constructor sets all three fields together and the setters can change
 * any of them later.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCMyTeamDoBoomRequest implements LMCServiceBaseRequest {
    private String PostId;
    private String UserId;
    private String UserType;

    public LMCMyTeamDoBoomRequest(String postId, String userId, String userType) {
        PostId = postId;
        UserId = userId;
        UserType = userType;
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
        return "LMCMyTeamDoBoomRequest{" +
                "PostId='" + PostId + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                '}';
    }
}
