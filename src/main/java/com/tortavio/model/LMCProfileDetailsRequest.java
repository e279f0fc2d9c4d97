/*
 * Request for a user's profile by user id and type, optionally tied to a notification id. It has
 * no getters, so only toString or reflective serialization can read its values.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCProfileDetailsRequest implements LMCServiceBaseRequest {
    private final String UserId;
    private final String UserType;
    private long UserNotificationID;

    /**
     * Leaves UserNotificationID at its default 0, which a serializer cannot tell apart from an
     * explicit 0.
     */
    public LMCProfileDetailsRequest(String userId, String userType) {
        UserId = userId;
        UserType = userType;
    }

    public LMCProfileDetailsRequest(String userId, String userType, long userNotificationID) {
        UserId = userId;
        UserType = userType;
        UserNotificationID = userNotificationID;
    }

    @Override
    public String toString() {
        return "LMCProfileDetailsRequest{" +
                "UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                ", notificationID='" + UserNotificationID + '\'' +
                '}';
    }
}
