/*
 * Shows the pending challenges for the token stored under TOKENID in a pull-to-refresh list and
 * opens a matching screen when a row is tapped. onCreateView binds the views and then requests
 * page "1" from the pending-challenges API. The asynchronous reply goes to
 * handleChallengePendingData, which appends rows to the list behind the adapter and switches
 * between the list and the empty-state text through setUI. A pull to refresh empties that list
 * before requesting again. Taps are routed by challenge type to a program, free-challenge or
 * fit-test fragment, which is stacked over this one in tabFrameLayout.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCChallengesPendingAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCChallengesPendingJsonData;
import com.tortavio.model.LMCChallengesPendingResposne;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment used to display the pending challenges fit tests and programs list.
 */
public class LMCPendingChallengesFragment extends Fragment {

    private static final String TAG = "LMCPendingChallengesFragment";
    private ListView mPendingChallengeList;
    private LMCChallengesPendingAdapter mLmcChallengesPendingAdapter;
    private Activity mActivity;
    private SwipeRefreshLayout mPendingChallengeListSwipeRefreshLayout;
    /**
     * The list given to the adapter in setLayoutRef; row taps read from it by position, so its
     * order must match the adapter's rows.
     */
    private final List<LMCChallengesPendingJsonData> lmcChallengesPendingJsonDataList = new ArrayList<>();

    private TextView mNoPendingDataText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lmc_pending_challenges, container, false);
        // Views and the adapter must exist before the request below, because its callback writes
        // to them.
        setLayoutRef(rootView);
        // The first load asks for page 1 and shows the progress dialog; pull-to-refresh passes
        // false instead, because the swipe spinner is already showing.
        doChallengePedingData("1", true);

        return rootView;
    }

    private void setLayoutRef(View view) {
        mActivity = getActivity();
        mNoPendingDataText=(TextView)view.findViewById(R.id.noPendingDataText);
        TextView pendingChallengeCountTextview = (TextView) getActivity().findViewById(R.id.pendingChallengeCountText);
        mPendingChallengeList = (ListView) view.findViewById(R.id.pendingChallengeList);
        mPendingChallengeListSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.pendingChallengeListSwipeRefreshLayout);
        mLmcChallengesPendingAdapter = new LMCChallengesPendingAdapter(mActivity, lmcChallengesPendingJsonDataList);

        mPendingChallengeList.setAdapter(mLmcChallengesPendingAdapter);
        mPendingChallengeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The entry at the tapped position in the backing list decides which
                        // screen opens.
                        challengeClicked(lmcChallengesPendingJsonDataList.get(position));
            }
        });
        mPendingChallengeListSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the fetch so that the reply's addAll does not append
                // a second copy of the same rows.
                lmcChallengesPendingJsonDataList.clear();
                mLmcChallengesPendingAdapter.notifyDataSetChanged();
                doChallengePedingData("1", false);
            }
        });
    }

    /**
     * Picks the next screen from getChallengeType, compared ignoring case. Program goes through
     * the active-flag check, and Free opens LMCSubcategoryDetailsFragment. Power, Endurance,
     * Strength and Cardio open the fit-test accept screen, and any other type only shows a toast.
     * Each fragment that opens is added over this one with a back-stack entry, so Back returns to
     * the list.
     */
    private void challengeClicked(LMCChallengesPendingJsonData lmcChallengesPendingJsonData) {
        Fragment fragment;
        FragmentTransaction ft;

        if (lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase("Program")) {

            // With no active flag, the program details screen opens with no arguments, and the id
            // and name are passed only through shared preferences. A non-null flag is handed to
            // openProgram.
            if (lmcChallengesPendingJsonData.getIsActiveProgram() == null) {
                fragment = new LMCProgramSubcategoryDetailsFragment();
                LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", lmcChallengesPendingJsonData.getChallengeId() + "");
                LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", lmcChallengesPendingJsonData.getChallengeName());

                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                // add, rather than replace, keeps this list fragment alive underneath the new one.
                ft.add(R.id.tabFrameLayout, fragment);
                ft.addToBackStack(null);
                ft.commit();
            } else {

                openProgram(lmcChallengesPendingJsonData);
            }
        } else if (lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase("Free")) {

            fragment = new LMCSubcategoryDetailsFragment();
            Bundle bundle = new Bundle();
            // The numeric id is passed as a String argument, so for example 42 becomes "42".
            bundle.putString("challengeId", lmcChallengesPendingJsonData.getChallengeId() + "");
            fragment.setArguments(bundle);
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            ft.add(R.id.tabFrameLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();

        } else if (lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase("Power") ||
                lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase("Endurance") ||
                lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase("Strength") ||
                lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase("Cardio")) {

            fragment = new LMCFitTestsAcceptChallengeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", lmcChallengesPendingJsonData.getChallengeId() + "");
            fragment.setArguments(bundle);
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            ft.add(R.id.tabFrameLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();

        } else {
            Toast.makeText(getActivity(), "coming soon...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The caller reaches this only with a non-null flag, which the condition unboxes. True opens
     * the active challenges list, with the id as ChallengeCategoryId and the name as programName.
     * False opens the program details screen with an empty argument bundle. Both paths store
     * ProgramId and programName in shared preferences before committing.
     */
    private void openProgram(LMCChallengesPendingJsonData lmcChallengesPendingJsonData) {
        Fragment fragment;
        FragmentTransaction ft;
        if (lmcChallengesPendingJsonData != null && lmcChallengesPendingJsonData.getIsActiveProgram()) {
            fragment = new LMCAllActiveChallengesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ChallengeCategoryId", lmcChallengesPendingJsonData.getChallengeId() + "");
            bundle.putString("programName", lmcChallengesPendingJsonData.getChallengeName());
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", lmcChallengesPendingJsonData.getChallengeId() + "");
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", lmcChallengesPendingJsonData.getChallengeName());
            fragment.setArguments(bundle);
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            ft.add(R.id.tabFrameLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
        } else {
            fragment = new LMCProgramSubcategoryDetailsFragment();
            Bundle bundle = new Bundle();
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", lmcChallengesPendingJsonData.getChallengeId() + "");
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", lmcChallengesPendingJsonData.getChallengeName());
            fragment.setArguments(bundle);
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            ft.add(R.id.tabFrameLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host activity from attach time; setLayoutRef later sets it again from
        // getActivity().
        mActivity = activity;
    }

    /**
     * Starts an asynchronous fetch of one page of pending challenges, authorised with "Basic "
     * plus the token stored under TOKENID. Retrofit delivers the callback on the main thread, so
     * the handlers touch views directly. Both outcomes dismiss the progress dialog. Success hands
     * the body on for parsing, while failure shows the exception message and stops the swipe
     * spinner.
     */
    private void doChallengePedingData(String pageNo, boolean progressBar) {
        LMCLogger.i(TAG, "doChallengePedingData");
        LMCUtils.showProgressDialog(getActivity(), progressBar);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        Call<LMCChallengesPendingResposne> lmcPendingChallengesResposneCall =
                api.getChallengePendingData("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), pageNo);

        lmcPendingChallengesResposneCall.enqueue(new Callback<LMCChallengesPendingResposne>() {
            @Override
            public void onResponse(Call<LMCChallengesPendingResposne> call, Response<LMCChallengesPendingResposne> response) {
                LMCLogger.i(TAG, "doChallengePedingData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // body() is null for non-2xx responses, and handleChallengePendingData reports
                // that case as a generic Error alert.
                handleChallengePendingData(response.body());
            }

            @Override
            public void onFailure(Call<LMCChallengesPendingResposne> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doChallengePedingData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
                mPendingChallengeListSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Applies a parsed reply to the list. It only appends, so it relies on callers to clear the
     * list first.
     */
    private void handleChallengePendingData(LMCChallengesPendingResposne body) {
        LMCLogger.i(TAG, "handlePersonalChallengeData");
        if (body != null) {
            // Rows are added only when there is no error message and the result flag is true. An
            // error message is shown whatever the flag; a false flag alone shows nothing, but the
            // refresh spinner still stops below.
            if (body.getErrorMessage() == null && body.getIsResultTrue()) {
                lmcChallengesPendingJsonDataList.addAll(body.getJsonData());
                setUI();
            } else if (body.getErrorMessage() != null) {
                CommonMethod.showAlert(body.getErrorMessage(),getActivity());
            }
        } else {
            CommonMethod.showAlert("Error",getActivity());
        }

        // Runs on every path through this handler, so a pull-to-refresh spinner is always stopped
        // once a reply arrives.
        mPendingChallengeListSwipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Shows the list when it has rows and the no-data text otherwise. It is only called after a
     * successful reply, so a failed request leaves the previous visibility in place.
     */
    private void setUI(){
        if (lmcChallengesPendingJsonDataList.size()>0){
            mNoPendingDataText.setVisibility(View.GONE);
            mPendingChallengeList.setVisibility(View.VISIBLE);
            mLmcChallengesPendingAdapter.notifyDataSetChanged();
        }else{
            mNoPendingDataText.setVisibility(View.VISIBLE);
            mPendingChallengeList.setVisibility(View.GONE);
        }
    }

}
