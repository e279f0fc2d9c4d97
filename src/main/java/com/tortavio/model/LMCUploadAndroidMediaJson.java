/*
 * Wraps a single Message value from a JSON reply, and with default Gson naming the key must be the
 * capitalised Message.
 */
package com.tortavio.model;

public class LMCUploadAndroidMediaJson {
    private String Message;

    public LMCUploadAndroidMediaJson(String message) {
        Message = message;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @Override
    public String toString() {
        return "LMCUploadAndroidMediaJson{" +
                "Message='" + Message + '\'' +
                '}';
    }
}
