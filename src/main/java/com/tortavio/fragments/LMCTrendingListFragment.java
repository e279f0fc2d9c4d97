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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCTrendingListAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCTrendingListJsonList;
import com.tortavio.model.LMCTrendingListRequest;
import com.tortavio.model.LMCTrendingListResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mutual Fragment for fetching the trending challenges of one challenge type from WebServer and
 * for opening the challenge the user picks from the TrendingList
 */
public class LMCTrendingListFragment extends LMCParentFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Log tag for this fragment's request and response messages.
     */
    private static final String TAG = "LMCTrendingListFragment";

    private Activity mActivity;

    private ListView mTrendingListView;

    private String challengeTypeId;
    private String trendingChallengeId;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private List<LMCTrendingListJsonList> mTrendingListJsonLists;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity or this cast throws. The stored reference is used for
        // alerts and the progress dialog.
        this.mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_lmctrending_list, container, false);
        setLayoutRef(rootView);
        try {
            // The two argument keys differ in case. A missing arguments bundle or a failed request
            // start lands in the catch below and shows the generic alert.
            challengeTypeId = getArguments().getString("CHALLENGE_TYPE_ID");
            trendingChallengeId = getArguments().getString("trending_challenge_id");
            // The list is fetched every time the view is created, including when this fragment
            // comes back from the back stack after being replaced.
            doTredingListItems();
        } catch (Exception e) {
            // reading the passed values or starting the request failed
            CommonMethod.showAlert(getString(R.string.something_just_went_wrong), mActivity);
        }

        return rootView;
    }

    /**
     * method to fetch list of data for TrendingList
     */
    private void doTredingListItems() {

        //show progress dialog
        LMCUtils.showProgressDialog(mActivity, true);

        LMCDataServiceApi lmcDataServiceApi = new LMCRestClient().getApi();

        // Built from the ids read in onCreateView, so a swipe refresh requests the same challenge
        // type again.
        LMCTrendingListRequest lmcTrendingListRequest = new LMCTrendingListRequest(challengeTypeId, trendingChallengeId);

        LMCLogger.e(TAG, "LMCTrendingListRequest: " + lmcTrendingListRequest.toString());

        // The authorization value is the basic string resource followed directly by the stored
        // TOKENID.
        Call<LMCTrendingListResponse> call = lmcDataServiceApi.getTrendingListData(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcTrendingListRequest);

        call.enqueue(new Callback<LMCTrendingListResponse>() {
            @Override
            public void onResponse(Call<LMCTrendingListResponse> call, Response<LMCTrendingListResponse> response) {
                // response.body() is null for an unsuccessful HTTP status. That case reaches the
                // generic error alert in handleTrendingListResponse.
                handleTrendingListResponse(response.body());
                // Stops the swipe spinner whether or not usable data arrived, so a refresh never
                // stays spinning.
                mSwipeRefreshLayout.setRefreshing(false);
                LMCLogger.i(TAG, "LMCTrendingListResponse: " + response.body());
                //dismiss progress dialog
                LMCUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<LMCTrendingListResponse> call, Throwable t) {
                //dismiss progress dialog
                LMCUtils.dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                LMCLogger.i(TAG, "Response:error " + t.getMessage());
                // The transport error text is shown to the user as it is.
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * method to parse the data to show to CustomList
     */
    private void handleTrendingListResponse(LMCTrendingListResponse trendingListResponse) {

        if (trendingListResponse != null) {
            // Data is shown only when there is no error message and the result flag is true. An
            // error message is shown whatever the flag, and the current list stays unchanged.
            if (trendingListResponse.getErrorMessage() == null && trendingListResponse.getIsResultTrue()) {

                // Kept in a field because onItemClick looks up the tapped row by position in this
                // same list.
                mTrendingListJsonLists = trendingListResponse.getJsonData();
                LMCTrendingListAdapter adapter = new LMCTrendingListAdapter(mTrendingListJsonLists, challengeTypeId);
                mTrendingListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else if (trendingListResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(trendingListResponse.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert(getString(R.string.error), mActivity);
        }
    }

    /* Method to initialize all components */
    private void setLayoutRef(View view) {

        view.findViewById(R.id.searchBarEt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchFragment();
            }
        });

        LinearLayout mBackArrowLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        mBackArrowLinear.setVisibility(View.VISIBLE);
        mBackArrowLinear.setOnClickListener(this);

        mTrendingListView = (ListView) view.findViewById(R.id.trendingListView);
        mTrendingListView.setOnItemClickListener(this);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.trendingRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the previous result before asking again, and tells the list's adapter. The
                // list is replaced only when a successful response arrives.
                if (mTrendingListJsonLists != null) {
                    mTrendingListJsonLists.clear();
                    ((LMCTrendingListAdapter) mTrendingListView.getAdapter()).notifyDataSetChanged();
                }
                doTredingListItems();

            }
        });
    }

    /**
     * this method is called when user taps a ListView item of the fetched list
     *
     * @param position index of the tapped item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //open the tapped challenge according to the challenge type
        switch (challengeTypeId) {
            // challengeTypeId must not be null, since switching on a null String throws. Only
            // types "1", "14" and "16" open anything; taps in any other type are ignored.
            case "1":
                // position is used directly as an index into mTrendingListJsonLists, so it must be
                // the list the adapter was built from.
                openFitnessTest(mTrendingListJsonLists.get(position).getChallengeId(), mTrendingListJsonLists.get(position).getChallengeSubTypeId());
                break;
            case "14":
                openWorkout(mTrendingListJsonLists.get(position).getChallengeId());
                break;
            case "16":
                // getIsActiveProgram is unboxed in openProgram, so a null value there throws.
                openProgram(mTrendingListJsonLists.get(position).getChallengeId(), mTrendingListJsonLists.get(position).getChallengeName(), mTrendingListJsonLists.get(position).getIsActiveProgram());
                break;
            default:
                break;
        }
    }

    /**
     * Method to open the FragmentDetails screen to display more information on
     * clicked Workout
     *
     * @param mChallengeId to show
     */
    private void openWorkout(String mChallengeId) {
        Fragment mLMCSubcategoryDetailsFragment = new LMCSubcategoryDetailsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("challengeId", mChallengeId);
        mLMCSubcategoryDetailsFragment.setArguments(mBundle);
        // Add the details fragment on top of the current one
        FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // Added rather than replaced, so this list stays underneath. Back returns to it without a
        // new fetch.
        mFragmentTransaction.add(R.id.tabFrameLayout, mLMCSubcategoryDetailsFragment);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    /**
     * Method to open the FragmentDetails screen to display more information on
     * clicked Benchmark
     *
     * @param mChallengeId to get details
     */
    private void openFitnessTest(String mChallengeId, String challengeType) {
        Fragment fitnessTestsAcceptChallengeFragment = new LMCFitTestsAcceptChallengeFragment();
        Bundle bundlePreviewFragment = new Bundle();

        bundlePreviewFragment.putString("challengeId", mChallengeId);
        bundlePreviewFragment.putString("challengeType", challengeType);
        fitnessTestsAcceptChallengeFragment.setArguments(bundlePreviewFragment);

        // Replace the current fragment with next preview fragment
        FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // Replaced, so this fragment's view is destroyed. Going back recreates it and runs the
        // fetch again.
        mFragmentTransaction.replace(R.id.tabFrameLayout, fitnessTestsAcceptChallengeFragment);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    /**
     * Method to open the FragmentDetails screen to display more information on
     * clicked Program
     *
     * @param mChallengeId to get details
     */
    private void openProgram(String mChallengeId, String programName, Boolean isActiveProgram) {

        if (isActiveProgram) {

            Fragment lmcAllActiveChallengesFragment = new LMCAllActiveChallengesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ChallengeCategoryId", mChallengeId);
            bundle.putString("programName", programName);
            // The program id and name are saved in shared preferences in both branches before
            // navigating.
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", mChallengeId);
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", programName);
            lmcAllActiveChallengesFragment.setArguments(bundle);
            FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager()
                    .beginTransaction();
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            mFragmentTransaction.add(R.id.tabFrameLayout, lmcAllActiveChallengesFragment);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();
        } else {

            Fragment mLMCProgramSubcategoryDetailsFragment = new LMCProgramSubcategoryDetailsFragment();
            Bundle mBundle = new Bundle();
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", mChallengeId);
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", programName);
            // This bundle is empty, so the details screen gets the program only through the shared
            // preferences written just above.
            mLMCProgramSubcategoryDetailsFragment.setArguments(mBundle);

            // Add the program details fragment on top of the current one
            FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager()
                    .beginTransaction();
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            mFragmentTransaction.add(R.id.tabFrameLayout, mLMCProgramSubcategoryDetailsFragment);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();
        }

    }

    /**
     * Method is called whenever user clicks back arrow button
     *
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.backButtonLinear:
                // Pops the top back stack entry, returning to whatever opened this list.
                getFragmentManager().popBackStack();
                break;
            default:
                break;
        }
    }
}
