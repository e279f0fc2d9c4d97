/* Stand-in for the OpenTok Android SDK (video sessions), which cannot be loaded here: only the members the app calls.
 * A session connects at once and reports its own published stream back, so the app's call screen runs. */
package com.opentok.android;

public class OpentokError {
    private final String message;

    public OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
