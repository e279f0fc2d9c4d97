/*
 * Holds one premium category entry: a challenge category id and name plus a program type id. All
 * three are strings, set by the constructor and replaceable by the setters. The ids stay text, so
 * comparisons here work on strings, not numbers.
 */
package com.tortavio.model;

public class PremimumTypeListData {
    private String ChallengeCategoryId;
    private String ChallengeCategoryName;
    private String ProgramTypeId;

    /**
     * Both ids are String, so the constructor cannot catch a swap of challengeCategoryId and
     * programTypeId.
     */
    public PremimumTypeListData(String challengeCategoryId, String challengeCategoryName, String programTypeId) {
        ChallengeCategoryId = challengeCategoryId;
        ChallengeCategoryName = challengeCategoryName;
        ProgramTypeId = programTypeId;
    }

    public String getChallengeCategoryId() {
        return ChallengeCategoryId;
    }

    public void setChallengeCategoryId(String challengeCategoryId) {
        ChallengeCategoryId = challengeCategoryId;
    }

    public String getChallengeCategoryName() {
        return ChallengeCategoryName;
    }

    public void setChallengeCategoryName(String challengeCategoryName) {
        ChallengeCategoryName = challengeCategoryName;
    }

    public String getProgramTypeId() {
        return ProgramTypeId;
    }

    public void setProgramTypeId(String programTypeId) {
        ProgramTypeId = programTypeId;
    }

    @Override
    public String toString() {
        // For ("3", "Strength", "2") it returns PremimumTypeListData{ChallengeCategoryId='3',
        // ChallengeCategoryName='Strength', ProgramTypeId='2'}.
        return "PremimumTypeListData{" +
                "ChallengeCategoryId='" + ChallengeCategoryId + '\'' +
                ", ChallengeCategoryName='" + ChallengeCategoryName + '\'' +
                ", ProgramTypeId='" + ProgramTypeId + '\'' +
                '}';
    }
}
