/*
 * Holds a token id, a user id and a user type as strings, set by the constructor or the setters.
 */
package com.tortavio.model;

public class JsonData {

    private String TokenId;
    private String UserId;
    private String UserType;

    public JsonData(String tokenId, String userId, String userType) {
        TokenId = tokenId;
        UserId = userId;
        UserType = userType;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String TokenId) {
        this.TokenId = TokenId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    /**
     * Prints TokenId verbatim alongside the other two fields, unlike ChangePasswordRequest, which
     * masks its values.
     */
    @Override
    public String toString() {
        return "JsonData{" +
                "TokenId='" + TokenId + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                '}';
    }
}
