/*
 * Holds a login reply: string flags, an error message, an access-token string and a JsonData
 * payload, all set by the constructor.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCLoginResponse implements LMCServiceBaseResponse {

    /**
     * The field named getAccestoken has accessors getGetAccestoken and setGetAccestoken, built
     * from that name as it stands.
     */
    private String IsResultTrue,ErrorMessage,IsJoinedTeam,getAccestoken;
    private JsonData jsonData;

    public String getGetAccestoken() {
        return getAccestoken;
    }

    public void setGetAccestoken(String getAccestoken) {
        this.getAccestoken = getAccestoken;
    }

    /**
     * Takes the token fourth and the JsonData last; the four leading Strings can be swapped
     * without any compile error.
     */
    public LMCLoginResponse(String isResultTrue, String errorMessage, String isJoinedTeam, String getAccestoken, JsonData jsonData){

        this.IsResultTrue = isResultTrue;
        this.ErrorMessage = errorMessage;
        this.IsJoinedTeam = isJoinedTeam;
        this.getAccestoken = getAccestoken;
        this.jsonData = jsonData;
    }

    public String getIsResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(String isResultTrue) {
        this.IsResultTrue = isResultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        this.IsJoinedTeam = isJoinedTeam;
    }

    /**
     * Returns the stored object itself, so changes made through it show in this response.
     */
    public JsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(JsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Leaves the access token out of the printed text, and prints jsonData through its own
     * toString, or as null.
     */
    @Override
    public String toString() {
        return "LMCLoginResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
