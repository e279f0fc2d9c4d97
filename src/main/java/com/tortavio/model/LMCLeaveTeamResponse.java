/*
 * Holds the leave-team reply as an error message and two primitive flags, with no constructor, so
 * both flags read false until set.
 */
package com.tortavio.model;

public class LMCLeaveTeamResponse{

    private String ErrorMessage;
    private boolean IsJoinedTeam;
    private boolean IsResultTrue;

    public boolean isResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(boolean isResultTrue) {
        this.IsResultTrue = isResultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public boolean isJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(boolean isJoinedTeam) {
        this.IsJoinedTeam = isJoinedTeam;
    }

    /**
     * Flags print unquoted, e.g. IsResultTrue=false, while ErrorMessage is quoted and a null one
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "LMCLeaveTeamResponse{" +
                "IsResultTrue=" + IsResultTrue +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam=" + IsJoinedTeam +
                '}';
    }
}
