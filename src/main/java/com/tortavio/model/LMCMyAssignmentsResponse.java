/*
 * Holds a my-assignments reply with no constructor, so every field, the flags included, starts
 * null until a setter or a reflective mapper fills it.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCMyAssignmentsResponse implements LMCServiceBaseResponse{
    private Boolean IsResultTrue;
    private String ErrorMessage;
    private Boolean IsJoinedTeam;
    private MyAssignmentsJsonData jsonData;

    public MyAssignmentsJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(MyAssignmentsJsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Accessors for IsResultTrue drop the Is prefix, getResultTrue and setResultTrue, unlike
     * getIsJoinedTeam below.
     */
    public Boolean getResultTrue() {
        return IsResultTrue;
    }

    public void setResultTrue(Boolean resultTrue) {
        IsResultTrue = resultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public Boolean getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(Boolean isJoinedTeam) {
        this.IsJoinedTeam = isJoinedTeam;
    }

    /**
     * Quotes the flags, so a never-set one prints as IsResultTrue='null'; jsonData prints through
     * its own toString.
     */
    @Override
    public String toString() {
        return "LMCMyAssignmentsResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
