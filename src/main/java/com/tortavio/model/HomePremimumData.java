/*
 * Category record with an id, a name and a program type id, all held as strings, whereas
 * ChallengeCategoryList keeps both ids as ints.
 */
package com.tortavio.model;

public class HomePremimumData {

    private String ChallengeCategoryId;
    private String ChallengeCategoryName;
    private String ProgramTypeId;

    public String getChallengeCategoryId() {
        return ChallengeCategoryId;
    }

    public void setChallengeCategoryId(String ChallengeCategoryId) {
        this.ChallengeCategoryId = ChallengeCategoryId;
    }

    public String getChallengeCategoryName() {
        return ChallengeCategoryName;
    }

    public void setChallengeCategoryName(String ChallengeCategoryName) {
        this.ChallengeCategoryName = ChallengeCategoryName;
    }

    public String getProgramTypeId() {
        return ProgramTypeId;
    }

    public void setProgramTypeId(String ProgramTypeId) {
        this.ProgramTypeId = ProgramTypeId;
    }

    /**
     * Prints all three fields verbatim, with a null field shown as the text null.
     */
    @Override
    public String toString() {
        return "HomePremimumData{" +
                "ChallengeCategoryId='" + ChallengeCategoryId + '\'' +
                ", ChallengeCategoryName='" + ChallengeCategoryName + '\'' +
                ", ProgramTypeId='" + ProgramTypeId + '\'' +
                '}';
    }
}
