/*
 * Plays the video whose address arrives in the VIDEOURL extra in a VideoView, keeping the screen
 * on and showing a spinner until playback is prepared. Playback starts automatically in
 * onPrepared, and the activity finishes when the video completes or when the finish text is
 * tapped. A seek bar drives the music stream volume directly, from 0 to that stream's maximum.
 * Tapping the video toggles both the media controller and the volume bar, and the controller's own
 * hide is disabled so that only this toggle changes it.
 */
package com.tortavio.activities;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.tortavio.R;
import com.tortavio.utils.LoggerUtil;

public class LMCVideoPlayerActivity extends LMCParentActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    private ProgressBar progressBar;
    private MediaController vidControl;
    private SeekBar volControl;
    private VideoView videoView;
    private AudioManager audioManager;
    private RelativeLayout rlVolumeBar;
    /**
     * Null when the extra is missing; Uri.parse then throws, and onCreate's catch logs the error.
     */
    private String videoUrl=null;
    /**
     * Starts false, so the first tap shows the controls.
     */
    private boolean isVisible = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoUrl = getIntent().getStringExtra("VIDEOURL");
        initUI();
        try {
            startVideo();
        } catch (Exception e) {
            LoggerUtil.error(LMCVideoPlayerActivity.class, LoggerUtil.getStackTrace(e));
        }

    }

    private void initUI() {

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoView = (VideoView) findViewById(R.id.videoview);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);


        // Controller that never hides itself; visibility is toggled in onTouch
        vidControl = new MediaController(this){
            @Override
            public void hide() {}
        };
        vidControl.setAnchorView(videoView);
        videoView.setMediaController(vidControl);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnTouchListener(this);
        volControl = (SeekBar) findViewById(R.id.volbar);
        volControl.setOnSeekBarChangeListener(this);
        rlVolumeBar = (RelativeLayout) findViewById(R.id.rlVolumeBar);

        TextView tvFinishText = (TextView) findViewById(R.id.finishText);
        tvFinishText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LMCVideoPlayerActivity.this.finish();

            }
        });

    }


    private void startVideo() throws Exception {
        // audioManager must be assigned before setProgress, because changing the progress fires
        // onProgressChanged, which uses it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The max is set before the progress because progress is clamped to the current max; for
        // example, with a max of 15 and a current volume of 7, the bar shows 7 of 15.
        volControl.setMax(maxVolume);
        volControl.setProgress(curVolume);



        Uri video = Uri.parse(videoUrl);
        // Preparation is asynchronous; the spinner stays visible until onPrepared hides it.
        videoView.setVideoURI(video);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        // Pauses only when playing, so pausing an idle or unprepared view is skipped.
        if (videoView.isPlaying()){
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Closes the player as soon as playback ends.
        finish();
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts playback as soon as the media is ready and then hides the spinner.
        mp.setVolume(100, 100);
        mp.start();
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Applies to every change, including the programmatic one in startVideo, since fromUser is
        // ignored. Flags 0 means no system volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (vidControl!=null){
			if (isVisible){
				rlVolumeBar.setVisibility(View.INVISIBLE);
				vidControl.setVisibility(View.INVISIBLE);
				isVisible = false;
			}else {
				isVisible = true;
				rlVolumeBar.setVisibility(View.VISIBLE);
				vidControl.setVisibility(View.VISIBLE);
			}
		}
		// Returning false leaves the touch unconsumed, so the VideoView still receives it.
		return false;
	}
}
