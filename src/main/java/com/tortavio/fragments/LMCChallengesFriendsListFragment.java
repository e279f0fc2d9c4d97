/*
 * Shows a paged list of friends for one challenge, lets the user check some or all of them, search
 * by text, and then either send the challenge to the checked friends or skip it. onCreateView
 * reads the arguments, wires the views, then requests the first page of ten and the home data.
 * Every page response is appended to mLmcChallengesFriendsTotalList, the one list instance the
 * adapter holds. startEndex, endEndex and mIsMoreLoading carry paging state between scroll events,
 * responses, pull-to-refresh and search. Submit and No thanks both end in
 * navigateToChallengeCompletedFragment.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.adapters.LMCChallengesFriendsListAadapter;
import com.tortavio.interfaces.LMCAllSelectedMembersCheckbox;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCChallengesFriendsFilteredListRequest;
import com.tortavio.model.LMCChallengesFriendsListJsonResponse;
import com.tortavio.model.LMCChallengesFriendsListRequest;
import com.tortavio.model.LMCChallengesFriendsTotalList;
import com.tortavio.model.LMCDashBoardResponse;
import com.tortavio.model.LMCPostChallengeFriendsJsonResponse;
import com.tortavio.model.LMCPostChallengeFriendsList;
import com.tortavio.model.LMCPostChallengeFriendsRequest;
import com.tortavio.model.Param;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class used as Challenge Friends List fragment
 */
public class LMCChallengesFriendsListFragment extends LMCParentFragment implements AbsListView.OnScrollListener,
        View.OnClickListener, LMCAllSelectedMembersCheckbox {

    /**
     * Log tag used by every LMCLogger call below.
     */
    private static final String TAG = LMCChallengesFriendsListFragment.class.getSimpleName();
    @SuppressLint("StaticFieldLeak")
    public static LMCChallengesFriendsListFragment sLMCChallengesFriendsListFragment;

    /**
     * Stays null until setLayoutRef builds it around mLmcChallengesFriendsTotalList.
     */
    private LMCChallengesFriendsListAadapter mLmcChallengesFriendsListAadapter = null;
    /**
     * Challenge id from the arguments, sent as the first field of the post request.
     */
    private String mChallengeId;
    /**
     * Only passed on unchanged to LMCChallengeTabsFragment under the same key it was read from.
     */
    private String isAllWeekWorkoutCompleted;
    /**
     * Passed on to LMCChallengeTabsFragment and also sent, as the string "true" or "false", in the
     * post request.
     */
    private boolean isFromProgram;
    // listView for challenges friendsList
    private ListView mChallengesFriendsList;
    /**
     * Loading row inflated once and reused: added when a scroll starts the next page, removed when
     * that page's response or failure arrives.
     */
    private View mChallengesFriendListFooter;
    /**
     * Lives in the list header; set both by the user and by the adapter through
     * setAllMemeberSelectedCheckbox.
     */
    private CheckBox mSelectAllMembersCheckbox;

    /**
     * Final, so it is only cleared and refilled, never replaced; each item also carries its own
     * checked flag, which is what submit reads.
     */
    private final List<LMCChallengesFriendsTotalList> mLmcChallengesFriendsTotalList = new ArrayList<>();
    private Activity mActivity;
    private EditText mSearchEditText;
    /**
     * Lower-cased search text, updated on every edit; null until the first edit, which
     * doFriendListFilterData treats like empty text.
     */
    private String mSearchText;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Last values reported by onScroll, read later in onScrollStateChanged to tell whether the
     * last row is on screen.
     */
    private int mFirstVisibleItem = 0;
    private int mVisibleItemCount = 0;
    private int mTotalItemCount = 0;
    /**
     * Paging gate: true means a scroll to the end may request another page. It is cleared when a
     * request starts and set again only when a response reports more data or a request fails.
     */
    private boolean mIsMoreLoading = true;

    // used for more load
    private int startEndex = 0;
    /**
     * Offsets sent as strings with each page request. After a page that reports more data, start
     * becomes the list size and end is start plus ten, so after a first page of 10 items the next
     * request asks for 10 to 20.
     */
    private int endEndex = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; it is kept for dialogs, inflaters and preferences, and
        // later cast to LMCButtonsHostActivity, so other hosts fail at those casts.
        mActivity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lmcchallenges_friends_list, container, false);
        ((LMCButtonsHostActivity) mActivity).showTabs();
        // Static reference to the latest instance, overwritten each time the view is created and
        // cleared when that view is destroyed.
        sLMCChallengesFriendsListFragment = this;
        // Needs an arguments bundle; if there is none, getArguments() returns null and this line
        // throws.
        mChallengeId = getArguments().getString("challengeId");
        isAllWeekWorkoutCompleted = getArguments().getString("IsAllWeekWorkoutcompleted");
        isFromProgram = getArguments().getBoolean("isFromProgram");
        setLayoutRef(rootView);
        // First page, 0 to 10, with the progress dialog shown; updateUserData then starts a second
        // request that also shows the dialog.
        doChallengeFrindsListData(startEndex, endEndex, true);
        updateUserData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the field only if it still points at this instance, so an older fragment being
        // destroyed cannot clear a newer one.
        if (sLMCChallengesFriendsListFragment == this) {
            sLMCChallengesFriendsListFragment = null;
        }
    }

    /**
     * Initializing layout for fragment.
     */
    @SuppressLint("InflateParams")
    private void setLayoutRef(View view) {

        // A tap on this view reaches onClick, which calls openSearchFragment.
        view.findViewById(R.id.searchBarEt).setOnClickListener(this);
        mSearchEditText = (EditText) view.findViewById(R.id.searchEditText);
        mSearchEditText.setBackground(LMCUtils.getSearchBg(mActivity));
        ((ImageView) view.findViewById(R.id.searchImage)).setOnClickListener(this);
        mChallengesFriendsList = (ListView) view.findViewById(R.id.challengesFriendsList);
        mChallengesFriendsList.setOnScrollListener(this);
        // Inflated with a null parent because ListView.addHeaderView attaches it below.
        View challengesListHeaderView = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_challenge_friends_list_header, null, false);
        final UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        mChallengesFriendsList.addHeaderView(challengesListHeaderView);
        // Users whose type matches the R.string.user text lose the header, so only other user
        // types see the select-all checkbox. The checkbox is still looked up and wired even then.
        if (userDetailHolder != null && userDetailHolder.getUserType().equalsIgnoreCase(getString(R.string.user))) {
            mChallengesFriendsList.removeHeaderView(challengesListHeaderView);
        }

        mSelectAllMembersCheckbox = (CheckBox) challengesListHeaderView.findViewById(R.id.selectAllMembersCheckbox);
        mSelectAllMembersCheckbox.setOnClickListener(this);
        // Inflated with a null parent, since it is only attached through addFooterView when
        // paging.
        mChallengesFriendListFooter = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_loading_item, null, false);
        Button noThanksButton = (Button) view.findViewById(R.id.noThanksButton);
        noThanksButton.setOnClickListener(this);
        Button submitButton = (Button) view.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        // The adapter gets the same list instance that later responses fill.
        mLmcChallengesFriendsListAadapter = new LMCChallengesFriendsListAadapter(mLmcChallengesFriendsTotalList);
        mChallengesFriendsList.setAdapter(mLmcChallengesFriendsListAadapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.yellow_color);

        // Copies the new checkbox state onto every item loaded so far, tells the adapter the same
        // state, then redraws the list.
        mSelectAllMembersCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkbox = (CheckBox) v;
                if (checkbox.isChecked()) {
                    for (int index = 0; index < mLmcChallengesFriendsTotalList.size(); index++) {
                        mLmcChallengesFriendsTotalList.get(index).setChecked(true);
                    }
                    mLmcChallengesFriendsListAadapter.setAllTeamMemberts(true);
                } else {
                    for (int index = 0; index < mLmcChallengesFriendsTotalList.size(); index++) {
                        mLmcChallengesFriendsTotalList.get(index).setChecked(false);
                    }
                    mLmcChallengesFriendsListAadapter.setAllTeamMemberts(false);
                }
                mLmcChallengesFriendsListAadapter.notifyDataSetChanged();
            }
        });

        // Pull-to-refresh empties the list at once, reopens paging, resets the offsets to 0 and
        // 10, and reloads the first page without the dialog, since the swipe spinner already shows
        // progress.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mLmcChallengesFriendsTotalList.clear();
                        setAdapter();
                        mIsMoreLoading = true;
                        startEndex = 0;
                        endEndex = 10;
                        doChallengeFrindsListData(startEndex, endEndex, false);
                    }
                }
        );

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only stores the text; the search itself runs on Enter or on the search icon.
                mSearchText = mSearchEditText.getText().toString().toLowerCase(Locale.getDefault());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key-down; returning true consumes that event, and every
                // other key is left to the EditText.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    doFriendListFilterData();
                    LMCUtils.hideKeyboard(mActivity);
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Sets the adapter to the list and hides swipe refresh layout.
     */
    private void setAdapter() {
        // Also stops the pull-to-refresh spinner, which is harmless when it is not showing.
        mLmcChallengesFriendsListAadapter.setData(mLmcChallengesFriendsTotalList);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Requests a page of the challenge friends list.
     */
    private void doChallengeFrindsListData(int startEndex, int endEndex, boolean isProgressVisible) {
        LMCLogger.i(TAG, "doChallengeFrindsListData");
        // Closed before the call so further scrolling cannot start a second page request while
        // this one is in flight.
        mIsMoreLoading = false;
        LMCUtils.showProgressDialog(mActivity, isProgressVisible);
        // Offsets are sent as decimal strings; the third field is left empty.
        final LMCChallengesFriendsListRequest lmcChallengesFriendsListRequest = new LMCChallengesFriendsListRequest(startEndex + "", endEndex + "", "");
        LMCLogger.e(TAG, lmcChallengesFriendsListRequest.toString());
        // The Authorization value is the R.string.basic text followed by the token stored under
        // TOKENID. Retrofit's enqueue runs the call in the background and on Android delivers the
        // callbacks on the main thread.
        new LMCRestClient().getApi().getChallengeFriedsListRequest(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcChallengesFriendsListRequest).enqueue(new Callback<LMCChallengesFriendsListJsonResponse>() {
            @Override
            public void onResponse(Call<LMCChallengesFriendsListJsonResponse> call, Response<LMCChallengesFriendsListJsonResponse> response) {
                LMCLogger.i(TAG, "doChallengeFrindsListData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Retrofit gives a null body for non-2xx responses, which the handler reports as
                // the generic error.
                handleChallengesFriendsListData(response.body());
            }

            @Override
            public void onFailure(Call<LMCChallengesFriendsListJsonResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doChallengeFrindsListData Response:error " + t.getMessage());
                // On failure the footer is dropped and paging reopened with unchanged offsets, so
                // the next scroll to the end retries the same page.
                mChallengesFriendsList.removeFooterView(mChallengesFriendListFooter);
                mIsMoreLoading = true;
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * Handles the response of the challenge friends list request.
     */
    private void handleChallengesFriendsListData(LMCChallengesFriendsListJsonResponse lmcChallengesFriendsListJsonResponse) {
        LMCLogger.i(TAG, "handleMyTeamData");
        if (lmcChallengesFriendsListJsonResponse != null) {
            // An error message is shown whatever the flag; a false result alone shows nothing, but
            // the footer is still removed below.
            if (lmcChallengesFriendsListJsonResponse.getErrorMessage() == null && lmcChallengesFriendsListJsonResponse.getIsResultTrue()) {
                // Assumes getJsonData() is present whenever the result is a success.
                if (lmcChallengesFriendsListJsonResponse.getJsonData().getIsMoreAvailable()) {
                    mIsMoreLoading = true;
                    mLmcChallengesFriendsTotalList.addAll(lmcChallengesFriendsListJsonResponse.getJsonData().getTotalList());
                    // Next request starts after the last loaded item. For example, 10 loaded items
                    // give offsets 10 and 20, and after the next page of 10 they become 20 and 30.
                    startEndex = mLmcChallengesFriendsTotalList.size();
                    endEndex = startEndex + 10;
                } else {
                    // Last page: paging stays closed, so scrolling to the end requests nothing
                    // more until a refresh or an empty search.
                    mIsMoreLoading = false;
                    mLmcChallengesFriendsTotalList.addAll(lmcChallengesFriendsListJsonResponse.getJsonData().getTotalList());
                }
                setAdapter();
            } else if (lmcChallengesFriendsListJsonResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(lmcChallengesFriendsListJsonResponse.getErrorMessage(), mActivity);
            }
            // ListView.removeFooterView returns false when the footer is not attached, so this is
            // harmless after a first-page or search load.
            mChallengesFriendsList.removeFooterView(mChallengesFriendListFooter);
        } else {
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Loads more only when the last row, counting the header and footer, is on screen,
        // scrolling has stopped, and paging is open. For example, first 0, visible 8 and total 8
        // meet the first test.
        if (((mFirstVisibleItem + mVisibleItemCount) == mTotalItemCount) && (scrollState == SCROLL_STATE_IDLE) && mIsMoreLoading) {
            mChallengesFriendsList.addFooterView(mChallengesFriendListFooter);
            // Closed here as well as inside the request, so a second idle event cannot add the
            // footer twice.
            mIsMoreLoading = false;
            doChallengeFrindsListData(startEndex, endEndex, false);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // ListView calls this on every scroll frame; only the latest values are kept for
        // onScrollStateChanged.
        mFirstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        mTotalItemCount = totalItemCount;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noThanksButton:
                navigateToChallengeCompletedFragment();
                break;
            case R.id.submitButton:
                doPostChallengeToFriendData(true);
                break;
            case R.id.searchBarEt:
                openSearchFragment();
                break;
            case R.id.searchImage:
                doFriendListFilterData();
                LMCUtils.hideKeyboard(mActivity);
                break;
        }
    }

    /**
     * Requests the friends list filtered by the search text, or the first page when the search text is empty.
     */
    private void doFriendListFilterData() {
        // Empty or null search text resets to the unfiltered first page, the same way a
        // pull-to-refresh does.
        if (TextUtils.isEmpty(mSearchText)) {
            mLmcChallengesFriendsTotalList.clear();
            setAdapter();
            startEndex = 0;
            endEndex = 10;
            doChallengeFrindsListData(0, 10, false);
        } else {
            LMCUtils.showProgressDialog(mActivity, true);
            // A search always asks for offsets 0 to 10 with the lower-cased text wrapped in Param.
            final LMCChallengesFriendsFilteredListRequest lmcChallengesFriendsFilteredListRequest = new LMCChallengesFriendsFilteredListRequest("0", "10", new Param(mSearchText));
            LMCLogger.e(TAG, lmcChallengesFriendsFilteredListRequest.toString());
            new LMCRestClient().getApi().getChallengeFriendsFilteredList(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcChallengesFriendsFilteredListRequest).enqueue(new Callback<LMCChallengesFriendsListJsonResponse>() {
                @Override
                public void onResponse(Call<LMCChallengesFriendsListJsonResponse> call, Response<LMCChallengesFriendsListJsonResponse> response) {
                    LMCLogger.i(TAG, "doChallengeFrindsListData Response: " + response.toString());
                    LMCUtils.dismissProgressDialog();
                    // The old list is cleared only when results arrive, so it stays visible while
                    // the search runs.
                    mLmcChallengesFriendsTotalList.clear();
                    setAdapter();
                    handleChallengesFriendsListData(response.body());
                    // Set after the handler, which may reopen paging, so scrolling never appends
                    // unfiltered pages after search results.
                    mIsMoreLoading = false;
                }

                @Override
                public void onFailure(Call<LMCChallengesFriendsListJsonResponse> call, Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "doChallengeFrindsListData Response:error " + t.getMessage());
                    // On failure the current list and paging state stay as they were.
                    CommonMethod.showAlert(t.getMessage(), mActivity);
                }
            });
        }
    }

    /**
     * Goes back for trainer challenges, otherwise opens the challenge tabs fragment.
     */
    private void navigateToChallengeCompletedFragment() {
        // A trainer challenge just goes back a step. Otherwise the isFromFriendsList preference is
        // set to true and LMCChallengeTabsFragment opens on top.
        if (getArguments() != null && getArguments().getBoolean("is_trainer_challenge")) {
            getFragmentManager().popBackStack();
        } else {
            LMCUtils.saveOrUpdateBooleanInSharedPreferences(mActivity, "isFromFriendsList", true);
            Fragment lmcChallengeCompletedFragment = new LMCChallengeTabsFragment();
            Bundle bundle = new Bundle();
            // Passes on the two values this fragment received under the same keys.
            bundle.putString("IsAllWeekWorkoutcompleted", isAllWeekWorkoutCompleted);
            bundle.putBoolean("isFromProgram", isFromProgram);
            lmcChallengeCompletedFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            // add rather than replace, so this fragment stays below the new one and comes back
            // when the back stack is popped.
            fragmentTransaction.add(R.id.tabFrameLayout, lmcChallengeCompletedFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Sends the challenge to all checked friends.
     */
    private void doPostChallengeToFriendData(boolean isProgressVisible) {
        LMCLogger.i(TAG, "doChallengeFrindsListData");
        List<LMCPostChallengeFriendsList> postChallengeFriendsList = new ArrayList<>();
        // Collects the credUserId, as a string, of each checked item among those loaded so far.
        for (int index = 0; index < mLmcChallengesFriendsTotalList.size(); index++) {
            if (mLmcChallengesFriendsTotalList.get(index).isChecked()) {
                LMCPostChallengeFriendsList lmcPostChallengeFriendsList = new LMCPostChallengeFriendsList();
                lmcPostChallengeFriendsList.setCredUserId(mLmcChallengesFriendsTotalList.get(index).getCredUserId() + "");
                postChallengeFriendsList.add(lmcPostChallengeFriendsList);
            }
        }
        // With nothing checked, no request is sent and the select_friend alert is shown.
        if (postChallengeFriendsList.size() > 0) {
            LMCUtils.showProgressDialog(mActivity, isProgressVisible);
            // Fields in order: challenge id, checked friends, "0", isFromProgram as a string, "0",
            // and null.
            final LMCPostChallengeFriendsRequest lmcPostChallengeFriendsRequest = new LMCPostChallengeFriendsRequest(mChallengeId, postChallengeFriendsList,
                    "0", String.valueOf(isFromProgram), 0 + "",null);
            LMCLogger.e(TAG, lmcPostChallengeFriendsRequest.toString());
            new LMCRestClient().getApi().getPostChallengeToFriendRequest(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcPostChallengeFriendsRequest).enqueue(new Callback<LMCPostChallengeFriendsJsonResponse>() {
                @Override
                public void onResponse(Call<LMCPostChallengeFriendsJsonResponse> call, Response<LMCPostChallengeFriendsJsonResponse> response) {
                    LMCLogger.i(TAG, "doChallengeFrindsListData Response: " + response.toString());
                    LMCUtils.dismissProgressDialog();
                    handlePostChallengeToFriendData(response.body());
                }

                @Override
                public void onFailure(Call<LMCPostChallengeFriendsJsonResponse> call, Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "doChallengeFrindsListData Response:error " + t.getMessage());
                    CommonMethod.showAlert(t.getMessage(), mActivity);
                }
            });
        } else {
            CommonMethod.showAlert(getString(R.string.select_friend), mActivity);
        }
    }

    /**
     * Handles the response of the post challenge request.
     */
    private void handlePostChallengeToFriendData(LMCPostChallengeFriendsJsonResponse lmcPostChallengeFriendsJsonResponse) {
        LMCLogger.i(TAG, "handleMyTeamData");
        if (lmcPostChallengeFriendsJsonResponse != null) {
            // Success needs both no error message and a true result. A message is shown as it
            // stands; every other case shows the generic error.
            if (lmcPostChallengeFriendsJsonResponse.getErrorMessage() == null && lmcPostChallengeFriendsJsonResponse.getIsResultTrue()) {
                // Success leads to the same navigation as the No thanks button.
                navigateToChallengeCompletedFragment();
            } else if (lmcPostChallengeFriendsJsonResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(lmcPostChallengeFriendsJsonResponse.getErrorMessage(), mActivity);
            } else {
                CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
            }
        } else {
            // A null body, which Retrofit gives for non-2xx responses, shows the generic error.
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

    @Override
    public void setAllMemeberSelectedCheckbox(boolean isSelected) {
        // Implements LMCAllSelectedMembersCheckbox. setChecked does not fire the checkbox's
        // OnClickListener, so this changes only the header state and does not check or uncheck
        // every item.
        mSelectAllMembersCheckbox.setChecked(isSelected);
    }

    /**
     * Requests the home data to refresh the pending challenge count.
     */
    private void updateUserData() {
        // Runs once from onCreateView, with the progress dialog shown.
        LMCLogger.i(TAG, "doHomeData");
        LMCUtils.showProgressDialog(mActivity, true);
        new LMCRestClient().getApi().getHomeData(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID")).enqueue(new Callback<LMCDashBoardResponse>() {
            @Override
            public void onResponse(Call<LMCDashBoardResponse> call, Response<LMCDashBoardResponse> response) {
                LMCLogger.i(TAG, "doHomeData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                handleUserData(response.body());
            }

            @Override
            public void onFailure(Call<LMCDashBoardResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doHomeData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * Handles the response of the home data request.
     */
    private void handleUserData(LMCDashBoardResponse homeData) {
        LMCLogger.i(TAG, "handleHomeData begin");
        if (null != homeData) {
            // getIsResultTrue() here is a string compared, ignoring case, with the R.string.FALSE
            // and R.string.TRUE texts. A false result with no message shows nothing, and any other
            // text is ignored.
            if (homeData.getIsResultTrue().equalsIgnoreCase(mActivity.getString(R.string.FALSE)) && null != homeData.getErrorMessage()) {
                CommonMethod.showAlert(homeData.getErrorMessage(), mActivity);
            } else if (homeData.getIsResultTrue().equalsIgnoreCase(mActivity.getString(R.string.TRUE))) {
                // Stores the pending challenge count in shared preferences
                LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "PendingChallengeCount", homeData.getJsonData().getUserDetail().getPendingChallengeCount());
            }
        } else {
            // A null body shows the generic error, and the stored pending challenge count stays as
            // it was.
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }
}
