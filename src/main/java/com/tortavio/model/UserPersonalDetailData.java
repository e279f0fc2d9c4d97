/*
 * Carries four text values about a user's personal trainer: an id, a name, an email and an image
 * URL. No constructor is declared, so the default one leaves every field null until its setter
 * runs.
 */
package com.tortavio.model;

public class UserPersonalDetailData {

    private String PersoanlTrainerUserId;
    private String PersonalTrainerName;
    private String UserPersoanlTrainerEmailId;
    private String UserPersoanlTrainerImageUrl;

    public String getPersonalTrainerName() {
        return PersonalTrainerName;
    }

    public void setPersonalTrainerName(String personalTrainerName) {
        // The parameter differs from the field only in the case of its first letter. That makes
        // this plain assignment reach the field without this.
        PersonalTrainerName = personalTrainerName;
    }

    public String getPersoanlTrainerUserId() {
        return PersoanlTrainerUserId;
    }

    public void setPersoanlTrainerUserId(String persoanlTrainerUserId) {
        PersoanlTrainerUserId = persoanlTrainerUserId;
    }

    public String getUserPersoanlTrainerImageUrl() {
        return UserPersoanlTrainerImageUrl;
    }

    public void setUserPersoanlTrainerImageUrl(String userPersoanlTrainerImageUrl) {
        UserPersoanlTrainerImageUrl = userPersoanlTrainerImageUrl;
    }

    public String getUserPersoanlTrainerEmailId() {
        return UserPersoanlTrainerEmailId;
    }

    public void setUserPersoanlTrainerEmailId(String userPersoanlTrainerEmailId) {
        UserPersoanlTrainerEmailId = userPersoanlTrainerEmailId;
    }

    @Override
    public String toString() {
        // Prints PersonalTrainerName first, which is not the order in which the fields are
        // declared.
        return "UserPersonalDetailData{" +
                "PersonalTrainerName='" + PersonalTrainerName + '\'' +
                ", PersoanlTrainerUserId='" + PersoanlTrainerUserId + '\'' +
                ", UserPersoanlTrainerImageUrl='" + UserPersoanlTrainerImageUrl + '\'' +
                ", UserPersoanlTrainerEmailId='" + UserPersoanlTrainerEmailId + '\'' +
                '}';
    }
}
