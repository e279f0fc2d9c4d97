/*
 * Holds a chat history reply: a ChatHistoryJsonData payload plus a result flag, an error message
 * and a team flag. All of them are set at once through the constructor or later through setters.
 */
package com.tortavio.model;

public class LMCChatHistoryResponse {
    private ChatHistoryJsonData jsonData;
    /**
     * The flags are primitive booleans, so any instance read without those keys holds false for
     * both.
     */
    private boolean IsResultTrue;
    private String ErrorMessage;
    private boolean IsJoinedTeam;

    public LMCChatHistoryResponse(ChatHistoryJsonData jsonData, boolean isResultTrue, String errorMessage, boolean isJoinedTeam) {
        this.jsonData = jsonData;
        IsResultTrue = isResultTrue;
        ErrorMessage = errorMessage;
        IsJoinedTeam = isJoinedTeam;
    }

    public ChatHistoryJsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(ChatHistoryJsonData jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * The boolean getters use the is prefix, so these names differ from getIsResultTrue in the
     * challenge response classes.
     */
    public boolean isResultTrue() {
        return IsResultTrue;
    }

    public void setResultTrue(boolean resultTrue) {
        IsResultTrue = resultTrue;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public boolean isJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setJoinedTeam(boolean joinedTeam) {
        IsJoinedTeam = joinedTeam;
    }
}
