/*
 * Holds a reply about teams. Gson fills the four annotated fields from the keys jsonData,
 * IsResultTrue, ErrorMessage and IsJoinedTeam, and the getters return them unchanged. The team
 * list itself sits one level down, inside LMCTeamJsonData.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCTeamDataResponse implements LMCServiceBaseResponse {

    @SerializedName("jsonData")
    @Expose
    private LMCTeamJsonData jsonData;

    /**
     * This is a boxed Boolean, so it stays null when the key is missing, and unboxing it directly,
     * as in if (getIsResultTrue()), then throws NullPointerException.
     */
    @SerializedName("IsResultTrue")
    @Expose
    private Boolean isResultTrue;

    /**
     * Typed as Object, so Gson stores whatever JSON arrives here: a String for text, a Double for
     * a number, and a map or list for structured values.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private Object errorMessage;

    @SerializedName("IsJoinedTeam")
    @Expose
    private Boolean isJoinedTeam;

    /**
     * @return The jsonData
     */
    public LMCTeamJsonData getJsonData() {
        return jsonData;
    }

    /**
     * @param jsonData The jsonData
     */
    public void setJsonData(LMCTeamJsonData jsonData) {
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
    public Object getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The ErrorMessage
     */
    public void setErrorMessage(Object errorMessage) {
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

}
