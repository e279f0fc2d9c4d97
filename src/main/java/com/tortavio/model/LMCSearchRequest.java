/*
 * Carries a paged search query to the service: a start and end index, the search text and a tab
 * selector, each bound to a capitalised JSON key through Gson's SerializedName. It implements the
 * shared request interface, so it can be passed wherever that interface is the declared type.
 */
package com.tortavio.model;

import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCSearchRequest implements LMCServiceBaseRequest {

    @SerializedName("EndIndex")
    private int endIndex;

    @SerializedName("StartIndex")
    private int startIndex;

    @SerializedName("SearchString")
    private String searchString;

    @SerializedName("SelectTab")
    private String selectTab;

    /**
     * Start comes before end here, although the fields are declared end first; both are int, so
     * swapping them at a call site still compiles and silently reverses the range.
     */
    public LMCSearchRequest(int startIndex, int endIndex, String searchString, String selectTab) {
        this.endIndex = endIndex;
        this.startIndex = startIndex;
        this.searchString = searchString;
        this.selectTab = selectTab;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public String getSelectTab() {
        return selectTab;
    }

    public void setSelectTab(String selectTab) {
        this.selectTab = selectTab;
    }

    @Override
    public String toString() {
        return "";
    }
}
