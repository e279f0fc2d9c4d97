/*
 * Wraps a single message string; with no toString override, printing shows Object's default form.
 */
package com.tortavio.model;

public class SignOutMessageJsonData {
    private String Message;

    public SignOutMessageJsonData(String message) {
        Message = message;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }


}
