/*
 * Wraps the challenge-data reply: three status values kept as Strings and an
 * LMCChallengeDataJsonResponse payload, all given to the constructor.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCChallengeDataResponse implements LMCServiceBaseResponse{

    /**
     * This is text, not a boolean, so callers compare its value as a string; IsJoinedTeam is the
     * same.
     */
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    private LMCChallengeDataJsonResponse jsonData;

    /**
     * The order is result flag, error message, joined-team flag, payload. The first three are
     * Strings, so a swap still compiles.
     */
    public LMCChallengeDataResponse(String IsResultTrue, String ErrorMessage, String IsJoinedTeam, LMCChallengeDataJsonResponse jsonData){

        this.IsResultTrue = IsResultTrue;
        this.ErrorMessage = ErrorMessage;
        this.IsJoinedTeam = IsJoinedTeam;
        this.jsonData = jsonData;
    }

    public String getIsResultTrue(){
        return IsResultTrue;
    }

    public void setIsResultTrue(String IsResultTrue){
        this.IsResultTrue = IsResultTrue;
    }

    public String getErrorMessage(){
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage){
        this.ErrorMessage = ErrorMessage;
    }

    public String getIsJoinedTeam(){
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String IsJoinedTeam){
        this.IsJoinedTeam = IsJoinedTeam;
    }

    public LMCChallengeDataJsonResponse getJsonData(){
        return jsonData;
    }

    public void setJsonData(LMCChallengeDataJsonResponse jsonData){
        this.jsonData = jsonData;
    }

    /**
     * Embeds the payload's own toString, which prints every name, the detail object and the three
     * lists, so the output can be long.
     */
    @Override
    public String toString(){
        return "LMCChallengeDataResponse{"+
        "IsResultTrue='"+IsResultTrue+'\''+
        ", ErrorMessage='"+ErrorMessage+'\''+
        ", IsJoinedTeam='"+IsJoinedTeam+'\''+
        ", jsonData="+jsonData+
        '}';
    }
}
