/*
 * Request carrying StartIndex and EndIndex as Strings plus a ParamsData object. It is built
 * through the constructor, can be adjusted with setters, and is typed as an LMCServiceBaseRequest.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCProfileGetPostListRequest implements LMCServiceBaseRequest {
    /**
     * Both indices are Strings, so nothing here checks that they are numeric or that StartIndex
     * does not exceed EndIndex.
     */
    private String StartIndex;
    private String EndIndex;
    private ParamsData Param;

    public LMCProfileGetPostListRequest(String startIndex, String endIndex, ParamsData param) {
        StartIndex = startIndex;
        EndIndex = endIndex;
        Param = param;
    }

    public String getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(String startIndex) {
        StartIndex = startIndex;
    }

    public String getEndIndex() {
        return EndIndex;
    }

    public void setEndIndex(String endIndex) {
        EndIndex = endIndex;
    }

    public ParamsData getParam() {
        return Param;
    }

    public void setParam(ParamsData param) {
        Param = param;
    }

    @Override
    public String toString() {
        // Param is printed through ParamsData's own toString.
        return "LMCProfileGetPostListRequest{" +
                "StartIndex='" + StartIndex + '\'' +
                ", EndIndex='" + EndIndex + '\'' +
                ", Param=" + Param +
                '}';
    }
}
