/*
 * Counts elapsed time by reposting a runnable every 50 ms on the Handler of the thread that built
 * the watch. Each tick goes to onRunning with a text made from the string resource
 * current_times_string, and the watch finishes itself once the limit is reached. Time from earlier
 * runs is kept in timeSwapBuff across pause and start, so a resumed watch carries on from where it
 * paused. reset clears all of it.
 */
package com.tortavio.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.tortavio.R;

/**
 * This class provide prototype of custom stop watch with callbacks for
 * {@link #onRunning(long, String)} when timer is in running state and
 * {@link #onStop()} when timer reached at specified limit.
 *
 */

public abstract class CustomStopWatch {

	private final Handler timerHandler = new Handler();

	public Boolean isTimerRunning = false;
	private long starttime = 0l;
	private long timeInMilliseconds = 0l;
	/**
	 * Total time of the earlier start-to-pause spans; it is added to the current span to get the
	 * displayed time.
	 */
	private long timeSwapBuff = 0l;
	private long updatedtime = 0l;

	private int seconds = 0;
	private int minutes = 0;
	private int milliSeconds = 0;

	private final Runnable timerRunnable;

	public abstract void onRunning(long currentTimeInMilliSeconds, String formatedCurrentTime);

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onPause();

	public abstract void onReset();

	public abstract void onFinish();

	public CustomStopWatch(final Context context, final long limitInMilliseconds) {

		this.timerRunnable = new Runnable() {

			@SuppressLint("DefaultLocale")
			@Override
			public void run() {

				// This is the span since the latest start only. onRunning and the limit check use
				// it, while the formatted text uses the running total in updatedtime.
				timeInMilliseconds = SystemClock.uptimeMillis() - starttime;

				updatedtime = timeSwapBuff + timeInMilliseconds;

				// For 125 340 ms this gives 125 s, then 2 min 5 s. The last field is the
				// hundredths of a second, which is 34.
				seconds = (int) (updatedtime / 1000);
				minutes = seconds / 60;
				seconds = seconds % 60;
				milliSeconds = (int) ((updatedtime % 1000) / 10);

				onRunning(timeInMilliseconds, context.getString(R.string.current_times_string, Integer.valueOf(minutes),
						Integer.valueOf(seconds), Integer.valueOf(milliSeconds)));

				// Reposts before the limit check; if finish runs, reset removes this pending post.
				timerHandler.postDelayed(this, 50);

				if (timeInMilliseconds >= limitInMilliseconds) {
					finish();
				}
			}
		};
	}

	public final void start() {
		// Resets starttime but keeps timeSwapBuff, so starting after a pause resumes the total.
		starttime = SystemClock.uptimeMillis();
		timerHandler.postDelayed(timerRunnable, 50);
		isTimerRunning = true;
		onStart();
	}

	public final void pause() {
		if (isTimerRunning) {
			// The guard keeps a repeated pause from adding the same span twice.
			timeSwapBuff += SystemClock.uptimeMillis() - starttime;
		}
		timerHandler.removeCallbacks(timerRunnable);
		isTimerRunning = false;
		onPause();
	}

	public final void stop() {
		timerHandler.removeCallbacks(timerRunnable);
		reset();
		onStop();
	}

	public final void reset() {
		starttime = 0l;
		timeInMilliseconds = 0l;
		timeSwapBuff = 0l;
		updatedtime = 0l;
		seconds = 0;
		minutes = 0;
		milliSeconds = 0;
		timerHandler.removeCallbacks(timerRunnable);
		isTimerRunning = false;
		onReset();
	}

	/**
	 * The order differs from stop: here onStop runs before reset and onReset, while stop runs
	 * reset and onReset first and onStop last.
	 */
	public final void finish() {
		onStop();
		reset();
	}
}
