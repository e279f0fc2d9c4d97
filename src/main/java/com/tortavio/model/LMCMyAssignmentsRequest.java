/*
 * Holds a start and end index as strings, set by the constructor; no range or order check is made.
 */
package com.tortavio.model;

public class LMCMyAssignmentsRequest {
    private String StartIndex, EndIndex;

    /**
     * Indexes are not parsed, so non-numeric text is stored as is.
     */
    public LMCMyAssignmentsRequest(String startIndex, String endIndex){
        this.StartIndex = startIndex;
        this.EndIndex = endIndex;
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
}
