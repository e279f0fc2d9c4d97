/*
 * Carries the same three subcategory request keys as LMCProgramSubcategoryListRequest, but sends
 * IsProgramPremium as a String, so the JSON holds a text value such as "true" instead of a
 * boolean. The class has no access modifier, so only code in com.tortavio.model can use it.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseRequest;

class LMCProgramSubcategoryListRequest2 implements LMCServiceBaseRequest {

	@SerializedName("IsProgramPremium")
	@Expose
	private String IsProgramPremium; 

	@SerializedName("ProgramCategoryID")
	@Expose
	private String ProgramCategoryID; 

	@SerializedName("ProgramTypeID")
	@Expose
	private String ProgramTypeID;

	/**
	 * The public constructor is reachable only within the package, because the class itself is
	 * package-private.
	 */
	public LMCProgramSubcategoryListRequest2(String isProgramPremium,
			String programCategoryID,
			String programTypeID) {
		super();
		IsProgramPremium = isProgramPremium;
		ProgramCategoryID = programCategoryID;
		ProgramTypeID = programTypeID;
	}

	public String getProgramPremium() {
		return IsProgramPremium;
	}

	/**
	 * Accepts any text or null, unlike the boolean version, whose setter throws on null.
	 */
	public void setProgramPremium(String isProgramPremium) {
		IsProgramPremium = isProgramPremium;
	}

	public String getProgramCategoryID() {
		return ProgramCategoryID;
	}

	public void setProgramCategoryID(String programCategoryID) {
		ProgramCategoryID = programCategoryID;
	}

	public String getProgramTypeID() {
		return ProgramTypeID;
	}

	public void setProgramTypeID(String programTypeID) {
		ProgramTypeID = programTypeID;
	}

	/**
	 * Prints the same class label as LMCProgramSubcategoryListRequest, and the flag is unquoted in
	 * both, so log lines from the two classes look identical.
	 */
	@Override
	public String toString() {
		return "LMCProgramSubcategoryListRequest{" +
				"IsProgramPremium=" + IsProgramPremium +
				", ProgramCategoryID='" + ProgramCategoryID + '\'' +
				", ProgramTypeID='" + ProgramTypeID + '\'' +
				'}';
	}
}
