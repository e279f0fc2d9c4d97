/*
 * Shows the signed-in user's completed challenges in a pull-to-refresh list, loaded from one REST
 * call that sends the stored token. If the arguments carry a challenge id, creating the view first
 * opens the leaderboard for that challenge on the back stack and then clears the id. The list
 * underneath is still built and fetched in that case. Each successful response replaces the list
 * held here, and a refresh empties the list before fetching.
 */
package com.tortavio.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCCompletedChallengesAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCChallengesCompletedDataResponse;
import com.tortavio.model.LMCCompletedChallengesList;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCCompletedChallengesFragment extends Fragment{
    private static final String TAG = LMCCompletedChallengesFragment.class.getSimpleName();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mChallengesCompletedList;
    /**
     * Created in setLayoutRef over mLmcCompletedChallengesList, so changes to that list appear
     * after notifyDataSetChanged.
     */
    private LMCCompletedChallengesAdapter mLmcCompletedChallengesAdapter = null;
    private final List<LMCCompletedChallengesList> mLmcCompletedChallengesList = new ArrayList<>();
    private TextView noCompleteDataText;

    public LMCCompletedChallengesFragment(){
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lmc_completed_challenges, container, false);
        if(getArguments() != null) {
            if(!TextUtils.isEmpty(getArguments().getString("challengeId"))) {
                // setLeaderBoard reads challengeId from these same arguments, so it must run
                // before the id is cleared below.
                setLeaderBoard();
                // Cleared once opened, so coming back from the leaderboard shows this list.
                getArguments().putString("challengeId", null);
            }
        }
        setLayoutRef(view);
        doChallengesCompletedData(true);
        return view;
    }

    private void setLayoutRef(View view) {
        noCompleteDataText = (TextView) view.findViewById(R.id.noCompleteDataText);
        mChallengesCompletedList = (ListView) view.findViewById(R.id.challengesCompletedList);
        // Set adapter
        mLmcCompletedChallengesAdapter = new LMCCompletedChallengesAdapter(this, mLmcCompletedChallengesList);
        mChallengesCompletedList.setAdapter(mLmcCompletedChallengesAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.yellow_color);
        // Set on refresh listener
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptied before the request so old rows disappear during the refresh. If the call
                // fails, the list stays empty and the empty-state text is not shown, because setUI
                // is not reached.
                mLmcCompletedChallengesList.clear();
                mLmcCompletedChallengesAdapter.notifyDataSetChanged();

                doChallengesCompletedData(false);
            }
        });
    }

    private void doChallengesCompletedData(boolean showProgress) {
        LMCLogger.i(TAG, "doChallengesCompletedData");

        // The flag is true only for the first load from onCreateView; refreshes pass false because
        // the swipe spinner already shows progress.
        LMCUtils.showProgressDialog(getActivity(), showProgress);
        // create our rest client
        final LMCDataServiceApi apiService = new LMCRestClient().getApi();

        final Call<LMCChallengesCompletedDataResponse> getChallengesCompletedData = apiService.getChallengesCompletedData(getString(R.string.basic) +
                LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"));

        getChallengesCompletedData.enqueue(new Callback<LMCChallengesCompletedDataResponse>() {
            @Override
            public void onResponse(Call<LMCChallengesCompletedDataResponse> call, Response<LMCChallengesCompletedDataResponse> response) {
                LMCLogger.i(TAG, "doChallengesCompletedData Response: " +response.toString());
                LMCUtils.dismissProgressDialog();
                handleChallengesCompletedData(response.body());
            }

            @Override
            public void onFailure(Call<LMCChallengesCompletedDataResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doChallengesCompletedData Response:error " + t.getMessage());
                mSwipeRefreshLayout.setRefreshing(false);
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * A null body or a server error message raises an alert, and a false result without a message
     * does nothing. In every case the refresh spinner is stopped at the end. On success, setUI
     * then chooses between the list and the empty-state text.
     */
    private void handleChallengesCompletedData(LMCChallengesCompletedDataResponse lmcChallengesCompletedDataResponse){
        LMCLogger.i(TAG, "handleMyTeamData");

        if (lmcChallengesCompletedDataResponse != null) {
            if (lmcChallengesCompletedDataResponse.getErrorMessage() == null && lmcChallengesCompletedDataResponse.getIsResultTrue()) {
                // A recreated view fetches the whole list again, so it replaces what is held.
                mLmcCompletedChallengesList.clear();
                mLmcCompletedChallengesList.addAll(lmcChallengesCompletedDataResponse.getJsonData().getCompletedChallengesList());
                mLmcCompletedChallengesAdapter.notifyDataSetChanged();
                setUI();
            } else if (lmcChallengesCompletedDataResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(lmcChallengesCompletedDataResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(LMCApplication.getInstance().getString(R.string.error), getActivity());
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * With items, hides the empty-state text and shows the list. With none, it only shows the text
     * and leaves the list's visibility as it was.
     */
    private void setUI(){
        if (mLmcCompletedChallengesList.size() > 0){
            noCompleteDataText.setVisibility(View.GONE);
            mChallengesCompletedList.setVisibility(View.VISIBLE);
            mLmcCompletedChallengesAdapter.notifyDataSetChanged();
        } else {
            noCompleteDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the content of tabChallengeFrameLayout with a leaderboard fragment opened on its
     * LeaderBoard tab, passing this fragment's challenge id and type. Adding the transaction to
     * the back stack lets Back return to this list. The commit is scheduled rather than run at
     * once, so this fragment's own view is still created afterwards.
     */
    private void setLeaderBoard(){
        Fragment fragment = new LMCLeaderBoardFragment();
        Bundle arguments = new Bundle();
        arguments.putString("selectedTab", "LeaderBoard");
        arguments.putString("challengeId", getArguments().getString("challengeId"));
        arguments.putString("challengeType", getArguments().getString("challengeType"));
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.replace(R.id.tabChallengeFrameLayout, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
