/*
 * Wraps a single program detail object together with the call's status fields, holding
 * IsResultTrue and IsJoinedTeam as strings just as the JSON sends them. The constructor sets all
 * four values at once.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCProgramSubcategoryDetailResponse {

	@SerializedName("jsonData")
	@Expose
	private LMCProgramSubCategoryDetailsJsonData jsonData;
	/**
	 * A String, not a boolean, so callers must compare its text instead of testing it as a flag.
	 */
	@SerializedName("IsResultTrue")
	@Expose
	private String isResultTrue;
	@SerializedName("ErrorMessage")
	@Expose
	private String errorMessage;
	@SerializedName("IsJoinedTeam")
	@Expose
	private String isJoinedTeam;

	/**
	 * Assigns each argument unchanged, so null arguments leave the matching fields null.
	 */
	public LMCProgramSubcategoryDetailResponse(LMCProgramSubCategoryDetailsJsonData jsonData,
											   String isResultTrue, String errorMessage, String isJoinedTeam) {
		super();
		this.jsonData = jsonData;
		this.isResultTrue = isResultTrue;
		this.errorMessage = errorMessage;
		this.isJoinedTeam = isJoinedTeam;
	}

	public LMCProgramSubCategoryDetailsJsonData getJsonData() {
		return jsonData;
	}

	public void setJsonData(LMCProgramSubCategoryDetailsJsonData jsonData) {
		this.jsonData = jsonData;
	}

	public String getIsResultTrue() {
		return isResultTrue;
	}

	public void setIsResultTrue(String isResultTrue) {
		this.isResultTrue = isResultTrue;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getIsJoinedTeam() {
		return isJoinedTeam;
	}

	public void setIsJoinedTeam(String isJoinedTeam) {
		this.isJoinedTeam = isJoinedTeam;
	}

	/**
	 * jsonData is appended through its own toString, which the details class does not override, so
	 * it prints as a class name and hash code rather than its fields.
	 */
	@Override
	public String toString() {
		return "LMCProgramSubcategoryDetailResponse{" +
				"jsonData=" + jsonData +
				", isResultTrue=" + isResultTrue +
				", errorMessage='" + errorMessage + '\'' +
				", isJoinedTeam=" + isJoinedTeam +
				'}';
	}
}
