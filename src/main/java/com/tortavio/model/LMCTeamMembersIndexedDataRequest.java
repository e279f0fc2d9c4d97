/*
 * Carries a range request for team members: a start index, an end index and a ParamsData value.
 * All three are set through the constructor and can be replaced through setters.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

/**
 * Model class which holds team members indexed data request fields.
 */
public class LMCTeamMembersIndexedDataRequest implements LMCServiceBaseRequest {

    /**
     * Both indexes are Strings, and nothing here checks that they are numeric or that StartIndex
     * is not past EndIndex.
     */
    private String StartIndex;
    private String EndIndex;
    private ParamsData Param;

    public LMCTeamMembersIndexedDataRequest(String startIndex, String endIndex, ParamsData param) {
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
        // Param is printed through its own toString, and a null Param prints as null.
        return "LMCTeamMembersIndexedDataRequest{" +
                "StartIndex='" + StartIndex + '\'' +
                ", EndIndex='" + EndIndex + '\'' +
                ", Param=" + Param +
                '}';
    }
}
