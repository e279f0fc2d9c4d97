/*
 * Holds StartIndex and EndIndex as Strings for an indexed request, set by the constructor or the
 * setters.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

/**
 * class used to set indexed data request.
 */
public class LMCIndexedDataRequest implements LMCServiceBaseRequest {

    private String StartIndex;
    private String EndIndex;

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

    /**
     * Assigns end before start, which has no effect because the fields are independent; neither
     * value is parsed or range-checked, so a start above the end is stored as given.
     */
    public LMCIndexedDataRequest(String startIndex, String endIndex) {
        EndIndex = endIndex;
        StartIndex = startIndex;
    }

    @Override
    public String toString() {
        return "LMCIndexedDataRequest{" +
                "StartIndex='" + StartIndex + '\'' +
                ", EndIndex='" + EndIndex + '\'' +
                '}';
    }
}
