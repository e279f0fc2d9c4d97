/*
 * Holds one entry of a program subcategory list as parsed by Gson, each field bound to a fixed
 * JSON key by @SerializedName. Every value except IsActive is a String, including ProgramId and
 * Strenght, which the detail class types as Integer, so moving values between the two needs
 * explicit parsing. The constructor takes all nineteen values in field order, and the getters and
 * setters read and write them without checks.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCProgramSubcategoryJsonData {

	@SerializedName("ProgramId")
	@Expose
	private String programId;
	@SerializedName("TrainerId")
	@Expose
	private String trainerId;
	/**
	 * The key is spelled as the JSON sends it; the field, getter and setter share that spelling,
	 * so renaming one without the others breaks the mapping or the accessors.
	 */
	@SerializedName("TrainerCredntialId")
	@Expose
	private String trainerCredntialId;
	@SerializedName("Description")
	@Expose
	private String description;
	@SerializedName("ProgramName")
	@Expose
	private String programName;
	/**
	 * Primitive boolean: a missing IsActive key leaves it false, never null.
	 */
	@SerializedName("IsActive")
	@Expose
	private boolean isActive;
	@SerializedName("CreatedBy")
	@Expose
	private String createdBy;
	@SerializedName("CreatedDate")
	@Expose
	private String createdDate;
	@SerializedName("ModifiedBy")
	@Expose
	private String modifiedBy;
	@SerializedName("ModifiedDate")
	@Expose
	private String modifiedDate;
	@SerializedName("DifficultyLevel")
	@Expose
	private String difficultyLevel;
	/**
	 * A String here, so a value such as "3" is not compared or summed as a number unless the
	 * caller parses it.
	 */
	@SerializedName("Strenght")
	@Expose
	private String strenght;
	@SerializedName("ProgramType")
	@Expose
	private String programType;
	@SerializedName("ProgramImageUrl")
	@Expose
	private String programImageUrl;
	@SerializedName("CreatedByTrainerName")
	@Expose
	private String createdByTrainerName;
	@SerializedName("CreatedByProfilePic")
	@Expose
	private String createdByProfilePic;
	@SerializedName("CreatedByUserType")
	@Expose
	private String createdByUserType;
	@SerializedName("Height")
	@Expose
	private String height;
	@SerializedName("Width")
	@Expose
	private String width;

	/**
	 * Parameters are positional and mostly adjacent Strings, so swapping two of them, such as
	 * height and width, still compiles and silently stores values in the wrong fields.
	 */
	public LMCProgramSubcategoryJsonData(String programId, String trainerId, String trainerCredntialId,
										 String description, String programName, boolean isActive, String createdBy,
										 String createdDate, String modifiedBy, String modifiedDate, String difficultyLevel,
										 String strenght, String programType, String programImageUrl, String createdByTrainerName,
										 String createdByProfilePic, String createdByUserType, String height, String width) {
		this.programId = programId;
		this.trainerId = trainerId;
		this.trainerCredntialId = trainerCredntialId;
		this.description = description;
		this.programName = programName;
		// The only primitive argument; every other argument may be null and is stored as is.
		this.isActive = isActive;
		this.createdBy = createdBy;
		this.createdDate = createdDate;
		this.modifiedBy = modifiedBy;
		this.modifiedDate = modifiedDate;
		this.difficultyLevel = difficultyLevel;
		this.strenght = strenght;
		this.programType = programType;
		this.programImageUrl = programImageUrl;
		this.createdByTrainerName = createdByTrainerName;
		this.createdByProfilePic = createdByProfilePic;
		this.createdByUserType = createdByUserType;
		this.height = height;
		this.width = width;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public String getTrainerId() {
		return trainerId;
	}

	public void setTrainerId(String trainerId) {
		this.trainerId = trainerId;
	}

	public String getTrainerCredntialId() {
		return trainerCredntialId;
	}

	public void setTrainerCredntialId(String trainerCredntialId) {
		this.trainerCredntialId = trainerCredntialId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	/**
	 * Boxes the primitive field, so the result is never null.
	 */
	public Boolean getIsActive() {
		return isActive;
	}

	/**
	 * Unboxes on assignment, so a null argument throws NullPointerException.
	 */
	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public String getDifficultyLevel() {
		return difficultyLevel;
	}

	public void setDifficultyLevel(String difficultyLevel) {
		this.difficultyLevel = difficultyLevel;
	}

	public String getStrenght() {
		return strenght;
	}

	public void setStrenght(String strenght) {
		this.strenght = strenght;
	}

	public String getProgramType() {
		return programType;
	}

	public void setProgramType(String programType) {
		this.programType = programType;
	}

	public String getProgramImageUrl() {
		return programImageUrl;
	}

	public void setProgramImageUrl(String programImageUrl) {
		this.programImageUrl = programImageUrl;
	}

	public String getCreatedByTrainerName() {
		return createdByTrainerName;
	}

	public void setCreatedByTrainerName(String createdByTrainerName) {
		this.createdByTrainerName = createdByTrainerName;
	}

	public String getCreatedByProfilePic() {
		return createdByProfilePic;
	}

	public void setCreatedByProfilePic(String createdByProfilePic) {
		this.createdByProfilePic = createdByProfilePic;
	}

	public String getCreatedByUserType() {
		return createdByUserType;
	}

	public void setCreatedByUserType(String createdByUserType) {
		this.createdByUserType = createdByUserType;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Text fields are wrapped in single quotes while ids and creator fields are not, and null
	 * values print as the word null.
	 */
	@Override
	public String toString() {
		// For programId "12" and description "Abs" the output begins
		// LMCProgramSubcategoryJsonData{programId=12, ... description='Abs'.
		return "LMCProgramSubcategoryJsonData{" +
				"programId=" + programId +
				", trainerId=" + trainerId +
				", trainerCredntialId=" + trainerCredntialId +
				", description='" + description + '\'' +
				", programName='" + programName + '\'' +
				", isActive=" + isActive +
				", createdBy=" + createdBy +
				", createdDate='" + createdDate + '\'' +
				", modifiedBy=" + modifiedBy +
				", modifiedDate='" + modifiedDate + '\'' +
				", difficultyLevel='" + difficultyLevel + '\'' +
				", strenght=" + strenght +
				", programType='" + programType + '\'' +
				", programImageUrl='" + programImageUrl + '\'' +
				", createdByTrainerName=" + createdByTrainerName +
				", createdByProfilePic=" + createdByProfilePic +
				", createdByUserType=" + createdByUserType +
				", height='" + height + '\'' +
				", width='" + width + '\'' +
				'}';
	}
}
