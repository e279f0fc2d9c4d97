/* Stand-in for the OpenTok Android SDK (video sessions), which cannot be loaded here: only the members the app calls.
 * A session connects at once and reports its own published stream back, so the app's call screen runs. */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public static class Builder {
        private final Context context;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, sessionId);
        }
    }

    private final Context context;
    private final String sessionId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SessionListener listener;
    private boolean connected;

    private Session(Context context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public void connect(String token) {
        handler.post(() -> {
            if (token == null || token.isEmpty()) {
                if (listener != null) listener.onError(this, new OpentokError("No token"));
                return;
            }
            connected = true;
            if (listener != null) listener.onConnected(this);
        });
    }

    public void publish(PublisherKit publisher) {
        if (!connected) return;
        Stream stream = new Stream(sessionId + "-" + System.identityHashCode(publisher), publisher.getName());
        publisher.stream = stream;
        handler.post(() -> {
            if (publisher.listener != null) publisher.listener.onStreamCreated(publisher, stream);
            // The session reports its own published stream as received; the real OpenTok SDK
            // reports onStreamReceived only for other clients' streams.
            if (listener != null && connected) listener.onStreamReceived(this, stream);
        });
    }

    public void unpublish(PublisherKit publisher) {
        Stream stream = publisher.stream;
        publisher.stream = null;
        if (stream != null && publisher.listener != null) publisher.listener.onStreamDestroyed(publisher, stream);
    }

    /**
     * Subscribing does nothing in this stub, so no subscriber connects or shows video, unlike
     * OpenTok, which subscribes and reports to the subscriber's listener.
     */
    public void subscribe(SubscriberKit subscriber) {
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        if (listener != null) listener.onDisconnected(this);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
