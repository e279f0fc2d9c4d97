/*
 * Holds the onboarding answers a user submits: birth date, gender, height, weight and fitness
 * level. These are the same values LMCOnBoardingJsonData returns, minus the video URLs. The object
 * is built whole through the constructor and is typed as an LMCServiceBaseRequest.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCOnBoardingSubmitRequest implements LMCServiceBaseRequest {

    private String DateOfBirth;
    private int Gender;
    /**
     * Height and Weight are Strings, so no unit or number format is enforced here.
     */
    private String Height;
    private String Weight;
    private int FitnessLevel;

    /**
     * Takes gender second and fitnessLevel last, whereas LMCOnBoardingJsonData takes fitnessLevel
     * second; both are ints, so mixing up the two orders compiles without warning.
     */
    public LMCOnBoardingSubmitRequest(String dateOfBirth, int gender, String height, String weight, int fitnessLevel) {
        DateOfBirth = dateOfBirth;
        Gender = gender;
        Height = height;
        Weight = weight;
        FitnessLevel = fitnessLevel;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public int getFitnessLevel() {
        return FitnessLevel;
    }

    public void setFitnessLevel(int fitnessLevel) {
        FitnessLevel = fitnessLevel;
    }

    @Override
    public String toString() {
        // Quotes the int fields as well, so a gender of 1 prints as Gender='1'.
        return "LMCOnBoardingSubmitRequest{" +
                "DateOfBirth='" + DateOfBirth + '\'' +
                ", Gender='" + Gender + '\'' +
                ", Height='" + Height + '\'' +
                ", Weight='" + Weight + '\'' +
                ", FitnessLevel='" + FitnessLevel + '\'' +
                '}';
    }
}
