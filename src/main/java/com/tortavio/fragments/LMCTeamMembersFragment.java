/*
 * Shows a paged list of team members fetched from a REST endpoint and loads further windows of ten
 * rows each time the user scrolls to the bottom. onResume builds the request parameters from the
 * singleton user holder and starts a fetch. doTeamMemebersData sends a start/end index pair, and
 * handleTeamMembearData appends the returned rows, advances the window and hands the shared list
 * to the adapter. Swipe-to-refresh clears everything and starts again from index zero. Tapping a
 * profile image pushes a trainer or user profile fragment above this list.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCTeamMembersAdapter;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCTeamMembersIndexedDataRequest;
import com.tortavio.model.LMCTeamMembersRequestDataResponse;
import com.tortavio.model.LMCTeamMembersTotalList;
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

public class LMCTeamMembersFragment extends LMCParentFragment implements AbsListView.OnScrollListener {

    //region declaration
    private static final String TAG = "LMCTeamMembersFragment";
    private Activity mActivity;
    private ListView mTeamMembersList;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mMyTeamMembersFooter;
    /**
     * The adapter is built over this same list object, so rows appended here by the response
     * handler are what setAdapter hands back to it.
     */
    private final List<LMCTeamMembersTotalList> mLmcTeamMembersTotalListList = new ArrayList<>();
    private LMCTeamMembersAdapter mLmcTeamMembersAdapter = null;

    /**
     * Cached by onScroll so that onScrollStateChanged can tell whether the last row is on screen
     * when scrolling stops.
     */
    private int mFirstVisibleItem = 0, mVisibleItemCount = 0, mTotalItemCount = 0;
    /**
     * Gates scroll-triggered fetches: it is cleared when a scroll fetch starts and set again when
     * a response says more rows exist or a request fails.
     */
    private boolean mIsMoreLoading = true;

    /**
     * The request window starts at zero and its end is start plus ten; for example, after 10 rows
     * are held the next request asks for 10 to 20.
     */
    private int mStartIndex = 0;
    private int mEndIndex = 10;
    /**
     * Stays null until onResume finds both a user id and a user type, and every request sends
     * whatever is held here.
     */
    private ParamsData paramsData = null;
    //endregion declaration

    // region overrides
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lmcfragment_team_members, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLayoutRef(view);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, ">> On resume called " + TAG);

        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();

        if(userDetailHolder!=null)
        {
            // Both values must be non-empty; otherwise onResume returns without fetching and keeps
            // any earlier paramsData.
            if(!TextUtils.isEmpty(userDetailHolder.getUserId()) && !TextUtils.isEmpty(userDetailHolder.getUserType()))
                paramsData = new ParamsData(userDetailHolder.getUserId(), userDetailHolder.getUserType());

            else
                return;

            // Uses the current window, so on a later resume it asks for the next window instead of
            // starting over, with the progress dialog shown.
            doTeamMemebersData(mStartIndex, mEndIndex, true);

        }
    }

    // endregion overrides

    // region variable initializations and UI References
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; it is used for the search bar
        // background and for alert dialogs.
        mActivity = (Activity) context;
    }

    @SuppressLint("InflateParams")
    private void setLayoutRef(View view) {

       //region initialize search View
        EditText searchBarEt = (EditText)view.findViewById(R.id.searchBarEt);
        // onAttach runs before onViewCreated, so mActivity is already set here.
        searchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));
        searchBarEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchFragment();
            }
        });
        //endregion initialize search View

        LinearLayout backButtonLinear=(LinearLayout)view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(View.VISIBLE);


        mTeamMembersList = (ListView) view.findViewById(R.id.teamMembersList);
        mTeamMembersList.setOnScrollListener(this);

        // The footer view is inflated once, then added before each scroll fetch and removed when
        // that fetch ends.
        mMyTeamMembersFooter = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_loading_item, null, false);

        mLmcTeamMembersAdapter = new LMCTeamMembersAdapter(this, mLmcTeamMembersTotalListList);
        mTeamMembersList.setAdapter(mLmcTeamMembersAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout)view. findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.yellow_color);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and pushing it to the adapter first removes stale rows; the
                // window then resets to 0..10 and paging is re-enabled before the refetch. No
                // dialog is shown because the swipe spinner already indicates loading.
                mLmcTeamMembersTotalListList.clear();
                setAdapter();
                mIsMoreLoading = true;
                mStartIndex = 0;
                mEndIndex = 10;

                doTeamMemebersData(mStartIndex, mEndIndex, false);
            }
        });
        mTeamMembersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        registerView(backButtonLinear);
    }

    private void registerView(View backButtonLinear) {
        backButtonLinear.setOnClickListener(new LMCTeamMembersFragment.CustomClickListener());
    }

    private class CustomClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.backButtonLinear:
                    // Pops the top back-stack entry, returning to whatever was shown before this
                    // list.
                    getFragmentManager().popBackStack();
                    break;
            }
        }
    }

    //endregion variable initializations and UI References

    //region api works
    private void doTeamMemebersData(int mStartIndex, int mEndIndex, boolean isProgress) {

        LMCLogger.i(TAG, "doTeamMemebersData");
        // isProgress is false for refresh and scroll fetches, where the swipe spinner or the
        // footer shows loading instead.
        LMCUtils.showProgressDialog(getActivity(), isProgress);

        // The indices are sent as strings, built by concatenating each with an empty string.
        LMCTeamMembersIndexedDataRequest indexedDataRequest = new LMCTeamMembersIndexedDataRequest(""+mStartIndex,
                ""+mEndIndex, paramsData);
        LMCRestClient mLmcRestClient = new LMCRestClient();
        // The authorization value is the basic string resource followed by the token saved in
        // shared preferences under "TOKENID".
        Call<LMCTeamMembersRequestDataResponse> mLmcHistoryRequesCall = mLmcRestClient.getApi().getTeamMembersRequest(getString(R.string.basic)+LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(),"TOKENID"),indexedDataRequest);
        // Retrofit runs the call asynchronously and, on Android, delivers both callbacks on the
        // main thread, so the views can be touched inside them.
        mLmcHistoryRequesCall.enqueue(new Callback<LMCTeamMembersRequestDataResponse>() {
            @Override
            public void onResponse(Call<LMCTeamMembersRequestDataResponse> call, Response<LMCTeamMembersRequestDataResponse> response) {
                LMCLogger.i(TAG, "doTeamMemebersData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // body() is null for a non-successful HTTP response, and the handler treats that
                // as a generic error.
                handleTeamMembearData(response.body());
            }

            @Override
            public void onFailure(Call<LMCTeamMembersRequestDataResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doTeamMemebersData Response:error " + t.getMessage());
                // Stops the refresh spinner, drops the footer and re-enables paging so the same
                // window can be requested again.
                mSwipeRefreshLayout.setRefreshing(false);
                mTeamMembersList.removeFooterView(mMyTeamMembersFooter);
                mIsMoreLoading = true;
                CommonMethod.showAlert(t.getMessage(),mActivity);
            }
        });

    }

    private void handleTeamMembearData(final LMCTeamMembersRequestDataResponse response) {
        LMCLogger.i(TAG, "handleMyTeamData");
        if (response != null) {
            // A page counts as a success only when there is no error message and the result flag
            // is true.
            if (response.getErrorMessage() == null && response.getIsResultTrue()) {

                // When more rows exist, paging stays on and the window moves to the list size; for
                // example, 10 rows held plus 10 returned gives start 20 and end 30.
                if(response.getJsonData().getIsMoreAvailable()){
                    mIsMoreLoading = true;
                    mLmcTeamMembersTotalListList.addAll(response.getJsonData().getTotalList());
                    mStartIndex = mLmcTeamMembersTotalListList.size();
                    mEndIndex = mStartIndex + 10;
                }else {
                    // With no more rows, paging is switched off, so reaching the bottom no longer
                    // starts a fetch.
                    mIsMoreLoading = false;
                    mLmcTeamMembersTotalListList.addAll(response.getJsonData().getTotalList());
                    // A later resume then asks past the last row instead of for this window again.
                    mStartIndex = mLmcTeamMembersTotalListList.size();
                    mEndIndex = mStartIndex + 10;
                }
                // Pushes the list to the adapter and stops the refresh spinner.
                setAdapter();
            } else {
                // If the result flag is false but no message was sent, no alert is shown.
                if (response.getErrorMessage() != null) {
                    CommonMethod.showAlert(response.getErrorMessage(), mActivity);
                }
            }

            // The loading footer is removed on a successful result and on a server error. A null
            // body or a failed request also removes it and lets the same page be asked for again.
            mTeamMembersList.removeFooterView(mMyTeamMembersFooter);

        }
        else
        {
            // A null body shows a generic error, removes the footer and turns paging back on.
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
            mTeamMembersList.removeFooterView(mMyTeamMembersFooter);
            mIsMoreLoading = true;
        }
    }
    //endregion api works

    // region set adapter
    private void setAdapter() {
        // The adapter receives the same list instance this fragment appends to.
        mLmcTeamMembersAdapter.setData(mLmcTeamMembersTotalListList);
        mSwipeRefreshLayout.setRefreshing(false);
    }
    //endregion set adapter

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // The check uses the values cached in onScroll and fires only when the last visible position
        // reaches the adapter's total count, which includes any footer.
        if ((mFirstVisibleItem + mVisibleItemCount) == mTotalItemCount && scrollState == SCROLL_STATE_IDLE) {
            // The flag is cleared before the request so that further idle events at the bottom
            // cannot start duplicate fetches; the footer is added first to show loading.
            if(mIsMoreLoading) {
                mTeamMembersList.addFooterView(mMyTeamMembersFooter);
                mIsMoreLoading = false;
                doTeamMemebersData(mStartIndex, mEndIndex, false);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only caches the positions; the decision to load is made when scrolling settles.
        this.mFirstVisibleItem = firstVisibleItem;
        this.mVisibleItemCount = visibleItemCount;
        this.mTotalItemCount = totalItemCount;

    }


    /**
     * A null item does nothing. "trainer" matches case-insensitively (so "Trainer" opens the
     * trainer profile, which also gets TrainerType), and any other type opens the user profile.
     */
    public void profileImageClicked(LMCTeamMembersTotalList mLmcTeamMembersTotalList) {

        if(null!=mLmcTeamMembersTotalList){

            if(mLmcTeamMembersTotalList.getUserType().equalsIgnoreCase("trainer"))
            {
                LMCTrainerProfileFragment lmcTrainerProfileFragment = new LMCTrainerProfileFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("UserId", "" + mLmcTeamMembersTotalList.getID());
                mBundle.putString("UserType", "" + mLmcTeamMembersTotalList.getUserType());
                mBundle.putString("TrainerType", mLmcTeamMembersTotalList.getTrainerType());
                lmcTrainerProfileFragment.setArguments(mBundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                // The profile fragment is added on top of this one rather than replacing it, and
                // the back-stack entry lets back navigation return to the list.
                fragmentTransaction.add(R.id.tabFrameLayout, lmcTrainerProfileFragment, "LMCTrainerProfile");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
            else
            {
                LMCUserProfileFragment lmcUserProfileFragment = new LMCUserProfileFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("UserId", "" + mLmcTeamMembersTotalList.getID());
                mBundle.putString("UserType", ""+mLmcTeamMembersTotalList.getUserType());
                lmcUserProfileFragment.setArguments(mBundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                fragmentTransaction.add(R.id.tabFrameLayout, lmcUserProfileFragment, "LMCUserProfile");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }
}
