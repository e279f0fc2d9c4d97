/*
 * Request body for a friends-challenges list with paging bounds and a plain-string Param, which
 * Gson writes under StartIndex, EndIndex and Param. It matches the filtered request except that
 * Param here is a String, so the filter goes out as a JSON string rather than a nested object.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCChallengesFriendsListRequest {
    @Expose
    @SerializedName("StartIndex")
    private String startIndex;
    @Expose
    @SerializedName("EndIndex")
    private String endIndex;
    @Expose
    @SerializedName("Param")
    private String param;

    //All arg constructor
    public LMCChallengesFriendsListRequest(String startIndex, String endIndex, String param) {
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

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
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
        // Quotes every field, and a null field prints as null.
        return "LMCChallengesFriendsListRequest{" +
                "startIndex='" + startIndex + '\'' +
                ", endIndex='" + endIndex + '\'' +
                ", param='" + param + '\'' +
                '}';
    }
}
