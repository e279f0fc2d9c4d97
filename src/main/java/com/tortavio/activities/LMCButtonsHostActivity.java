/*
 * Hosts a five-button tab bar in which each tap swaps one fragment into the tab frame under a
 * fixed tag; the callback methods later use those tags to find and refresh the fragments. onCreate
 * picks the starting tab by simulating a click based on intent extras. onClick clears every icon,
 * tints the chosen one and calls setFragment, which empties the back stack before replacing.
 * Comment and share callbacks are routed by LMCScreenNameEnum to the fragment found by tag, and
 * the challenge tab is gated by a subscription flag in shared preferences. A local broadcast
 * receiver, registered between onResume and onPause, keeps the pending-notification badge count.
 */
package com.tortavio.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCChallengeTabsFragment;
import com.tortavio.fragments.LMCHomeFragment;
import com.tortavio.fragments.LMCMoreFragment;
import com.tortavio.fragments.LMCMyFeedFragment;
import com.tortavio.fragments.LMCNotificationCommtPostFragment;
import com.tortavio.fragments.LMCNotificationCommtResultFragment;
import com.tortavio.fragments.LMCNotificationsFragment;
import com.tortavio.fragments.LMCSubscriptionFragment;
import com.tortavio.fragments.LMCTrainerProfileFragment;
import com.tortavio.fragments.LMCUserPostBoomViewFragment;
import com.tortavio.fragments.LMCUserPostCommentFragment;
import com.tortavio.fragments.LMCUserProfileFragment;
import com.tortavio.interfaces.LMCCallbackInterface;
import com.tortavio.interfaces.LMCSubscriptionRequest;
import com.tortavio.model.LMCCommentTotalList;
import com.tortavio.model.UserProfileGetPostTotalList;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.LMCScreenNameEnum;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

public class LMCButtonsHostActivity extends LMCParentActivity implements View.OnClickListener,
		LMCCallbackInterface,LMCSubscriptionRequest {

	private ImageView btOne,btTwo,btFive;
	public ImageView btThree,btFour;
	/**
	 * Filled by commentedDone for MY_TEAM_SCREEN only when no fragment tagged "MyTeam" is
	 * attached.
	 */
	public UserProfileGetPostTotalList tempProfileGetPostTotalList;
	public LMCCommentTotalList tempLmcUserUpdateCommentResponse;
	private LinearLayout mTabHostLinear;

	/**
	 * Static, so it refers to the badge of the most recently created instance; the receiver checks
	 * it for null before use. The lint warning is suppressed because a static view holds its
	 * activity.
	 */
	@SuppressLint("StaticFieldLeak")
	private static TextView mPendingNotificationCountText;

	/**
	 * Used by the callbacks and handleBackScenario to look up fragments by tag; setFragment and
	 * startChallengeProcess fetch the manager afresh.
	 */
	private final FragmentManager fragmentManager = getSupportFragmentManager();

	@Override
	protected void onResume() {
		super.onResume();
		setupInAppPurchase();
		// Registered here and unregistered in onPause, so the badge only reacts to broadcasts
		// while this activity is in the foreground.
		LocalBroadcastManager.getInstance(this).registerReceiver(lmcNotificationCountUpdateReciever, new IntentFilter("com.tortavio.UPDATE_NOTIFICATION_INTENT"));
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_button_host);
		// Keeps the display on for as long as this activity's window is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initialiseView();
		// Icons must be reset and listeners attached before performClick below, because
		// performClick goes through onClick to tint one icon and load its fragment.
		makeAllUnSelectedDrawable();
		setListenerOnView();
		// The "IsRegisterCompleted" extra opens More. The "NotificationMessage" extra opens
		// Notifications when a user detail holder exists; otherwise it opens Home, which then gets
		// the flag as a fragment argument in onClick. With neither extra, Home opens.
		if(getIntent().getStringExtra("IsRegisterCompleted") != null){
			btFive.performClick();
		}else if(getIntent().getStringExtra("NotificationMessage") != null){
			if(LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder()==null){
				btOne.performClick();
			}else{
				btFour.performClick();
			}

		}else {
			btOne.performClick();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(lmcNotificationCountUpdateReciever);
	}

	/**
	 * Removes the tint from all five icons and restores their default images. Each tab switch
	 * calls this before tinting one, so only one icon ever looks selected.
	 */
	private void makeAllUnSelectedDrawable() {
		btOne.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
		btTwo.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
	    btThree.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
	    btFour.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
	    btFive.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));

	    btOne.setImageResource(R.mipmap.tab_icon_home);
	    btTwo.setImageResource(R.mipmap.tab_icon_news_feed);
	    btThree.setImageResource(R.mipmap.tab_icon_challenges);
	    btFour.setImageResource(R.mipmap.tab_icon_notifications);
	    btFive.setImageResource(R.mipmap.tab_icon_more);
	}

	/**
	 * Marks a tab as selected by tinting its icon with colorPrimary.
	 */
	private void setButtonSelected(ImageView imageView){
		imageView.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
	}

	private void initialiseView() {
		mTabHostLinear = findViewById(R.id.tabHostLinear);
	    btOne = findViewById(R.id.btOne);
	    btTwo = findViewById(R.id.btTwo);
	    btThree = findViewById(R.id.btThree);
	    btFour = findViewById(R.id.btFour);
	    btFive = findViewById(R.id.btFive);
	    mPendingNotificationCountText = findViewById(R.id.pendingNotificationCountText);
	    if (LMCApplication.getInstance().notificationCount > 0) {
	    	mPendingNotificationCountText.setText(String.valueOf(LMCApplication.getInstance().notificationCount));
	    	mPendingNotificationCountText.setVisibility(View.VISIBLE);
	    }
	}

	private void setListenerOnView() {
		btOne.setOnClickListener(this);
		btTwo.setOnClickListener(this);
		btThree.setOnClickListener(this);
		btFour.setOnClickListener(this);
		btFive.setOnClickListener(this);
	}


	@Override
	public void onClick(View view) {
		// Every case follows the same order: reset icons, tint one, then replace the fragment. The
		// btThree case hands off to startChallengeProcess, which may show the subscription screen
		// instead. The "MyTeam" and "More" tags set here are the ones later looked up by
		// commentedDone, sharePost and handleBackScenario.
		switch (view.getId()) {
		case R.id.btOne: {
			makeAllUnSelectedDrawable();
			setButtonSelected(btOne);
			LMCHomeFragment mLmcHomeFragment = new LMCHomeFragment();
			// Forwards the launch-from-notification flag to Home as an argument, so the flag
			// reaches Home whether the tap was simulated in onCreate or made later.
			if(getIntent().getStringExtra("NotificationMessage") != null){
				final Bundle args = new Bundle();
				args.putString("NotificationMessage", "NotificationMessage");
				mLmcHomeFragment.setArguments(args);
			}

			setFragment(mLmcHomeFragment,"Home");
			break;
		}
		case R.id.btTwo: {
			makeAllUnSelectedDrawable();
			setButtonSelected(btTwo);
			setFragment(new LMCMyFeedFragment(),"MyTeam");
			break;
		}
		case R.id.btThree: {
			makeAllUnSelectedDrawable();
			setButtonSelected(btThree);
			startChallengeProcess();
			break;
		}
		case R.id.btFour: {
			makeAllUnSelectedDrawable();
			setButtonSelected(btFour);
			setFragment(new LMCNotificationsFragment(), "Notification");
			break;
		}
		case R.id.btFive:{
			makeAllUnSelectedDrawable();
			setButtonSelected(btFive);
			setFragment(new LMCMoreFragment(),"More");
			break;
		}
		}

	}

	private BroadcastReceiver lmcNotificationCountUpdateReciever = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A true "clear_all_notification_count" extra resets the badge to "0" and hides it;
			// any other broadcast adds one to the number shown.
			boolean clearNotificationCount = intent.getBooleanExtra("clear_all_notification_count", false);
			if (clearNotificationCount) {
				if (mPendingNotificationCountText != null) {
					mPendingNotificationCountText.setText("0");
					mPendingNotificationCountText.setVisibility(View.INVISIBLE);
				}
			} else {
				try {
					if (mPendingNotificationCountText != null) {
						// The current count is read back from the badge text, so "3" becomes "4".
						// Text that is not an integer throws NumberFormatException, which is
						// logged here and leaves the badge unchanged.
						int count = Integer.parseInt(mPendingNotificationCountText.getText().toString());
						mPendingNotificationCountText.setText(String.valueOf(count+1));
						mPendingNotificationCountText.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					LoggerUtil.error(LMCButtonsHostActivity.class, LoggerUtil.getStackTrace(e));
				}
			}
		}
	};

	/**
	 * Empties the back stack and then replaces whatever is in tabFrameLayout with the given
	 * fragment under whatTag, so switching tabs leaves no earlier screens to go back to.
	 */
	private void setFragment(Fragment fragment, String whatTag){
		final FragmentManager fragmentManager = getSupportFragmentManager();
		// popBackStack is asynchronous, so getBackStackEntryCount stays fixed while the loop runs;
		// with three entries, three pops are queued.
		for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
			fragmentManager.popBackStack();
		}
		final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.tabFrameLayout, fragment, whatTag);
		// commitAllowingStateLoss lets the replace go through even after the activity's state has
		// been saved, for example from the delayed runnable in onSubscriptionSuccess; the change
		// may then be missing when the state is restored.
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	public void commentedDone(UserProfileGetPostTotalList userProfileGetPostTotalList,
							  LMCCommentTotalList tempLmcUserUpdateCommentResponse, LMCScreenNameEnum tag) {
		// Each case finds its fragment by a fixed tag and does nothing if that fragment is absent.
		// MY_TEAM_SCREEN is the exception: it stores the data in the temp fields. A null tag
		// throws NullPointerException at this switch.
		switch (tag) {
			case USER_PROFILE_SCREEN: {
				// Apart from "MyTeam", none of the tags looked up in this switch is one that the
				// tab buttons use.
				LMCUserProfileFragment userProfileFragment = (LMCUserProfileFragment) fragmentManager.findFragmentByTag("LMCUserProfile");
				if (userProfileFragment != null) {
					userProfileFragment.updateCommentedData(tempLmcUserUpdateCommentResponse);
				}
				break;
			}
			case MY_TEAM_SCREEN: {
				LMCMyFeedFragment lmcMyFeedFragment = (LMCMyFeedFragment) fragmentManager.findFragmentByTag("MyTeam");
				if (lmcMyFeedFragment != null) {
					lmcMyFeedFragment.updateMyTeamCommentedData(userProfileGetPostTotalList, tempLmcUserUpdateCommentResponse);
				}else{
					this.tempProfileGetPostTotalList = userProfileGetPostTotalList;
					this.tempLmcUserUpdateCommentResponse = tempLmcUserUpdateCommentResponse;
				}
				break;
			}
			case TRAINER_PROFILE_SCREEN: {
				LMCTrainerProfileFragment lmcTrainerProfileFragment = (LMCTrainerProfileFragment) fragmentManager.findFragmentByTag("LMCTrainerProfile");
				if (lmcTrainerProfileFragment != null) {
					lmcTrainerProfileFragment.updateTrainerCommentData(tempLmcUserUpdateCommentResponse);
				}
				break;
			}
			case NOTIFICATION_BOOM_COMMENT_POST_SCREEN:
				// This screen's fragment is looked up under the enum constant's own name rather
				// than under a literal string.
				LMCNotificationCommtPostFragment lmcNotificationCommtPostFragment = (LMCNotificationCommtPostFragment) fragmentManager.findFragmentByTag(LMCScreenNameEnum.NOTIFICATION_BOOM_COMMENT_POST_SCREEN.name());
				if (lmcNotificationCommtPostFragment != null) {
					lmcNotificationCommtPostFragment.updateCommentedData();
				}
				break;
			case NOTIFICATION_BOOM_COMMENT_RESULT_POST:
				LMCNotificationCommtResultFragment lmcNotificationCommtResultFragment = (LMCNotificationCommtResultFragment) fragmentManager.findFragmentByTag("NotificationChallenge");
				if (lmcNotificationCommtResultFragment != null) {
					lmcNotificationCommtResultFragment.updateCommentedData();
				}
				break;
			default:
				break;
		}
	}


	@Override
	public void sharePost(String shareMessage, String mediaUrl, LMCScreenNameEnum screenName) {
		// Only the three profile and feed screens are handled; any other screen name passes
		// through the switch with no effect.
		switch (screenName) {
			case USER_PROFILE_SCREEN: {
				LMCUserProfileFragment userProfileFragment = (LMCUserProfileFragment) fragmentManager.findFragmentByTag("LMCUserProfile");
				if (userProfileFragment != null) {
					userProfileFragment.updatePostList(shareMessage, mediaUrl);
				}
				break;
			}
			case MY_TEAM_SCREEN: {
				LMCMyFeedFragment lmcMyFeedFragment = (LMCMyFeedFragment) fragmentManager.findFragmentByTag("MyTeam");
				if (lmcMyFeedFragment != null) {
					lmcMyFeedFragment.updateMyTeamPostList(shareMessage, mediaUrl);
				}
				break;
			}
			case TRAINER_PROFILE_SCREEN: {
				LMCTrainerProfileFragment lmcTrainerProfileFragment = (LMCTrainerProfileFragment) fragmentManager.findFragmentByTag("LMCTrainerProfile");
				if (lmcTrainerProfileFragment != null) {
					lmcTrainerProfileFragment.updateTrainerPostList(shareMessage, mediaUrl);
				}
				break;
			}
		}
	}

	/**
	 * Changes only the icons, selecting the team tab without swapping the fragment in the frame.
	 */
	public void makeTeamSelected(){
		makeAllUnSelectedDrawable();
		setButtonSelected(btTwo);
	}

	/**
	 * Refreshes each of five fragments that is currently found by its tag. The paged lists reset
	 * their start index to 0 and reload from the first page, keeping their existing end index.
	 */
	public void handleBackScenario() {
		LMCUserProfileFragment userProfileFragment = (LMCUserProfileFragment) fragmentManager.findFragmentByTag("LMCUserProfile");
		if (userProfileFragment != null) {
			userProfileFragment.callWebAPI();
		}

		LMCMoreFragment lmcMoreFragment = (LMCMoreFragment) fragmentManager.findFragmentByTag("More");
		if (lmcMoreFragment != null) {
			lmcMoreFragment.setData();
		}

		LMCMyFeedFragment lmcMyFeedFragment = (LMCMyFeedFragment) fragmentManager.findFragmentByTag("MyTeam");
		if (lmcMyFeedFragment != null) {
			lmcMyFeedFragment.startEndex = 0;
			lmcMyFeedFragment.getMyTeamRequestedData(lmcMyFeedFragment.startEndex, lmcMyFeedFragment.endEndex, false, true);
		}

		LMCUserPostCommentFragment lmcUserPostCommentFragment = (LMCUserPostCommentFragment) fragmentManager.findFragmentByTag("LMCUserPostCommentFragment");
		if (lmcUserPostCommentFragment != null) {
			lmcUserPostCommentFragment.startIndex = 0;
			lmcUserPostCommentFragment.callCommentList(lmcUserPostCommentFragment.startIndex, lmcUserPostCommentFragment.endIndex, true);
		}

		LMCUserPostBoomViewFragment lmcUserPostBoomViewFragment = (LMCUserPostBoomViewFragment) fragmentManager.findFragmentByTag("LMCUserPostBoomViewFragment");
		if (lmcUserPostBoomViewFragment != null) {
			lmcUserPostBoomViewFragment.startIndex = 0;
			lmcUserPostBoomViewFragment.callBoomList(lmcUserPostBoomViewFragment.startIndex, lmcUserPostBoomViewFragment.endIndex, true);
		}
	}

	@Override
	public void onSubscriptionSuccess() {
		// The Handler is tied to the calling thread's Looper. After 600 ms it selects the
		// challenge tab and shows LMCChallengeTabsFragment, the same result as the subscribed
		// branch of startChallengeProcess.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				makeAllUnSelectedDrawable();
				setButtonSelected(btThree);
				setFragment(new LMCChallengeTabsFragment(),"Challenge");
			}
		}, 600);
	}

	@Override
	public void onSubscriptionFailed() {

	}

	/**
	 * GONE takes the tab bar out of the layout, so the content can use its space; showTabs brings
	 * it back.
	 */
	public void hideTabs(){
		mTabHostLinear.setVisibility(View.GONE);
	}

	public void showTabs(){
		mTabHostLinear.setVisibility(View.VISIBLE);
	}

	private void startChallengeProcess(){
		// Reads the "is_user_subscribed" flag that decides whether the challenge tab opens the
		// challenges or the subscription screen.
		boolean isUserSubscribed = Boolean.valueOf(LMCUtils.getBooleanFromSharedPreferences(this, "is_user_subscribed"));
		if(!isUserSubscribed){
			LMCSubscriptionFragment oPreviouslyAddedFragment = (LMCSubscriptionFragment)
					getSupportFragmentManager().findFragmentByTag(LMCSubscriptionFragment.class.getSimpleName());
			// A new subscription screen is not shown if one added under its simple class name is
			// already visible, so repeated taps do not reload it.
			if(oPreviouslyAddedFragment == null || !oPreviouslyAddedFragment.isVisible()) {
				LMCSubscriptionFragment oSubscriptionFragment = new LMCSubscriptionFragment();
				final Bundle args = new Bundle();
				// The "back_visible" argument is false because this screen takes the place of the
				// tab's content.
				args.putBoolean("back_visible", false);
				oSubscriptionFragment.setArguments(args);
				// Registers this activity as the request callback, so onSubscriptionSuccess and
				// onSubscriptionFailed are called here.
				oSubscriptionFragment.setSubscriptionRequest(this);
				setFragment(oSubscriptionFragment,oSubscriptionFragment.getClass().getSimpleName());
			}
		}else {
			makeAllUnSelectedDrawable();
			setButtonSelected(btThree);
			setFragment(new LMCChallengeTabsFragment(), "Challenge");
		}
	}

}
