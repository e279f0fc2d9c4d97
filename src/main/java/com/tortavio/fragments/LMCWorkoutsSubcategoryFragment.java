/*
 * Loads and lists the workouts of one subcategory, picked by the two ids in the arguments, and
 * opens a workout's details on tap. onCreateView reads the ids, builds the views and sends the
 * first request with a progress dialog. The callback hands the body to
 * handleWorkoutsSubcategoryData, which appends the rows to the list the adapter shares. Swipe
 * refresh resends the same request without the dialog, and every request empties the list first.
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

/**
 * Workouts subcategory screen to show the workouts of a subcategory
 */
public class LMCWorkoutsSubcategoryFragment extends LMCParentFragment implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    private final static String TAG = "LMCWorkoutsSubcategoryFragment";
    /**
     * These belong to each instance. Its onCreateView sets them, and its refresh requests with
     * its own ids.
     */
    private String challengeCategoryId, workoutSubCategoryID;
    /**
     * The adapter is built on this same list, so filling it and calling notifyDataSetChanged
     * updates the rows, and row positions equal list indexes.
     */
    private final List<LMCWorkoutsSubcategoryJsonData> mLmcWorkoutsSubcategoryJsonDataList = new ArrayList<>();
    private SwipeRefreshLayout mLmcWorkoutsSubcategorySwipeRefreshLayout;
    private LMCWorkoutsSubcategoryAdapter mLmcWorkoutsSubcategoryAdapter = null;
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lmcworkouts_subcategory, container, false);

        // With no arguments getArguments() returns null, the call throws, the exception is logged,
        // and the request still goes out with both ids null.
        try {
            challengeCategoryId = getArguments().getString("ChallengeCategoryId");
            workoutSubCategoryID = getArguments().getString("WorkoutSubCategoryID");
        } catch (Exception e) {
            LoggerUtil.error(LMCWorkoutsSubcategoryFragment.class, LoggerUtil.getStackTrace(e));
        }
        // initUI must come before the request, which needs the adapter and the swipe layout.
        initUI(view);

        // Loading starts once per view creation here, not on each start as in the list fragment.
        doWorkoutsSubcategoryData(true);

        return view;
    }

    private void initUI(View view) {
        EditText et = view.findViewById(R.id.searchBarEt);
        // mActivity is already set, because onAttach runs before onCreateView.
        et.setBackground(LMCUtils.getSearchBg(mActivity));
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchFragment();
            }
        });
        // Only the adapter is kept as a field; the list view stays local once its listener and
        // adapter are set.
        ListView mLmcWorkoutsSubcategoryList = view.findViewById(R.id.workoutsSubcategoryList);
        mLmcWorkoutsSubcategoryList.setOnItemClickListener(this);

        mLmcWorkoutsSubcategorySwipeRefreshLayout = view.findViewById(R.id.workoutsSubcategoryListSwipeRefreshLayout);
        mLmcWorkoutsSubcategoryAdapter = new LMCWorkoutsSubcategoryAdapter(mLmcWorkoutsSubcategoryJsonDataList);
        mLmcWorkoutsSubcategoryList.setAdapter(mLmcWorkoutsSubcategoryAdapter);
        mLmcWorkoutsSubcategorySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No clearing is done here, because doWorkoutsSubcategoryData empties the list
                // itself.
                doWorkoutsSubcategoryData(false);
            }
        });

        LinearLayout back = view
                .findViewById(R.id.backButtonLinear);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
    }

    /**
     * Get the workouts of the selected subcategory from server
     *
     * @param isShowDialog whether to show progress dialog
     */
    private void doWorkoutsSubcategoryData(boolean isShowDialog) {
        // Emptying before sending shows no rows while loading; after a failure the list stays
        // empty.
        mLmcWorkoutsSubcategoryJsonDataList.clear();
        mLmcWorkoutsSubcategoryAdapter.notifyDataSetChanged();
        LMCLogger.i(TAG, "doWorkoutsSubcategoryData");
        LMCUtils.showProgressDialog(getActivity(), isShowDialog);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        // The request body is built from the constant true and the two ids set in onCreateView.
        LMCWorkoutsSubcategoryRequest request = new LMCWorkoutsSubcategoryRequest(true, challengeCategoryId, workoutSubCategoryID);
        api.getWorkoutsSubcategoryData(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request).enqueue(new Callback<LMCWorkoutsSubcategoryResponse>() {
            @Override
            public void onResponse(Call<LMCWorkoutsSubcategoryResponse> call, Response<LMCWorkoutsSubcategoryResponse> response) {
                LMCLogger.i(TAG, "doWorkoutsSubcategoryData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                try {
                    // handleWorkoutsSubcategoryData declares throws Exception, so it is wrapped;
                    // an exception from it is logged and skips the handler's final
                    // setRefreshing(false).
                    handleWorkoutsSubcategoryData(response.body());
                } catch (Exception e) {
                    LoggerUtil.error(LMCWorkoutsSubcategoryFragment.class, LoggerUtil.getStackTrace(e));
                }
            }

            @Override
            public void onFailure(Call<LMCWorkoutsSubcategoryResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                // The success path stops the swipe spinner inside the handler; this branch must
                // stop it itself.
                mLmcWorkoutsSubcategorySwipeRefreshLayout.setRefreshing(false);
                LMCLogger.i(TAG, "doWorkoutsSubcategoryData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * @param lmcWorkoutsSubcategoryResponse response of the workouts subcategory request
     */
    private void handleWorkoutsSubcategoryData(LMCWorkoutsSubcategoryResponse lmcWorkoutsSubcategoryResponse) throws Exception {
        LMCLogger.i(TAG, "handlePersonalChallengeData");

        if (lmcWorkoutsSubcategoryResponse != null) {
            if (lmcWorkoutsSubcategoryResponse.getErrorMessage() == null && lmcWorkoutsSubcategoryResponse.getIsResultTrue()) {
                // The list was emptied when the request was sent, so with a single request in
                // flight this append leaves only this response's rows.
                mLmcWorkoutsSubcategoryJsonDataList.addAll(lmcWorkoutsSubcategoryResponse.getJsonData());
                mLmcWorkoutsSubcategoryAdapter.notifyDataSetChanged();
            } else if (lmcWorkoutsSubcategoryResponse.getErrorMessage() != null) {
                // A false result flag with no error message shows nothing and leaves the list
                // empty.
                CommonMethod.showAlert(lmcWorkoutsSubcategoryResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(getString(R.string.error), getActivity());

        }
        // Reached in every branch that does not throw, stopping the swipe spinner.
        mLmcWorkoutsSubcategorySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity or this cast throws; initUI uses the stored value for the
        // search bar background.
        this.mActivity = (Activity) context;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Fragment fragment = new LMCSubcategoryDetailsFragment();
        Bundle bundle = new Bundle();
        // The position indexes the shared backing list directly, and appending "" turns the id
        // into a String.
        bundle.putString("challengeId", mLmcWorkoutsSubcategoryJsonDataList.get(position).getChallengeId() + "");
        fragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // add with addToBackStack keeps this fragment underneath, so back returns to it with its
        // rows intact.
        ft.add(R.id.tabFrameLayout, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backButtonLinear:
                // Pops the top back-stack transaction, which removes the fragment that was added
                // on top.
                getFragmentManager().popBackStack();
                break;
        }
    }
}
