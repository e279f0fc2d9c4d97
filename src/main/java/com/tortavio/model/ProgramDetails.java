/*
 * Holds a program section's image URL and custom program name as two mutable strings, set together
 * by the constructor and changeable by setters.
 */
package com.tortavio.model;

public class ProgramDetails {
    private String ProgramsImageUrl;
    private String customProgramName;

    public ProgramDetails(String programsImageUrl, String customProgramName) {
        ProgramsImageUrl = programsImageUrl;
        this.customProgramName = customProgramName;
    }

    public String getProgramsImageUrl() {
        return ProgramsImageUrl;
    }

    public void setProgramsImageUrl(String programsImageUrl) {
        ProgramsImageUrl = programsImageUrl;
    }

    public String getCustomProgramName() {
        return customProgramName;
    }

    public void setCustomProgramName(String customProgramName) {
        this.customProgramName = customProgramName;
    }

    /**
     * Labels the name as CustomProgramName with a capital C, unlike the field itself, and prints
     * null values as null.
     */
    @Override
    public String toString() {
        return "ProgramDetails{" +
                "ProgramsImageUrl='" + ProgramsImageUrl + '\'' +
                ", CustomProgramName='" + customProgramName + '\'' +
                '}';
    }
}
