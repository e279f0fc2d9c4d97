/*
 * Maps a nutrition reply onto a list of NutritionList rows plus the same three status fields the
 * other response classes carry. Gson fills the fields by the keys in @SerializedName, and callers
 * read them through the getters.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCNutritionResponse {

    /**
     * Starts as an empty ArrayList, so a reply without a jsonData key leaves an empty list rather
     * than null; an explicit JSON null, or setJsonData(null), replaces it with null.
     */
    @SerializedName("jsonData")
    @Expose
    private List<NutritionList> jsonData = new ArrayList<>();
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
     * @return The jsonData
     */
    public List<NutritionList> getJsonData() {
        return jsonData;
    }

    /**
     * @param jsonData The jsonData
     */
    public void setJsonData(List<NutritionList> jsonData) {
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
        // Lists the status fields before jsonData, which is not the declaration order, and quotes
        // the Booleans, so a missing flag prints as 'null'.
        return "LMCNutritionResponse{" +

                "IsResultTrue='" + isResultTrue + '\'' +
                ", ErrorMessage='" + errorMessage + '\'' +
                ", IsJoinedTeam='" + isJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
