/*
 * Holds the payload of a team reply: the list of teams and two join flags, each mapped by Gson
 * from its capitalized key.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCTeamJsonData {

	/**
	 * Starts as an empty list, so when the Teams key is absent, getTeams returns an empty list
	 * rather than null.
	 */
	@SerializedName("Teams")
	@Expose
	private List<LMCTeam> teams = new ArrayList<LMCTeam>();

	@SerializedName("IsJoinDefaultTeam")
	@Expose
	private Boolean isJoinDefaultTeam;


	@SerializedName("IsJoinTeam")
	@Expose
	private Boolean isJoinTeam;

	/**
	 * @return The teams
	 */
	public List<LMCTeam> getTeams() {
		return teams;
	}

	/**
	 * @param teams
	 *            The Teams
	 */
	public void setTeams(List<LMCTeam> teams) {
		// Stores the caller's list itself, so later changes to that list show through getTeams,
		// and passing null replaces the empty default.
		this.teams = teams;
	}

	/**
	 * @return The isJoinDefaultTeam
	 */
	public Boolean getIsJoinDefaultTeam() {
		return isJoinDefaultTeam;
	}

	/**
	 * @param isJoinDefaultTeam
	 *            The IsJoinDefaultTeam
	 */
	public void setIsJoinDefaultTeam(Boolean isJoinDefaultTeam) {
		this.isJoinDefaultTeam = isJoinDefaultTeam;
	}

	public Boolean getIsJoinTeam() {
		return isJoinTeam;
	}

	public void setIsJoinTeam(Boolean isJoinTeam) {
		this.isJoinTeam = isJoinTeam;
	}
}
