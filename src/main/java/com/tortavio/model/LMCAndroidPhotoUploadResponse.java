/*
 * Holds the reply to an Android photo upload: the media JSON object plus three status fields.
 * Unlike the Gson-annotated responses, the status values here are Strings, so callers compare text
 * rather than test booleans.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCAndroidPhotoUploadResponse implements LMCServiceBaseResponse{

    /**
     * The nested reply payload; toString prints it through its own toString.
     */
    private LMCUploadAndroidMediaJson jsonData;
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;


    /**
     * Arguments go in the order payload, result flag, error message, joined-team flag; the last
     * three are all Strings, so the compiler does not catch a swap.
     */
    public LMCAndroidPhotoUploadResponse(LMCUploadAndroidMediaJson jsonData ,String IsResultTrue,String ErrorMessage,String IsJoinedTeam){

        this.jsonData = jsonData;
        this.IsResultTrue = IsResultTrue;
        this.ErrorMessage = ErrorMessage;
        this.IsJoinedTeam = IsJoinedTeam;
    }

    public LMCUploadAndroidMediaJson getJsonData(){
        return jsonData;
    }

    public void setJsonData(LMCUploadAndroidMediaJson jsonData){
        this.jsonData = jsonData;
    }

    public String getIsResultTrue(){
        return IsResultTrue;
    }

    public void setIsResultTrue(String isResultTrue){
        IsResultTrue = isResultTrue;
    }

    public String getErrorMessage(){
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage){
        ErrorMessage = errorMessage;
    }

    public String getIsJoinedTeam(){
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam){
        IsJoinedTeam = isJoinedTeam;
    }

    @Override
    public String toString(){
        return "LMCAndroidPhotoUploadResponse{"+
        "jsonData="+jsonData+
        ", IsResultTrue='"+IsResultTrue+'\''+
        ", ErrorMessage='"+ErrorMessage+'\''+
        ", IsJoinedTeam='"+IsJoinedTeam+'\''+
        '}';
    }
}
