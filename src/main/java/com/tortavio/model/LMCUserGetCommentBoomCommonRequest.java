/*
 * Builds a paged request for a post's comments or booms. StartIndex and EndIndex bound the range
 * as strings, and Param carries the PostId. It implements LMCServiceBaseRequest so it can be
 * passed wherever that type is expected.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCUserGetCommentBoomCommonRequest implements LMCServiceBaseRequest {

    /**
     * Indices are strings, so a caller paging forward must convert, add the page size and convert
     * back.
     */
    private  String StartIndex;
    private  String EndIndex;
    private  LMCUserGetCommentBoomParam Param;

    public LMCUserGetCommentBoomCommonRequest(String startIndex, String endIndex, LMCUserGetCommentBoomParam param) {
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

    public LMCUserGetCommentBoomParam getParam() {
        return Param;
    }

    public void setParam(LMCUserGetCommentBoomParam param) {
        Param = param;
    }

    @Override
    public String toString() {
        return "LMCUserGetCommentRequest{" +
                "StartIndex='" + StartIndex + '\'' +
                ", EndIndex='" + EndIndex + '\'' +
                ", Param=" + Param +
                '}';
    }
}
