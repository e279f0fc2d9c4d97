/*
 * Carries the sign-up data for a new account, including name, email, password, mail opt-in and
 * device details, all as Strings. No Gson annotations are present, so any name-based serializer
 * uses the PascalCase field names directly as keys. The constructor sets every field at once, and
 * toString masks the password so the object can be logged.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCRegistrationRequest implements LMCServiceBaseRequest {
	
	/**
	 * Field names double as key names under name-based serialization, so renaming a field also
	 * changes what is sent.
	 */
	private String  FirstName						;
	private String  LastName 					;
	private String  EmailId 						;
	private String  Password 					;
	/**
	 * Kept as text, so callers pass a string form of the opt-in rather than a boolean.
	 */
	private String  IsMailReceive 				;
	private String  DeviceID 						;
	private String  DeviceType 					;
	private String  BundleId 						;
	
	/**
	 * Assigns arguments without validation; empty or null emails and passwords are stored
	 * unchanged.
	 */
	public LMCRegistrationRequest(String firstName, String lastName,
			String emailId, String password, String isMailReceive,
			String deviceID, String deviceType, String bundleId) {
		super();
		FirstName = firstName;
		LastName = lastName;
		EmailId = emailId;
		Password = password;
		IsMailReceive = isMailReceive;
		DeviceID = deviceID;
		DeviceType = deviceType;
		BundleId = bundleId;
	}
	
	public String getFirstName() {
		return FirstName;
	}
 
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public String getEmailId() {
		return EmailId;
	}

	public void setEmailId(String emailId) {
		EmailId = emailId;
	}

	/**
	 * Returns the real password text; only toString masks it.
	 */
	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getIsMailReceive() {
		return IsMailReceive;
	}

	public void setIsMailReceive(String isMailReceive) {
		IsMailReceive = isMailReceive;
	}

	public String getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(String deviceType) {
		DeviceType = deviceType;
	}

	public String getBundleId() {
		return BundleId;
	}

	public void setBundleId(String bundleId) {
		BundleId = bundleId;
	}
	
	

	/**
	 * Prints every field except the password in full.
	 */
	@Override
	public String toString() {
		return "LMCRegistrationRequest{" +
				"FirstName='" + FirstName + '\'' +
				", LastName='" + LastName + '\'' +
				", EmailId='" + EmailId + '\'' +
				", Password='" + (Password == null ? null : "****") + '\'' +
				", IsMailReceive='" + IsMailReceive + '\'' +
				", DeviceID='" + DeviceID + '\'' +
				", DeviceType='" + DeviceType + '\'' +
				", BundleId='" + BundleId + '\'' +
				'}';
	}
}
