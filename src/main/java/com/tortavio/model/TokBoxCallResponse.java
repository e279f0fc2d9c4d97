/*
 * Holds the result of a call setup: numeric stream and team ids, session and token strings, an API
 * key, a trainer flag, a message and a success flag. All eight are filled by the one constructor.
 * TeamId is an int here, while both request classes carry it as a String, so moving a value
 * between them needs parsing or formatting.
 */
package com.tortavio.model;

public class TokBoxCallResponse {
    private int LiveStreamId, TeamId;
    private String SessionId, TokenId;
    private boolean IsTrainer;
    private String Message;
    private boolean IsResultTrue;

    private String ApiKey;

    /**
     * Stores its arguments in order with no validation; the two ints and the two booleans are easy
     * to swap unnoticed.
     */
    public TokBoxCallResponse(int liveStreamId, int teamId, String sessionId, String tokenId, boolean isTrainer, String message, boolean isResultTrue, String apiKey) {
        LiveStreamId = liveStreamId;
        TeamId = teamId;
        SessionId = sessionId;
        TokenId = tokenId;
        IsTrainer = isTrainer;
        Message = message;
        IsResultTrue = isResultTrue;
        ApiKey = apiKey;
    }

    public int getLiveStreamId() {
        return LiveStreamId;
    }

    public void setLiveStreamId(int liveStreamId) {
        LiveStreamId = liveStreamId;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int teamId) {
        TeamId = teamId;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String tokenId) {
        TokenId = tokenId;
    }

    /**
     * isIsTrainer/setIsTrainer and isTrainer/setTrainer below read and write the same IsTrainer
     * field, so either pair sees the other's changes.
     */
    public boolean isIsTrainer() {
        return IsTrainer;
    }

    public void setIsTrainer(boolean isTrainer) {
        IsTrainer = isTrainer;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Likewise, isIsResultTrue and isResultTrue both return the single IsResultTrue field, so keep
     * both pairs in step if the field is renamed.
     */
    public boolean isIsResultTrue() {
        return IsResultTrue;
    }

    public void setIsResultTrue(boolean isResultTrue) {
        IsResultTrue = isResultTrue;
    }

    public boolean isTrainer() {
        return IsTrainer;
    }

    public void setTrainer(boolean trainer) {
        IsTrainer = trainer;
    }

    public boolean isResultTrue() {
        return IsResultTrue;
    }

    public void setResultTrue(boolean resultTrue) {
        IsResultTrue = resultTrue;
    }

    public String getApiKey() {
        return ApiKey;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    @Override
    public String toString() {
        return "TokBoxCallResponse{" +
                "LiveStreamId=" + LiveStreamId +
                ", TeamId=" + TeamId +
                ", SessionId='" + SessionId + '\'' +
                ", TokenId='" + TokenId + '\'' +
                ", IsTrainer=" + IsTrainer +
                ", Message='" + Message + '\'' +
                ", IsResultTrue=" + IsResultTrue +
                ", ApiKey='" + ApiKey + '\'' +
                '}';
    }
}
