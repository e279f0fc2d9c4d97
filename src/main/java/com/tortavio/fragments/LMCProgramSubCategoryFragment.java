/*
 * Lists the subcategories of one program category, chosen by the ProgramCategoryID and
 * ProgramTypeID arguments, and opens either the active challenges or the program details for a
 * tapped row. onCreateView reads its three string arguments, binds the views through setLayoutRef,
 * then calls doProgramSubcategoryData. That method empties the shared list and requests the
 * subcategories, and handleProgramSubcategoryData refills the list when the reply succeeds. The
 * search field and the back row share one click handler, and pulling down repeats the same
 * request.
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

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCProgramSubcategoryAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCProgramSubcategoryJsonData;
import com.tortavio.model.LMCProgramSubcategoryListRequest;
import com.tortavio.model.LMCProgramSubcategoryResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCProgramSubCategoryFragment extends LMCParentFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final String TAG = "LMCProgramSubCategoryFragment";
    private Activity mActivity;
    private LMCProgramSubcategoryAdapter mLmcProgramSubcategoryAdapter = null;
    private String mChallengeCategoryId;
    private String mProgramCategoryID;
    /**
     * The list behind the adapter. onItemClick reads rows from it by position, and it is emptied
     * at the start of every fetch.
     */
    private final List<LMCProgramSubcategoryJsonData> mLmcProgramSubcategoryJsonDataList = new ArrayList<>();
    private SwipeRefreshLayout mProgramSubcategoryListSwipeRefreshLayout;
    private String mProgramTypeid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lmcprogram_subcategory, container, false);

        // getArguments() must be non-null, so this fragment has to be created with a bundle. Any
        // of ChallengeCategoryId, ProgramTypeID and ProgramCategoryID that is absent reads as
        // null.
        mChallengeCategoryId = getArguments().getString("ChallengeCategoryId");
        mProgramTypeid = getArguments().getString("ProgramTypeID");
        mProgramCategoryID = getArguments().getString("ProgramCategoryID");
        // setLayoutRef must run first, because the fetch calls notifyDataSetChanged on the adapter
        // it creates.
        setLayoutRef(rootView);
        doProgramSubcategoryData(true);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so setLayoutRef can use mActivity for the search bar
        // background.
        mActivity = (Activity) context;
    }

    private void setLayoutRef(View view) {
        EditText searchBarEt = (EditText) view.findViewById(R.id.searchBarEt);
        searchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));
        // A click on the search field goes through onClick to openSearchFragment.
        searchBarEt.setOnClickListener(this);
        ListView programSubcategoryList = (ListView) view.findViewById(R.id.programSubcategoryList);
        programSubcategoryList.setOnItemClickListener(this);
        mProgramSubcategoryListSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.programSubcategoryListSwipeRefreshLayout);
         mLmcProgramSubcategoryAdapter = new LMCProgramSubcategoryAdapter(mLmcProgramSubcategoryJsonDataList);
        programSubcategoryList.setAdapter(mLmcProgramSubcategoryAdapter);
        mProgramSubcategoryListSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh passes false so that only the swipe spinner shows, not the progress
                // dialog; the list is emptied inside the fetch.
                doProgramSubcategoryData(false);
            }
        });
        LinearLayout backLinearLayout =(LinearLayout)view.findViewById(R.id.backButtonLinear);
        backLinearLayout.setVisibility(View.VISIBLE);
        backLinearLayout.setOnClickListener(this);

    }

    /**
     * Clears the list and redraws it before each request, so a reload never appends to old rows,
     * and a failed or empty reply leaves the list blank. The request body carries true plus the
     * category and type ids from the arguments. It is authorised with "Basic " plus the token
     * stored under TOKENID.
     */
    private void doProgramSubcategoryData(boolean progressBar) {
        mLmcProgramSubcategoryJsonDataList.clear();
         mLmcProgramSubcategoryAdapter.notifyDataSetChanged();
        LMCLogger.i(TAG, "doProgramSubcategoryData");
        LMCUtils.showProgressDialog(getActivity(), progressBar);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        LMCProgramSubcategoryListRequest lmcProgramSubcategoryListRequest = new LMCProgramSubcategoryListRequest(true, mProgramCategoryID, mProgramTypeid);
        Call<LMCProgramSubcategoryResponse> lmcProgramSubcategoryResposneCall =
                api.getProgramSubcategoryListData("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcProgramSubcategoryListRequest);

        lmcProgramSubcategoryResposneCall.enqueue(new Callback<LMCProgramSubcategoryResponse>() {
            @Override
            public void onResponse(Call<LMCProgramSubcategoryResponse> call, Response<LMCProgramSubcategoryResponse> response) {
                LMCLogger.i(TAG, "doProgramSubcategoryData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // A null body from a non-2xx reply is reported as a generic Error alert.
                handleProgramSubcategoryData(response.body());
            }

            @Override
            public void onFailure(Call<LMCProgramSubcategoryResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doprogramSubcategoryData Response:error " + t.getMessage());
                mProgramSubcategoryListSwipeRefreshLayout.setRefreshing(false);
                CommonMethod.showAlert(t.getMessage(),getActivity());
            }
        });

    }

    private void handleProgramSubcategoryData(LMCProgramSubcategoryResponse body) {
        LMCLogger.i(TAG, "handlePersonalChallengeData");
        if (body != null) {
            // Rows are added only when there is no error message and the result flag is true. An
            // error message raises an alert, and a false flag with no message leaves the list
            // empty.
            if (body.getErrorMessage() == null && body.getIsResultTrue()) {
                mLmcProgramSubcategoryJsonDataList.addAll(body.getJsonData());
                mLmcProgramSubcategoryAdapter.notifyDataSetChanged();
            } else if (body.getErrorMessage() != null) {
                CommonMethod.showAlert(body.getErrorMessage(),getActivity());
            }
        } else {
            CommonMethod.showAlert("Error",getActivity());

        }
        // The spinner is stopped on every path through this handler.
        mProgramSubcategoryListSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mLmcProgramSubcategoryJsonDataList.get(i).getIsActive()) {
            Fragment fragment = new LMCAllActiveChallengesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ChallengeCategoryId", mChallengeCategoryId);
            bundle.putString("programName", "" + mLmcProgramSubcategoryJsonDataList.get(i).getProgramName());
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", mLmcProgramSubcategoryJsonDataList.get(i).getProgramId());
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", mLmcProgramSubcategoryJsonDataList.get(i).getProgramName());
            fragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            // The new fragment is added on top with a back-stack entry, so Back returns to this
            // list.
            ft.add(R.id.tabFrameLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
        } else {
            Fragment fragment = new LMCProgramSubcategoryDetailsFragment();
            Bundle bundle = new Bundle();
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", mLmcProgramSubcategoryJsonDataList.get(i).getProgramId());
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", mLmcProgramSubcategoryJsonDataList.get(i).getProgramName());
            fragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            ft.add(R.id.tabFrameLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchBarEt:
                openSearchFragment();
                break;
            case R.id.backButtonLinear:
                // Pops the most recent back-stack entry of the fragment manager.
                getFragmentManager().popBackStack();

        }

    }
}
