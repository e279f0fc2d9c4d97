/*
 * Runs a multi-party video call between a trainer and users over an OpenTok session. onCreate
 * reads the logged-in user from the singleton and calls requestPermissions. Once the permissions
 * are granted, it asks the backend for an API key, session id and token, using the trainer or the
 * user endpoint. The response handler builds and connects the Session, and the listener callbacks
 * then publish the local camera and subscribe to each remote stream. Remote subscribers are kept
 * in mSubscriberStreams: the one keyed by streamId is shown in the main container and the rest in
 * the adapter list. The end button, or the drop of a stream whose name contains the trainer
 * string, tells the backend to end the call and tears the session down through disconnectSession.
 */
package com.tortavio.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.adapters.SubscriberAdapter;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.EndTokBoxCallRequest;
import com.tortavio.model.StartTokBoxCallFromTrainerRequest;
import com.tortavio.model.TokBoxCallResponse;
import com.tortavio.model.TokBoxUserCallRequest;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.opentok.android.VideoUtils;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

/*
* @ LMCVirtualAssistantActivity handles interaction b/w user and trainer
* */
public class LMCVirtualAssistantActivity extends LMCParentActivity implements EasyPermissions.PermissionCallbacks,
        Session.SessionListener, PublisherKit.PublisherListener, SubscriberKit.SubscriberListener {
    private static final String TAG = LMCVirtualAssistantActivity.class.getSimpleName();

    /**
     * Key of the message returned in the result intent; handleUserCallResponse puts the backend
     * message here when joining fails, and disconnectSession puts the trainer-ended text here.
     */
    public static final String EXTRAS_MESSAGE = "message";
    // Used to launch the settings screen using the app's settings cog.
    private static final int RC_SETTINGS_SCREEN_PERM = 123;

    // Used to request permissions to the app for using camera, audio and internet
    private static final int RC_VIDEO_APP_PERM = 124;

    // Host of the link sent to the user to connect to the trainer
    private static final String URL = "fitness-admin.example";

    /**
     * The local camera view is added in onConnected and removed in disconnectSession.
     */
    private RelativeLayout mPublisherViewContainer;
    /**
     * Holds the view of the subscriber whose stream id is in streamId; every other subscriber is
     * shown through the adapter instead.
     */
    private RelativeLayout subscriberViewContainer;

    private Publisher mPublisher;

    private RelativeLayout mEndCallRelativeLayout;
    private RecyclerView mRecyclerView;
    private TextView mPublisherNameTextView;
    private ImageView mPublisherLinkImageView;
    private ConstraintLayout mConstraintLayout;
    private ProgressBar mProgressBar;

    private SubscriberAdapter mSubscriberAdapter;
    // Hash map to hold multiple streams
    private HashMap<String, Subscriber> mSubscriberStreams = new HashMap<>();
    /**
     * Set by the two response handlers and cleared in onDisconnected; onPause, onResume and
     * disconnectSession return early while it is null.
     */
    private Session mSession; // OpenTok Session
    /**
     * Null until the first stream arrives; mOnItemClick and onStreamDropped use it to look up the
     * main subscriber in mSubscriberStreams.
     */
    private String streamId;    // Stream ID of the subscriber shown in the main view

    private String mSessionId; // Session ID received from backend
    private String mToken; // Token received from backend
    private String mApiKey;    // API key received from backend
    private String mTeamId; // Team ID of the logged in user
    /**
     * Decides whether the end request is flagged as from a trainer, whether generateLink does
     * anything, and whether disconnectSession finishes the screen after a stream drop.
     */
    private boolean isTrainer;  // State to whether logged in as user or trainer
    /**
     * Created once in onCreate so that handleUserCallResponse and disconnectSession fill the same
     * result intent.
     */
    private Intent mIntent; // Intent object to set result for PT Session
    private UserDetailHolder userDetailHolder;


    // OnItemClick interface which listens to the click of a particular subscriber to the OpenTok Session
    private OnItemClick mOnItemClick = subscriber -> {
        // Swaps the tapped thumbnail into the main view: the old main subscriber's view leaves the
        // container and goes to the adapter before streamId is overwritten, so the lookup still
        // finds the old entry.
        subscriberViewContainer.removeView(mSubscriberStreams.get(streamId).getView());
        mSubscriberAdapter.addSubscriber(mSubscriberStreams.get(streamId));
        streamId = subscriber.getStream().getStreamId();
        subscriberViewContainer.addView(subscriber.getView());
        // Asks the constraint layout to remeasure after its children changed.
        mConstraintLayout.requestLayout();
    };

    // Initialise the views and request permissions to start OpenTok session.
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_assistant);
        userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        mTeamId = userDetailHolder.getTeamId();
        // The user type is compared case-insensitively with the trainer string; this flag is fixed
        // for the life of the screen.
        isTrainer = userDetailHolder.getUserType().equalsIgnoreCase(getString(R.string.trainer));
        mEndCallRelativeLayout = findViewById(R.id.endCall);
        mPublisherViewContainer = findViewById(R.id.publisherview);
        mPublisherNameTextView = findViewById(R.id.publisherName);
        mRecyclerView = findViewById(R.id.recyclerView);
        // The adapter receives the swap handler, so tapping a listed subscriber runs mOnItemClick.
        mSubscriberAdapter = new SubscriberAdapter(mOnItemClick);
        mRecyclerView.setAdapter(mSubscriberAdapter);
        subscriberViewContainer = findViewById(R.id.subscriberview0);
        mPublisherLinkImageView = findViewById(R.id.publisherLink);
        mConstraintLayout = findViewById(R.id.clVirtualAssistant);
        mProgressBar = findViewById(R.id.progressbar);
        // Both clickable views share CustomClickListener, which dispatches on the view id.
        registerView(mEndCallRelativeLayout);
        registerView(mPublisherLinkImageView);
        mIntent = new Intent();
        // Runs only after mProgressBar and userDetailHolder are assigned, because
        // requestPermissions uses both.
        requestPermissions();

        // Only trainers see the link button; the user type is checked for emptiness before it is
        // compared.
        if (!TextUtils.isEmpty(userDetailHolder.getUserType()) && userDetailHolder.getUserType().equalsIgnoreCase(getString(R.string.trainer))) {
            mPublisherLinkImageView.setVisibility(View.VISIBLE);
        } else {
            mPublisherLinkImageView.setVisibility(View.GONE);
        }
    }

    // Asks the backend to start the call as trainer and connects to the returned session
    private void startCallFromTrainer() {
        StartTokBoxCallFromTrainerRequest request = new StartTokBoxCallFromTrainerRequest(mTeamId);
        // The auth header is "Basic " followed by the TOKENID value from shared preferences, the
        // same as in the other two backend calls.
        new LMCRestClient().getApi().startCallFromTrainer("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request).enqueue(new retrofit2.Callback<TokBoxCallResponse>() {
            @Override
            public void onResponse(Call<TokBoxCallResponse> call, Response<TokBoxCallResponse> response) {
                // Retrofit gives a null body for non-success HTTP codes; handleTrainerResponse
                // then does nothing, so no session starts.
                handleTrainerResponse(response.body());
            }

            @Override
            public void onFailure(Call<TokBoxCallResponse> call, Throwable t) {
                LMCLogger.i(TAG, "Response:error " + t.getMessage());
                // A network failure shows an alert and leaves the screen open without a session.
                CommonMethod.showAlert(t.getMessage(), LMCVirtualAssistantActivity.this);

            }
        });
    }

    // Asks the backend to join the call as user and connects to the returned session
    private void startCallFromUser() {
        Log.d(TAG, "startCallFromUser: " + mTeamId);
        TokBoxUserCallRequest request = new TokBoxUserCallRequest(mTeamId);
        new LMCRestClient().getApi().userCall("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request).enqueue(new retrofit2.Callback<TokBoxCallResponse>() {
            @Override
            public void onResponse(Call<TokBoxCallResponse> call, Response<TokBoxCallResponse> response) {
                // handleUserCallResponse decides between connecting and closing the screen.
                handleUserCallResponse(response.body());
            }

            @Override
            public void onFailure(Call<TokBoxCallResponse> call, Throwable t) {
                LMCLogger.i(TAG, "Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), LMCVirtualAssistantActivity.this);

            }
        });
    }

    // Method to disconnect the PTCall for all the users in the session.
    // It calls the backend API to end the call
    private void endCallForEveryone() {
        // Sends the team id and the role flag so the backend can tell who ended the call.
        EndTokBoxCallRequest request = new EndTokBoxCallRequest(mTeamId, isTrainer);
        new LMCRestClient().getApi().endTokboxCall("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request).enqueue(new retrofit2.Callback<TokBoxCallResponse>() {
            @Override
            public void onResponse(Call<TokBoxCallResponse> call, Response<TokBoxCallResponse> response) {
                // Both callers disconnect locally right after enqueueing, without waiting for this
                // response.
                handleEndCallResponse(response.body());
            }

            @Override
            public void onFailure(Call<TokBoxCallResponse> call, Throwable t) {
                LMCLogger.i(TAG, "Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), LMCVirtualAssistantActivity.this);

            }
        });
    }

    // Logs the result of ending the call
    private void handleEndCallResponse(TokBoxCallResponse body) {
        // Only logs a successful result; no state changes here.
        if (body != null && body.isIsResultTrue()) {
            Log.d(TAG, "handleEndCallResponse: " + body);
        }
    }

    // Handles result to PTCall when user starts the call
    private void handleUserCallResponse(TokBoxCallResponse body) {
        // A user joins only when the result flag is true and the response is not marked as a
        // trainer one. Otherwise the screen closes with RESULT_OK and the backend message, or null
        // without a body, under EXTRAS_MESSAGE.
        if (body != null && body.isIsResultTrue() && !body.isIsTrainer()) {
            mApiKey = body.getApiKey();
            mSessionId = body.getSessionId();
            mToken = body.getTokenId();
            // The session is built from the API key and the session id, and the token is supplied
            // at connect; onConnected follows through the listener.
            mSession = new Session.Builder(this, mApiKey, mSessionId).build();
            mSession.setSessionListener(this);
            mSession.connect(mToken);
        } else {
            // disconnectSession(false) never finishes the screen itself, so finish is called
            // explicitly below.
            disconnectSession(false);
            mIntent.putExtra(EXTRAS_MESSAGE, body != null ? body.getMessage() : null);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    // Handles result to PTCall when trainer starts the call
    private void handleTrainerResponse(TokBoxCallResponse body) {
        // Unlike the user path, any non-null body is used, without checking the result flag.
        if (body != null) {
            mApiKey = body.getApiKey();
            mSessionId = body.getSessionId();
            mToken = body.getTokenId();
            mSession = new Session.Builder(this, mApiKey, mSessionId).build();
            mSession.setSessionListener(this);
            mSession.connect(mToken);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSession == null) {
            return;
        }
        // Hides the spinner so a paused screen doesn't keep it up, then pauses the session's
        // media.
        mProgressBar.setVisibility(View.GONE);
        mSession.onPause();
        // When the screen is closing, the session is torn down here already; onDestroy repeats the
        // call for the other ways the screen ends.
        if (isFinishing()) {
            disconnectSession(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSession == null) {
            return;
        }
        mSession.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disconnects before super.onDestroy so the publisher view is removed while the layout
        // still exists.
        disconnectSession(false);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied and
        // reruns requestPermissions through its RC_VIDEO_APP_PERM annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; the call starts when the annotated requestPermissions runs again.
        Log.d("TAG", "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d("TAG", "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Opened only when a permission was permanently denied, because the system will no
            // longer show its own prompt for it.
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.title_settings_dialog))
                    .setRationale(getString(R.string.rationale_ask_again))
                    .setPositiveButton(getString(R.string.settings))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(RC_SETTINGS_SCREEN_PERM)
                    .build()
                    .show();
        }
    }

    /**
     * After all permissions are granted, EasyPermissions calls this method again, and that second
     * run starts the call.
     */
    @AfterPermissionGranted(RC_VIDEO_APP_PERM)
    private void requestPermissions() {
        // The spinner stays visible until onConnected or onPause hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        String[] perms = { Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH };
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The two role checks are independent; a user type that matches neither string starts
            // no call and leaves the spinner showing.
            if (!TextUtils.isEmpty(userDetailHolder.getUserType()) && userDetailHolder.getUserType().equalsIgnoreCase(getString(R.string.trainer))) {
                startCallFromTrainer();
            }
            if (!TextUtils.isEmpty(userDetailHolder.getUserType()) && userDetailHolder.getUserType().equalsIgnoreCase(getString(R.string.user))) {
                startCallFromUser();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "This app needs access to your camera and mic to make video calls",
                    RC_VIDEO_APP_PERM, perms);
        }
    }

    // Initialises OpenTok publisher
    @Override
    public void onConnected(Session session) {
        LMCLogger.d("TAG", "Session connected");
        // Publishes the camera at low capture resolution.
        mPublisher = new Publisher.Builder(this).resolution(Publisher.CameraCaptureResolution.LOW).build();
        mPublisher.setPublisherListener(this);
        // Show the logged in user's name and type as publisher name
        if (userDetailHolder != null &&
                !TextUtils.isEmpty(userDetailHolder.getFirstName()) &&
                !TextUtils.isEmpty(userDetailHolder.getLastName()) &&
                !TextUtils.isEmpty(userDetailHolder.getUserType())) {
            // The user type is capitalised by hand. For first name "A", last name "B" and type
            // "trainer", it becomes "A B (Trainer)". The same name is the stream name other
            // devices see in onStreamDropped.
            String publisherName = String.format("%s %s (%s%s)", userDetailHolder.getFirstName(), userDetailHolder.getLastName(), userDetailHolder.getUserType().toUpperCase().charAt(0), userDetailHolder.getUserType().substring(1));
            mPublisher.setName(publisherName);
            mPublisherNameTextView.setText(publisherName);
        }
        // The video is scaled to fill the container.
        mPublisher.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
        mPublisherViewContainer.addView(mPublisher.getView());

        // Puts the local preview surface on top so it draws over the subscriber video.
        if (mPublisher.getView() instanceof GLSurfaceView) {
            ((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
        }
        mProgressBar.setVisibility(View.GONE);
        // Publishes only after the view is attached and the spinner is hidden.
        mSession.publish(mPublisher);
    }

    @Override
    public void onDisconnected(Session session) {
        LMCLogger.d("TAG", "Session disconnected");
        // Clearing the session makes later lifecycle calls and disconnectSession return early.
        mSession = null;
    }

    // Shows the first subscriber in the main view and adds the others to the recyclerview
    @Override
    public void onStreamReceived(Session session, Stream stream) {
        // Each remote stream is subscribed with a preferred 90x90 size at 5 fps and stored under
        // its stream id.
        Subscriber subscriber = new Subscriber.Builder(this, stream).build();
        subscriber.setPreferredResolution(new VideoUtils.Size(90, 90));
        subscriber.setPreferredFrameRate(5.0f);
        mSession.subscribe(subscriber);
        mSubscriberStreams.put(stream.getStreamId(), subscriber);


        // The first stream while no main subscriber exists fills the main container; later streams
        // are styled to fill and go to the adapter list.
        if (streamId == null) {
            streamId = stream.getStreamId();
            subscriberViewContainer.addView(mSubscriberStreams.get(streamId).getView());
        } else {
            if (!stream.getStreamId().equals(streamId)) {
                mSubscriberStreams.put(stream.getStreamId(), subscriber);
            }
            subscriber.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
            mSubscriberAdapter.addSubscriber(subscriber);
        }

    }

    // Called when a stream leaves the session; ends the call when it is the trainer's stream
    @Override
    public void onStreamDropped(Session session, Stream stream) {
        LMCLogger.d("TAG", "Stream dropped");
        Subscriber subscriber = mSubscriberStreams.get(stream.getStreamId());
        // The role is read from the stream name, which a publisher using this screen sets in
        // onConnected. When it matches, the call ends for everyone and disconnectSession(true)
        // lets a user's screen close with the trainer-ended message.
        if (subscriber != null && subscriber.getStream().getName().toLowerCase().contains(getString(R.string.trainer_lower_cap))) {
            endCallForEveryone();
            disconnectSession(true);
        }
        // When the dropped stream is the main one, the first listed subscriber is promoted: it is
        // removed from the list and its view is detached from its current parent, since Android
        // refuses to add a view that still has a parent.
        if (subscriber != null && streamId.equals(subscriber.getStream().getStreamId())) {
            subscriberViewContainer.removeView(mSubscriberStreams.get(streamId).getView());
            streamId = null;
            if (!mSubscriberAdapter.getSubscriberList().isEmpty()) {
                streamId = mSubscriberAdapter.getSubscriberList().get(0).getStream().getStreamId();
                mSubscriberAdapter.removeSubscriber(mSubscriberAdapter.getSubscriberList().get(0));
                if (mSubscriberStreams.get(streamId).getView().getParent() != null) {
                    ((ViewGroup) mSubscriberStreams.get(streamId).getView().getParent()).removeView(mSubscriberStreams.get(streamId).getView());
                }
                subscriberViewContainer.addView(mSubscriberStreams.get(streamId).getView());
            }
        }
        // Unknown stream ids stop here; known ones leave both the map and the adapter.
        if (subscriber == null) {
            return;
        }
        mSubscriberStreams.remove(stream.getStreamId());
        mSubscriberAdapter.removeSubscriber(subscriber);
    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        LMCLogger.d("TAG", "Session error:" + opentokError.getMessage());
    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        LMCLogger.d("TAG", "Publisher onStreamCreated");
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        LMCLogger.d("TAG", "Publisher onStreamDestroyed");
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        LMCLogger.d("TAG", "Publisher error" + opentokError.getMessage());
    }

    private class CustomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.endCall:
                    // Ends the call on the backend, tears down locally and closes; no result is
                    // set, so the caller sees the default result code.
                    endCallForEveryone();
                    disconnectSession(false);
                    finish();
                    break;
                case R.id.publisherLink:
                    // Only a trainer with a team id gets a link; for others generateLink does
                    // nothing.
                    generateLink();
                    break;
            }
        }
    }

    /**
     * Null views are skipped so a missing layout id doesn't throw here.
     */
    private void registerView(View view) {
        if (view != null) {
            view.setOnClickListener(new CustomClickListener());
        }
    }

    @Override
    public void onConnected(SubscriberKit subscriberKit) {
        LMCLogger.d("TAG", "Subscriber connected");
    }

    @Override
    public void onDisconnected(SubscriberKit subscriberKit) {
        LMCLogger.d("TAG", "Subscriber disconnected");
    }

    @Override
    public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
        LMCLogger.d("TAG", "Subscriber error:" + opentokError.getMessage());
    }

    /**
     * Callback the adapter invokes with the tapped subscriber.
     */
    public interface OnItemClick {
        void onItemClicked(Subscriber subscriber);
    }

    // Disconnect the OpenTok Session
    private void disconnectSession(boolean isCallFromStreamDrop) {
        // Does nothing before a connect or after onDisconnected has cleared the session.
        if (mSession == null) {
            return;
        }
        // The publisher is removed from the view, unpublished, destroyed and cleared before the
        // session disconnects, so a second call skips this block.
        if (mPublisher != null) {
            mPublisherViewContainer.removeView(mPublisher.getView());
            mSession.unpublish(mPublisher);
            mPublisher.destroy();
            mPublisher = null;
        }
        mSession.disconnect();
        // Only a user whose call ended because the trainer's stream dropped gets the message and
        // closes here; other callers finish on their own.
        if (!isTrainer && isCallFromStreamDrop) {
            mIntent.putExtra(EXTRAS_MESSAGE, getString(R.string.trainer_call_ended));
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    // Generates a link to send to user so as to connect to trainer
    private void generateLink() {
        // Callers who aren't trainers, or have no team id, get no link.
        if (!TextUtils.isEmpty(mTeamId) && isTrainer) {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("http")
                    .encodedAuthority(URL)
                    .appendEncodedPath("LiveStreaming")
                    .appendEncodedPath("LiveStreaming")
                    .appendQueryParameter("teamId", mTeamId)
                    .appendQueryParameter("appName", getResources().getString(R.string.app_name));
            String url = builder.build().toString();
            Log.d("TAG", "generateLink: " + url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, url);
            intent.setType("text/plain");
            // A plain-text ACTION_SEND lets the trainer pick any app that can share the link.
            startActivity(intent);
        }
    }
}
