/* Stand-in for the OpenTok Android SDK (video sessions), which cannot be loaded here: only the members the app calls.
 * A session connects at once and reports its own published stream back, so the app's call screen runs. */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public enum CameraCaptureResolution { LOW, MEDIUM, HIGH }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder resolution(CameraCaptureResolution resolution) {
            return this;
        }

        public Publisher build() {
            return new Publisher(context);
        }
    }

    private Publisher(Context context) {
        super(context);
    }
}
