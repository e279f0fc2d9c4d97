/*
 * Builds the request body for fetching program subcategories, carrying a premium flag, a category
 * id and a type id that Gson writes under fixed keys. Because it implements LMCServiceBaseRequest,
 * it can be passed wherever that type is expected.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCProgramSubcategoryListRequest implements LMCServiceBaseRequest {

	@SerializedName("IsProgramPremium")
	@Expose
	private boolean IsProgramPremium; 

	@SerializedName("ProgramCategoryID")
	@Expose
	private String ProgramCategoryID; 

	@SerializedName("ProgramTypeID")
	@Expose
	private String ProgramTypeID;

	/**
	 * Stores the arguments unchanged; the boolean cannot be null here, but the two ids can.
	 */
	public LMCProgramSubcategoryListRequest( boolean isProgramPremium,
			 String programCategoryID,
			 String programTypeID) {
		super();
		IsProgramPremium = isProgramPremium;
		ProgramCategoryID = programCategoryID;
		ProgramTypeID = programTypeID;
	}

	public Boolean getProgramPremium() {
		return IsProgramPremium;
	}

	/**
	 * The Boolean argument is unboxed, so passing null throws NullPointerException.
	 */
	public void setProgramPremium(Boolean isProgramPremium) {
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
	 * Quotes the two ids but not the flag, so a null id prints as 'null' in quotes.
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
