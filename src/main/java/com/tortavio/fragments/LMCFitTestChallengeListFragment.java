/*
 * Shows the fitness-test challenges for one body zone as a pull-to-refresh list and opens a
 * challenge when a row is tapped. The zone arrives in the "body_zone" argument, which the
 * honeycomb screen sets from the tapped part name, and is sent as the request body. The Retrofit
 * callback fills mLmcFittestCatList, the single list that the adapter also reads, so clearing or
 * refilling it and then notifying the adapter is how the screen changes. Pulling to refresh
 * empties the list first and then runs the same request again.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCFittestBoxCategoryListAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCFitTestCatListJsonData;
import com.tortavio.model.LMCFitTestListResponse;
import com.tortavio.model.LMCFittestListRequest;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCFitTestChallengeListFragment extends LMCParentFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "LMCFitTestChallengeListFragment";
    /**
     * Owned by this fragment and handed to the adapter by reference, so every change here must be
     * followed by notifyDataSetChanged for the ListView to match.
     */
    private final List<LMCFitTestCatListJsonData> mLmcFittestCatList = new ArrayList<>();
    private String challengeCategoryId;
    private Activity mActivity;
    private SwipeRefreshLayout mLmcWellnessSwipeRefreshLayout;
    private LMCFittestBoxCategoryListAdapter mLmcfittestboxcategoryadapter = null;
    private String mBodyZone;
    private TextView mNoFittestText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lmcfittest_challenge_list, container, false);
        if (getArguments() != null) {
            mBodyZone = getArguments().getString("body_zone");
            // setLayoutRef uses mActivity for the search background, which is safe here because
            // onAttach runs before onCreateView.
            setLayoutRef(view);
        }
        // Passes true so the first load shows the blocking progress dialog.
        doFitTestCatListData(true);
        return view;
    }

    private void setLayoutRef(View view) {
        EditText searchEt = (EditText) view.findViewById(R.id.searchBarEt);
        searchEt.setBackground(LMCUtils.getSearchBg(mActivity));
        searchEt.setOnClickListener(this);
        LinearLayout backButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(View.VISIBLE);
        backButtonLinear.setOnClickListener(this);
        ListView lmcFittestBoxCategoryList = (ListView) view.findViewById(R.id.fittestboxcategorylist);
        mNoFittestText = (TextView) view.findViewById(R.id.noFittestText);
        lmcFittestBoxCategoryList.setOnItemClickListener(this);
        mLmcWellnessSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.wellnessListSwipeRefreshLayout);
        mLmcfittestboxcategoryadapter = new LMCFittestBoxCategoryListAdapter(mLmcFittestCatList);
        lmcFittestBoxCategoryList.setAdapter(mLmcfittestboxcategoryadapter);
        mLmcWellnessSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are dropped before the new request, so the list stays empty if the
                // reply brings no data.
                mLmcFittestCatList.clear();
                mLmcfittestboxcategoryadapter.notifyDataSetChanged();
                // Passes false because the swipe layout's own spinner is already showing.
                doFitTestCatListData(false);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }


    private void doFitTestCatListData(final boolean isProgress) {
        LMCLogger.i(TAG, "doFitTestCatListData");
        LMCUtils.showProgressDialog(getActivity(), isProgress);
        LMCDataServiceApi lmcApiService = new LMCRestClient().getApi();
        LMCFittestListRequest request = new LMCFittestListRequest(mBodyZone);
        // The token saved under "TOKENID" is sent with a "Basic " prefix in the authorization
        // argument; each call builds a fresh client.
        Call<LMCFitTestListResponse> call = lmcApiService.getFitTestLIst("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request);
        call.enqueue(new Callback<LMCFitTestListResponse>() {
            @Override
            public void onResponse(Call<LMCFitTestListResponse> call, Response<LMCFitTestListResponse> response) {
                LMCLogger.i(TAG, "doFitTestCatListData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Retrofit gives a null body for non-2xx replies, which the handler turns into a
                // generic "Error" alert.
                handleFitTestCatListData(response.body());
            }

            @Override
            public void onFailure(Call<LMCFitTestListResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doFitTestCatListData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
                // Stops the swipe spinner on network failure too, since handleFitTestCatListData
                // is not reached on this path.
                mLmcWellnessSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The list is replaced only when the response has no error message and the result flag is
     * true. An error message shows an alert whatever the flag. A false flag alone changes nothing
     * on screen.
     */
    private void handleFitTestCatListData(LMCFitTestListResponse response) {
        LMCLogger.i(TAG, "handleFitTestCatListData");
        if (response != null) {
            if (response.getErrorMessage() == null && response.getIsResultTrue()) {
                mLmcFittestCatList.clear();
                mLmcFittestCatList.addAll(response.getJsonData());
                mLmcfittestboxcategoryadapter.notifyDataSetChanged();
                // The empty-state text shows only when the reply held zero items, for example a
                // successful reply whose data list is empty.
                mNoFittestText.setVisibility(mLmcFittestCatList.size() < 1 ? View.VISIBLE : View.GONE);
            } else if (response.getErrorMessage() != null) {
                CommonMethod.showAlert(response.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
        // Runs on every branch, so the spinner stops even when an alert is shown.
        mLmcWellnessSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        Fragment fragment = new LMCFitTestsAcceptChallengeFragment();
        Bundle args = new Bundle();
        // position indexes mLmcFittestCatList directly because the adapter was built on that same
        // list; the id is turned into a String by appending "".
        args.putString("challengeId", mLmcFittestCatList.get(position).getChallengeId() + "");
        args.putString("challengeType", mLmcFittestCatList.get(position).getChallengeType());
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // add, not replace, keeps this list under the new screen, so popping the back stack
        // returns to it with its rows intact.
        transaction.add(R.id.tabFrameLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonLinear:
                // Returns to the screen that opened this one, normally the honeycomb, which was
                // placed on the back stack.
                getFragmentManager().popBackStack();
                break;
            case R.id.searchBarEt:
                openSearchFragment();
                break;
        }
    }
}
