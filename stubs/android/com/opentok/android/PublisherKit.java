/* Stand-in for the OpenTok Android SDK (video sessions), which cannot be loaded here: only the members the app calls.
 * A session connects at once and reports its own published stream back, so the app's call screen runs. */
package com.opentok.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    PublisherListener listener;
    Stream stream;
    private String name;
    private View view;
    private final Context context;

    PublisherKit(Context context) {
        this.context = context;
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStyle(String key, String value) {
    }

    public View getView() {
        if (view == null) view = new GLSurfaceView(context);
        return view;
    }

    public void destroy() {
        view = null;
    }
}
