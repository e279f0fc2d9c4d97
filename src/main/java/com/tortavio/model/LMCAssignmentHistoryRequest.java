/*
 * Describes a paged assignment-history query made of a start index, an end index and a ParamsData
 * object, all set by the constructor.
 */
package com.tortavio.model;

public class LMCAssignmentHistoryRequest{

    /**
     * The indices are held as Strings, so nothing here checks that they are numeric or that the
     * start does not exceed the end.
     */
    private String StartIndex;
    private String EndIndex;
    private ParamsData Param;

    public LMCAssignmentHistoryRequest(String StartIndex,String EndIndex,ParamsData Param){
        this.StartIndex = StartIndex;
        this.EndIndex = EndIndex;
        this.Param = Param;

    }

    public String getStartIndex(){
        return StartIndex;
    }

    public void setStartIndex(String StartIndex){
        this.StartIndex = StartIndex;
    }

    public String getEndIndex(){
        return EndIndex;
    }

    public void setEndIndex(String EndIndex){
        this.EndIndex = EndIndex;
    }

    public ParamsData getParam(){
        return Param;
    }

    public void setParam(ParamsData Param){
        this.Param = Param;
    }
}
