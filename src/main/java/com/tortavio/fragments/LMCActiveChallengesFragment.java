/*
 * Shows the user's active challenges in a pull-to-refresh list. onCreateView wires the views and
 * starts a fetch with a progress dialog, and each swipe clears the list and fetches again without
 * the dialog. The REST callback appends the returned rows to the one list that backs the adapter,
 * then setUI switches the empty-state text on or off. Tapping a row saves that challenge's id and
 * name in shared preferences and stacks LMCAllActiveChallengesFragment over the tab frame; that
 * fragment reads the two values back when it builds its views.
 */
package com.tortavio.fragments;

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

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCActiveListAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCActiveListJsonData;
import com.tortavio.model.LMCChallengeActiveResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCActiveChallengesFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "LMCActiveChallengesFragment";

    //ListView
    private ListView mActiveList = null;
    private TextView noActiveDataText = null;
    private SwipeRefreshLayout mActiveListSwipeRefreshLayout = null;
    private LMCActiveListAdapter mLmcActiveListAdapter = null;
    /**
     * Handed to the adapter once and only ever changed in place by clear and addAll, so every
     * update reaches the list through this one object.
     */
    private final List<LMCActiveListJsonData> lmcActiveListJsonDataList = new ArrayList<>();

    public LMCActiveChallengesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lmc_active_challenges, container, false);
        setLayoutRef(view);
        // The first load passes true to show a blocking progress dialog.
        getChallengeActiveData(true);

        return view;
    }

    private void setLayoutRef(View view) {

        mActiveList = (ListView) view.findViewById(R.id.activeList);
        noActiveDataText = (TextView) view.findViewById(R.id.noActiveDataText);
        mActiveList.setOnItemClickListener(this);
        mActiveListSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activeListSwipeRefreshLayout);
        mLmcActiveListAdapter = new LMCActiveListAdapter(lmcActiveListJsonDataList);
        mActiveList.setAdapter(mLmcActiveListAdapter);
        mActiveListSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first matters because the response handler appends. Without it, each
                // refresh would duplicate every row.
                lmcActiveListJsonDataList.clear();
                mLmcActiveListAdapter.notifyDataSetChanged();
                // No dialog on refresh, since the swipe spinner already shows progress.
                getChallengeActiveData(false);
            }
        });
    }

    private void getChallengeActiveData(boolean showDialog) {
        LMCLogger.i(TAG, "do getChallengeActiveData");
        LMCUtils.showProgressDialog(getActivity(), showDialog);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        // The auth header is the stored TOKENID value prefixed with Basic.
        Call<LMCChallengeActiveResponse> call = api.getChallengeActiveData("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"));

        // The request runs asynchronously; Retrofit on Android delivers both callbacks on the main
        // thread, where touching the views is allowed.
        call.enqueue(new Callback<LMCChallengeActiveResponse>() {
            @Override
            public void onResponse(Call<LMCChallengeActiveResponse> call, Response<LMCChallengeActiveResponse> response) {
                LMCLogger.i(TAG, "getChallengeActiveData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // body() is null for a non-success HTTP status, and that case reaches the
                // handler's generic Error alert.
                LMCChallengeActiveResponse lmcChallengeActiveResponse = response.body();
                // handling response
                handlActiveListData(lmcChallengeActiveResponse);
            }

            @Override
            public void onFailure(Call<LMCChallengeActiveResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "getChallengeActiveData Response:error " + t.getMessage());
                // The handler is not reached on failure, so the swipe spinner is stopped here
                // instead.
                mActiveListSwipeRefreshLayout.setRefreshing(false);
                // After a failed first load the list is empty, so this shows the no-data text.
                setUI();
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    private void handlActiveListData(LMCChallengeActiveResponse response) {
        LMCLogger.i(TAG, "handleActiveListData");
        // A null body shows only a generic Error alert; setUI is not called on this path.
        if (response != null) {
            // When the result flag is false without an error message, neither branch runs: no rows
            // and no alert, and only the spinner is stopped.
            if (response.getErrorMessage() == null && response.getIsResultTrue() == true) {
                // Rows are appended, which relies on the refresh listener having cleared the list
                // beforehand.
                lmcActiveListJsonDataList.addAll(response.getJsonData());
                mLmcActiveListAdapter.notifyDataSetChanged();
                setUI();

            } else if (response.getErrorMessage() != null) {
                setUI();
                // Show alert dialog
                CommonMethod.showAlert(response.getErrorMessage(), getActivity());
            }
        } else {
            // Show alert dialog
            CommonMethod.showAlert("Error", getActivity());
        }
        // Reached on every path through the handler, so the spinner always stops once a response
        // arrives.
        mActiveListSwipeRefreshLayout.setRefreshing(false);
    }

    private void setUI() {
        // An empty result shows the text but does not hide the list view; the list simply has no
        // rows.
        if (lmcActiveListJsonDataList.size() > 0) {
            noActiveDataText.setVisibility(View.GONE);
            mActiveList.setVisibility(View.VISIBLE);
            mLmcActiveListAdapter.notifyDataSetChanged();
        } else {
            noActiveDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LMCAllActiveChallengesFragment allActiveChallengesFragment = new LMCAllActiveChallengesFragment();
        // position indexes the same list the adapter shows. Both values are saved before the new
        // fragment is added so that its setLayoutRef finds them.
        LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", lmcActiveListJsonDataList.get(position).getProgramId());
        LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", lmcActiveListJsonDataList.get(position).getProgramName());
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // add keeps this fragment underneath, and addToBackStack lets the back action pop the
        // detail view off again.
        fragmentTransaction.add(R.id.tabFrameLayout, allActiveChallengesFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
