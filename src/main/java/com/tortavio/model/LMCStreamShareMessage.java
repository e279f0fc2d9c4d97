package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Stream" part of a share-post request: the text of the post.
 */
public class LMCStreamShareMessage {

    @Expose
    @SerializedName("Message")
    private String message;

    public LMCStreamShareMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LMCStreamShareMessage{" + "message='" + message + '\'' + '}';
    }
}
