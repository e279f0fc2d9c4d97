/*
 * Plays one exercise video, named by the argument challengeVideoLink. onCreateView shows the back
 * row, attaches a MediaController, registers this fragment as the prepared listener and starts
 * loading the URI while the progress bar is visible. onPrepared then hides the bar and starts
 * playback. onPause pauses a running video, onDestroyView releases playback, and the back row pops
 * this fragment off the back stack.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.tortavio.R;
import com.tortavio.utils.LoggerUtil;

/**
 * Plays one exercise video, the argument challengeVideoLink, over the workout detail.
 */
public class LMCChallengeVideoPlayFragment extends LMCParentFragment implements View.OnClickListener,
        MediaPlayer.OnPreparedListener {

    private Activity mActivity;
    private VideoView mVideoView;
    private ProgressBar mProgressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the MediaController, which is built from this context.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_video_play, container, false);
        LinearLayout backButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(View.VISIBLE);
        backButtonLinear.setOnClickListener(this);
        mVideoView = (VideoView) view.findViewById(R.id.videoView);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        // With no arguments or an empty link, nothing is loaded and the screen shows only its
        // layout and the back row.
        String videoLink = getArguments() != null ? getArguments().getString("challengeVideoLink") : null;
        if (!TextUtils.isEmpty(videoLink)) {
            try {
                MediaController mediaController = new MediaController(mActivity);
                // Anchoring places the playback controls over the video view.
                mediaController.setAnchorView(mVideoView);
                mVideoView.setMediaController(mediaController);
                // The listener is set before setVideoURI, so the prepared callback cannot be
                // missed.
                mVideoView.setOnPreparedListener(this);
                mVideoView.setVideoURI(Uri.parse(videoLink));
                mProgressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                LoggerUtil.error(LMCChallengeVideoPlayFragment.class, LoggerUtil.getStackTrace(e));
            }
        }
        return view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The bar is hidden once the media is ready, then playback starts automatically.
        mProgressBar.setVisibility(View.GONE);
        mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a running video, so a video that is still loading or already stopped is left
        // as it is.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mVideoView != null) {
            // stopPlayback releases the player; if the view is rebuilt from the back stack,
            // onCreateView loads the video again from the start.
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButtonLinear) {
            // Pops the transaction that added this fragment, revealing the screen below.
            getFragmentManager().popBackStack();
        }
    }
}
