/*
 * Loads the signed-in user's assignments page by page into a list that has a loading footer,
 * empty-state text and pull-to-refresh. reloadAssignments resets the paging state and requests the
 * first range. handleAssignmentsResponse appends each page and moves mStartIndex and mEndIndex on
 * to the next range. onScrollStateChanged requests that range once the list comes to rest at its
 * end. Each request captures mRequestGeneration, and callbacks from a request sent before the
 * latest reload are dropped; tapping a row opens a program, workout or fit-test screen chosen by
 * its challenge type.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCParentActivity;
import com.tortavio.adapters.LMCMyAssignmentsAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.AssignmentsList;
import com.tortavio.model.LMCMyAssignmentsRequest;
import com.tortavio.model.LMCMyAssignmentsResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's assignments, in pages of 30: the next page loads when the list is scrolled
 * to its end, and swipe-to-refresh starts again from the first page.
 */
public class LMCMyAssignmentsFragment extends LMCParentFragment implements AbsListView.OnScrollListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "LMCMyAssignmentsFragment";
    private Activity mActivity;
    private final List<AssignmentsList> mAssignmentsList = new ArrayList<>();
    private ListView mAssignmentsListView;
    /**
     * Start and end of the next range to request, sent as strings; after a first page of 30 with
     * more available they become 30 and 60.
     */
    private int mStartIndex = 0;
    private int mEndIndex = 30;
    private View mLoadingFooter;
    /**
     * The last positions reported by onScroll, kept because onScrollStateChanged is given no
     * positions of its own.
     */
    private int mFirstVisibleItem = 0;
    private int mVisibleItemCount = 0;
    private int mTotalItemCount = 0;
    /**
     * Gates the scroll-triggered load: cleared while a page is in flight so repeated idle events
     * send one request, cleared for good when the server reports no more, and set again after a
     * failure or null body so the next scroll retries.
     */
    private boolean mIsMoreAvailable = true;
    private TextView mNoAssignmentsText;
    private LMCMyAssignmentsAdapter mLmcMyAssignmentsAdapter;
    private SwipeRefreshLayout mAssignmentsSwipeRefreshLayout;
    /**
     * Bumped by each reload; a callback whose captured value no longer matches belongs to a list
     * that has since been cleared and is ignored.
     */
    private int mRequestGeneration = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach and used for dialogs, preferences and inflation, including inside the
        // network callbacks.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_assignments, container, false);
        // Opened after onboarding, this screen replaces the onboarding form, so it offers no way
        // back to it.
        boolean isFromHomeOnboarding = getArguments() != null && getArguments().getBoolean("is_from_home_onboarding", false);
        // Must run before reloadAssignments, because it creates the adapter that reloadAssignments
        // notifies.
        setLayoutRef(view, isFromHomeOnboarding);
        // The view is rebuilt when Back returns here from an opened assignment, so the list is
        // loaded again from the first page.
        reloadAssignments();
        return view;
    }

    @SuppressLint("InflateParams")
    private void setLayoutRef(View view, boolean isFromHomeOnboarding) {
        LinearLayout backLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backLinear.setVisibility(isFromHomeOnboarding ? View.GONE : View.VISIBLE);
        mNoAssignmentsText = (TextView) view.findViewById(R.id.noAssignmentsText);
        mAssignmentsListView = (ListView) view.findViewById(R.id.myAssignmentsListView);
        mAssignmentsSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.myAssignmentsSwipeRefreshLayout);
        // Inflated once without a parent and added to or removed from the list as pages load; it
        // is not attached at first.
        mLoadingFooter = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_loading_item, null, false);
        // The adapter wraps mAssignmentsList itself, so rows change only by editing that list and
        // calling notifyDataSetChanged.
        mLmcMyAssignmentsAdapter = new LMCMyAssignmentsAdapter(mActivity, mAssignmentsList);
        mAssignmentsListView.setAdapter(mLmcMyAssignmentsAdapter);
        backLinear.setOnClickListener(this);
        mAssignmentsListView.setOnItemClickListener(this);
        mAssignmentsListView.setOnScrollListener(this);
        // Pull-to-refresh takes the same path as the first load: new generation, empty list, range
        // 0 to 30.
        mAssignmentsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadAssignments();
            }
        });
    }

    private void reloadAssignments() {
        // Incremented first so that any response still in flight from an earlier range or refresh
        // is discarded when it arrives.
        mRequestGeneration++;
        mAssignmentsList.clear();
        // Notifying right after clearing empties the rows on screen while the first page loads.
        mLmcMyAssignmentsAdapter.notifyDataSetChanged();
        mIsMoreAvailable = true;
        mStartIndex = 0;
        mEndIndex = 30;
        doAssignmentsList(mStartIndex, mEndIndex);
    }

    private void doAssignmentsList(int startIndex, int endIndex) {
        LMCLogger.i(TAG, "doAssignmentsList");
        LMCUtils.showProgressDialog(mActivity, true);
        LMCDataServiceApi service = new LMCRestClient().getApi();
        // For the first page the indices go out as "0" and "30".
        LMCMyAssignmentsRequest request = new LMCMyAssignmentsRequest(String.valueOf(startIndex), String.valueOf(endIndex));
        // Captured per call and compared, in both callbacks, with the field's value at callback
        // time.
        final int generation = mRequestGeneration;
        // The authorization value is the basic string resource followed by the token stored under
        // TOKENID.
        Call<LMCMyAssignmentsResponse> call = service.getMyAssignments(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request);
        call.enqueue(new Callback<LMCMyAssignmentsResponse>() {
            @Override
            public void onResponse(Call<LMCMyAssignmentsResponse> call, Response<LMCMyAssignmentsResponse> response) {
                // A reload has happened since this call was sent, and appending its page would put
                // stale rows into the new list.
                if (generation != mRequestGeneration) {
                    return;
                }
                LMCLogger.i(TAG, "LMCMyAssignmentsRequest Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Retrofit gives a null body for an unsuccessful status, which
                // handleAssignmentsResponse treats as an error.
                handleAssignmentsResponse(response.body());
                // Ends the swipe spinner whether or not the page was valid.
                mAssignmentsSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<LMCMyAssignmentsResponse> call, Throwable t) {
                if (generation != mRequestGeneration) {
                    return;
                }
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "LMCMyAssignmentsRequest Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
                // Removes the footer and sets the flag again; the range is left unchanged, so the
                // next idle scroll at the end asks for the same page.
                mAssignmentsListView.removeFooterView(mLoadingFooter);
                mIsMoreAvailable = true;
                mAssignmentsSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void handleAssignmentsResponse(LMCMyAssignmentsResponse response) {
        if (response != null) {
            // A page counts only with no error message, a result flag that is TRUE, and a payload;
            // a null flag counts as false.
            if (response.getErrorMessage() == null && Boolean.TRUE.equals(response.getResultTrue()) && response.getJsonData() != null) {
                // The subscription screen shows this image; Home stores it too, but a new user
                // reaches this list from onboarding before Home has loaded.
                if (!TextUtils.isEmpty(response.getJsonData().getSubscriptionScreenImageUrl())) {
                    LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "SubscriptionScreenImageUrl", response.getJsonData().getSubscriptionScreenImageUrl());
                }
                List<AssignmentsList> page = response.getJsonData().getTotalList();
                if (page != null) {
                    // A null page adds nothing and, through the check below, also ends paging.
                    mAssignmentsList.addAll(page);
                }
                // Paging continues only if the server says more is available and this page brought
                // rows, so an empty page stops it even when the flag is set.
                if (Boolean.TRUE.equals(response.getJsonData().getMoreAvailable()) && page != null && !page.isEmpty()) {
                    mIsMoreAvailable = true;
                    // The next start is the number of rows held, not the old end, so a short page
                    // of 25 gives the range 25 to 55, and 60 rows give 60 to 90.
                    mStartIndex = mAssignmentsList.size();
                    mEndIndex = mStartIndex + 30;
                } else {
                    mIsMoreAvailable = false;
                }
                // The empty-state text shows only when the list is still empty after this page.
                mNoAssignmentsText.setVisibility(mAssignmentsList.isEmpty() ? View.VISIBLE : View.GONE);
                mLmcMyAssignmentsAdapter.notifyDataSetChanged();
            } else if (response.getErrorMessage() != null) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
            // The footer is removed in every non-null case, including the two error cases above,
            // where mIsMoreAvailable is left as it was.
            mAssignmentsListView.removeFooterView(mLoadingFooter);
        } else {
            mAssignmentsListView.removeFooterView(mLoadingFooter);
            // As in onFailure, a null body leaves the range unchanged and lets the next scroll
            // retry.
            mIsMoreAvailable = true;
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButtonLinear) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Fires when the last visible position reaches the item count, which includes the footer,
        // and scrolling has stopped; with 30 rows and 8 visible from position 22 that is 22 + 8 =
        // 30.
        if (mFirstVisibleItem + mVisibleItemCount == mTotalItemCount && scrollState == SCROLL_STATE_IDLE && mIsMoreAvailable) {
            // The footer shows while the page loads, and the flag is cleared before the call so
            // that later idle events cannot start a second load of the same range.
            mAssignmentsListView.addFooterView(mLoadingFooter);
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
        // The loading footer is the only extra row and sits after the items.
        if (position < mAssignmentsList.size()) {
            challengeClicked(mAssignmentsList.get(position));
        }
    }

    /**
     * Opens the assignment's detail by challenge type, as the trainer's assignment history does.
     */
    private void challengeClicked(AssignmentsList assignmentsList) {
        String challengeType = assignmentsList.getChallengeType();
        if (challengeType == null) {
            // A row with no challenge type does nothing when tapped.
            return;
        }
        Fragment fragment;
        Bundle bundle = new Bundle();
        // Challenge types are compared case-insensitively with string resources.
        if (challengeType.equalsIgnoreCase(getString(R.string.init_cap_program))) {
            // Program rows pass their id and name through shared preferences instead of arguments;
            // LMCProgramSubcategoryDetailsFragment reads these two keys.
            LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "ProgramId", assignmentsList.getChallengeId() + "");
            LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "programName", assignmentsList.getChallengeName());
            // A null flag counts as not active, which opens the program detail.
            if (Boolean.TRUE.equals(assignmentsList.getIsActiveProgram())) {
                fragment = new LMCAllActiveChallengesFragment();
                bundle.putString("programName", assignmentsList.getChallengeName());
            } else {
                fragment = new LMCProgramSubcategoryDetailsFragment();
            }
        } else if (challengeType.equalsIgnoreCase(getString(R.string.init_cap_free))) {
            fragment = new LMCSubcategoryDetailsFragment();
            bundle.putString("challengeId", assignmentsList.getChallengeId() + "");
        } else if (challengeType.equalsIgnoreCase(getString(R.string.init_cap_power)) || challengeType.equalsIgnoreCase(getString(R.string.endurance)) ||
                challengeType.equalsIgnoreCase(getString(R.string.strength)) || challengeType.equalsIgnoreCase(getString(R.string.cardio))) {
            // The four fit-test types share one screen, which gets the challenge id.
            fragment = new LMCFitTestsAcceptChallengeFragment();
            bundle.putString("challengeId", assignmentsList.getChallengeId() + "");
        } else {
            // Any other type only shows a toast and opens nothing.
            Toast.makeText(mActivity, R.string.coming_soon, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.setArguments(bundle);
        ((LMCParentActivity) getActivity()).pushFragment(fragment, true);
    }
}
