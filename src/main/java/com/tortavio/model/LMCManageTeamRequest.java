/*
 * Carries a start and end index, both strings, plus a ParamsData object, all set by the
 * constructor.
 */
package com.tortavio.model;

public class LMCManageTeamRequest {
    private String StartIndex, EndIndex;
    /**
     * Field Param is read and written through getParamsData and setParamsData; nothing here checks
     * that start precedes end.
     */
    private ParamsData Param;

    public LMCManageTeamRequest(String startIndex, String endIndex, ParamsData paramsData){
        this.StartIndex = startIndex;
        this.EndIndex = endIndex;
        this.Param = paramsData;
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

    public ParamsData getParamsData() {
        return Param;
    }

    public void setParamsData(ParamsData paramsData) {
        this.Param = paramsData;
    }
}
