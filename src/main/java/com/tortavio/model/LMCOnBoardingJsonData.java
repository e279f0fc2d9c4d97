/*
 * Carries the onboarding profile a user already has: birth date, fitness level, gender, height and
 * weight, plus the URLs of an onboarding video and its thumbnail. Objects are built through the
 * seven-argument constructor and adjusted with setters. There are no annotations, so any
 * reflective mapper sees the field names exactly as they are spelled and capitalised.
 */
package com.tortavio.model;

public class LMCOnBoardingJsonData {

    private String DateOfBirth;
    /**
     * FitnessLevel and Gender are primitive ints holding codes whose meanings are not defined
     * here; an unset value reads as 0.
     */
    private int FitnessLevel;
    private int Gender;
    private String Height;
    private String OnboardingVideoThumnailUrl;
    private String OnboardingVideoUrl;
    private String Weight;

    /**
     * Arguments run dateOfBirth, fitnessLevel, gender, so swapping the two adjacent ints still
     * compiles and is not caught here.
     */
    public LMCOnBoardingJsonData(String dateOfBirth, int fitnessLevel, int gender, String height, String onboardingVideoThumnailUrl, String onboardingVideoUrl, String weight) {
        DateOfBirth = dateOfBirth;
        FitnessLevel = fitnessLevel;
        Gender = gender;
        Height = height;
        OnboardingVideoThumnailUrl = onboardingVideoThumnailUrl;
        OnboardingVideoUrl = onboardingVideoUrl;
        Weight = weight;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public int getFitnessLevel() {
        return FitnessLevel;
    }

    public void setFitnessLevel(int fitnessLevel) {
        FitnessLevel = fitnessLevel;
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

    public String getOnboardingVideoThumnailUrl() {
        return OnboardingVideoThumnailUrl;
    }

    public void setOnboardingVideoThumnailUrl(String onboardingVideoThumnailUrl) {
        OnboardingVideoThumnailUrl = onboardingVideoThumnailUrl;
    }

    public String getOnboardingVideoUrl() {
        return OnboardingVideoUrl;
    }

    public void setOnboardingVideoUrl(String onboardingVideoUrl) {
        OnboardingVideoUrl = onboardingVideoUrl;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

}
