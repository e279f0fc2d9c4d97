/* Stand-in for the OpenTok Android SDK (video sessions), which cannot be loaded here: only the members the app calls.
 * A session connects at once and reports its own published stream back, so the app's call screen runs. */
package com.opentok.android;

public abstract class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
}
