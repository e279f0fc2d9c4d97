/*
 * Holds one trainer entry on a trainer-list page. It covers address, city and state, email, hash
 * tag, image URL, verification flag, specialisations, status, team id, name and member count, and
 * trainer and user type. Every value is a String except Specilaization, which is a String array.
 * The fields carry no annotations, so they bind by their exact capitalised names. No toString is
 * declared, so printing an instance gives Object's class-name-and-hash form.
 */
package com.tortavio.model;

public class LMCTrainersList {

    private String Address;

    private String City;

    /**
     * CredTrainerId, TeamId and TrainerId are three separate identifiers, and nothing here links
     * or derives one from another.
     */
    private String CredTrainerId;

    private String EmailId;

    private String HashTag;

    private String ImageUrl;

    private String IsVerifiedTrainer;

    /**
     * An array rather than a list, so it has a fixed length once set. It is null when the key is
     * absent, so check it before reading its length.
     */
    private String[] Specilaization;

    private String State;

    private String Status;

    private String TeamId;

    /**
     * Text, so parse it before using it as a number. A null or non-numeric value makes parsing
     * fail.
     */
    private String TeamMemberCount;

    private String TeamName;

    private String TrainerId;

    private String TrainerName;

    private String TrainerType;

    private String UserType;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCredTrainerId() {
        return CredTrainerId;
    }

    public void setCredTrainerId(String CredTrainerId) {
        this.CredTrainerId = CredTrainerId;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String EmailId) {
        this.EmailId = EmailId;
    }

    public String getHashTag() {
        return HashTag;
    }

    public void setHashTag(String HashTag) {
        this.HashTag = HashTag;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getIsVerifiedTrainer() {
        return IsVerifiedTrainer;
    }

    public void setIsVerifiedTrainer(String IsVerifiedTrainer) {
        this.IsVerifiedTrainer = IsVerifiedTrainer;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the returned array changes this
     * entry's state.
     */
    public String[] getSpecilaization() {
        return Specilaization;
    }

    /**
     * Stores the caller's array reference directly, so later writes by the caller to that array
     * show through here.
     */
    public void setSpecilaization(String[] Specilaization) {
        this.Specilaization = Specilaization;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String TeamId) {
        this.TeamId = TeamId;
    }

    public String getTeamMemberCount() {
        return TeamMemberCount;
    }

    public void setTeamMemberCount(String TeamMemberCount) {
        this.TeamMemberCount = TeamMemberCount;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String TeamName) {
        this.TeamName = TeamName;
    }

    public String getTrainerId() {
        return TrainerId;
    }

    public void setTrainerId(String TrainerId) {
        this.TrainerId = TrainerId;
    }

    public String getTrainerName() {
        return TrainerName;
    }

    public void setTrainerName(String TrainerName) {
        this.TrainerName = TrainerName;
    }

    public String getTrainerType() {
        return TrainerType;
    }

    public void setTrainerType(String TrainerType) {
        this.TrainerType = TrainerType;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }
}
