/*
 * Wraps the active-list detail reply: a success flag, an error message, a joined-team flag and the
 * list of week entries, all mapped from JSON by Gson.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LMCActiveListDetailResponse {

/**
 * This is a primitive, so it reads false when "IsResultTrue" is absent.
 */
@SerializedName("IsResultTrue")
@Expose
private boolean isResultTrue;

@SerializedName("ErrorMessage")
@Expose
private String errorMessage;

@SerializedName("IsJoinedTeam")
@Expose
private boolean isJoinedTeam;

@SerializedName("jsonData")
@Expose
private List<LMCActiveListDetailJsonData> jsonData = null;

public List<LMCActiveListDetailJsonData> getJsonData() {
return jsonData;
}

public void setJsonData(List<LMCActiveListDetailJsonData> jsonData) {
this.jsonData = jsonData;
}

public boolean getIsResultTrue() {
return isResultTrue;
}

/**
 * Takes a Boolean but stores a primitive, so passing null throws NullPointerException on unboxing;
 * setIsJoinedTeam behaves the same way.
 */
public void setIsResultTrue(Boolean isResultTrue) {
this.isResultTrue = isResultTrue;
}

public String getErrorMessage() {
return errorMessage;
}

public void setErrorMessage(String errorMessage) {
this.errorMessage = errorMessage;
}

public boolean getIsJoinedTeam() {
return isJoinedTeam;
}

public void setIsJoinedTeam(Boolean isJoinedTeam) {
this.isJoinedTeam = isJoinedTeam;
}

}
