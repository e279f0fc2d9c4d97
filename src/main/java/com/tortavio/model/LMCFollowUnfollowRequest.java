package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseRequest;

/**
 * Request body of Team/FollowUnfollow. IsFollow is "true" to follow and "false" to unfollow the
 * user or trainer given by UserType and UserId.
 */
public class LMCFollowUnfollowRequest implements LMCServiceBaseRequest {

    @Expose
    @SerializedName("IsFollow")
    private String isFollow;
    @Expose
    @SerializedName("UserType")
    private String userType;
    @Expose
    @SerializedName("UserId")
    private String userId;

    public LMCFollowUnfollowRequest(String isFollow, String userType, String userId) {
        this.isFollow = isFollow;
        this.userType = userType;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "LMCFollowUnfollowRequest{" + "isFollow='" + isFollow + '\'' + ", userType='" + userType + '\''
                + ", userId='" + userId + '\'' + '}';
    }
}
