/*
 * Carries the two values a profile-details request is built from, a user id and a user type, both
 * kept as strings exactly as given.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

/**
 * Package-private, so only code in com.tortavio.model can name this type, even though its
 * constructor is public.
 */
class UserProfileDetailsRequest implements LMCServiceBaseRequest {

    private String UserId;
    private String UserType ;

    /**
     * Both arguments are stored without checks. Either may be null, and toString then prints, for
     * example, UserId='null'.
     */
    public UserProfileDetailsRequest(String userId, String userType) {
        this.UserId = userId;
        this.UserType = userType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        this.UserType = userType;
    }

    @Override
    public String toString() {
        return "UserProfileDetailsRequest{" +
                "UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                '}';
    }
}
