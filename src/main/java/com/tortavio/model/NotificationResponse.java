/*
 * Holds a notification reply whose four values Gson reads under the keys given in SerializedName.
 * The three flags are primitive booleans, so a missing key leaves false rather than null.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {


    @SerializedName("jsonData")
    @Expose
    private boolean jsonData;
    @SerializedName("IsResultTrue")
    @Expose
    private boolean isResultTrue;
    @SerializedName("ErrorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("IsJoinedTeam")
    @Expose
    private boolean isJoinedTeam;

    public NotificationResponse(boolean jsonData, boolean isResultTrue, Object errorMessage, boolean isJoinedTeam) {

        this.jsonData = jsonData;
        this.isResultTrue = isResultTrue;
        this.errorMessage = errorMessage;
        this.isJoinedTeam = isJoinedTeam;
    }

    public boolean isJsonData() {
        return jsonData;
    }

    public void setJsonData(boolean jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * The getter names repeat is because the field names themselves start with is.
     */
    public boolean isIsResultTrue() {
        return isResultTrue;
    }

    public void setIsResultTrue(boolean isResultTrue) {
        this.isResultTrue = isResultTrue;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(boolean isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }



    @Override
    public String toString() {
        return "NotificationResponse{" +
                "jsonData=" + jsonData +
                ", isResultTrue=" + isResultTrue +
                ", errorMessage=" + errorMessage +
                ", isJoinedTeam=" + isJoinedTeam +
                '}';
    }
}
