package com.tortavio.custom;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * This class provide functionality of timer with few necessary callbacks for
 * corresponding task just like android has
 * {@link android.os.CountDownTimer#onTick(long)} and
 * {@link android.os.CountDownTimer#onFinish()} as on callbacks.
 * 
 */
public abstract class CustomCountDownTimer {

	private static final int MSG = 1;

	// milliseconds in the future from the call to {@link #start()} until the countdown is done and {@link #onFinish()} is called.
	private long mMillisInFuture;

	// the interval along the way to receive {@link #onTick(long)} callback.
	private final long mCountdownInterval;

	private long mStopTimeInFuture;

	// CountdownTimers has been cancelled or not
	private boolean mCancelled = false;

	// Boolean value to check whether timer is running or not.
	public Boolean isTimerRunning = false;

	// Boolean value to check whether timer is paused or not.
	public Boolean isTimerPaused = false;

	/**
	 * millisInFuture is the total run time and countDownInterval the gap between onTick calls,
	 * both in milliseconds.
	 */
	public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
		mMillisInFuture = millisInFuture;
		mCountdownInterval = countDownInterval;
	}

	/**
	 * The duration is kept, so start() after cancel() runs the full length again, unless pause()
	 * has shortened it.
	 */
	public final void cancel() {
		isTimerRunning = false;
		mHandler.removeMessages(MSG);
		mCancelled = true;
	}

	// Start the countdown.
	public synchronized final CustomCountDownTimer start() {
		// A zero or negative duration calls onFinish at once, with no ticks.
		if (mMillisInFuture <= 0) {
			onFinish();
			isTimerRunning = false;

			return this;
		}
		// The end is fixed on elapsedRealtime, which keeps counting while the device sleeps.
		mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
		mHandler.sendMessage(mHandler.obtainMessage(MSG));
		mCancelled = false;
		isTimerRunning = true;
		isTimerPaused = false;

		return this;
	}

	// Pause the countdown timer.
	public void pause() {
		cancel();
		isTimerPaused = true;
		// The time left becomes the new duration, so the next start() resumes. A 10 000 ms timer
		// paused after 3 000 ms restarts with 7 000.
		mMillisInFuture = mStopTimeInFuture - SystemClock.elapsedRealtime();
	}

	// Callback fired on regular interval.
	public abstract void onTick(long millisUntilFinished);

	// Callback fired when the time is up.
	public abstract void onFinish();

	/**
	 * A Handler built with no Looper binds to the constructing thread, so the timer must be
	 * created on a thread that has a Looper.
	 */
	private final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			synchronized (CustomCountDownTimer.this) {
				final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

				if (millisLeft <= 0) {
					onFinish();
				} else if (millisLeft < mCountdownInterval) {
					// no tick, just delay until done
					sendMessageDelayed(obtainMessage(MSG), millisLeft);
				} else {
					long lastTickStart = SystemClock.elapsedRealtime();
					onTick(millisLeft);

					isTimerRunning = true;

					// take into account user's onTick taking time to execute
					long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

					// special case: user's onTick took more than interval to complete, skip to next interval
					while (delay < 0) {
						// With a 1000 ms interval and an onTick taking 2300 ms, the delay goes
						// -1300, then -300, then 700, so whole ticks are skipped.
						delay += mCountdownInterval;
					}

					if (!mCancelled) {
						sendMessageDelayed(obtainMessage(MSG), delay);
					}
				}
			}
		}
	};
}
