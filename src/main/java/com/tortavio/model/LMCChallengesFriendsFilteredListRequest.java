/*
 * Holds the paging bounds and a nested filter object for a request body that Gson writes under the
 * keys StartIndex, EndIndex and Param. Both indexes are Strings, so they go out as JSON strings
 * rather than numbers. The object is built in one step through the constructor, and its setters
 * can adjust it afterwards.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCChallengesFriendsFilteredListRequest {
    @Expose
    @SerializedName("StartIndex")
    private String startIndex;
    @Expose
    @SerializedName("EndIndex")
    private String endIndex;
    @Expose
    @SerializedName("Param")
    private Param param;


    //All arg constructor
    public LMCChallengesFriendsFilteredListRequest(String startIndex, String endIndex, Param param) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.param = param;
    }

    public String getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(String endIndex) {
        this.endIndex = endIndex;
    }

    public Param getParam() {
        return param;
    }

    public void setParam(Param param) {
        this.param = param;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    @Override
    public String toString() {
        // Wraps param in quotes like the two strings, so its own toString text appears there; a
        // null field prints as null.
        return "LMCChallengesFriendsFilteredListRequest{" +
                "startIndex='" + startIndex + '\'' +
                ", endIndex='" + endIndex + '\'' +
                ", param='" + param + '\'' +
                '}';
    }
}
