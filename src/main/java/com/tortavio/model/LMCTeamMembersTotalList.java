package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no no-argument constructor, so Gson bypasses the constructor and field initializers do
 * not run on parsed instances.
 */
public class LMCTeamMembersTotalList {

	/**
	 * Boxed Integers are null when the key is missing, so unbox them only after a null check.
	 */
	@SerializedName("ID")
	@Expose
	private Integer iD;
	@SerializedName("CredID")
	@Expose
	private Integer credID;
	@SerializedName("UserType")
	@Expose
	private String userType;
	@SerializedName("FullName")
	@Expose
	private String fullName;
	@SerializedName("ImageUrl")
	@Expose
	private String imageUrl;
	/**
	 * City, State and TeamName are Object, so Gson yields a String, a Double for any number, a
	 * map, a list or null. Cast only after checking.
	 */
	@SerializedName("City")
	@Expose
	private Object city;
	@SerializedName("State")
	@Expose
	private Object state;
	@SerializedName("TeamMemberCount")
	@Expose
	private Integer teamMemberCount;
	@SerializedName("TrainerTeamCount")
	@Expose
	private Integer trainerTeamCount;
	/**
	 * An Integer, not a Boolean. A JSON number parses, but a JSON true or false under
	 * "IsVerifiedTrainer" fails.
	 */
	@SerializedName("IsVerifiedTrainer")
	@Expose
	private Integer isVerifiedTrainer;
	/**
	 * The key is spelled "Specilaization" to match the JSON and must stay that way. On parsed data
	 * this stays null when the key is absent, despite the initializer.
	 */
	@SerializedName("Specilaization")
	@Expose
	private List<String> specilaization = new ArrayList<String>();
	@SerializedName("Status")
	@Expose
	private Integer status;
	@SerializedName("HashTag")
	@Expose
	private String hashTag;
	@SerializedName("TrainerType")
	@Expose
	private String trainerType;
	@SerializedName("TeamName")
	@Expose
	private Object teamName;

	/**
	 * Fifteen positional arguments with neighbouring Integers and Objects, so a swapped pair still
	 * compiles and lands in the wrong field. Match this order exactly.
	 */
	public LMCTeamMembersTotalList(Integer iD, Integer credID, String userType, String fullName, String imageUrl, Object city, Object state, Integer teamMemberCount, Integer trainerTeamCount,
			Integer isVerifiedTrainer, List<String> specilaization, Integer status, String hashTag, String trainerType, Object teamName) {
		super();
		this.iD = iD;
		this.credID = credID;
		this.userType = userType;
		this.fullName = fullName;
		this.imageUrl = imageUrl;
		this.city = city;
		this.state = state;
		this.teamMemberCount = teamMemberCount;
		this.trainerTeamCount = trainerTeamCount;
		this.isVerifiedTrainer = isVerifiedTrainer;
		this.specilaization = specilaization;
		this.status = status;
		this.hashTag = hashTag;
		this.trainerType = trainerType;
		this.teamName = teamName;
	}

	/**
	 * 
	 * @return The iD
	 */
	public Integer getID() {
		return iD;
	}

	/**
	 * 
	 * @param iD
	 *            The ID
	 */
	public void setID(Integer iD) {
		this.iD = iD;
	}

	/**
	 * 
	 * @return The credID
	 */
	public Integer getCredID() {
		return credID;
	}

	/**
	 * 
	 * @param credID
	 *            The CredID
	 */
	public void setCredID(Integer credID) {
		this.credID = credID;
	}

	/**
	 * 
	 * @return The userType
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * 
	 * @param userType
	 *            The UserType
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * 
	 * @return The fullName
	 */
	public String getFullName() {
		return fullName;
	}

	/**
	 * 
	 * @param fullName
	 *            The FullName
	 */
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * 
	 * @return The imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * 
	 * @param imageUrl
	 *            The ImageUrl
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * 
	 * @return The city
	 */
	public Object getCity() {
		return city;
	}

	/**
	 * 
	 * @param city
	 *            The City
	 */
	public void setCity(Object city) {
		this.city = city;
	}

	/**
	 * 
	 * @return The state
	 */
	public Object getState() {
		return state;
	}

	/**
	 * 
	 * @param state
	 *            The State
	 */
	public void setState(Object state) {
		this.state = state;
	}

	/**
	 * 
	 * @return The teamMemberCount
	 */
	public Integer getTeamMemberCount() {
		return teamMemberCount;
	}

	/**
	 * 
	 * @param teamMemberCount
	 *            The TeamMemberCount
	 */
	public void setTeamMemberCount(Integer teamMemberCount) {
		this.teamMemberCount = teamMemberCount;
	}

	/**
	 * 
	 * @return The trainerTeamCount
	 */
	public Integer getTrainerTeamCount() {
		return trainerTeamCount;
	}

	/**
	 * 
	 * @param trainerTeamCount
	 *            The TrainerTeamCount
	 */
	public void setTrainerTeamCount(Integer trainerTeamCount) {
		this.trainerTeamCount = trainerTeamCount;
	}

	/**
	 * 
	 * @return The isVerifiedTrainer
	 */
	public Integer getIsVerifiedTrainer() {
		return isVerifiedTrainer;
	}

	/**
	 * 
	 * @param isVerifiedTrainer
	 *            The IsVerifiedTrainer
	 */
	public void setIsVerifiedTrainer(Integer isVerifiedTrainer) {
		this.isVerifiedTrainer = isVerifiedTrainer;
	}

	/**
	 * 
	 * @return The specilaization
	 */
	public List<String> getSpecilaization() {
		return specilaization;
	}

	/**
	 * 
	 * @param specilaization
	 *            The Specilaization
	 */
	public void setSpecilaization(List<String> specilaization) {
		this.specilaization = specilaization;
	}

	/**
	 * 
	 * @return The status
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * 
	 * @param status
	 *            The Status
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * 
	 * @return The hashTag
	 */
	public String getHashTag() {
		return hashTag;
	}

	/**
	 * 
	 * @param hashTag
	 *            The HashTag
	 */
	public void setHashTag(String hashTag) {
		this.hashTag = hashTag;
	}

	/**
	 * 
	 * @return The trainerType
	 */
	public String getTrainerType() {
		return trainerType;
	}

	/**
	 * 
	 * @param trainerType
	 *            The TrainerType
	 */
	public void setTrainerType(String trainerType) {
		this.trainerType = trainerType;
	}

	/**
	 * 
	 * @return The teamName
	 */
	public Object getTeamName() {
		return teamName;
	}

	/**
	 * 
	 * @param teamName
	 *            The TeamName
	 */
	public void setTeamName(Object teamName) {
		this.teamName = teamName;
	}
}
