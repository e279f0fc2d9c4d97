/*
 * Wraps a trainer-list reply as bound by Gson. It holds a success flag, an error message, a
 * joined-team flag and the jsonData payload that contains the list itself. Both flags are boxed
 * Booleans and stay null when their keys are absent.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCTrainerListResponse {


    /**
     * Separate from the String IsJoinedTeam inside jsonData. The two are read independently, and
     * nothing here keeps them in step.
     */
    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;

    @SerializedName("jsonData")
    @Expose
    private LMCTrainerListJsonData jsonData;

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    public LMCTrainerListJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCTrainerListJsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * The getter name drops the "is", so bean-style tools see a property named resultTrue, while
     * Gson goes by the field and its annotation. A null result throws when unboxed.
     */
    public Boolean getResultTrue() {
        return isResultTrue;
    }

    public void setResultTrue(Boolean resultTrue) {
        isResultTrue = resultTrue;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getJoinedTeam() {
        return isJoinedTeam;
    }

    public void setJoinedTeam(Boolean joinedTeam) {
        isJoinedTeam = joinedTeam;
    }
}
