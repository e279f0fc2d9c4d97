/*
 * Holds a team-member reply: a LMCTeamMembersJsonData payload, a result flag, an error text and a
 * joined flag, mapped by Gson from their keys. The constructor takes primitive booleans and boxes
 * them, while the setters take Boolean and so can store null.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCTeamMembersRequestDataResponse implements LMCServiceBaseResponse {

    @SerializedName("jsonData")
    @Expose
    private LMCTeamMembersJsonData jsonData;

    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;

    /**
     * This is a String, unlike the Object-typed ErrorMessage in LMCTeamDataResponse. JSON text,
     * numbers or booleans under this key are read as text, but an object or array makes Gson fail
     * to parse the reply.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;


    /**
     * With no no-argument constructor, Gson builds instances without calling this one, so fields
     * whose keys are missing stay null instead of holding boxed flags.
     */
    public LMCTeamMembersRequestDataResponse(LMCTeamMembersJsonData jsonData, boolean isResultTrue, String errorMessage, boolean isJoinedTeam) {
        this.jsonData = jsonData;
        this.isResultTrue = isResultTrue;
        this.errorMessage = errorMessage;
        this.isJoinedTeam = isJoinedTeam;
    }

    /**
     * @return The jsonData
     */
    public LMCTeamMembersJsonData getJsonData() {
        return jsonData;
    }

    /**
     * @param jsonData The jsonData
     */
    public void setJsonData(LMCTeamMembersJsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * @return The isResultTrue
     */
    public Boolean getIsResultTrue() {
        return isResultTrue;
    }

    /**
     * @param isResultTrue The IsResultTrue
     */
    public void setIsResultTrue(Boolean isResultTrue) {
        this.isResultTrue = isResultTrue;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The ErrorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The isJoinedTeam
     */
    public Boolean getIsJoinedTeam() {
        return isJoinedTeam;
    }

    /**
     * @param isJoinedTeam The IsJoinedTeam
     */
    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }

    @Override
    public String toString() {
        // LMCTeamMembersJsonData declares no toString, so jsonData prints as its class name and
        // hash code rather than its contents.
        return "LMCTeamMembersRequestDataResponse{" +
                "jsonData=" + jsonData +
                ", isResultTrue=" + isResultTrue +
                ", errorMessage='" + errorMessage + '\'' +
                ", isJoinedTeam=" + isJoinedTeam +
                '}';
    }
}
