/*
 * Shows a home dashboard with two alternative tile sets, one for plain users and one for trainers,
 * and routes each tile tap to a web page or to another fragment. Views are looked up once in
 * onViewCreated. Each onResume binds a custom tabs service, builds the tab intent and fetches the
 * dashboard with a token read from shared preferences. The response arrives on a Retrofit callback
 * and goes through handleHomeData, which saves parts of it to the singleton holder and to
 * preferences. It then either forwards a notification tap to the host or fills both view sets
 * through setData. The URL fields that setData stores are null until a successful response, so a
 * URL tile tapped before that shows its invalid-URL alert.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.HomePremimumData;
import com.tortavio.model.LMCDashBoardResponse;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Is its own click listener for every tile. Dispatch happens in onClick by view id, so the same
 * handler serves the user and trainer copies of a tile.
 */
public class LMCHomeFragment extends LMCParentFragment
        implements View.OnClickListener {
    /**
     * Log tag used by the request callbacks in doHomeData.
     */
    private static final String TAG = LMCHomeFragment.class.getSimpleName();

    /**
     * Both containers come from one inflated layout. handleHomeData only ever sets one of them to
     * VISIBLE and never hides the other here, so the starting visibility comes from the layout.
     */
    private LinearLayout mParentLayoutForUser, mParentLayoutForTrainer;
    private ImageView mTeamImage, mTeamImageForTrainer;
    /**
     * The three badge views are shown with a count or set to GONE by setData. The completed count
     * views only get text when a non-empty count arrives.
     */
    private TextView mTeamNameTv, mTeamNameTvForTrainer, mCoachingBadgeTv,
            mAssignmentsBadgeTv, mChallengesBadgeTv, mCompletedCountTv,
            mCompletedCountTvForTrainer;
    /**
     * Filled at the end of setData from the last successful response and read by the tile
     * handlers. mTeamName is passed to openMyAssignmentFragment.
     */
    private String mTeamName, mMyEquipmentUrl, mHerbalifeUrl, mWellnessUrl,
            mHerbalife24Url, mBecomeACoachUrl;
    private RelativeLayout mCoachingLayout, mCoachingLayoutForTrainer;
    private boolean isTrainer = false;
    /**
     * Set in onAttach. Several methods cast it to LMCButtonsHostActivity, so the host must be of
     * that type for those paths to work.
     */
    private Activity mActivity;
    /**
     * Assigned before any check in handleHomeData, so it can hold a null body or a response whose
     * result flag is false.
     */
    private LMCDashBoardResponse mLmcDashBoardResponse;

    // CUSTOM TABS VARIABLES

    private static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";

    /**
     * Rebuilt on every resume by bindCustomTab. Each URL-opening handler refuses to launch while
     * it is null.
     */
    CustomTabsIntent mCustomTabsIntent;
    /**
     * Set and cleared by the service connection callbacks, which run after bindCustomTabsService
     * returns, not during it.
     */
    CustomTabsClient mCustomTabsClient;
    CustomTabsSession mCustomTabsSession;
    /**
     * A new connection is created on each resume and unbound in onPause, so binds and unbinds pair
     * up across the resume/pause cycle.
     */
    CustomTabsServiceConnection mCustomTabsServiceConnection;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the fragment is attached with a Context that is not an
        // Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before onResume, so the views and listeners exist by the time the dashboard
        // response is applied.
        setLayoutRef(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding again on every resume matches the unbind done in every onPause.
        bindCustomTab();

        //Call Api for complete home information data
        doHomeData();
    }

    /**
     * Looks up both the user and the trainer view sets and registers this fragment as the click
     * listener on every tappable view. Views that setData writes to later are kept in fields,
     * while views that only need a listener stay local.
     */
    private void setLayoutRef(View view) {
        EditText mSearchBar = view.findViewById(R.id.searchBarEt);
        // The search bar is an EditText, but taps on it are routed through onClick like the tiles.
        mSearchBar.setBackground(LMCUtils.getSearchBg(mActivity));

        /**
         * Set reference of layout of user.
         */
        mParentLayoutForUser = view.findViewById(R.id.parentLayoutForUser);
        RelativeLayout mTeamLayout = view.findViewById(R.id.myTeamLayout);
        RelativeLayout mHerbalifeLayout = view.findViewById(R.id.myHerbalifeLayout);
        RelativeLayout mWellnessLayout =
                view.findViewById(R.id.myWellnessProfile);
        RelativeLayout mHerbalife24Layout =
                view.findViewById(R.id.herbalife24Layout);
        RelativeLayout mEquipmentLayout =
                view.findViewById(R.id.equipmentLayout);
        RelativeLayout mWorkoutLayout =
                view.findViewById(R.id.workoutsLayout);
        // Kept as a field as well as a local listener target, unlike most tiles.
        mCoachingLayout = view.findViewById(R.id.coachingLayout);
        RelativeLayout mAssignmentsLayout =
                view.findViewById(R.id.assignmentsLayout);
        RelativeLayout mProgramsLayout =
                view.findViewById(R.id.programsLayout);
        RelativeLayout mChallengesLayout =
                view.findViewById(R.id.challengesLayout);
        RelativeLayout mCompletedLayout =
                view.findViewById(R.id.completedLayout);
        RelativeLayout mNutritionLayout =
                view.findViewById(R.id.nutritionLayout);
        mTeamImage = view.findViewById(R.id.teamImage);
        mTeamNameTv = view.findViewById(R.id.teamNameText);

        // Badge views exist only in the user set, and the trainer set reuses the user's team and
        // completed-count data through its own views.
        mCoachingBadgeTv = view.findViewById(R.id.coachingBadgeText);
        mAssignmentsBadgeTv = view.findViewById(R.id.assignmentsBadgeText);
        mChallengesBadgeTv = view.findViewById(R.id.challengesBadgeText);
        mCompletedCountTv = view.findViewById(R.id.completedCountText);

        /**
         * Set reference of layout of trainer.
         */
        mParentLayoutForTrainer = view.findViewById(R.id.parentLayoutForTrainer);
        RelativeLayout mTeamLayoutForTrainer =
                view.findViewById(R.id.myTeamLayoutForTrainer);
        RelativeLayout mHerbalifeLayoutForTrainer =
                view.findViewById(R.id.myHerbalifeLayoutForTrainer);
        RelativeLayout mWellnessLayoutForTrainer =
                view.findViewById(R.id.myWellnessProfileForTrainer);
        RelativeLayout mHerbalife24LayoutForTrainer =
                view.findViewById(R.id.herbalife24LayoutForTrainer);
        RelativeLayout mEquipmentLayoutForTrainer =
                view.findViewById(R.id.equipmentLayoutForTrainer);
        RelativeLayout mWorkoutLayoutForTrainer =
                view.findViewById(R.id.workoutsLayoutForTrainer);
        RelativeLayout mNutritionLayoutForTrainer =
                view.findViewById(R.id.nutritionLayoutForTrainer);
        RelativeLayout mProgramsLayoutForTrainer =
                view.findViewById(R.id.programsLayoutForTrainer);
        RelativeLayout mCompletedLayoutForTrainer =
                view.findViewById(R.id.completedLayoutForTrainer);
        mCoachingLayoutForTrainer =
                view.findViewById(R.id.coachingLayoutForTrainer);
        mTeamImageForTrainer = view.findViewById(R.id.teamImageForTrainer);
        mTeamNameTvForTrainer = view.findViewById(R.id.teamNameTextForTrainer);
        mCompletedCountTvForTrainer = view.findViewById(R.id.completedCountTextForTrainer);

        // Thirteen user-side views are registered here. The trainer side below registers ten, with
        // no assignments or challenges tile.
        mSearchBar.setOnClickListener(this);
        mTeamLayout.setOnClickListener(this);
        mHerbalifeLayout.setOnClickListener(this);
        mWellnessLayout.setOnClickListener(this);
        mHerbalife24Layout.setOnClickListener(this);
        mEquipmentLayout.setOnClickListener(this);
        mWorkoutLayout.setOnClickListener(this);
        mCoachingLayout.setOnClickListener(this);
        mAssignmentsLayout.setOnClickListener(this);
        mProgramsLayout.setOnClickListener(this);
        mChallengesLayout.setOnClickListener(this);
        mCompletedLayout.setOnClickListener(this);
        mNutritionLayout.setOnClickListener(this);

        mTeamLayoutForTrainer.setOnClickListener(this);
        mHerbalifeLayoutForTrainer.setOnClickListener(this);
        mWellnessLayoutForTrainer.setOnClickListener(this);
        mHerbalife24LayoutForTrainer.setOnClickListener(this);
        mEquipmentLayoutForTrainer.setOnClickListener(this);
        mWorkoutLayoutForTrainer.setOnClickListener(this);
        mNutritionLayoutForTrainer.setOnClickListener(this);
        mProgramsLayoutForTrainer.setOnClickListener(this);
        mCompletedLayoutForTrainer.setOnClickListener(this);
        mCoachingLayoutForTrainer.setOnClickListener(this);
    }

    /**
     * Call Api to get home information data
     */
    private void doHomeData() {
        // The dialog is shown before the asynchronous call and dismissed in both onResponse and
        // onFailure, so it closes on either outcome.
        LMCUtils.showProgressDialog(mActivity, true);
        // The header value is the literal prefix "Basic " followed by whatever is stored under the
        // TOKENID preference key.
        String accessToken = "Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(),
                "TOKENID");
        LMCRestClient lmcRestClient = new LMCRestClient();
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, which is why they can touch views and dialogs directly.
        lmcRestClient.getApi().getHomeData(accessToken).enqueue(new Callback<LMCDashBoardResponse>() {
            @Override
            public void onResponse(Call<LMCDashBoardResponse> call,
                                   Response<LMCDashBoardResponse> response) {
                LMCLogger.i(TAG, "doHomeData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Retrofit gives a null body for non-2xx responses, and handleHomeData turns that
                // null into the generic error alert.
                handleHomeData(response.body());
            }

            @Override
            public void onFailure(Call<LMCDashBoardResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doHomeData Response:error " + t.getMessage());

                // Network or parsing failures show the throwable's own message to the user.
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * Chooses among several outcomes. A null response or a missing result flag shows a generic
     * error. A flag equal to the FALSE string resource (ignoring case) with an error message shows
     * that message. A flag equal to TRUE saves data and updates the screen. Any other combination,
     * such as false with no message, does nothing visible.
     */
    private void handleHomeData(LMCDashBoardResponse lmcDashBoardResponse) {
        //set response
        mLmcDashBoardResponse = lmcDashBoardResponse;

        if (lmcDashBoardResponse != null && lmcDashBoardResponse.getIsResultTrue() != null) {
            if (lmcDashBoardResponse.getIsResultTrue().equalsIgnoreCase(mActivity.getString(R.string.FALSE))
                    && lmcDashBoardResponse.getErrorMessage() != null) {
                //Show message
                CommonMethod.showAlert(lmcDashBoardResponse.getErrorMessage(), mActivity);
            } else if (lmcDashBoardResponse.getIsResultTrue().equalsIgnoreCase(mActivity.getString(R.string.TRUE))) {
                if (lmcDashBoardResponse.getJsonData().getPremimumTypeList() != null
                        && !lmcDashBoardResponse.getJsonData().getPremimumTypeList().isEmpty()) {
                    ((HomePremimumData) lmcDashBoardResponse.getJsonData()
                            .getPremimumTypeList().get(0)).getChallengeCategoryId();
                }

                // Stores the user detail in the app-wide singleton, replacing any earlier value.
                LMCSingletonObjectHolder.getLmcSingletonObjectHolder()
                        .setUserDetailHolder(lmcDashBoardResponse.getJsonData().getUserDetail());

                // This branch reads getJsonData() and getUserDetail() without null checks, so a
                // true result must carry both. The four values are written under fixed preference
                // keys and overwrite earlier ones.
                LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "SubscriptionScreenImageUrl",
                        lmcDashBoardResponse.getJsonData().getUserDetail().getSubscriptionScreenImageUrl());
                LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "IsJoined",
                        lmcDashBoardResponse.getJsonData().getIsJoinedTeam());
                LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "PendingChallengeCount",
                        lmcDashBoardResponse.getJsonData().getUserDetail().getPendingChallengeCount());
                LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "LoginUserProfile",
                        lmcDashBoardResponse.getJsonData().getUserDetail().getProfileImageUrl());

                //Check if is from push notification
                if (getArguments() != null && getArguments().getString("NotificationMessage") != null) {
                    LMCButtonsHostActivity buttonsHostActivity = ((LMCButtonsHostActivity) mActivity);
                    buttonsHostActivity.btFour.performClick();
                } else {
                    //Check if loggedin user is user/trainer
                    if (lmcDashBoardResponse.getJsonData().
                            getUserDetail().getUserType().equalsIgnoreCase("user")) {
                        mParentLayoutForUser.setVisibility(View.VISIBLE);
                    } else {
                        mParentLayoutForTrainer.setVisibility(View.VISIBLE);
                    }

                    //set data on view
                    setData(lmcDashBoardResponse);
                }
            }
        } else {
            // Reached for a null body, as from an HTTP error, or a body without a result flag.
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

    /**
     * Set data on views of home screen for user
     *
     * @param lmcDashBoardResponse lmcDashBoardResponse
     */
    private void setData(LMCDashBoardResponse lmcDashBoardResponse) {
        // Resolved once with null guards so the view updates below can share a single null check.
        UserDetailHolder userDetailHolder;
        if (lmcDashBoardResponse.getJsonData() != null &&
                lmcDashBoardResponse.getJsonData().getUserDetail() != null) {
            userDetailHolder = lmcDashBoardResponse.getJsonData().getUserDetail();
        } else {
            userDetailHolder = null;
        }

        //Set team name on view
        if (userDetailHolder != null && !TextUtils.isEmpty(userDetailHolder.getTeamName())) {
            if (mTeamNameTv != null) {
                mTeamNameTv.setText(userDetailHolder.getTeamName());
            }
            if (mTeamNameTvForTrainer != null) {
                mTeamNameTvForTrainer.setText(userDetailHolder.getTeamName());
            }
        }

        //Set completed challenge count on view
        if (userDetailHolder != null && !TextUtils.isEmpty(userDetailHolder.getCompletedChallengeCount())) {
            if (mCompletedCountTv != null) {
                mCompletedCountTv.setText(userDetailHolder.getCompletedChallengeCount());
            }
            if (mCompletedCountTvForTrainer != null) {
                mCompletedCountTvForTrainer.setText(userDetailHolder.getCompletedChallengeCount());
            }
        }

        //Load team image
        if (userDetailHolder != null && !TextUtils.isEmpty(userDetailHolder.getTeamPremiumpicUrl())) {
            if (mTeamImage != null) {
                PicassoUtils.loadImageUrl(userDetailHolder.getTeamPremiumpicUrl(), R.mipmap.noimage, mTeamImage);
            }
            if (mTeamImageForTrainer != null) {
                PicassoUtils.loadImageUrl(userDetailHolder.getTeamPremiumpicUrl(), R.mipmap.noimage, mTeamImageForTrainer);
            }
        }

        //Set pending challenge count on view
        if (userDetailHolder != null && !TextUtils.isEmpty(userDetailHolder.getPendingChallengeCount()) &&
                !userDetailHolder.getPendingChallengeCount().equalsIgnoreCase("0")) {
            if (mChallengesBadgeTv != null) {
                mChallengesBadgeTv.setVisibility(View.VISIBLE);
                mChallengesBadgeTv.setText(userDetailHolder.getPendingChallengeCount());
            }
        } else {
            if (mChallengesBadgeTv != null) {
                mChallengesBadgeTv.setVisibility(View.GONE);
            }
        }

        //Set my assignment count on view
        if (lmcDashBoardResponse.getJsonData() != null &&
                lmcDashBoardResponse.getJsonData().getMyAssignmentCount() != null &&
                !lmcDashBoardResponse.getJsonData().getMyAssignmentCount().equalsIgnoreCase("0")) {
            if (mAssignmentsBadgeTv != null) {
                mAssignmentsBadgeTv.setVisibility(View.VISIBLE);
                mAssignmentsBadgeTv.setText(lmcDashBoardResponse.getJsonData().getMyAssignmentCount());
            }
        } else {
            if (mAssignmentsBadgeTv != null) {
                mAssignmentsBadgeTv.setVisibility(View.GONE);
            }
        }

        //Set coaching count on view
        if (lmcDashBoardResponse.getJsonData() != null &&
                lmcDashBoardResponse.getJsonData().getUnReadNotificationCount() != null &&
                !lmcDashBoardResponse.getJsonData().getUnReadNotificationCount().equalsIgnoreCase("0")) {
            if (mCoachingBadgeTv != null) {
                mCoachingBadgeTv.setVisibility(View.VISIBLE);
                mCoachingBadgeTv.setText(lmcDashBoardResponse.getJsonData().getUnReadNotificationCount());
            }
        } else {
            if (mCoachingBadgeTv != null) {
                mCoachingBadgeTv.setVisibility(View.GONE);
            }
        }

        //Store urls and team name used by click actions
        mMyEquipmentUrl = lmcDashBoardResponse.getJsonData().getUserDetail().getMyEquipment();
        mHerbalifeUrl = lmcDashBoardResponse.getJsonData().getUserDetail().getMyHerbalife();
        mWellnessUrl = lmcDashBoardResponse.getJsonData().getUserDetail().getMyWellnessProfile();
        mHerbalife24Url = lmcDashBoardResponse.getJsonData().getUserDetail().getHerbalife24();
        mBecomeACoachUrl = lmcDashBoardResponse.getJsonData().getUserDetail().getBecomeACoach();
        mTeamName = lmcDashBoardResponse.getJsonData().getUserDetail().getTeamName();
    }

    @Override
    public void onClick(View view) {

        // User and trainer ids share a case where both exist. Assignments and challenges have only
        // user ids, and the trainer coaching id shares the coaching case. Unknown ids fall through
        // to default and are ignored.
        switch (view.getId()) {
            case R.id.myHerbalifeLayout:
            case R.id.myHerbalifeLayoutForTrainer:
                openHerbalifeFragment();
                break;

            case R.id.herbalife24Layout:
            case R.id.herbalife24LayoutForTrainer:
                openHerbalifeTwentyFourFragment();
                break;

            case R.id.searchBarEt:
                openSearchFragment();
                break;

            case R.id.myTeamLayout:
            case R.id.myTeamLayoutForTrainer:
                openTeamMembersFragment();
                break;

            case R.id.myWellnessProfile:
            case R.id.myWellnessProfileForTrainer:
                openWellnessFragment();
                break;

            case R.id.equipmentLayout:
            case R.id.equipmentLayoutForTrainer:
                openMyEquipmentFragment();
                break;

            case R.id.workoutsLayout:
            case R.id.workoutsLayoutForTrainer:
                startChallengeProcess();
                break;

            case R.id.coachingLayout:
            case R.id.coachingLayoutForTrainer:
                openCoachingFragment();
                break;

            case R.id.assignmentsLayout:
                // mTeamName is null if no successful response has been applied yet.
                openMyAssignmentFragment(mTeamName);
                break;

            case R.id.programsLayout:
            case R.id.programsLayoutForTrainer:
                openActivePrograms();
                break;

            case R.id.challengesLayout:
                openPendingChallenges();
                break;

            case R.id.completedLayout:
            case R.id.completedLayoutForTrainer:
                openCompletedChallenges();
                break;

            case R.id.nutritionLayout:
            case R.id.nutritionLayoutForTrainer:
                openNutritionFragment();
                break;

            default:
                break;
        }
    }

    /**
     * Open equipment url in custom tab
     */
    private void openMyEquipmentFragment() {
        //Check is url is valid and custom tabs initialised
        if (!TextUtils.isEmpty(mMyEquipmentUrl) && isValidURI(mMyEquipmentUrl) && mCustomTabsIntent != null) {
            // Launches only when the stored URL is non-empty, isValidURI accepts it and the tab
            // intent has been built. A null URL, for example before the first response, fails the
            // first check.
            try {
                // Start url
                mCustomTabsIntent.launchUrl(getContext(), Uri.parse(mMyEquipmentUrl));
            } catch (ActivityNotFoundException exception) {
                // launchUrl throws ActivityNotFoundException when nothing can handle the view
                // intent. It is recorded in Crashlytics as a non-fatal exception and its message
                // is shown.
                Crashlytics.logException(exception);

                //Show error
                CommonMethod.showAlert(exception.getMessage(), mActivity);
            }
        } else {
            // Shown for an empty or rejected URL or a missing intent, with a message specific to
            // this tile.
            CommonMethod.showAlert(getString(R.string.my_equipment_url_invalid), mActivity);
        }
    }

    /**
     * Open herbalife url in custom tab
     */
    private void openHerbalifeFragment() {
        //Check is url is valid and custom tabs initialised
        if (!TextUtils.isEmpty(mHerbalifeUrl) && isValidURI(mHerbalifeUrl) && mCustomTabsIntent != null) {
            // Same three checks and error handling as the equipment tile, applied to its own
            // stored URL.
            try {
                // Start url
                mCustomTabsIntent.launchUrl(getContext(), Uri.parse(mHerbalifeUrl));
            } catch (ActivityNotFoundException exception) {
                Crashlytics.logException(exception);

                //Show error
                CommonMethod.showAlert(exception.getMessage(), mActivity);
            }
        } else {
            // Tile-specific invalid-URL message, also shown before any dashboard data has been
            // stored.
            CommonMethod.showAlert(getString(R.string.my_herbalife_url_invalid), mActivity);
        }
    }

    /**
     * Open wellness url in custom tab
     */
    private void openWellnessFragment() {
        //Check is url is valid and custom tabs initialised
        if (!TextUtils.isEmpty(mWellnessUrl) && isValidURI(mWellnessUrl) && mCustomTabsIntent != null) {
            // Same three checks and error handling as the equipment tile, applied to the wellness
            // URL from setData.
            try {
                // Start url
                mCustomTabsIntent.launchUrl(getContext(), Uri.parse(mWellnessUrl));
            } catch (ActivityNotFoundException exception) {
                Crashlytics.logException(exception);

                //Show error
                CommonMethod.showAlert(exception.getMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert(getString(R.string.my_wellness_url_invalid), mActivity);
        }
    }

    /**
     * Open herbalife twenty four url in custom tab
     */
    private void openHerbalifeTwentyFourFragment() {
        //Check is url is valid and custom tabs initialised
        if (!TextUtils.isEmpty(mHerbalife24Url) && isValidURI(mHerbalife24Url) && mCustomTabsIntent != null) {
            // Same three checks and error handling as the equipment tile, applied to its own
            // stored URL and error string.
            try {
                // Start url
                mCustomTabsIntent.launchUrl(getContext(), Uri.parse(mHerbalife24Url));
            } catch (ActivityNotFoundException exception) {
                Crashlytics.logException(exception);

                //Show error
                CommonMethod.showAlert(exception.getMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert(getString(R.string.my_herbalife_24_url_invalid), mActivity);
        }
    }

    /**
     * Open team member fragment
     */
    private void openTeamMembersFragment() {
        // Uses add rather than replace, so the home view stays in the container under the new
        // fragment and this fragment is not paused. The back stack entry lets Back remove it.
        LMCButtonsHostActivity buttonsHostActivity = ((LMCButtonsHostActivity) mActivity);
        FragmentTransaction fragmentTransaction = buttonsHostActivity.getSupportFragmentManager().beginTransaction();
        // The two-argument form sets only enter and exit animations, so popping the entry runs no
        // custom animation.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.add(R.id.tabFrameLayout, new LMCTeamMembersFragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Open my assignments fragment
     *
     * @param teamName teamName
     */
    private void openMyAssignmentFragment(String teamName) {
        // Also uses add, keeping the home view underneath. The pushed fragment is created without
        // arguments.
        LMCButtonsHostActivity buttonsHostActivity = ((LMCButtonsHostActivity) mActivity);
        FragmentTransaction fragmentTransaction = buttonsHostActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.add(R.id.tabFrameLayout, new LMCMyAssignmentsFragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Open active programs fragment
     */
    private void openActivePrograms() {
        LMCChallengeTabsFragment lmcChallengeTabsFragment =
                new LMCChallengeTabsFragment();
        Bundle bundle = new Bundle();
        // Both keys go to LMCChallengeTabsFragment as arguments, with "Active" as the screen type.
        // This path uses add, unlike the pending and completed paths.
        bundle.putBoolean("isFromHomeFragment", true);
        bundle.putString("screenType", "Active");
        lmcChallengeTabsFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().
                getSupportFragmentManager().
                beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.add(R.id.tabFrameLayout, lmcChallengeTabsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Open pending challenges fragment
     */
    private void openPendingChallenges() {
        LMCChallengeTabsFragment lmcChallengeTabsFragment =
                new LMCChallengeTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromHomeFragment", true);
        // Same arguments with "Pending". Because this path uses replace, the home view is
        // destroyed. Pressing Back recreates it through onCreateView and onViewCreated, and
        // onResume then fetches the dashboard again.
        bundle.putString("screenType", "Pending");
        lmcChallengeTabsFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().
                getSupportFragmentManager().
                beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.replace(R.id.tabFrameLayout, lmcChallengeTabsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Open completed challenges fragment
     */
    private void openCompletedChallenges() {
        LMCChallengeTabsFragment lmcChallengeTabsFragment =
                new LMCChallengeTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromHomeFragment", true);
        // Same as the pending path but with screen type "Completed", also using replace.
        bundle.putString("screenType", "Completed");
        lmcChallengeTabsFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().
                getSupportFragmentManager().
                beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.replace(R.id.tabFrameLayout, lmcChallengeTabsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Open nutrition fragment
     */
    private void openNutritionFragment() {
        // Replaces the home fragment with no arguments, so returning via Back rebuilds the home
        // view and refetches data.
        LMCNutritionFragment lmcNutritionFragment =
                new LMCNutritionFragment();
        FragmentTransaction fragmentTransaction = getActivity().
                getSupportFragmentManager().
                beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.replace(R.id.tabFrameLayout, lmcNutritionFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Open become a coach url in custom tab
     */
    private void openCoachingFragment() {
        //Check is url is valid and custom tabs initialised
        if (!TextUtils.isEmpty(mBecomeACoachUrl) && isValidURI(mBecomeACoachUrl) && mCustomTabsIntent != null) {
            try {
                // Start url
                mCustomTabsIntent.launchUrl(getContext(), Uri.parse(mBecomeACoachUrl));
            } catch (ActivityNotFoundException exception) {
                Crashlytics.logException(exception);

                //Show error
                CommonMethod.showAlert(exception.getMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert(getString(R.string.become_a_coach_url_invalid), mActivity);
        }
    }

    /**
     * Open Manage team fragment
     */
    private void openManageFragment() {
        // Replaces the container content like the nutrition path, with a back stack entry.
        LMCManageTeamFragment lmcManageTeamFragment =
                new LMCManageTeamFragment();
        FragmentTransaction fragmentTransaction = getActivity().
                getSupportFragmentManager().
                beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.replace(R.id.tabFrameLayout, lmcManageTeamFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * check valid URI
     *
     * @param url url
     * @return boolean
     */
    public boolean isValidURI(String url) {
        //Check is url is valid
        try {
            // Returns false only if Uri.parse throws. Any string it parses without an exception
            // counts as valid, and the callers reject empty or null strings before calling this.
            Uri.parse(url);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * If user is subscribe then move to challenge screen
     * otherwise to subscription screen
     */
    private void startChallengeProcess() {
        // Reads the is_user_subscribed preference and unboxes the result in the check below.
        Boolean isUserSubscribe = Boolean.valueOf(LMCUtils
                .getBooleanFromSharedPreferences(mActivity, "is_user_subscribed"));

        // Unsubscribed users get the subscription screen, with back_visible true and the host
        // activity registered as its subscription request handler. It is tagged with its class's
        // simple name so the fragment manager can look it up by that tag.
        if (!isUserSubscribe) {
            LMCSubscriptionFragment subscriptionFragment =
                    new LMCSubscriptionFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("back_visible", true);
            subscriptionFragment.setArguments(bundle);
            subscriptionFragment.setSubscriptionRequest((LMCButtonsHostActivity) mActivity);
            FragmentTransaction fragmentTransaction =
                    getActivity().getSupportFragmentManager().
                            beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            fragmentTransaction.replace(R.id.tabFrameLayout, subscriptionFragment,
                    subscriptionFragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else {
            // Subscribed users go straight to the challenge tabs, tagged "Challenge" and created
            // without the arguments that the programs and challenges tiles pass.
            LMCChallengeTabsFragment lmcChallengeTabsFragment =
                    new LMCChallengeTabsFragment();
            FragmentTransaction fragmentTransaction =
                    getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            fragmentTransaction.replace(R.id.tabFrameLayout,
                    lmcChallengeTabsFragment, "Challenge");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    // Unbind custom tabs service on pause
    @Override
    public void onPause() {
        // Both null checks keep the unbind from running before onAttach or before the first bind.
        // The unbind uses the same activity that bindCustomTab bound with.
        if (mActivity != null && mCustomTabsServiceConnection != null) {
            mActivity.unbindService(mCustomTabsServiceConnection);
        }

        super.onPause();
    }

    /**
     * Bind service and prepared custom tabs with customisation
     */
    private void bindCustomTab() {
        /**
         * To bind connection
         */
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName,
                                                     CustomTabsClient customTabsClient) {
                //Assign client
                mCustomTabsClient = customTabsClient;
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mCustomTabsClient = null;
            }
        };

        // Binds through the activity context with the connection created just above, which onPause
        // later unbinds.
        CustomTabsClient.bindCustomTabsService(mActivity, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        /**
         * To prepared custom tabs
         */
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .enableUrlBarHiding()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setCloseButtonIcon(getBitmap(R.mipmap.back))
                .build();
    }

    /**
     * This method used to get bitmap from drawable
     *
     * @param drawable drawable
     * @return bitmap
     */
    private Bitmap getBitmap(int drawable) {
        // Converts a drawable resource to a bitmap, because the close button icon must be a
        // Bitmap. The drawable must report positive intrinsic width and height, since
        // Bitmap.createBitmap rejects zero or negative sizes.
        Drawable vectorDrawable = ContextCompat.getDrawable(getContext(), drawable);

        Canvas canvas = new Canvas();

        // ARGB_8888 uses four bytes per pixel, so a 24 by 24 icon takes 24 × 24 × 4 = 2304 bytes.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        canvas.setBitmap(bitmap);

        // A drawable's default bounds are empty, so without setting them the draw call below would
        // paint nothing into the bitmap.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());

        vectorDrawable.draw(canvas);

        return bitmap;
    }
}
