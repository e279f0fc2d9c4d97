package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One friend in the "TotalList" of LMCChallengesFriendsListJsonData. The checked state is kept by
 * the screen only and is not part of the JSON.
 */
public class LMCChallengesFriendsTotalList {

    @SerializedName("CredUserId")
    @Expose
    private int credUserId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    private transient boolean isChecked;

    public int getCredUserId() {
        return credUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
