/*
 * Gson-mapped history response: a list of LMCHistoryListJsonData entries plus the IsResultTrue,
 * ErrorMessage and IsJoinedTeam envelope fields, the Booleans boxed and null when absent.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCHistoryListResponse {
    /**
     * The initializer runs in the implicit constructor Gson uses, so a response without a jsonData
     * key yields an empty list, but an explicit JSON null replaces it with null.
     */
    @SerializedName("jsonData")
    @Expose
    private List<LMCHistoryListJsonData> jsonData = new ArrayList<>();
    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    public List<LMCHistoryListJsonData> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<LMCHistoryListJsonData> jsonData) {
        this.jsonData = jsonData;
    }

    public Boolean getIsResultTrue() {
        return isResultTrue;
    }

    public void setIsResultTrue(Boolean isResultTrue) {
        this.isResultTrue = isResultTrue;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }
}
