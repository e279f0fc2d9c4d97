/*
 * Describes one row in a search result list, which can be a trainer, a user or a challenge, told
 * apart by the int itemType and the three constants. Each instance carries trainerType and
 * challengeType strings whether or not they apply to its kind.
 */
package com.tortavio.model;

public class LMCSearchList {
	
	/**
	 * The values 1, 2 and 3 for itemType; the constructor and setter do not check against them, so
	 * any int is accepted.
	 */
	public static final int ITEM_TYPE_TRAINER = 1; 
	public static final int ITEM_TYPE_USER = 2;
	public static final int ITEM_TYPE_CHALLENGE = 3;
	
	/**
	 * A String id, so ids of trainers, users and challenges share one field whatever their format.
	 */
	private String id; 
	private String itemName; 
	private String imageUrl; 
	private String trainerType; 
	private String challengeType; 
	private int itemType; 
	
	
	/**
	 * Stores every argument unchanged; fields that do not apply to the item's kind can be passed
	 * as null.
	 */
	public LMCSearchList(String id, String itemName, String imageUrl,
			String trainerType, String challengeType, int itemType) {
		super();
		this.id = id;
		this.itemName = itemName;
		this.imageUrl = imageUrl;
		this.trainerType = trainerType;
		this.challengeType = challengeType;
		this.itemType = itemType;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getTrainerType() {
		return trainerType;
	}
	public void setTrainerType(String trainerType) {
		this.trainerType = trainerType;
	}
	public String getChallengeType() {
		return challengeType;
	}
	public void setChallengeType(String challengeType) {
		this.challengeType = challengeType;
	}
	public int getItemType() {
		return itemType;
	}
	/**
	 * Accepts any int, so a value outside 1 to 3 matches none of the constants.
	 */
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	
	

}
