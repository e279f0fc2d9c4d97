/*
 * Holds the result of a registration call, with string status fields and a RegistrationJsonData
 * payload. It implements LMCServiceBaseResponse, so it can be handled wherever that type is
 * expected. The constructor sets all four fields, and the accessors read and write them unchanged.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

public class LMCRegistrationResponse implements LMCServiceBaseResponse {
	
	/**
	 * A String, so callers must compare its text instead of treating it as a boolean.
	 */
	private String IsResultTrue;
	private String ErrorMessage;
	private String IsJoinedTeam;
	private RegistrationJsonData jsonData;
	
	/**
	 * No no-argument constructor is declared, so code building instances must supply all four
	 * values.
	 */
	public LMCRegistrationResponse(String isResultTrue, String errorMessage,
			String isJoinedTeam, RegistrationJsonData jsonData) {
		super();
		IsResultTrue = isResultTrue;
		ErrorMessage = errorMessage;
		IsJoinedTeam = isJoinedTeam;
		this.jsonData = jsonData;
	}
	
	public String getIsResultTrue() {
		return IsResultTrue;
	}
	public void setIsResultTrue(String isResultTrue) {
		IsResultTrue = isResultTrue;
	}
	public String getErrorMessage() {
		return ErrorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}
	public String getIsJoinedTeam() {
		return IsJoinedTeam;
	}
	public void setIsJoinedTeam(String isJoinedTeam) {
		IsJoinedTeam = isJoinedTeam;
	}
	public RegistrationJsonData getJsonData() {
		return jsonData;
	}
	public void setJsonData(RegistrationJsonData jsonData) {
		this.jsonData = jsonData;
	}

	/**
	 * The payload is printed through whatever toString RegistrationJsonData provides, after the
	 * quoted status fields.
	 */
	@Override
	public String toString() {
		return "LMCRegistrationResponse{" +
				"IsResultTrue='" + IsResultTrue + '\'' +
				", ErrorMessage='" + ErrorMessage + '\'' +
				", IsJoinedTeam='" + IsJoinedTeam + '\'' +
				", jsonData=" + jsonData +
				'}';
	}
}
