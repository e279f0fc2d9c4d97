/*
 * Holds a fitness test image URL and a custom name, set by the constructor or the setters.
 */
package com.tortavio.model;

public class FitnessDetails {

    private String FitnessTestsImageUrl;
    private String customFitneesName;

    public FitnessDetails(String fitnessTestsImageUrl, String customFitneesName) {
        FitnessTestsImageUrl = fitnessTestsImageUrl;
        this.customFitneesName = customFitneesName;
    }

    public String getFitnessTestsImageUrl() {
        return FitnessTestsImageUrl;
    }

    public void setFitnessTestsImageUrl(String FitnessTestsImageUrl) {
        this.FitnessTestsImageUrl = FitnessTestsImageUrl;
    }

    /**
     * The accessor names read CustomFitnessName while the field is customFitneesName, and toString
     * labels it CustomFitneesName.
     */
    public String getCustomFitnessName() {
        return customFitneesName;
    }

    public void setCustomFitnessName(String customFitneesName) {
        this.customFitneesName = customFitneesName;
    }

    @Override
    public String toString() {
        return "FitnessDetails{" +
                "FitnessTestsImageUrl='" + FitnessTestsImageUrl + '\'' +
                ", CustomFitneesName='" + customFitneesName + '\'' +
                '}';
    }
}
