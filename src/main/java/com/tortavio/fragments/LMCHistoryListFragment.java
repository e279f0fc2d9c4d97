package com.tortavio.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCHistoryListAdapter;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCHistoryListJsonData;
import com.tortavio.model.LMCHistoryListRequest;
import com.tortavio.model.LMCHistoryListResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class  display the list of personal challenge data.
 */
public class LMCHistoryListFragment extends LMCParentFragment {

    private static final String TAG = LMCHistoryListFragment.class.getSimpleName();
    private TextView mEmptyText;
    private TextView mUnitText;
    private LMCHistoryListAdapter mLmcHistoryListAdapter = null;
    private final List<LMCHistoryListJsonData> mLmcHistoryListJsonDataList = new ArrayList<>();
    private String challengeId = "";
    private SwipeRefreshLayout mPersonalChallengeListSwipeRefreshLayout;


    public LMCHistoryListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_lmc_history_list, container, false);

        setLayoutRef(mView);

        if (getArguments() != null) {
            // challengeId keeps its empty default only when there are no arguments. A bundle
            // without the key yields null.
            challengeId = getArguments().getString("challengeId");
        }
        // Calling webservice to get Personal Challenge list data.
        doPersonalChallengeData(challengeId, true);

        return mView;
    }

    /**
     * This method is used for the initailize view reference
     *
     * @param mView - object of view.
     */
    private void setLayoutRef(View mView) {

        mEmptyText = (TextView) mView.findViewById(R.id.emptyText);
        mUnitText = (TextView) mView.findViewById(R.id.unitText);

        ListView mPersonalChallengeListView = (ListView) mView.findViewById(R.id.personalChallengeList);
        mPersonalChallengeListSwipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.personalChallengeListSwipeRefreshLayout);
        mLmcHistoryListAdapter = new LMCHistoryListAdapter(getActivity(), mLmcHistoryListJsonDataList);
        mPersonalChallengeListView.setAdapter(mLmcHistoryListAdapter);
        mPersonalChallengeListSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clear before refetching, because handlePersonalChallengeData appends with
                // addAll. Without this, a refresh would list every row twice.
                mLmcHistoryListJsonDataList.clear();
                mLmcHistoryListAdapter.notifyDataSetChanged();
                // No progress dialog on refresh, since the swipe spinner already shows the load.
                // handlePersonalChallengeData stops that spinner.
                doPersonalChallengeData(challengeId, false);
            }
        });
    }

    /**
     * This method is used to get the Personal Challenge data.
     *
     * @param challengeId - challengeId.
     * @param isShowProgress- show hide progress dialog.
     */
    private void doPersonalChallengeData(final String challengeId, final boolean isShowProgress) {
        LMCLogger.i(TAG, "doPersonalChallengeData");
        // Show progress.
        LMCUtils.showProgressDialog(getActivity(), isShowProgress);

        // Creating object of LMCHistoryListRequest class and set the parameters.
        LMCHistoryListRequest mLmcHistoryListRequest = new LMCHistoryListRequest(challengeId);
        // Creating instance of retrofit api.
        LMCRestClient mLmcRestClient = new LMCRestClient();
        // call service api
        Call<LMCHistoryListResponse> call = mLmcRestClient.getApi().getPersonalChallengeRequest(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), mLmcHistoryListRequest);
        // The header value is the R.string.basic text followed by the token stored under
        // "TOKENID". Retrofit delivers the callback on the main thread on Android, so views are
        // updated directly.
        call.enqueue(new Callback<LMCHistoryListResponse>() {
            /**
             * Get Succussfully response
             * @param call - Callback instance
             * @param response - response of webservice.
             */
            @Override
            public void onResponse(Call<LMCHistoryListResponse> call, Response<LMCHistoryListResponse> response) {
                LMCLogger.i(TAG, "doPersonalChallengeData Response: " + response.toString());
                // Hide progress
                LMCUtils.dismissProgressDialog();
                handlePersonalChallengeData(response.body());
            }

            /**
             * Get failure response.
             * @param call - Callback instance
             * @param t - object of Throwable.
             */
            @Override
            public void onFailure(Call<LMCHistoryListResponse> call, Throwable t) {
                // hide progress.
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doPersonalChallengeData Response:error " + t.getMessage());
                mPersonalChallengeListSwipeRefreshLayout.setRefreshing(false);
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * This method is used for handling response of PersonalChallengeData.
     *
     * @param body- LMCHistoryListResponse
     */
    private void handlePersonalChallengeData(LMCHistoryListResponse body) {
        LMCLogger.i(TAG, "handlePersonalChallengeData");
        // An answer that comes after the screen was left has nowhere to show.
        if (!isAdded()) {
            return;
        }
        if (body != null) {
            // Rows are taken only when there is no error message and the result flag is true. An
            // error message is shown whatever the flag. A false flag alone shows no alert and
            // falls through to the empty-list check.
            if (body.getErrorMessage() == null && body.getIsResultTrue()) {

                mLmcHistoryListJsonDataList.addAll(body.getJsonData());
                mLmcHistoryListAdapter.notifyDataSetChanged();

                // The unit label comes from the first row only, so all rows are treated as sharing
                // one unit. The size check keeps get(0) off an empty list.
                if (mLmcHistoryListJsonDataList.size() > 0)
                    mUnitText.setText(getString(R.string.unit_date, mLmcHistoryListJsonDataList.get(0).getResultUnit().toUpperCase()));

            } else if (body.getErrorMessage() != null) {
                CommonMethod.showAlert(body.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(getString(R.string.error), getActivity());
        }
        // This runs after every handled outcome, including a null body or a server error, so the
        // empty message matches whatever the list now holds.
        if (mLmcHistoryListJsonDataList.size() < 1) {
            // Show message if list is empty.
            mEmptyText.setVisibility(View.VISIBLE);
        } else {
            // Hide message if list is not empty.
            mEmptyText.setVisibility(View.GONE);
        }
        mPersonalChallengeListSwipeRefreshLayout.setRefreshing(false);
    }
}
