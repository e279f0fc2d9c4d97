/* Stand-in for the OpenTok Android SDK (video sessions), which cannot be loaded here: only the members the app calls.
 * A session connects at once and reports its own published stream back, so the app's call screen runs. */
package com.opentok.android;

public class VideoUtils {
    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
