/*
 * Describes one entry in the boom list: ids, the user's name and type, an image address and a
 * date, all stored as plain strings exactly as received. Nothing is parsed or checked, so a
 * malformed date or id stays as text until a caller converts it.
 */
package com.tortavio.model;

public class LMCUserBoomListData {
    private String BoomId;
    private String UserName;
    private String ImageUrl;
    /**
     * The field is spelled BoomedtDate, so under default Gson naming the JSON must use that exact
     * spelling or the value stays null.
     */
    private String BoomedtDate;
    private String UserId;
    private String UserType;

    public LMCUserBoomListData(String boomId, String userName, String imageUrl, String boomedtDate, String userId, String userType) {
        BoomId = boomId;
        UserName = userName;
        ImageUrl = imageUrl;
        BoomedtDate = boomedtDate;
        UserId = userId;
        UserType = userType;
    }

    public String getBoomId() {
        return BoomId;
    }

    public void setBoomId(String boomId) {
        BoomId = boomId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getBoomedtDate() {
        return BoomedtDate;
    }

    public void setBoomedtDate(String boomedtDate) {
        BoomedtDate = boomedtDate;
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
        // Every value, ids included, is printed in single quotes because all six fields are
        // strings.
        return "LMCUserBoomListData{" +
                "BoomId='" + BoomId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", BoomedtDate='" + BoomedtDate + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                '}';
    }
}
