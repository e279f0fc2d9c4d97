/*
 * Shows a user's assignment history as a paged list, fetched from a remote service in windows of
 * 30 rows and appended to one list that also backs the adapter. onCreateView wires the views and
 * requests the first window. An idle scroll that reaches the bottom requests the next window,
 * gated by mIsMoreAvailable, and pull-to-refresh clears the list and restarts from index 0. Every
 * response passes through handleAssignmentsResponse, which appends rows, advances the window and
 * removes the loading footer. Tapping a row chooses a destination screen from the row's challenge
 * type and adds it to the activity's tab container.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCAssignmentHistoryAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.AssignmentsList;
import com.tortavio.model.LMCAssignmentHistoryRequest;
import com.tortavio.model.LMCMyAssignmentsResponse;
import com.tortavio.model.ParamsData;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCAssignmentHistoryFragment extends LMCParentFragment implements AbsListView.OnScrollListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "LMCAssignmentHistoryFragment";
    private Activity mActivity;
    private String mUserId, mUserType;
    /**
     * Final because the adapter holds this same instance; refresh clears it in place instead of
     * replacing it, so adapter and fragment keep sharing one list.
     */
    private final List<AssignmentsList> mAssignmentsList = new ArrayList<>();
    private ListView mAssignmentsListView;
    /**
     * Start and end of the next request window. They move only after a response that reports more
     * rows, so a failed request or a final page leaves them unchanged.
     */
    private int mStartIndex = 0;
    private int mEndIndex = 30;
    private View mLoadingFooter;
    /**
     * The three values below cache the last onScroll positions, because onScrollStateChanged gets
     * only the new state and no positions.
     */
    private int mFirstVisibleItem = 0;
    private int mVisibleItemCount = 0;
    private int mTotalItemCount = 0;
    /**
     * Also works as the paging lock. It is cleared before a next-page request and set true again
     * by a response that reports more, by a failed request, or by a refresh.
     */
    private boolean mIsMoreAvailable = true;
    private TextView mNoAssignmentsText;
    private LMCAssignmentHistoryAdapter mLmcAssignmentHistoryAdapter;
    private SwipeRefreshLayout assignmentsSRL;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity. mActivity is used later for the adapter, alerts
        // and string lookups inside network callbacks.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views = inflater.inflate(R.layout.fragment_lmcassignment_history, container, false);
        // Arguments are optional; without them mUserId and mUserType stay null and are sent that
        // way in the request params.
        if (getArguments() != null) {
            mUserId = getArguments().getString("UserId");
            mUserType = getArguments().getString("UserType");
        }
        setLayoutRef(views);
        // The first request uses the current window fields, which start at 0 and 30.
        doAssignmentsList(mStartIndex, mEndIndex);
        return views;
    }

    @SuppressLint("InflateParams")
    private void setLayoutRef(View view) {
        LinearLayout backLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backLinear.setVisibility(View.VISIBLE);
        EditText searchEditText = (EditText) view.findViewById(R.id.searchBarEt);
        mNoAssignmentsText = (TextView) view.findViewById(R.id.noAssignmentsText);
        mAssignmentsListView = (ListView) view.findViewById(R.id.assignmentHistoryListView);
        assignmentsSRL = (SwipeRefreshLayout) view.findViewById(R.id.assignmentsSwipeRefreshLayout);
        // Inflated with no parent, so the footer appears only once onScrollStateChanged adds it to
        // the list.
        mLoadingFooter = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_loading_item, null, false);
        // The adapter gets the same list instance that responses append to.
        mLmcAssignmentHistoryAdapter = new LMCAssignmentHistoryAdapter(mActivity, mAssignmentsList);
        mAssignmentsListView.setAdapter(mLmcAssignmentHistoryAdapter);
        searchEditText.setOnClickListener(this);
        backLinear.setOnClickListener(this);
        mAssignmentsListView.setOnItemClickListener(this);
        mAssignmentsListView.setOnScrollListener(this);
        assignmentsSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clear and notify first so old rows disappear at once. Then reopen paging and
                // reset the window to 0..30 before requesting again.
                mAssignmentsList.clear();
                mLmcAssignmentHistoryAdapter.notifyDataSetChanged();
                mIsMoreAvailable = true;
                mStartIndex = 0;
                mEndIndex = 30;
                doAssignmentsList(mStartIndex, mEndIndex);

            }
        });
    }

    private void doAssignmentsList(int startIndex, int endIndex) {
        // The progress dialog is shown for every request, including paging and refresh; both
        // callbacks dismiss it.
        LMCUtils.showProgressDialog(getActivity(), true);
        LMCDataServiceApi service = new LMCRestClient().getApi();
        LMCAssignmentHistoryRequest assignmentHistory = new LMCAssignmentHistoryRequest(String.valueOf(startIndex), String.valueOf(endIndex), new ParamsData(mUserId, mUserType));
        // The authorization value is the basic string resource followed by the token stored under
        // TOKENID.
        String tokenValue = LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID");
        Call<LMCMyAssignmentsResponse> call = service.getAssignmentsHistory(getString(R.string.basic) + tokenValue, assignmentHistory);
        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, which the view updates inside them rely on.
        call.enqueue(new Callback<LMCMyAssignmentsResponse>() {
            @Override
            public void onResponse(Call<LMCMyAssignmentsResponse> call, Response<LMCMyAssignmentsResponse> response) {
                LMCLogger.i(TAG, "LMCMyAssignmentsRequest Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // body() is null for a non-successful HTTP status, which handleAssignmentsResponse
                // handles with the generic error alert.
                handleAssignmentsResponse(response.body());
                assignmentsSRL.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<LMCMyAssignmentsResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "LMCMyAssignmentsRequest Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
                mAssignmentsListView.removeFooterView(mLoadingFooter);
                // Reopening paging with unchanged indexes means the next idle scroll at the bottom
                // retries the same window.
                mIsMoreAvailable = true;
                assignmentsSRL.setRefreshing(false);
            }
        });

    }

    /**
     * A null response shows the generic error. A true result with no error message appends the
     * rows, and an error message is shown whatever the flag. A false result alone shows nothing. The
     * footer is removed in every case, and a null response also turns paging back on.
     */
    private void handleAssignmentsResponse(LMCMyAssignmentsResponse lmcMyAssignmentsResponse) {
        if (lmcMyAssignmentsResponse != null) {
            if (lmcMyAssignmentsResponse.getErrorMessage() == null && lmcMyAssignmentsResponse.getResultTrue()) {
                // An empty page only shows the no-assignments text; mIsMoreAvailable and the
                // indexes keep their current values.
                if (lmcMyAssignmentsResponse.getJsonData().getTotalList().size() < 1)
                    mNoAssignmentsText.setVisibility(View.VISIBLE);
                else {
                    if (lmcMyAssignmentsResponse.getJsonData().getMoreAvailable()) {
                        mIsMoreAvailable = true;
                        mAssignmentsList.addAll(lmcMyAssignmentsResponse.getJsonData().getTotalList());
                        // The next window starts at the current row count, not at the old end.
                        // After a first page of 30 rows, start is 30 and end is 60; after a second
                        // full page, start is 60 and end is 90.
                        mStartIndex = mAssignmentsList.size();
                        mEndIndex = mStartIndex + 30;
                    } else {
                        // Final page: the indexes stay put and paging stays off until a refresh
                        // sets the flag again.
                        mIsMoreAvailable = false;
                        mAssignmentsList.addAll(lmcMyAssignmentsResponse.getJsonData().getTotalList());
                    }
                    setAdapterData();
                }
            } else if (lmcMyAssignmentsResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(lmcMyAssignmentsResponse.getErrorMessage(), mActivity);
            }
            mAssignmentsListView.removeFooterView(mLoadingFooter);
        } else {
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
            mAssignmentsListView.removeFooterView(mLoadingFooter);
            mIsMoreAvailable = true;
        }
    }

    private void setAdapterData() {
        // The adapter receives the same list instance it already holds.
        mLmcAssignmentHistoryAdapter.setData(mAssignmentsList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonLinear:
                // Pops the back stack of the fragment manager this fragment was added to.
                getFragmentManager().popBackStack();
                break;
            case R.id.searchBarEt:
                openSearchFragment();
                break;

        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Fires when the last visible position reaches the total count, the list has come to rest
        // and no request is pending. For example, first 20 plus visible 10 equals total 30, so the
        // next window is fetched.
        if (mFirstVisibleItem + mVisibleItemCount == mTotalItemCount && i == SCROLL_STATE_IDLE && mIsMoreAvailable) {
            mAssignmentsListView.addFooterView(mLoadingFooter);
            // The flag is cleared before the request so further idle events cannot send a
            // duplicate page request.
            mIsMoreAvailable = false;
            doAssignmentsList(mStartIndex, mEndIndex);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int visible, int total) {
        mFirstVisibleItem = first;
        mVisibleItemCount = visible;
        mTotalItemCount = total;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header views, so the position indexes mAssignmentsList directly. The
        // loading footer is the only extra row and sits after the items.
        if (position < mAssignmentsList.size()) {
            challengeClicked(mAssignmentsList.get(position));
        }
    }

    /**
     * Challenge types are matched case-insensitively against string resources; any type that
     * matches none of them only shows a toast.
     */
    private void challengeClicked(AssignmentsList assignmentsList) {
        if (assignmentsList.getChallengeType().equalsIgnoreCase(getString(R.string.init_cap_program))) {
            // The null check must come before openProgram, which unboxes this value in an if and
            // would throw on null.
            if (assignmentsList.getIsActiveProgram() == null) {
                Fragment fragment = new LMCProgramSubcategoryDetailsFragment();
                // This screen gets no arguments; the program id and name reach it only through
                // shared preferences.
                LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", assignmentsList.getChallengeId() + "");
                LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", assignmentsList.getChallengeName());
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                // add keeps this list underneath, so going back returns to it with its rows and
                // scroll state.
                transaction.add(R.id.tabFrameLayout, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                openProgram(assignmentsList);
            }
        } else if (assignmentsList.getChallengeType().equalsIgnoreCase(getString(R.string.init_cap_free))) {
            Fragment fragment = new LMCSubcategoryDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", assignmentsList.getChallengeId() + "");
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (assignmentsList.getChallengeType().equalsIgnoreCase(getString(R.string.init_cap_power)) || assignmentsList.getChallengeType().equalsIgnoreCase(getString(R.string.endurance)) ||
                assignmentsList.getChallengeType().equalsIgnoreCase(getString(R.string.strength)) || assignmentsList.getChallengeType().equalsIgnoreCase(getString(R.string.cardio))) {
            // Power, endurance, strength and cardio types all open the same fit-test screen with
            // the challenge id as its argument.
            Fragment fragment = new LMCFitTestsAcceptChallengeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", assignmentsList.getChallengeId() + "");
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            Toast.makeText(getActivity(), R.string.coming_soon, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Active programs open the active-challenges list with the id and name both as arguments and
     * in preferences. Inactive ones open the subcategory details, which get an empty bundle and
     * only the preference values.
     */
    private void openProgram(AssignmentsList assignmentsList) {
        if (assignmentsList.getIsActiveProgram()) {
            Fragment fragment = new LMCAllActiveChallengesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ChallengeCategoryId", assignmentsList.getChallengeId() + "");
            bundle.putString("programName", assignmentsList.getChallengeName());
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", assignmentsList.getChallengeId() + "");
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", assignmentsList.getChallengeName());
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            Fragment fragment = new LMCProgramSubcategoryDetailsFragment();
            Bundle bundle = new Bundle();
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", assignmentsList.getChallengeId() + "");
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", assignmentsList.getChallengeName());
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
