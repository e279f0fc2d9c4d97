/*
 * Loads and shows the leaderboard of one challenge. onCreateView reads challengeId from the
 * arguments, wires list, adapter and pull-to-refresh in setLayoutRef, then calls
 * doLeaderBoardListData. That method posts the request with the stored token and passes the
 * response body to handleLeaderBoardListData. The handler appends the rows to
 * mLMCLeaderBoardJsonDataList with the signed-in user's row moved first, then shows or hides the
 * empty text. A refresh clears that list before asking again, because the handler only appends.
 */
package com.tortavio.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCLeaderBoardListAdapter;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCLeaderBoardJsonData;
import com.tortavio.model.LMCLeaderBoardListRequest;
import com.tortavio.model.LMCLeaderBoardListResponse;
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
 * This class is used to display the list of Leader Board.
 */
public class LMCLeaderBoardListFragment extends Fragment {

    private static final String TAG = LMCLeaderBoardListFragment.class.getSimpleName();
    private ListView mLeaderBoardListView;
    private TextView mEmptyText;
    private LMCLeaderBoardListAdapter mLmcLeaderBoardListAdapter = null;
    /**
     * The only list behind the adapter; rows are appended by the handler and removed only by a
     * refresh, which keeps them from being listed twice.
     */
    private final List<LMCLeaderBoardJsonData> mLMCLeaderBoardJsonDataList = new ArrayList<>();
    private SwipeRefreshLayout mLeaderBoardListSwipeRefreshLayout;
    /**
     * Stays empty when no arguments are set; Bundle.getString gives null when the key is absent.
     */
    private String challengeId = "";

    public LMCLeaderBoardListFragment() {
        // Required empty public constructor.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragement_lmc_leader_board_list, container, false);

        setLayoutRef(mView);

        if (getArguments() != null) {
            challengeId = getArguments().getString("challengeId");
        }

        doLeaderBoardListData(challengeId, true);

        return mView;
    }

    /**
     * This method is used for the initailize view reference
     *
     * @param mView - object of view.
     */
    private void setLayoutRef(View mView) {

        mLeaderBoardListView = (ListView) mView.findViewById(R.id.globalChallengeList);
        mEmptyText = (TextView) mView.findViewById(R.id.emptyText);

        mLeaderBoardListSwipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.globalChallengeListSwipeRefreshLayout);

        // The listener reads the adapter field only when a refresh fires, so it sees the adapter
        // created below or any later one the handler sets.
        mLeaderBoardListSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                mLMCLeaderBoardJsonDataList.clear();
                mLmcLeaderBoardListAdapter.notifyDataSetChanged();
                // The swipe spinner stays on until the handler or onFailure calls
                // setRefreshing(false).
                doLeaderBoardListData(challengeId, false);
            }
        });

        mLmcLeaderBoardListAdapter = new LMCLeaderBoardListAdapter(getActivity(), mLMCLeaderBoardJsonDataList);
        mLeaderBoardListView.setAdapter(mLmcLeaderBoardListAdapter);

        mLeaderBoardListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // not used.
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Allow pull-to-refresh only when the list is scrolled to the very top.

                if (mLeaderBoardListView.getChildAt(0) != null) {

                    // Example: with row 0 first visible and its top at 0 the swipe is enabled;
                    // scrolled so that top is -10, or with row 3 first, it is disabled, so pulling
                    // down scrolls the list instead. An empty list has no child 0 and leaves the
                    // setting as it was.
                    mLeaderBoardListSwipeRefreshLayout.setEnabled(mLeaderBoardListView.getFirstVisiblePosition() == 0 && mLeaderBoardListView.getChildAt(0).getTop() == 0);
                }
            }
        });
    }

    /**
     * This method is used to get the Leader Board List data.
     *
     * @param isShowProgress- Show hide progress dialog.
     * @param challengeId     - challengeId
     */
    private void doLeaderBoardListData(final String challengeId, final boolean isShowProgress) {

        LMCLogger.i(TAG, "doLeaderBoardListData");
        // Show progress.
        LMCUtils.showProgressDialog(getActivity(), isShowProgress);
        // Creating object of LMCLeaderBoardListRequest class and set the parameters.
        LMCLeaderBoardListRequest mLmcLeaderBoardListRequest = new LMCLeaderBoardListRequest(challengeId);

        LMCLogger.e("Request", mLmcLeaderBoardListRequest.toString());
        // Creating instance of retrofit api.
        LMCRestClient mLmcRestClient = new LMCRestClient();
        // call service api
        Call<LMCLeaderBoardListResponse> call = mLmcRestClient.getApi().getLeaderBoardListRequest(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), mLmcLeaderBoardListRequest);
        // The header value is the basic string resource followed by the stored TOKENID; enqueue
        // sends the request in the background and answers through one of the two methods below.
        call.enqueue(new Callback<LMCLeaderBoardListResponse>() {

            /**
             * Get Succussfully response
             * @param call - Callback instance
             * @param response - response of webservice.
             */
            @Override
            public void onResponse(Call<LMCLeaderBoardListResponse> call, Response<LMCLeaderBoardListResponse> response) {
                LMCLogger.i(TAG, "doLeaderBoardListData Response: " + response.toString());
                // Hide progress
                LMCUtils.dismissProgressDialog();
                // A non-success HTTP status also arrives here, with a null body, which the handler
                // turns into the generic error alert.
                handleLeaderBoardListData(response.body());
            }

            /**
             * Get failure response.
             * @param call - Callback instance
             * @param t - object of Throwable.
             */
            @Override
            public void onFailure(Call<LMCLeaderBoardListResponse> call, Throwable t) {
                // hide progress.
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doLeaderBoardListData Response:error " + t.getMessage());
                // The spinner is stopped here because the handler, which would otherwise stop it,
                // is not called on failure.
                mLeaderBoardListSwipeRefreshLayout.setRefreshing(false);
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * This method is used for handling response of LeaderBoardListData.
     *
     * @param body -LMCLeaderBoardListResponse
     */
    private void handleLeaderBoardListData(LMCLeaderBoardListResponse body) {
        LMCLogger.i(TAG, "handleLeaderBoardListData");
        if (body != null) {
            // Rows are used only when there is no error message and the flag is true; an error
            // message is alerted whatever the flag, and a false flag with no message shows
            // nothing.
            if (body.getErrorMessage() == null && body.getIsResultTrue()) {
                if (body.getJsonData().size() > 0) {
                    LMCLeaderBoardJsonData mLmcLeaderBoardDataCurrentUserDetail = null;
                    String mUserId = "";
                    for (int i = 0; i < body.getJsonData().size(); i++) {

                        // Concatenating with an empty string turns the id into text so it can be
                        // compared ignoring case.
                        mUserId = "" + body.getJsonData().get(i).getUserId();
                        // Example: rows for users 5, 7 and 9 with signed-in user 7 end as 7, 5, 9.
                        // With a null held id nothing matches and all rows keep server order. If
                        // the user's id occurs more than once, only its last row is kept, at the
                        // top.
                        if (LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().getUserId() != null && mUserId.equalsIgnoreCase(LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().getUserId())) {
                            // Get list of current user.
                            mLmcLeaderBoardDataCurrentUserDetail = body.getJsonData().get(i);
                        } else {
                            // add other user objects in arraylist.
                            mLMCLeaderBoardJsonDataList.add(body.getJsonData().get(i));
                        }
                    }

                    if (mLmcLeaderBoardDataCurrentUserDetail != null) {
                        // add current user object at first position in arraylist.
                        mLMCLeaderBoardJsonDataList.add(0, mLmcLeaderBoardDataCurrentUserDetail);
                    }
                    // A new adapter is built over the same list and the field now points to it, so
                    // later refreshes notify this one.
                    mLmcLeaderBoardListAdapter = new LMCLeaderBoardListAdapter(getActivity(), mLMCLeaderBoardJsonDataList);
                    mLeaderBoardListView.setAdapter(mLmcLeaderBoardListAdapter);
                    mLmcLeaderBoardListAdapter.notifyDataSetChanged();
                }
            } else if (body.getErrorMessage() != null) {

                CommonMethod.showAlert(body.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(LMCApplication.getInstance().getString(R.string.error), getActivity());
        }
        // Runs for every outcome, so a refresh that cleared the list and then got an error answer
        // shows the empty text.
        if (mLMCLeaderBoardJsonDataList.size() < 1) {

            // Show message if list is empty.
            mEmptyText.setVisibility(View.VISIBLE);
        } else {
            // Hide message if list is not empty.
            mEmptyText.setVisibility(View.GONE);
        }
        mLeaderBoardListSwipeRefreshLayout.setRefreshing(false);
    }
}
