package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One team in the "Teams" list of LMCTeamJsonData. Two teams are equal when their user ids are, so
 * a probe built from a user id finds the listed team with indexOf.
 */
public class LMCTeam {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("TeamId")
    @Expose
    private String teamId;
    @SerializedName("TeamName")
    @Expose
    private String teamName;
    @SerializedName("ImagePicUrl")
    @Expose
    private String imagePicUrl;
    /**
     * Trainer names, comma-separated.
     */
    @SerializedName("LstTrainers")
    @Expose
    private String lstTrainers;
    /**
     * "0" selectable, "1" the user's team, "2" followed, "3" not followed.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    public LMCTeam(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getImagePicUrl() {
        return imagePicUrl;
    }

    public String getLstTrainers() {
        return lstTrainers;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LMCTeam)) {
            return false;
        }
        LMCTeam other = (LMCTeam) o;
        return userId != null ? userId.equals(other.userId) : other.userId == null;
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }
}
