/*
 * Gson-mapped response whose four boxed fields follow the keys jsonData, IsResultTrue,
 * ErrorMessage and IsJoinedTeam. Each field is null when its key is missing, so callers must
 * null-check before unboxing the Booleans.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCFollowUnfollowResponse implements LMCServiceBaseResponse {

    @SerializedName("jsonData")
    @Expose
    private Boolean jsonData;

    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;

    /**
     * Typed Object, so any JSON shape parses without error: a string stays a String and an object
     * becomes a map, so callers must check the type before casting or printing it as text.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private Object errorMessage;

    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    public Boolean getJsonData() {
        return jsonData;
    }
    public void setJsonData(Boolean jsonData) {
        this.jsonData = jsonData;
    }
    public Boolean getIsResultTrue() {
        return isResultTrue;
    }
    public void setIsResultTrue(Boolean isResultTrue) {
        this.isResultTrue = isResultTrue;
    }
    public Object getErrorMessage() {
        return errorMessage;
    }
    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }
    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }
    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }

    @Override
    public String toString() {
        return "LMCFollowUnfollowResponse{" +
                "jsonData=" + jsonData +
                ", isResultTrue=" + isResultTrue +
                ", errorMessage=" + errorMessage +
                ", isJoinedTeam=" + isJoinedTeam +
                '}';
    }
}
