/*
 * Wraps the completed-challenges reply: boxed success and joined-team flags, an error message and
 * one LMCChallengesJsonData payload, filled by Gson through the @SerializedName keys.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCChallengesCompletedDataResponse implements LMCServiceBaseResponse {

/**
 * This is a boxed Boolean, so it is null when the key is absent, and unboxing it directly then
 * throws NullPointerException.
 */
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
 * Stays null if "jsonData" is missing.
 */
@SerializedName("jsonData")
@Expose
private LMCChallengesJsonData jsonData;

public LMCChallengesJsonData getJsonData() {
return jsonData;
}

public void setJsonData(LMCChallengesJsonData jsonData) {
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
