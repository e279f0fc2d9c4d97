/*
 * Holds a reply made of three status values, kept as Strings, and an LMCBoomCountJsonData payload.
 * All four are given to the constructor and can be read or replaced through the getters and
 * setters.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCBoomResponse implements LMCServiceBaseResponse{
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    /**
     * Set only through the constructor or setJsonData; if it is null, toString prints
     * jsonData=null.
     */
    private LMCBoomCountJsonData jsonData;

    /**
     * The order is result flag, error message, joined-team flag, then payload, which matches the
     * field order.
     */
    public LMCBoomResponse(String IsResultTrue,String ErrorMessage,String IsJoinedTeam,LMCBoomCountJsonData jsonData){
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

    public LMCBoomCountJsonData getJsonData(){
        return jsonData;
    }

    public void setJsonData(LMCBoomCountJsonData jsonData){
        this.jsonData = jsonData;
    }

    /**
     * The payload's text comes from LMCBoomCountJsonData.toString, so the count appears nested
     * inside this output.
     */
    @Override
    public String toString(){
        return "LMCBoomResponse{"+
        "IsResultTrue='"+IsResultTrue+'\''+
        ", ErrorMessage='"+ErrorMessage+'\''+
        ", IsJoinedTeam='"+IsJoinedTeam+'\''+
        ", jsonData="+jsonData+
        '}';
    }
}
