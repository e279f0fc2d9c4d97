/*
 * Reply to a trainer profile request. It holds a result flag, an error message and a joined-team
 * flag as Strings, and wraps a single LMCTrainerProfileDetails as jsonData. The constructor fills
 * all four values, and the setters can replace them. toString nests the full profile text after
 * the three strings.
 */
package com.tortavio.model;

public class LMCTrainerProfileResponse {
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    /**
     * The profile payload itself. It is null when the reply omits jsonData, so check it before
     * calling its getters.
     */
    private LMCTrainerProfileDetails jsonData;

    /**
     * No no-argument constructor exists, so code that creates instances must supply every value,
     * using null for unknown ones.
     */
    public LMCTrainerProfileResponse(String isResultTrue, String errorMessage, String isJoinedTeam, LMCTrainerProfileDetails jsonData) {
        IsResultTrue = isResultTrue;
        ErrorMessage = errorMessage;
        IsJoinedTeam = isJoinedTeam;
        this.jsonData = jsonData;
    }

    public String getIsResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(String isResultTrue) {
        IsResultTrue = isResultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        IsJoinedTeam = isJoinedTeam;
    }

    public LMCTrainerProfileDetails getJsonData() {
        return jsonData;
    }

    public void setJsonData(LMCTrainerProfileDetails jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        // Because jsonData's own toString is nested, this single line contains every profile
        // field, EmailId and bioData included.
        return "LMCTrainerProfileResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
