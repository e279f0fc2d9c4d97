/*
 * Pairs a user id and a user type as two strings; neither value is checked.
 */
package com.tortavio.model;

public class ParamsData {
private String UserId;
private String UserType;

    public ParamsData(String userId, String userType) {
        UserId = userId;
        UserType = userType;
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
        // For ("7", "coach") it returns ParamsData{UserId='7', UserType='coach'}, and a null
        // prints as 'null'.
        return "ParamsData{" +
                "UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                '}';
    }

}
