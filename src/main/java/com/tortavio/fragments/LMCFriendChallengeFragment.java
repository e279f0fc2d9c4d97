/*
 * Shows the workout subcategory list for the category and subcategory ids passed in as arguments,
 * loaded with one authenticated request. onCreateView reads the ids, binds the list and swipe
 * layout in setLayoutRef, then calls doWorkoutsSubcategoryData. That method empties the list and
 * enqueues a request built from those ids. The callback passes the body to
 * handleWorkoutsSubcategoryData, which fills the list shared with the adapter and stops the
 * refresh spinner. Tapping a row pushes LMCSubcategoryDetailsFragment into tabFrameLayout with
 * that row's challenge id.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCWorkoutsSubcategoryAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCWorkoutsSubcategoryJsonData;
import com.tortavio.model.LMCWorkoutsSubcategoryRequest;
import com.tortavio.model.LMCWorkoutsSubcategoryResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCFriendChallengeFragment extends LMCParentFragment implements AdapterView
        .OnItemClickListener {
    private final static String TAG = LMCFriendChallengeFragment.class.getSimpleName();
    private SwipeRefreshLayout mLmcWorkoutsSubcategorySwipeRefreshLayout;
    /**
     * Shared with the adapter. It is cleared before each request and appended to on success, so it
     * holds only the rows of the latest successful response.
     */
    private final List<LMCWorkoutsSubcategoryJsonData> mLmcWorkoutsSubcategoryJsonDataList = new
            ArrayList<>();
    private LMCWorkoutsSubcategoryAdapter mLmcWorkoutsSubcategoryAdapter = null;
    /**
     * Set in onAttach; here it is used only for the search background, while the other calls use
     * getActivity.
     */
    private Activity mActivity;
    /**
     * These ids belong to this instance and are set from its arguments in onCreateView.
     */
    private String challengeCategoryId;
    private String workoutSubCategoryID;
    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public LMCFriendChallengeFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lmcfriend_challenge, container, false);
        // With no arguments, the exception is logged and the ids keep their previous
        // values, or null if none were ever set.
        try {
            challengeCategoryId = getArguments().getString("ChallengeCategoryId");
            workoutSubCategoryID = getArguments().getString("WorkoutSubCategoryID");
        } catch (Exception e) {
            LoggerUtil.error(LMCFriendChallengeFragment.class, LoggerUtil.getStackTrace(e));
        }
        // The ids must be read before the first request, because doWorkoutsSubcategoryData builds
        // the request from them.
        setLayoutRef(view);
        doWorkoutsSubcategoryData(true);
        return view;
    }

    private void setLayoutRef(View view) {
        EditText searchBar = (EditText) view.findViewById(R.id.searchBarEt);
        searchBar.setBackground(LMCUtils.getSearchBg(mActivity));
        searchBar.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSearchFragment();
                    }
                }
        );
        // The list view is kept only as a local; its adapter and click listener are the lasting
        // links to this fragment.
        ListView mWorkoutsSubcategoryListView = (ListView) view.findViewById(R.id.workoutsSubcategoryList);
        mWorkoutsSubcategoryListView.setOnItemClickListener(this);
        mLmcWorkoutsSubcategorySwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id
                .workoutsSubcategoryListSwipeRefreshLayout);
        mLmcWorkoutsSubcategoryAdapter = new LMCWorkoutsSubcategoryAdapter(mLmcWorkoutsSubcategoryJsonDataList);
        mWorkoutsSubcategoryListView.setAdapter(mLmcWorkoutsSubcategoryAdapter);
        mLmcWorkoutsSubcategorySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh passes false as the show-progress flag; the initial
                        // load passes true.
                        doWorkoutsSubcategoryData(false);
                    }
                }
        );
    }

    private void doWorkoutsSubcategoryData(boolean showProgress) {
        // Clearing happens here rather than in the handler, so the append on success replaces the
        // old rows instead of doubling them. The notify call empties the visible list while the
        // request runs.
        mLmcWorkoutsSubcategoryJsonDataList.clear();
        mLmcWorkoutsSubcategoryAdapter.notifyDataSetChanged();
        LMCLogger.i(TAG, "doWoroutsSubcategoryData");
        LMCUtils.showProgressDialog(getActivity(), showProgress);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        // The request carries a true flag plus both ids, which are null if the arguments were
        // missing.
        LMCWorkoutsSubcategoryRequest request = new LMCWorkoutsSubcategoryRequest(true,
                challengeCategoryId, workoutSubCategoryID);
        // The authorization value is "Basic " followed by the token stored under TOKENID.
        api.getWorkoutsSubcategoryData("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication
                .getInstance(), "TOKENID"), request).enqueue(new Callback<LMCWorkoutsSubcategoryResponse>() {
            @Override
            public void onResponse(Call<LMCWorkoutsSubcategoryResponse>
                                           call, Response<LMCWorkoutsSubcategoryResponse> response) {
                LMCLogger.i(TAG, "doWoroutsSubcategoryData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // For an unsuccessful HTTP status Retrofit leaves body() null, which the handler
                // answers with an "Error" alert.
                handleWorkoutsSubcategoryData(response.body());
            }

            @Override
            public void onFailure(Call<LMCWorkoutsSubcategoryResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doWoroutsSubcategoryData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
                // On failure the spinner is stopped here; on a response, the handler stops it.
                mLmcWorkoutsSubcategorySwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Rows are appended only when there is no error message and the result is true. An error
     * message is shown as an alert whatever the flag. A false result alone shows nothing. The spinner
     * stops in every case.
     */
    private void handleWorkoutsSubcategoryData(LMCWorkoutsSubcategoryResponse response) {
        LMCLogger.i(TAG, "handleWoroutsSubcategoryData");
        if (response != null) {
            if (response.getErrorMessage() == null && response.getIsResultTrue()) {
                // addAll throws NullPointerException if getJsonData returns null, so a successful
                // response must carry a list, even an empty one.
                mLmcWorkoutsSubcategoryJsonDataList.addAll(response.getJsonData());
                mLmcWorkoutsSubcategoryAdapter.notifyDataSetChanged();
            } else if (response.getErrorMessage() != null) {
                CommonMethod.showAlert(response.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
        mLmcWorkoutsSubcategorySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Fragment newFragment = new LMCSubcategoryDetailsFragment();
        Bundle args = new Bundle();
        // Prefixing "" turns the challenge id into a string; for example, 42 gives "42". The new
        // fragment is added over this one, so it stays beneath in the container until back is
        // pressed.
        args.putString("challengeId", "" + mLmcWorkoutsSubcategoryJsonDataList.get(i)
                .getChallengeId());
        newFragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.add(R.id.tabFrameLayout, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
