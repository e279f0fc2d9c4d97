/*
 * Request body for a paged list of one trainer's posts. It holds string start and end indices plus
 * an LMCTrainerRequestParam that carries the trainer id.
 */
package com.tortavio.model;

public class LMCTrainerPostListRequest {
    private String EndIndex;
    private String StartIndex;
    private LMCTrainerRequestParam Param;

    /**
     * Arguments run start then end, while the fields are declared end first, so check the argument
     * order at each call.
     */
    public LMCTrainerPostListRequest(String startIndex, String endIndex, LMCTrainerRequestParam param) {
        EndIndex = endIndex;
        StartIndex = startIndex;
        Param = param;
    }

    public String getEndIndex() {
        return EndIndex;
    }

    public void setEndIndex(String endIndex) {
        EndIndex = endIndex;
    }

    public String getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(String startIndex) {
        StartIndex = startIndex;
    }

    public LMCTrainerRequestParam getParam() {
        return Param;
    }

    public void setParam(LMCTrainerRequestParam param) {
        Param = param;
    }

    @Override
    public String toString() {
        // Param is joined by string concatenation. A null prints "null". Otherwise it prints as
        // LMCTrainerRequestParam's class name and hash code, because that class declares no
        // toString.
        return "LMCTrainerPostListRequest{" +
                "EndIndex='" + EndIndex + '\'' +
                ", StartIndex='" + StartIndex + '\'' +
                ", Param=" + Param +
                '}';
    }
}
