/*
 * Holds one chat message record as plain mutable state: a history id, the sender and receiver
 * email ids, the message text, a transaction date-time kept as an unparsed String, and two boolean
 * flags. Nothing is checked or derived, and each getter returns exactly what the constructor or
 * the matching setter last stored.
 */
package com.tortavio.model;

public class LMCChatList {

    private String ChatHistoryId;
    private String SenderEmailId;
    private String ReceiverEmailId;
    private String Message;
    /**
     * Stored as given, with no format check, so any parsing or ordering by time has to happen in
     * the code that reads it.
     */
    private String TrasactionDateTime;
    private boolean IsOffine;
    private boolean CeritifcatePath;

    /**
     * The two boolean parameters after isOffine are distinct. CeritifcatePath takes its value from
     * the last argument, ceritifcatePath, so callers must put the intended flag in that final
     * position.
     */
    public LMCChatList(String chatHistoryId, String senderEmailId, String receiverEmailId, String message, String trasactionDateTime, boolean isOffine, boolean isCeritifcatePath, boolean ceritifcatePath) {
        ChatHistoryId = chatHistoryId;
        SenderEmailId = senderEmailId;
        ReceiverEmailId = receiverEmailId;
        Message = message;
        TrasactionDateTime = trasactionDateTime;
        IsOffine = isOffine;
        CeritifcatePath = ceritifcatePath;
    }

    public String getChatHistoryId() {
        return ChatHistoryId;
    }

    public void setChatHistoryId(String chatHistoryId) {
        ChatHistoryId = chatHistoryId;
    }

    public String getSenderEmailId() {
        return SenderEmailId;
    }

    public void setSenderEmailId(String senderEmailId) {
        SenderEmailId = senderEmailId;
    }

    public String getReceiverEmailId() {
        return ReceiverEmailId;
    }

    public void setReceiverEmailId(String receiverEmailId) {
        ReceiverEmailId = receiverEmailId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getTrasactionDateTime() {
        return TrasactionDateTime;
    }

    public void setTrasactionDateTime(String trasactionDateTime) {
        TrasactionDateTime = trasactionDateTime;
    }

    public boolean getIsOffine() {
        return IsOffine;
    }

    public void setIsOffine(boolean isOffine) {
        IsOffine = isOffine;
    }

    public boolean isCeritifcatePath() {
        return CeritifcatePath;
    }

    public void setCeritifcatePath(boolean ceritifcatePath) {
        CeritifcatePath = ceritifcatePath;
    }
}
