/*
 * Top-level reply to a result submission. Gson fills the flags, the error message and the nested
 * LMCSubmitResultJsonData together, and callers reach the submission details through getJsonData.
 * It has no logic beyond accessors.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCSubmitResultJsonResponse {

    /**
     * Null when the jsonData key is absent or null, so check it before reading the ids or counts
     * through it.
     */
    @SerializedName("jsonData")
    @Expose
    private LMCSubmitResultJsonData jsonData;
    /**
     * Here the result and team values are boxed Booleans, not the Strings used in
     * LMCSubcategoryDetailsResponse. They are null when missing, so guard them before unboxing.
     */
    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    /**
     *
     * @return
     * The jsonData
     */
    public LMCSubmitResultJsonData getJsonData() {
        return jsonData;
    }

    /**
     *
     * @param jsonData
     * The jsonData
     */
    public void setJsonData(LMCSubmitResultJsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     *
     * @return
     * The isResultTrue
     */
    public Boolean getIsResultTrue() {
        return isResultTrue;
    }

    /**
     *
     * @param isResultTrue
     * The IsResultTrue
     */
    public void setIsResultTrue(Boolean isResultTrue) {
        this.isResultTrue = isResultTrue;
    }

    /**
     *
     * @return
     * The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     *
     * @param errorMessage
     * The ErrorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     *
     * @return
     * The isJoinedTeam
     */
    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    /**
     *
     * @param isJoinedTeam
     * The IsJoinedTeam
     */
    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }
}
