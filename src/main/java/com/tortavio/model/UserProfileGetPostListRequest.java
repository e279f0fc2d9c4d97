/*
 * Describes a request for a range of posts: a start index and an end index kept as strings, plus a
 * ParamsData value. The class is package-private, so only code in com.tortavio.model can name it.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

class UserProfileGetPostListRequest implements LMCServiceBaseRequest {

    private String StartIndex;
    private String EndIndex;
    private ParamsData Param;

    /**
     * Values are stored as given. Nothing here parses the indexes or checks that StartIndex comes
     * before EndIndex.
     */
    public UserProfileGetPostListRequest(String startIndex, String endIndex, ParamsData param) {
        this.StartIndex = startIndex;
        this.EndIndex = endIndex;
        this.Param = param;
    }


    public String getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(String startIndex) {
        this.StartIndex = startIndex;
    }

    public String getEndIndex() {
        return EndIndex;
    }

    public void setEndIndex(String endIndex) {
        this.EndIndex = endIndex;
    }

    public ParamsData getParam() {
        return Param;
    }

    public void setParam(ParamsData param) {
        this.Param = param;
    }

    @Override
    public String toString() {
        return "UserProfileGetPostListRequest{" +
                "StartIndex='" + StartIndex + '\'' +
                ", EndIndex='" + EndIndex + '\'' +
                ", Param=" + Param +
                '}';
    }
}
