/*
 * Shows the weeks and workouts of one active challenge as a single flattened list. setLayoutRef
 * reads the program id and name that LMCActiveChallengesFragment saved in shared preferences, and
 * onCreateView fetches the detail only when both are non-empty. The response handler turns each
 * week into a header row followed by one row per workout, and installs a new adapter on every
 * successful load. A swipe refetches with the same program id. The back row pops the fragment
 * stack, and the search bar calls openSearchFragment.
 */
package com.tortavio.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCActiveListDetailAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCActiveListDetailCategoryJsonData;
import com.tortavio.model.LMCActiveListDetailHeader;
import com.tortavio.model.LMCActiveListDetailItems;
import com.tortavio.model.LMCActiveListDetailJsonData;
import com.tortavio.model.LMCActiveListDetailRequest;
import com.tortavio.model.LMCActiveListDetailResponse;
import com.tortavio.model.LMCListViewDetailsItem;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCAllActiveChallengesFragment extends LMCParentFragment {
    private static final String TAG = "LMCAllActiveChallengesFragment";

    //ListView
    private ListView mActiveListDetail = null;
    private SwipeRefreshLayout mActiveListDetailSwipeRefreshLayout = null;
    /**
     * Both fields are loaded from shared preferences in setLayoutRef and decide whether
     * onCreateView fetches at all.
     */
    private String mProgramId;
    private String mProgramName;

    public LMCAllActiveChallengesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lmcactive_detail, container, false);
        // Must run before the check below, because it is what loads mProgramId and mProgramName.
        setLayoutRef(view);

        try {
            // If either value is missing or empty, no request is made: the list stays empty and no
            // alert is shown.
            if (mProgramId != null && !mProgramId.isEmpty()) {
                if (mProgramName != null && !mProgramName.isEmpty()) {
                    doActiveListDetailData(true);
                }
            }
        } catch (Exception e) {
            // Anything thrown while starting the fetch is only logged, so the view is still
            // returned.
            LoggerUtil.error(LMCAllActiveChallengesFragment.class, LoggerUtil.getStackTrace(e));
        }
        return view;
    }

    private void setLayoutRef(View view) {

        mProgramId = LMCUtils.getValueFromSharedPreferences(getActivity(), "ProgramId");
        mProgramName = LMCUtils.getValueFromSharedPreferences(getActivity(), "programName");
        TextView headerText = view.findViewById(R.id.headerText);

        // The stored name becomes the header first, so a name passed in the arguments can override
        // it next.
        if (!TextUtils.isEmpty(mProgramName)) {

            headerText.setText(mProgramName);

        }

        try {

            // A non-empty programName argument changes only the header text, not mProgramName,
            // which still gates the fetch.
            if (getArguments() != null && getArguments().getString("programName") != null && !TextUtils.isEmpty(getArguments().getString("programName"))) {
                headerText.setText(getArguments().getString("programName"));

            }

        } catch (Exception e) {
            LoggerUtil.error(LMCAllActiveChallengesFragment.class, LoggerUtil.getStackTrace(e));

        }

        LinearLayout headerTextLayout = view.findViewById(R.id.headerTextLayout);

        // Leaves the header row without a click handler of its own.
        headerTextLayout.setOnClickListener(null);

        mActiveListDetail = (ListView) view.findViewById(R.id.activeListdetail);
        mActiveListDetailSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activeListDetailSwipeRefreshLayout);
        mActiveListDetailSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No clearing is needed before this refetch, because each response builds a fresh
                // list and a new adapter.
                doActiveListDetailData(false);
            }
        });

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        linearLayout.setVisibility(View.VISIBLE);

        // Both views share one listener class, which dispatches on the clicked view's id.
        registerView(linearLayout);
        registerView(view.findViewById(R.id.searchBarEt));


    }

    private void registerView(View v) {
        v.setOnClickListener(new CustomClickListener());
    }

    private void doActiveListDetailData(boolean showDialog) {
        LMCLogger.i(TAG, "doActiveListDetailData");
        LMCUtils.showProgressDialog(getActivity(), showDialog);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        // The request carries only the program id read from preferences.
        LMCActiveListDetailRequest lmcActiveListDetailRequest = new LMCActiveListDetailRequest(mProgramId);
        LMCLogger.i(TAG, "Request : " + lmcActiveListDetailRequest.toString());
        // Same Basic-prefixed stored token as the active-challenges request.
        Call<LMCActiveListDetailResponse> call = api.getActiveListDetailData("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"),
                lmcActiveListDetailRequest);
        call.enqueue(new Callback<LMCActiveListDetailResponse>() {
            @Override
            public void onResponse(Call<LMCActiveListDetailResponse> call, Response<LMCActiveListDetailResponse> response) {
                LMCLogger.i(TAG, "doActiveListDetailData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // A null body, for example from a non-success status, ends in the generic Error
                // alert.
                LMCActiveListDetailResponse lmcActiveListDetailResponse = response.body();
                // handling response
                handleActiveListDetailData(lmcActiveListDetailResponse);
            }

            @Override
            public void onFailure(Call<LMCActiveListDetailResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                // The handler is skipped on failure, so the spinner is stopped here; the previous
                // adapter, if any, stays in place.
                mActiveListDetailSwipeRefreshLayout.setRefreshing(false);
                LMCLogger.i(TAG, "doActiveListDetailData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    private void handleActiveListDetailData(LMCActiveListDetailResponse response) {
        LMCLogger.i(TAG, "handleActiveListDetailData");
        if (response != null) {
            // A new list on every response means a refresh replaces the rows rather than adding to
            // them.
            List<LMCListViewDetailsItem> listViewDetailsItemList = new ArrayList<>();
            // A false result flag with no error message matches neither branch: nothing changes
            // except that the spinner stops.
            if (response.getErrorMessage() == null && response.getIsResultTrue() == true) {
                // Example: two weeks with 3 and 2 workouts give 7 rows in the order header, 3
                // workouts, header, 2 workouts.
                for (int i = 0; i < response.getJsonData().size(); i++) {
                    LMCActiveListDetailJsonData jsonData = response.getJsonData().get(i);
                    Integer programWeekId = jsonData.getProgramWeekId();
                    Boolean isActive = jsonData.getIsActive();
                    Integer programId = jsonData.getProgramId();
                    Integer userAcceptedProgramId = jsonData.getUserAcceptedProgramId();
                    Integer weekSequenceNumber = jsonData.getWeekSequenceNumber();

                    LMCActiveListDetailHeader activeListDetailHeader = new LMCActiveListDetailHeader(programWeekId, isActive, programId, userAcceptedProgramId, weekSequenceNumber);
                    // 0 marks a week header row
                    listViewDetailsItemList.add(new LMCListViewDetailsItem(0, activeListDetailHeader));

                    for (int j = 0; j < jsonData.getWeekWorkoutsRecords().size(); j++) {
                        LMCActiveListDetailCategoryJsonData workout = jsonData.getWeekWorkoutsRecords().get(j);
                        boolean isCompleted = workout.getIsCompleted();
                        String programChallengeId = workout.getProgramChallengeId();
                        String programWeekId1 = workout.getProgramWeekId();
                        String userAcceptedProgramId1 = workout.getUserAcceptedProgramId();
                        String programWeekWorkoutId = workout.getProgramWeekWorkoutId();
                        String workoutChallengeId = workout.getWorkoutChallengeId();
                        // String concatenation turns the duration into text for the item model.
                        String workoutDuration = "" + workout.getWorkoutDuration();
                        String workoutHashNumber = workout.getWorkoutHashNumber();
                        String workoutName = workout.getWorkoutName();

                        LMCActiveListDetailItems activeListDetailItems = new LMCActiveListDetailItems(isCompleted, programChallengeId, programWeekId1, userAcceptedProgramId1, programWeekWorkoutId, workoutChallengeId, workoutDuration, workoutHashNumber, workoutName);
                        // 1 marks a workout item row
                        listViewDetailsItemList.add(new LMCListViewDetailsItem(1, activeListDetailItems));
                    }
                }

                // The adapter receives this fragment along with the rows, and replaces whatever
                // adapter the list had before.
                LMCActiveListDetailAdapter mLmcActiveListDetailAdapter = new LMCActiveListDetailAdapter(this, listViewDetailsItemList);
                mActiveListDetail.setAdapter(mLmcActiveListDetailAdapter);
            } else if (response.getErrorMessage() != null) {
                // Show alert dialog

                CommonMethod.showAlert(response.getErrorMessage(), getActivity());
            }
        } else {
            // Show alert dialog
            CommonMethod.showAlert("Error", getActivity());
        }
        // Runs on every path through the handler, so the swipe spinner always stops.
        mActiveListDetailSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Handles the back row and the search bar registered in setLayoutRef.
     */
    private class CustomClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            switch (id) {
                case R.id.backButtonLinear:
                    // Pops the top back-stack entry. When this fragment was opened from a
                    // challenge row, that entry is the add transaction made there.
                    getFragmentManager().popBackStack();
                    break;
                case R.id.searchBarEt:
                    openSearchFragment();
                    break;
                // Clicks from any other view are ignored.
                default:

                    break;

            }

        }

    }
}
