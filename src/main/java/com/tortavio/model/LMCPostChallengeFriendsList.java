/*
 * One entry of a friend list: Gson writes it as an object with a single CredUserId key, which is
 * the element type of LMCPostChallengeFriendsRequest's FriendList.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCPostChallengeFriendsList {

    /**
     * The class declares no constructor, so this value is set only through setCredUserId.
     */
    @SerializedName("CredUserId")
    @Expose
    private String credUserId;

    /**
     * @return The credUserId
     */
    public String getCredUserId() {
        return credUserId;
    }

    /**
     * @param credUserId The CredUserId
     */
    public void setCredUserId(String credUserId) {
        this.credUserId = credUserId;
    }

    @Override
    public String toString() {
        return "LMCPostChallengeFriendsList{" +
                "credUserId='" + credUserId + '\'' +
                '}';
    }
}
