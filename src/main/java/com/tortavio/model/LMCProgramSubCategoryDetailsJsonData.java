/*
 * Maps one program's detail record from a JSON response onto fields through Gson, with each
 * @SerializedName giving the exact PascalCase key the field is read from and written to. @Expose
 * marks every field, which only matters when the Gson instance is built to skip unmarked fields.
 * Accessors are plain reads and writes with no checks or defaults, so values stay exactly as
 * parsed or last set. The week list is held by reference and can be reached from outside through
 * its getter and setter.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LMCProgramSubCategoryDetailsJsonData{

	/**
	 * Boxed Integer, so it is null when the key is missing or holds JSON null, and callers must
	 * check before unboxing.
	 */
	@SerializedName("CreatedByTrainerId")
	@Expose
	private Integer createdByTrainerId;
	@SerializedName("CreatedByTrainerName")
	@Expose
	private String createdByTrainerName;
	@SerializedName("CreatedByProfilePic")
	@Expose
	private String createdByProfilePic;
	@SerializedName("CreatedByUserType")
	@Expose
	private String createdByUserType;
	@SerializedName("ProgramName")
	@Expose
	private String programName;
	@SerializedName("Description")
	@Expose
	private String description;
	@SerializedName("ProgramDuration")
	@Expose
	private String programDuration;
	@SerializedName("ProgramWorkouts")
	@Expose
	private String programWorkouts;
	@SerializedName("ProgramType")
	@Expose
	private String programType;
	/**
	 * Primitive boolean, so a missing key leaves it false rather than null, unlike the boxed
	 * isSubscription below.
	 */
	@SerializedName("IsShowChallengeFriendToUser")
	@Expose
	private boolean isShowChallengeFriendToUser;
	/**
	 * The key string must match the JSON spelling exactly; changing it to another spelling would
	 * leave this field null after parsing.
	 */
	@SerializedName("Strenght")
	@Expose
	private Integer strenght;
	@SerializedName("DifficultyLevel")
	@Expose
	private String difficultyLevel;
	@SerializedName("ProgramImageUrl")
	@Expose
	private String programImageUrl;
	@SerializedName("ProgramDescription")
	@Expose
	private String programDescription;
	@SerializedName("ProgramId")
	@Expose
	private Integer programId;
	/**
	 * Starts null rather than empty, so a response without WeekWorkouts leaves getWeekWorkouts()
	 * returning null.
	 */
	@SerializedName("WeekWorkouts")
	@Expose
	private List<WeekWorkout> weekWorkouts = null;
	@SerializedName("Height")
	@Expose
	private String height;
	@SerializedName("Width")
	@Expose
	private String width;
	@SerializedName("IsSubscription")
	@Expose
	private Boolean isSubscription;

	public Integer getProgramId() {
		return programId;
	}

	public void setProgramId(Integer programId) {
		this.programId = programId;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getDifficultyLevel() {
		return difficultyLevel;
	}

	public void setDifficultyLevel(String difficultyLevel) {
		this.difficultyLevel = difficultyLevel;
	}

	public String getProgramType() {
		return programType;
	}

	public void setProgramType(String programType) {
		this.programType = programType;
	}

	public Integer getStrenght() {
		return strenght;
	}

	public void setStrenght(Integer strenght) {
		this.strenght = strenght;
	}

	public String getProgramDescription() {
		return programDescription;
	}

	public void setProgramDescription(String programDescription) {
		this.programDescription = programDescription;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it also change this object.
	 */
	public List<WeekWorkout> getWeekWorkouts() {
		return weekWorkouts;
	}

	public void setWeekWorkouts(List<WeekWorkout> weekWorkouts) {
		this.weekWorkouts = weekWorkouts;
	}

	public Integer getCreatedByTrainerId() {
		return createdByTrainerId;
	}

	public void setCreatedByTrainerId(Integer createdByTrainerId) {
		this.createdByTrainerId = createdByTrainerId;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProgramDuration() {
		return programDuration;
	}

	public void setProgramDuration(String programDuration) {
		this.programDuration = programDuration;
	}

	public String getProgramWorkouts() {
		return programWorkouts;
	}

	public void setProgramWorkouts(String programWorkouts) {
		this.programWorkouts = programWorkouts;
	}

	/**
	 * The primitive field is boxed on return, so this never returns null.
	 */
	public Boolean getIsShowChallengeFriendToUser() {
		return isShowChallengeFriendToUser;
	}

	/**
	 * Unboxing happens on assignment, so passing null throws NullPointerException.
	 */
	public void setIsShowChallengeFriendToUser(Boolean isShowChallengeFriendToUser) {
		this.isShowChallengeFriendToUser = isShowChallengeFriendToUser;
	}

	public String getProgramImageUrl() {
		return programImageUrl;
	}

	public void setProgramImageUrl(String programImageUrl) {
		this.programImageUrl = programImageUrl;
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
	 * Boxed, so it can be true, false or null, where null means the key was absent or set to null.
	 */
	public Boolean getIsSubscription() {
		return isSubscription;
	}

	public void setIsSubscription(Boolean isSubscription) {
		this.isSubscription = isSubscription;
	}
}
