/*
 * Bundles a registration result: a token id, the user's id and type, and a nested
 * UserDetailHolder, all set by the constructor and replaceable by setters. UserId and UserType
 * here are separate copies from the same-named fields inside UserDetailHolder, so updating one
 * leaves the other unchanged.
 */
package com.tortavio.model;

public class RegistrationJsonData {

    private String TokenId;
    private String UserId;
    private String UserType;
    private UserDetailHolder UserDetail;

    public RegistrationJsonData(String tokenId, String userId, String userType, UserDetailHolder userDetail) {
        TokenId = tokenId;
        UserId = userId;
        UserType = userType;
        UserDetail = userDetail;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String tokenId) {
        TokenId = tokenId;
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

    public UserDetailHolder getUserDetail() {
        return UserDetail;
    }

    public void setUserDetail(UserDetailHolder userDetail) {
        UserDetail = userDetail;
    }

    /**
     * Embeds UserDetail's own toString, or the text null when no holder was given.
     */
    @Override
    public String toString() {
        return "RegistrationJsonData{" +
                "TokenId='" + TokenId + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                ", UserDetail=" + UserDetail +
                '}';
    }
}
