/*
 * Holds one page of team-member data from a reply: the entries, a total count, a more-available
 * flag, an unread notification count and a joined flag, each mapped by Gson from its capitalized
 * key. Instances come either from Gson or from the five-argument constructor. The getters and
 * setters only read and replace fields.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCTeamMembersJsonData {

	/**
	 * The empty-list initializer never survives the constructor, which overwrites it with its
	 * argument. Because there is no no-argument constructor, Gson creates instances without
	 * running initializers, so a missing TotalList key leaves this field null.
	 */
	@SerializedName("TotalList")
	@Expose
	private List<LMCTeamMembersTotalList> totalList = new ArrayList<LMCTeamMembersTotalList>();
	/**
	 * Stored apart from totalList and never compared with its size, so a page of 10 entries can
	 * arrive with a TotalCount of 57.
	 */
	@SerializedName("TotalCount")
	@Expose
	private Integer totalCount;
	@SerializedName("IsMoreAvailable")
	@Expose
	private Boolean isMoreAvailable;
	@SerializedName("UnReadNotificationCount")
	@Expose
	private Integer unReadNotificationCount;
	@SerializedName("IsJoinedTeam")
	@Expose
	private Boolean isJoinedTeam;

	/**
	 * Takes the list by reference without copying it, and accepts null for any argument.
	 */
	public LMCTeamMembersJsonData(List<LMCTeamMembersTotalList> totalList, Integer totalCount, Boolean isMoreAvailable, Integer unReadNotificationCount, Boolean isJoinedTeam) {
		this.totalList = totalList;
		this.totalCount = totalCount;
		this.isMoreAvailable = isMoreAvailable;
		this.unReadNotificationCount = unReadNotificationCount;
		this.isJoinedTeam = isJoinedTeam;
	}

	/**
	 * 
	 * @return The totalList
	 */
	public List<LMCTeamMembersTotalList> getTotalList() {
		return totalList;
	}

	/**
	 * 
	 * @param totalList
	 *            The TotalList
	 */
	public void setTotalList(List<LMCTeamMembersTotalList> totalList) {
		this.totalList = totalList;
	}

	/**
	 * 
	 * @return The totalCount
	 */
	public Integer getTotalCount() {
		return totalCount;
	}

	/**
	 * 
	 * @param totalCount
	 *            The TotalCount
	 */
	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * 
	 * @return The isMoreAvailable
	 */
	public Boolean getIsMoreAvailable() {
		return isMoreAvailable;
	}

	/**
	 * 
	 * @param isMoreAvailable
	 *            The IsMoreAvailable
	 */
	public void setIsMoreAvailable(Boolean isMoreAvailable) {
		this.isMoreAvailable = isMoreAvailable;
	}

	/**
	 * 
	 * @return The unReadNotificationCount
	 */
	public Integer getUnReadNotificationCount() {
		return unReadNotificationCount;
	}

	/**
	 * 
	 * @param unReadNotificationCount
	 *            The UnReadNotificationCount
	 */
	public void setUnReadNotificationCount(Integer unReadNotificationCount) {
		this.unReadNotificationCount = unReadNotificationCount;
	}

	/**
	 * 
	 * @return The isJoinedTeam
	 */
	public Boolean getIsJoinedTeam() {
		return isJoinedTeam;
	}

	/**
	 * 
	 * @param isJoinedTeam
	 *            The IsJoinedTeam
	 */
	public void setIsJoinedTeam(Boolean isJoinedTeam) {
		this.isJoinedTeam = isJoinedTeam;
	}
}
