/*
 * Reply to a trainer post-list request. It holds a result flag, an error message and a joined-team
 * flag, all as Strings, and wraps a UserProfileGetPostListJsonData payload. The constructor sets
 * all four values at once, and the setters can replace them afterwards. toString nests the
 * payload's own text after the three strings.
 */
package com.tortavio.model;

public class LMCTrainerPostListResponse {

    /**
     * Text rather than the Boolean that LMCTrainerListResponse uses for its result flag. Callers
     * must compare the string's content instead of testing it as a flag.
     */
    private String IsResultTrue;
    private String ErrorMessage;
    private String IsJoinedTeam;
    private UserProfileGetPostListJsonData jsonData;

    /**
     * The only constructor, and no no-argument constructor is declared. Code that creates
     * instances must pass all four values, using null for any that are unknown.
     */
    public LMCTrainerPostListResponse(String isResultTrue, String errorMessage, String isJoinedTeam, UserProfileGetPostListJsonData jsonData) {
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

    public UserProfileGetPostListJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(UserProfileGetPostListJsonData jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public String toString() {
        // The payload is concatenated, so a null jsonData prints "null" instead of throwing.
        return "LMCTrainerPostListResponse{" +
                "IsResultTrue='" + IsResultTrue + '\'' +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", jsonData=" + jsonData +
                '}';
    }
}
