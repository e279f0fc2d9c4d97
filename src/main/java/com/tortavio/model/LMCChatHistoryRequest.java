/*
 * Request body for chat history, with paging bounds and a nested parameter object that names a
 * sender and carries a read flag. No field carries a Gson annotation, so if Gson serializes it
 * with default field naming, the field names themselves become the JSON keys.
 */
package com.tortavio.model;

public class LMCChatHistoryRequest {
    /**
     * The fields are capitalized so that they yield the keys StartIndex, EndIndex and Param;
     * renaming them in Java style would change the JSON that is sent.
     */
    private String StartIndex;
    private String EndIndex;
    private ChatHistoryParams Param;

    public LMCChatHistoryRequest(String startIndex, String endIndex, ChatHistoryParams Param) {
        StartIndex = startIndex;
        EndIndex = endIndex;
        this.Param = Param;
    }

    public String getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(String startIndex) {
        StartIndex = startIndex;
    }

    public String getEndIndex() {
        return EndIndex;
    }

    public void setEndIndex(String endIndex) {
        EndIndex = endIndex;
    }

    public ChatHistoryParams getParam() {
        return Param;
    }

    public void setParam(ChatHistoryParams param) {
        Param = param;
    }

    public static class ChatHistoryParams {
        /**
         * These package-private fields become the keys SenderCredId and IsRead; IsRead is
         * primitive, so Gson writes it as true or false.
         */
        String SenderCredId;
        boolean IsRead;

        public ChatHistoryParams(String senderCredId, boolean isRead) {
            SenderCredId = senderCredId;
            IsRead = isRead;
        }

        public String getSenderCredId() {
            return SenderCredId;
        }

        public void setSenderCredId(String senderCredId) {
            SenderCredId = senderCredId;
        }

        public boolean getIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean isRead) {
            IsRead = isRead;
        }
    }
}
