/*
 * Shows the teams the signed-in user can join, or the one team they already belong to, and sends
 * join and follow/unfollow requests to the team service. Each request is an asynchronous Retrofit
 * call with a Basic header built from the TOKENID shared preference. Its callback hides the
 * progress dialog and passes the body to a handler, which refills mLmcTeamList in place and
 * notifies the adapter built on that same list. joinTeam and followUnFollow are public entry
 * points. A confirmed join stores the team name, opens onboarding over the tabs and then sends a
 * trainer notification.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.adapters.LMCTeamsAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCFollowUnfollowRequest;
import com.tortavio.model.LMCFollowUnfollowResponse;
import com.tortavio.model.LMCJoinTeamRequest;
import com.tortavio.model.LMCJoinTeamResponse;
import com.tortavio.model.LMCTeam;
import com.tortavio.model.LMCTeamDataResponse;
import com.tortavio.model.NotificationRequest;
import com.tortavio.model.NotificationResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCTeamsFragment extends LMCParentFragment{
    private static final String TAG = LMCTeamsFragment.class.getSimpleName();
    /**
     * The adapter receives this same instance when it is built. The field is final, so handlers
     * must clear and refill it rather than replace it, or the adapter would stop seeing current
     * data.
     */
    private final List<LMCTeam> mLmcTeamList = new ArrayList<>();
    /**
     * Set in onAttach and used for every dialog, alert, cast and system service here, so nothing
     * in this class may run before the fragment is attached.
     */
    private Activity mActivity;
    private TextView mEmptyText;
    private EditText mSearchBarEt;
    /**
     * Holds the latest search text, lower-cased with the device locale in afterTextChanged.
     */
    private String mSearchText;
    private LMCTeamsAdapter mLMCTeamsAdapter = null;
    private EditText mTeamIdEdit;
    private Dialog welcomeDialog;
    private TextView mTeamHeaderText;
    /**
     * Saved by joinTeam so handleJoinTeamData can store the name after the asynchronous reply; a
     * second join made before the first reply arrives overwrites it.
     */
    private String mTeamNameClicked;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_teams_screen, container, false);
        setLayoutRef(rootView);
        // The first load shows the blocking progress dialog; pull-to-refresh passes false and
        // relies on the swipe spinner instead.
        doTeamData(true);

        // The extra is removed once the welcome dialog is shown, so recreating this fragment from
        // the same intent does not show the dialog again.
        if (mActivity.getIntent().getStringExtra("IsRegisterCompleted") != null) {
            showPopUpJoinTeam();
            mActivity.getIntent().removeExtra("IsRegisterCompleted");
        }

        return rootView;
    }

    private void setLayoutRef(View rootView) {
        mSearchBarEt = (EditText) rootView.findViewById(R.id.searchBarEt);
        mSearchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));
        ListView mTeamsListView = (ListView) rootView.findViewById(R.id.team);
        mEmptyText = (TextView) rootView.findViewById(R.id.emptyText);
        mTeamHeaderText = (TextView) rootView.findViewById(R.id.teamHeaderText);
        LinearLayout backButton = (LinearLayout) rootView.findViewById(R.id.backButtonLinear);
        backButton.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.layout_loading_item, null, false);
        // The adapter gets the fragment and the shared list, so later clear/add calls on
        // mLmcTeamList change what it displays.
        mLMCTeamsAdapter = new LMCTeamsAdapter(mActivity, LMCTeamsFragment.this, mLmcTeamList);
        mTeamsListView.setAdapter(mLMCTeamsAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.yellow_color);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are dropped before the reload; handleTeamData or onFailure ends the
                // spinner when the reply or error arrives.
                mLmcTeamList.clear();
                doTeamData(false);
            }
        });
        // The back button's clicks go to CustomClickListener, which pops this fragment manager's
        // back stack.
        registerView(backButton);
    }

    private void openOnBoardingFragment() {
        LMCOnBoardingFragment fragment = new LMCOnBoardingFragment();
        // The cast assumes the host is LMCButtonsHostActivity; any other host throws
        // ClassCastException here.
        FragmentTransaction fragmentTransaction = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // add, not replace, leaves this fragment underneath in tabFrameLayout; the transaction
        // does not call addToBackStack, and the host's tabs are hidden afterwards.
        fragmentTransaction.add(R.id.tabFrameLayout, fragment);
        fragmentTransaction.commit();
        ((LMCButtonsHostActivity) mActivity).hideTabs();

    }

    private void doTeamData(boolean isProgressDialogShow) {
        LMCLogger.i(TAG, "doTeamData");
        LMCUtils.showProgressDialog(mActivity, isProgressDialogShow);
        LMCDataServiceApi apiService = new LMCRestClient().getApi();
        Call<LMCTeamDataResponse> call = apiService.getTeamsData("Basic "
                + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(),
                "TOKENID"));
        call.enqueue(new Callback<LMCTeamDataResponse>() {
            @Override
            public void onResponse(Call<LMCTeamDataResponse> call, Response<LMCTeamDataResponse> response) {
                LMCLogger.i(TAG, "doTeamData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Retrofit gives a null body for unsuccessful HTTP replies, which handleTeamData
                // turns into a generic "Error" alert.
                handleTeamData(response.body());
            }

            @Override
            public void onFailure(Call<LMCTeamDataResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                // The handler is never reached on failure, so the swipe spinner is stopped here as
                // well.
                mSwipeRefreshLayout.setRefreshing(false);
                LMCLogger.i(TAG, "doTeamData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    private void handleTeamData(LMCTeamDataResponse teamDataResponse) {
        LMCLogger.i(TAG, "handleMyTeamData");
        if (teamDataResponse != null) {
            // Only a reply with no error message and a true result changes the list; any other
            // non-null reply leaves rows and the empty text as they were, and only the spinner is
            // stopped.
            if (teamDataResponse.getErrorMessage() == null && teamDataResponse.getIsResultTrue()) {
                mLmcTeamList.clear();
                if (teamDataResponse.getJsonData().getTeams().isEmpty()) {
                    mEmptyText.setVisibility(View.VISIBLE);
                } else {
                    mEmptyText.setVisibility(View.GONE);
                    boolean isTeamAvailable = false;
                    int index = 0;
                    // Scans every team for status "1" and keeps the last match. Example: statuses
                    // "3","1","2","1" leave index 3, so only the fourth team is shown.
                    for (int j = 0; j < teamDataResponse.getJsonData().getTeams().size(); j++) {
                        String status = teamDataResponse.getJsonData().getTeams().get(j).getStatus();
                        if (status.equalsIgnoreCase("1")) {
                            isTeamAvailable = true;
                            index = j;
                        }
                    }
                    // When the user belongs to a team, only that team is listed under the my-team
                    // header and search is hidden. Otherwise all teams are listed under the join
                    // header and the search bar is enabled.
                    if (isTeamAvailable) {
                        mTeamHeaderText.setText(R.string.my_team_caps);
                        mSearchBarEt.setVisibility(View.GONE);
                        mLmcTeamList.add(teamDataResponse.getJsonData().getTeams().get(index));

                    } else {
                        mTeamHeaderText.setText(R.string.join_a_team);
                        mLmcTeamList.addAll(teamDataResponse.getJsonData().getTeams());
                        mLMCTeamsAdapter.setDataList(mLmcTeamList);
                        setupTeamSearchBar();

                    }

                    mLMCTeamsAdapter.notifyDataSetChanged();


                }


            }
        } else {
            CommonMethod.showAlert("Error", mActivity);
        }
        // Runs after both the success and the error branches, so the refresh spinner stops however
        // the reply turned out.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void setupTeamSearchBar() {
        mSearchBarEt.setVisibility(View.VISIBLE);
        mSearchBarEt.setEnabled(true);
        mSearchBarEt.setFocusable(true);
        mSearchBarEt.setClickable(true);
        mSearchBarEt.setHint(R.string.search_teams);
        mSearchBarEt.setFocusableInTouchMode(true);
        mSearchBarEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LMCLogger.e("TAG", "typing");
            }
        });
        mSearchBarEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is read, not just the change. Typing "Red" passes "red"
                // to the adapter's filter.
                mSearchText = mSearchBarEt.getText().toString().toLowerCase(Locale.getDefault());
                mLMCTeamsAdapter.filter(mSearchText);
            }
        });
    }

    public void joinTeam(LMCTeam lmcTeam, String mTeamName) {
        mTeamNameClicked = mTeamName;
        LMCLogger.i(TAG, "joinTeam");
        // The dialog is shown with true regardless of the first load; doJoinTeamService dismisses
        // it in both of its callbacks.
        LMCUtils.showProgressDialog(mActivity, true);
        LMCDataServiceApi apiService = new LMCRestClient().getApi();
        // The team id is sent with the literal string "false" as the second request value.
        LMCJoinTeamRequest joinTeamRequest = new LMCJoinTeamRequest(lmcTeam.getTeamId(), "false");
        doJoinTeamService(apiService, joinTeamRequest);
    }

    private void doJoinTeamService(LMCDataServiceApi api, LMCJoinTeamRequest joinTeamRequest) {
        Call<LMCJoinTeamResponse> call = api.doJoinTeam("Basic "
                + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), joinTeamRequest);
        call.enqueue(new Callback<LMCJoinTeamResponse>() {
            @Override
            public void onResponse(Call<LMCJoinTeamResponse> call, Response<LMCJoinTeamResponse> response) {
                LMCLogger.i(TAG, "joinTeam Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // The trainer notification is sent by handleJoinTeamData once the join is
                // confirmed.
                handleJoinTeamData(response.body());
            }

            @Override
            public void onFailure(Call<LMCJoinTeamResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "joinTeam Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    private void newUserJoinsTrainerNotification() {
        LMCDataServiceApi apiService = new LMCRestClient().getApi();
        NotificationRequest request = new NotificationRequest(true);
        // The header prefix comes from a string resource. getString needs the fragment to be
        // attached, so a reply arriving after detach would throw here.
        Call<NotificationResponse> call = apiService.sendDefaultTeamNotification(getString(R.string.basic)
                + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(),
                "TOKENID"), request);
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                // A successful reply is only logged; a failed call shows an alert in the host
                // activity.
                if (response.body() != null)
                    Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                LMCLogger.i(TAG, "Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });

    }

    private void handleJoinTeamData(LMCJoinTeamResponse joinTeamResponse) {
        if (joinTeamResponse != null) {
            // Here getIsResultTrue is a string compared case-insensitively with "true". An error
            // with a result other than "false", or no error with a result other than "true", shows
            // nothing.
            if (joinTeamResponse.getErrorMessage() == null && joinTeamResponse.getIsResultTrue().equalsIgnoreCase("true")) {
                // The name is stored before onboarding opens, and the trainer notification is sent
                // last, after the screen change has been committed.
                LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().setTeamName(mTeamNameClicked);
                openOnBoardingFragment();
                newUserJoinsTrainerNotification();
            } else if (joinTeamResponse.getErrorMessage() != null && joinTeamResponse.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(joinTeamResponse.getErrorMessage(), mActivity);

            }
        } else {
            CommonMethod.showAlert("Error", mActivity);
        }
    }

    /**
     * The list is updated from the requested status once the server confirms it. A refusal shows
     * its message and leaves the row as it was. The team and status are final so the callback can
     * use them.
     */
    public void followUnFollow(final LMCTeam lmcTeam, final String status) {
        LMCLogger.i(TAG, "followUnFollow");
        LMCUtils.showProgressDialog(mActivity, true);
        LMCDataServiceApi apiService = new LMCRestClient().getApi();
        // The request carries the requested status with the team's user type and user id, not its
        // team id.
        LMCFollowUnfollowRequest request = new LMCFollowUnfollowRequest(status, lmcTeam.getUserType(), lmcTeam.getUserId());
        Call<LMCFollowUnfollowResponse> call = apiService.followUnfollowTeamRequest("Basic "
                + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(),
                "TOKENID"), request);
        call.enqueue(new Callback<LMCFollowUnfollowResponse>() {
            @Override
            public void onResponse(Call<LMCFollowUnfollowResponse> call, Response<LMCFollowUnfollowResponse> response) {
                LMCLogger.i(TAG, "doFollowUnfollow Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                LMCFollowUnfollowResponse body = response.body();
                // Three outcomes: a clean true result updates the row, a server error message is
                // shown as is, and a null body or false result without a message shows the generic
                // error string.
                if (body != null && body.getErrorMessage() == null && body.getIsResultTrue())
                    handleFollowUnFollowTeamResponse(lmcTeam, status);
                else if (body != null && body.getErrorMessage() != null)
                    CommonMethod.showAlert(body.getErrorMessage().toString(), mActivity);
                else
                    CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
            }

            @Override
            public void onFailure(Call<LMCFollowUnfollowResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doFollowUnfollow Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    private void handleFollowUnFollowTeamResponse(LMCTeam lmcTeam, String status) {
        if (lmcTeam != null) {
            // indexOf finds a row only if LMCTeam.equals treats this probe, which carries just the
            // user id, as equal to the listed team.
            LMCTeam lmcTeam1 = new LMCTeam(lmcTeam.getUserId());
            int pos = mLmcTeamList.indexOf(lmcTeam1);
            if (pos >= 0) {
                // A confirmed "true" marks the row "2" and "false" marks it "3". Any other status,
                // or a team no longer in the list after a refresh, changes nothing.
                if (status.equalsIgnoreCase("true")) {
                    mLmcTeamList.get(pos).setStatus("2");
                    mLMCTeamsAdapter.notifyDataSetChanged();
                } else if (status.equalsIgnoreCase("false")) {
                    mLmcTeamList.get(pos).setStatus("3");
                    mLMCTeamsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void showPopUpJoinTeam() {
        try {
            welcomeDialog = new Dialog(mActivity, R.style.DialogSlideAnim);
            welcomeDialog.getWindow().setGravity(Gravity.CENTER);
            welcomeDialog.setContentView(R.layout.dialog_welcome);
            welcomeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not cancelable, so back presses and outside taps do not close it; only the OK button
            // dismisses it.
            welcomeDialog.setCancelable(false);

            String appName = getString(R.string.app_name);
            TextView txt_welcome_msg = (TextView) welcomeDialog.findViewById(R.id.txt_welcome_msg);

            txt_welcome_msg.setText(mActivity.getString(
                    R.string.join_team_welcome, appName));

            Button okButton = (Button) welcomeDialog
                    .findViewById(R.id.okButton);
            Button noButton = (Button) welcomeDialog
                    .findViewById(R.id.noButton);

            okButton.setText(getString(R.string.got_it));
            // OK clicks reach CustomClickListener, which only dismisses the dialog.
            registerView(okButton);
            // The second button is hidden, so its onboarding path in CustomClickListener cannot be
            // reached from this dialog.
            noButton.setVisibility(View.GONE);
            welcomeDialog.show();
        } catch (Exception e) {
            LoggerUtil.error(LMCTeamsFragment.class, LoggerUtil
                    .getStackTrace(e));
        }
    }

    private void registerView(View view) {
        view.setOnClickListener(new CustomClickListener());
    }

    private void dismissDialog() {
        if (welcomeDialog != null) {
            welcomeDialog.dismiss();
        }
    }

    private class CustomClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // One shared listener serves the back button and both dialog buttons; ids not listed
            // fall through and do nothing.
            switch (view.getId()) {
                case R.id.okButton:
                    dismissDialog();
                    break;
                case R.id.backButtonLinear:
                    getFragmentManager().popBackStack();
                    break;
                case R.id.noButton:
                    dismissDialog();
                    // The dialog is closed before onboarding is added on top of this fragment.
                    openOnBoardingFragment();
                    break;
            }
        }
    }
}
