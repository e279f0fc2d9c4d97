/*
 * Maps the subcategory list response, holding a list of entries plus status flags that are read as
 * JSON booleans here, unlike the String flags in the detail response. Getters hand back the stored
 * list and box the primitive flags.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCProgramSubcategoryResponse {

	@SerializedName("jsonData")
	@Expose
	private List<LMCProgramSubcategoryJsonData> jsonData = new ArrayList<LMCProgramSubcategoryJsonData>();
	@SerializedName("IsResultTrue")
	@Expose
	private boolean isResultTrue;

	@SerializedName("ErrorMessage")
	@Expose
	private String errorMessage;
	@SerializedName("IsJoinedTeam")
	@Expose
	private boolean isJoinedTeam;
	

	public List<LMCProgramSubcategoryJsonData> getJsonData() {
		return jsonData;
	}

	public void setJsonData(List<LMCProgramSubcategoryJsonData> jsonData) {
		this.jsonData = jsonData;
	}

	public Boolean getIsResultTrue() {
		return isResultTrue;
	}

	/**
	 * Unboxes its argument, so passing null throws NullPointerException; the same holds for
	 * setIsJoinedTeam.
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

	public Boolean getIsJoinedTeam() {
		return isJoinedTeam;
	}

	public void setIsJoinedTeam(Boolean isJoinedTeam) {
		this.isJoinedTeam = isJoinedTeam;
	}

}
