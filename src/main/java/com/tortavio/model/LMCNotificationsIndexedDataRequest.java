/*
 * Holds a paged request as start and end indexes, both strings, plus a ParamsData value, all given
 * to the constructor and readable or replaceable through accessors.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCNotificationsIndexedDataRequest implements LMCServiceBaseRequest {

    private String StartIndex;
    private String EndIndex;

    private ParamsData Param;

    public LMCNotificationsIndexedDataRequest(String startIndex, String endIndex, ParamsData param) {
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
        // Param is printed through its own toString.
        return "LMCNotificationsIndexedDataRequest{" +
                "StartIndex='" + StartIndex + '\'' +
                ", EndIndex='" + EndIndex + '\'' +
                ", Param=" + Param +
                '}';
    }
}
