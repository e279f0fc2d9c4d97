/*
 * Wraps the active-challenges reply: boxed success and joined-team flags, an error message and a
 * list of active entries, mapped from JSON by Gson.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCChallengeActiveResponse {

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
 * Starts as an empty list, so with the default constructor an absent "jsonData" key leaves it
 * empty rather than null; setJsonData can still store null.
 */
@SerializedName("jsonData")
@Expose
private List<LMCActiveListJsonData> jsonData = new ArrayList<LMCActiveListJsonData>();

public List<LMCActiveListJsonData> getJsonData() {
return jsonData;
}

public void setJsonData(List<LMCActiveListJsonData> jsonData) {
this.jsonData = jsonData;
}

public Boolean getIsResultTrue() {
return isResultTrue;
}

public void setIsResultTrue(Boolean isResultTrue) {
this.isResultTrue = isResultTrue;
}

public String getErrorMessage() {
return errorMessage;
}

public void setErrorMessage(String errorMessage) {
this.errorMessage = errorMessage;
}

public Boolean getIsJoinedTeam() {
return isJoinedTeam;
}

public void setIsJoinedTeam(Boolean isJoinedTeam) {
this.isJoinedTeam = isJoinedTeam;
}

}
