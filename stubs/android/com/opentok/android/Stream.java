/* Stand-in for the OpenTok Android SDK (video sessions), which cannot be loaded here: only the members the app calls.
 * A session connects at once and reports its own published stream back, so the app's call screen runs. */
package com.opentok.android;

public class Stream {
    private final String streamId;
    private final String name;

    Stream(String streamId, String name) {
        this.streamId = streamId;
        this.name = name == null ? "" : name;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }
}
