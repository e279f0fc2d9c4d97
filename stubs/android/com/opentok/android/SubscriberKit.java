/* Stand-in for the OpenTok Android SDK (video sessions), which cannot be loaded here: only the members the app calls.
 * A session connects at once and reports its own published stream back, so the app's call screen runs. */
package com.opentok.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    private final Stream stream;
    private final View view;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        this.view = new GLSurfaceView(context);
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public void setStyle(String key, String value) {
    }

    public void setPreferredResolution(VideoUtils.Size size) {
    }

    public void setPreferredFrameRate(float frameRate) {
    }
}
