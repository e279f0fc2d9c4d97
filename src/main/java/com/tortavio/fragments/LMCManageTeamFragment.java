/*
 * Shows a paged, pull-to-refresh list of team members under two tabs, all members and active
 * members, each fetched from its own Retrofit endpoint with the same request and response types.
 * Creating the view builds the adapter over one shared list and requests the first page of the
 * all-members endpoint. Scrolling to the end while idle appends the next page, using a start and
 * end index worked out from the rows already held. Refresh and tab switches clear the list, reset
 * the range and the paging gate, and bump a generation counter so that late replies are ignored.
 * profileImageClicked pushes a trainer or user profile fragment onto the back stack.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCManageTeamAdapter;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCManageTeamRequest;
import com.tortavio.model.LMCManageTeamResponse;
import com.tortavio.model.ManageTeamList;
import com.tortavio.model.ParamsData;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listener interfaces itself, so setLayoutRef passes this fragment as the list's
 * scroll listener and as the click listener for the search bar, the back button and both tabs.
 */
public class LMCManageTeamFragment extends LMCParentFragment implements AbsListView.OnScrollListener, View.OnClickListener {

    private static final String TAG = "LMCManageTeamFragment";
    private ListView mTeamMembersList;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Loading row, inflated once and then added to or removed from the list around each page load.
     */
    private View mMyTeamMembersFooter;
    /**
     * The only list of rows, used by both tabs and handed to the adapter; it is cleared and
     * appended to in place, never reassigned.
     */
    private final List<ManageTeamList> mManageTeamList = new ArrayList<>();
    private LMCManageTeamAdapter mManageTeamAdapter = null;
    /**
     * Paging gate: while true, reaching the end of the list may start a page load.
     */
    private boolean mIsMoreLoading = true;
    /**
     * Bumped on refresh and tab switches, so replies to requests started before then are dropped.
     */
    private int mRequestGeneration = 0;
    /**
     * Stays null when the singleton holds no user details, and the requests are then built with
     * null params.
     */
    private ParamsData paramsData = null;
    /**
     * The start and end of the range sent to the server. The first load asks for 0 to 30. After a
     * page that reports more rows, start becomes the row count and end is start plus 30, so 30
     * rows held gives 30 to 60. Refresh and tab switches reset the range to 0 to 10.
     */
    private int startIndex = 0;
    private int endIndex = 30;
    /**
     * The last values from onScroll, read by onScrollStateChanged to tell whether the last row is
     * in view.
     */
    private int mFirstVisibleItem = 0;
    private int mVisibleItemCount = 0;
    private int mTotalItemCount = 0;
    private Activity mActivity;
    private TextView mTeamHeaderText, mAllText, mActiveText;
    private View mAllView, mActiveView;
    /**
     * Chooses which endpoint refreshes and page loads call.
     */
    private boolean isAllSelected = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws ClassCastException; the stored
        // reference supplies resources and strings inside the network callbacks.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_lmcmanage_team, container, false);

        setLayoutRef(view);

        // paramsData must be built before the first request, because it goes into every request
        // body.
        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        if (userDetailHolder != null) {
            paramsData = new ParamsData(userDetailHolder.getUserId(), userDetailHolder.getUserType());
        }
        // The list is an instance field and outlives the view, so it is emptied before the first
        // page is fetched again for a new view.
        mManageTeamList.clear();
        doTeamMemebersData(startIndex, endIndex, true);
        return view;
    }

    @SuppressLint("InflateParams")
    private void setLayoutRef(final View view) {
        final EditText searchBar = view.findViewById(R.id.searchBarEt);

        searchBar.setBackground(LMCUtils.getSearchBg(mActivity));

        LinearLayout backButtonLayout = view.findViewById(R.id.backButtonLinear);

        LinearLayout mAllLinear = view.findViewById(R.id.allLinear);
        LinearLayout mActiveLinear = view.findViewById(R.id.activeLinear);
        mAllText = view.findViewById(R.id.allText);
        mActiveText = view.findViewById(R.id.activeText);
        mTeamHeaderText = view.findViewById(R.id.teamHeaderText);
        mAllView = view.findViewById(R.id.allView);
        mActiveView = view.findViewById(R.id.activeView);

        mTeamMembersList = view.findViewById(R.id.teamMembersList);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The footer is inflated with no parent, which the SuppressLint covers, because the
        // ListView attaches it through addFooterView.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMyTeamMembersFooter = inflater.inflate(R.layout.layout_loading_item, null, false);

        backButtonLayout.setVisibility(View.VISIBLE);
        //Set adapter data
        mManageTeamAdapter = new LMCManageTeamAdapter(this, mManageTeamList);
        mTeamMembersList.setAdapter(mManageTeamAdapter);
        //Set the Scheme colors of SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.yellow_color);

        searchBar.setOnClickListener(this);

        backButtonLayout.setOnClickListener(this);
        mAllLinear.setOnClickListener(this);
        mActiveLinear.setOnClickListener(this);
        mTeamMembersList.setOnScrollListener(this);
        // A pull gesture reloads the tab that is currently selected, starting from the first page.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListView();
            }
        });
    }

    private void refreshListView() {
        // The counter is bumped before the list is cleared. For example, a refresh while the 30 to
        // 60 page is in flight moves the counter from 3 to 4, so the old callback sees 3 != 4 and
        // returns without appending stale rows.
        mRequestGeneration++;
        mManageTeamList.clear();
        // Pushing the empty list to the adapter clears the screen at once and also stops the
        // refresh spinner.
        setAdapter();
        mIsMoreLoading = true;
        startIndex = 0;
        endIndex = 10;
        if (isAllSelected) {
            doTeamMemebersData(startIndex, endIndex, true);
        } else {
            doActiveTeamMemebersData(startIndex, endIndex, true);
        }
    }

    private void doTeamMemebersData(int startIndex, int endIndex, boolean showProgressbar) {
        LMCLogger.i(TAG, "doTeamMemebersData");
        // Captures the generation when the request is sent; both callbacks compare it with the
        // current value.
        final int generation = mRequestGeneration;
        // Show progress icon
        LMCUtils.showProgressDialog(getActivity(), showProgressbar);
        // The indices go to the server as decimal strings, so 0 and 30 become "0" and "30".
        LMCManageTeamRequest lmcManageTeamRequest = new LMCManageTeamRequest("" + startIndex, "" + endIndex, paramsData);
        LMCRestClient lmcRestClient = new LMCRestClient();
        // The authorization header is the "basic" string resource followed by the token stored
        // under "TOKENID" in shared preferences.
        Call<LMCManageTeamResponse> lmcManageTeamDataCall = lmcRestClient.getApi().getManageTeamList(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcManageTeamRequest);
        // enqueue runs the call in the background and delivers one of the two callbacks later.
        lmcManageTeamDataCall.enqueue(new Callback<LMCManageTeamResponse>() {
            @Override
            public void onResponse(Call<LMCManageTeamResponse> call, Response<LMCManageTeamResponse> response) {
                if (generation != mRequestGeneration) return;
                LMCLogger.i(TAG, "doTeamMemebersData Response: " + response.toString());
                // Dismiss progress icon
                LMCUtils.dismissProgressDialog();
                // In Retrofit, body() is null for a non-2xx response, so those replies take the
                // generic error branch of the handler.
                handleTeamMemberData(response.body());
            }

            @Override
            public void onFailure(Call<LMCManageTeamResponse> call, Throwable t) {
                if (generation != mRequestGeneration) return;
                // Dismiss progress icon
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doTeamMemebersData Response:error " + t.getMessage());
                endFailedRequest();
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * Retrofit delivers this on the main thread, so the list and adapter are changed on the UI
     * thread. When more rows are available, or the reply is not a success, the paging gate is set
     * again. Otherwise it stays false, and scrolling fetches nothing more until a refresh or a tab
     * switch.
     */
    private void handleTeamMemberData(LMCManageTeamResponse lmcTeamMemberResponse) {
        LMCLogger.i(TAG, "handleMyTeamData");
        if (lmcTeamMemberResponse != null) {
            if (lmcTeamMemberResponse.getErrorMessage() == null
                    && lmcTeamMemberResponse.getIsResultTrue()) {
                // Worked example: with 30 rows held and a page of 30 more that reports more
                // available, the list grows to 60, and the next request asks for 60 to 90.
                if (lmcTeamMemberResponse.getJsonData() != null && lmcTeamMemberResponse.getJsonData().getMoreAvailable()) {
                    mIsMoreLoading = true;
                    if (lmcTeamMemberResponse.getJsonData().getManageTeamList() != null)
                        mManageTeamList.addAll(lmcTeamMemberResponse.getJsonData().getManageTeamList());
                    startIndex = mManageTeamList.size();
                    endIndex = startIndex + 30;
                } else {
                    // The last page is reached, so the gate stays false and the range is left
                    // unchanged.
                    mIsMoreLoading = false;
                    if (lmcTeamMemberResponse.getJsonData() != null && lmcTeamMemberResponse.getJsonData().getManageTeamList() != null)
                        mManageTeamList.addAll(lmcTeamMemberResponse.getJsonData().getManageTeamList());
                }
                // Runs after either success branch, which refreshes the rows and ends a
                // pull-to-refresh spinner.
                setAdapter();
            } else {
                // A reply with an error message or a false result flag can be retried; an alert
                // appears only when the server sent a message.
                endFailedRequest();
                if (lmcTeamMemberResponse.getErrorMessage() != null)
                    CommonMethod.showAlert(lmcTeamMemberResponse.getErrorMessage(), getActivity());
            }
            // The loading row comes off after a success or a server error reply, once the rows
            // have been updated.
            mTeamMembersList.removeFooterView(mMyTeamMembersFooter);
        } else {
            // A null body, which includes any non-2xx reply, shows the generic error string.
            endFailedRequest();
            CommonMethod.showAlert(mActivity.getString(R.string.error), getActivity());
        }
    }

    private void doActiveTeamMemebersData(int startIndex, int endIndex, boolean showProgressbar) {
        LMCLogger.i(TAG, "doActiveTeamMemebersData");
        // The same stale-reply guard as the all-members request, using the generation at send
        // time.
        final int generation = mRequestGeneration;
        // Show progress icon
        LMCUtils.showProgressDialog(getActivity(), showProgressbar);
        LMCManageTeamRequest lmcManageTeamRequest = new LMCManageTeamRequest("" + startIndex, "" + endIndex, paramsData);
        LMCRestClient lmcRestClient = new LMCRestClient();
        // Uses the active-members endpoint with the same header and request body as the
        // all-members call.
        Call<LMCManageTeamResponse> lmcManageTeamDataCall = lmcRestClient.getApi().getManageActiveTeamList(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcManageTeamRequest);
        lmcManageTeamDataCall.enqueue(new Callback<LMCManageTeamResponse>() {
            @Override
            public void onResponse(Call<LMCManageTeamResponse> call, Response<LMCManageTeamResponse> response) {
                if (generation != mRequestGeneration) return;
                LMCLogger.i(TAG, "doActiveTeamMemebersData Response: " + response.toString());
                // Dismiss progress icon
                LMCUtils.dismissProgressDialog();
                handleActiveTeamMemberData(response.body());
            }

            @Override
            public void onFailure(Call<LMCManageTeamResponse> call, Throwable t) {
                if (generation != mRequestGeneration) return;
                // Dismiss progress icon
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doActiveTeamMemebersData Response:error " + t.getMessage());
                endFailedRequest();
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * Same paging rules as the "all" list, including the null check on the JSON data.
     */
    private void handleActiveTeamMemberData(LMCManageTeamResponse lmcTeamMemberResponse) {
        LMCLogger.i(TAG, "handleActiveTeamMemberData");
        if (lmcTeamMemberResponse != null) {
            if (lmcTeamMemberResponse.getErrorMessage() == null
                    && lmcTeamMemberResponse.getIsResultTrue()) {
                if (lmcTeamMemberResponse.getJsonData() != null && lmcTeamMemberResponse.getJsonData().getMoreAvailable()) {
                    mIsMoreLoading = true;
                    if (lmcTeamMemberResponse.getJsonData().getManageTeamList() != null)
                        mManageTeamList.addAll(lmcTeamMemberResponse.getJsonData().getManageTeamList());
                    // The active tab continues from its own row count, for example 30 held gives a
                    // next range of 30 to 60.
                    startIndex = mManageTeamList.size();
                    endIndex = startIndex + 30;
                } else {
                    mIsMoreLoading = false;
                    if (lmcTeamMemberResponse.getJsonData() != null && lmcTeamMemberResponse.getJsonData().getManageTeamList() != null)
                        mManageTeamList.addAll(lmcTeamMemberResponse.getJsonData().getManageTeamList());
                }
                setAdapter();
            } else {
                endFailedRequest();
                if (lmcTeamMemberResponse.getErrorMessage() != null)
                    CommonMethod.showAlert(lmcTeamMemberResponse.getErrorMessage(), getActivity());
            }
            // The loading row is removed in the same places as in the all-members handler.
            mTeamMembersList.removeFooterView(mMyTeamMembersFooter);
        } else {
            endFailedRequest();
            CommonMethod.showAlert(mActivity.getString(R.string.error), getActivity());
        }
    }

    /**
     * Lets a failed page request be tried again: the gate is set, and the paging footer and the
     * refresh spinner are cleared.
     */
    private void endFailedRequest() {
        mIsMoreLoading = true;
        // removeFooterView returns false when the footer is not attached, so this also works after
        // a first-page request, where no footer was added.
        mTeamMembersList.removeFooterView(mMyTeamMembersFooter);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //Update the adapter
    private void setAdapter() {
        // Both successes and list clears end here, so the refresh spinner stops in either case.
        mManageTeamAdapter.setData(mManageTeamList);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page only when the last row is fully in view and scrolling has stopped.
        // The flag is cleared before the request so that further idle events cannot start a second
        // request for the same page; the response handler sets it again only when the server
        // reports more rows, or when the request fails.
        if (((mFirstVisibleItem + mVisibleItemCount) == mTotalItemCount) &&
                (scrollState == SCROLL_STATE_IDLE) && mIsMoreLoading) {
            // The loading row is added before the request and removed by the response handlers or
            // endFailedRequest. Example of the trigger: first visible 20, visible count 10, total
            // 30 gives 30 == 30.
            mTeamMembersList.addFooterView(mMyTeamMembersFooter);
            mIsMoreLoading = false;
            if (isAllSelected) {
                doTeamMemebersData(startIndex, endIndex, false);
            } else {
                doActiveTeamMemebersData(startIndex, endIndex, false);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Called often during scrolling; only stores the values, so that the load decision happens
        // once scrolling stops.
        this.mFirstVisibleItem = firstVisibleItem;
        this.mVisibleItemCount = visibleItemCount;
        this.mTotalItemCount = totalItemCount;
    }

    public void profileImageClicked(ManageTeamList manageTeamList) {
        // A null item does nothing.
        if (manageTeamList != null) {
            // "trainer" is compared ignoring case; any other user type opens the general user
            // profile.
            if (manageTeamList.getUserType().equalsIgnoreCase("trainer")) {
                LMCTrainerProfileFragment trainerProfileFragment = new LMCTrainerProfileFragment();
                Bundle bundle = new Bundle();
                // The id and type go in as strings through concatenation; the trainer screen also
                // gets an empty "TrainerType".
                bundle.putString("UserId", "" + manageTeamList.getId());
                bundle.putString("UserType", "" + manageTeamList.getUserType());
                bundle.putString("TrainerType", "");
                trainerProfileFragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                // add, not replace, keeps this fragment under the profile, and addToBackStack lets
                // Back pop the profile to return here.
                fragmentTransaction.add(R.id.tabFrameLayout, trainerProfileFragment, "LMCTrainerProfile");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else {
                LMCUserProfileFragment userProfileFragment = new LMCUserProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putString("UserId", "" + manageTeamList.getId());
                bundle.putString("UserType", "" + manageTeamList.getUserType());
                userProfileFragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                fragmentTransaction.add(R.id.tabFrameLayout, userProfileFragment, "LMCUserProfile");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        switch (resId) {
            case R.id.searchBarEt:
                openSearchFragment();
                break;
            case R.id.backButtonLinear:
                // Back pops the top back-stack entry in this fragment's manager.
                getFragmentManager().popBackStack();
                break;
            case R.id.allLinear:
                allLinearSelected();
                break;
            case R.id.activeLinear:
                activeLinearSelected();
                break;
        }
    }

    private void allLinearSelected() {
        // As in refreshListView, bumping first drops any reply still in flight for the previous
        // tab.
        mRequestGeneration++;
        isAllSelected = true;
        startIndex = 0;
        // A tab switch starts again with the 0 to 10 range and an open paging gate.
        endIndex = 10;
        mIsMoreLoading = true;
        mTeamHeaderText.setText(R.string.team_members);
        // The selected tab gets yellow text and a visible indicator view, and the other tab gets
        // white text and a hidden indicator.
        mActiveText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        mActiveView.setVisibility(View.GONE);
        mAllText.setTextColor(mActivity.getResources().getColor(R.color.yellow_color));
        mAllView.setVisibility(View.VISIBLE);
        mManageTeamList.clear();
        setAdapter();
        doTeamMemebersData(startIndex, endIndex, true);
    }

    private void activeLinearSelected() {
        mRequestGeneration++;
        // Page loads from scrolling and refresh now use the active-members endpoint until the all
        // tab is chosen again.
        isAllSelected = false;
        startIndex = 0;
        endIndex = 10;
        mIsMoreLoading = true;
        // The header switches to the trainer string resource while this tab is selected.
        mTeamHeaderText.setText(R.string.trainer_text);
        mAllText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        mAllView.setVisibility(View.GONE);
        mActiveText.setTextColor(mActivity.getResources().getColor(R.color.yellow_color));
        mActiveView.setVisibility(View.VISIBLE);
        mManageTeamList.clear();
        setAdapter();
        doActiveTeamMemebersData(startIndex, endIndex, true);
    }
}
