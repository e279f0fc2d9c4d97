/*
 * Loads the user's body parts and lays their names out as honeycomb rows of three cells, each of
 * which opens the challenge list for that part. getFitTestData sends an authorized request; its
 * callback passes the body to handleFitTestData, which stores the parts in mLmcBodyPartList and
 * builds the rows. Each cell's tag holds its index in that list, and onClick uses the index to
 * pick the part name passed on as "body_zone". The list is only filled after a successful reply,
 * and cells only get listeners' tags once it exists.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCBodyPart;
import com.tortavio.model.LMCFitTestResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCFitTestHoneycombFragment extends LMCParentFragment implements View.OnClickListener {
    private static final String TAG = "LMCFitTestHoneycombFragment";
    private Activity mActivity;
    private List<LMCBodyPart> mLmcBodyPartList;
    private LinearLayout mHoneycombLayout;
    private TextView mNoFitnessDataText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for setLayoutRef and the row builder; onAttach runs before onCreateView, so it is
        // set by then.
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fit_test_honeycomb, container, false);
        setLayoutRef(view);
        getFitTestData();
        return view;
    }

    private void setLayoutRef(View view) {
        EditText searchEt = (EditText) view.findViewById(R.id.searchBarEt);
        searchEt.setBackground(LMCUtils.getSearchBg(mActivity));
        searchEt.setOnClickListener(this);
        mHoneycombLayout = (LinearLayout) view.findViewById(R.id.honeycomb_linear);
        mNoFitnessDataText = (TextView) view.findViewById(R.id.no_fitness_data_text);
    }

    private void getFitTestData() {
        LMCLogger.i(TAG, "getFitTestData");
        LMCUtils.showProgressDialog(mActivity, true);
        LMCDataServiceApi lmcApiService = new LMCRestClient().getApi();
        // Unlike the challenge list, this request has no body, only the "Basic " authorization
        // built from the "TOKENID" preference.
        Call<LMCFitTestResponse> call = lmcApiService.getFitTestData("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"));
        call.enqueue(new Callback<LMCFitTestResponse>() {
            @Override
            public void onResponse(Call<LMCFitTestResponse> call, Response<LMCFitTestResponse> response) {
                LMCLogger.i(TAG, "getFitTestData Response: " + response.toString());
                // Any exception while building the rows is logged and swallowed, so the dialog
                // below is still dismissed.
                try {
                    handleFitTestData(response.body());
                } catch (Exception e) {
                    LoggerUtil.error(LMCFitTestHoneycombFragment.class, LoggerUtil.getStackTrace(e));
                }
                LMCUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<LMCFitTestResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "getFitTestData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    private void handleFitTestData(LMCFitTestResponse response) throws Exception {
        LMCLogger.i(TAG, "handleFitTestData");
        if (response != null) {
            // The result flag is a String here, compared ignoring case, so "TRUE" and "true" both
            // count as success.
            if (response.getErrorMessage() == null && response.getIsResultTrue().equalsIgnoreCase("true")) {
                mLmcBodyPartList = response.getJsonData().getBodyPart();
                if (mLmcBodyPartList.size() > 0) {
                    setDataInHoneycombs();
                } else {
                    mNoFitnessDataText.setVisibility(View.VISIBLE);
                }
            } else if (response.getErrorMessage() != null && response.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert("Error", mActivity);
        }
    }

    private void setDataInHoneycombs() {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        // Steps by three so each pass builds one row: 7 parts give rows at i = 0, 3 and 6, and the
        // last row holds only part 6.
        for (int i = 0; i < mLmcBodyPartList.size(); i += 3) {
            View view = inflater.inflate(R.layout.layout_honeycomb_row, null);
            LinearLayout honeycombRowLinear = (LinearLayout) view.findViewById(R.id.honeycomb_row_linear);
            TextView text1 = (TextView) view.findViewById(R.id.honeycomb_one_text);
            TextView text2 = (TextView) view.findViewById(R.id.honeycomb_two_text);
            TextView text3 = (TextView) view.findViewById(R.id.honeycomb_three_text);
            text1.setOnClickListener(this);
            text2.setOnClickListener(this);
            text3.setOnClickListener(this);
            // Unused cells become INVISIBLE rather than GONE, so they keep their space and a short
            // last row stays aligned with the cells above it.
            if (mLmcBodyPartList.size() > (i)) {
                text1.setText(mLmcBodyPartList.get(i).getPartName());
                // The tag is the list index, read back in onClick to find which part was tapped.
                text1.setTag(i);
            } else {
                text1.setVisibility(View.INVISIBLE);
            }
            if (mLmcBodyPartList.size() > (i + 1)) {
                text2.setText(mLmcBodyPartList.get(i + 1).getPartName());
                text2.setTag(i + 1);
            } else {
                text2.setVisibility(View.INVISIBLE);
            }
            if (mLmcBodyPartList.size() > (i + 2)) {
                text3.setText(mLmcBodyPartList.get(i + 2).getPartName());
                text3.setTag(i + 2);
            } else {
                text3.setVisibility(View.INVISIBLE);
            }
            if (i != 0) {
                // Negative top margin so each row overlaps the previous one like a honeycomb
                int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -65, mActivity.getResources().getDisplayMetrics());
                // These params replace the row's own, both set to WRAP_CONTENT, and are applied
                // only from the second row on, so the first row keeps its layout.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, pixels, 0, 0);
                honeycombRowLinear.setLayoutParams(lp);
            }
            mHoneycombLayout.addView(honeycombRowLinear);
        }
    }

    @Override
    public void onClick(View view) {
        // EditText is tested first because it is itself a TextView, so the search bar would
        // otherwise be taken for a honeycomb cell.
        if (view instanceof EditText) {
            openSearchFragment();
        } else if (view instanceof TextView) {
            Fragment fragment = new LMCFitTestChallengeListFragment();
            Bundle args = new Bundle();
            // The tapped cell's tag indexes mLmcBodyPartList; that part's name becomes the zone
            // the challenge list sends in its request.
            args.putString("body_zone", mLmcBodyPartList.get(((Integer) view.getTag())).getPartName() + "");
            fragment.setArguments(args);
            FragmentTransaction transaction = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            // replace removes this screen, but addToBackStack lets the challenge list's back
            // button pop back to it.
            transaction.replace(R.id.tabFrameLayout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // Reached only by clicks on views that are not TextViews, so each case dispatches by
            // view id.
            switch (view.getId()) {
                case R.id.backButtonLinear:
                    getFragmentManager().popBackStack();
                    break;
                case R.id.searchBarEt:
                    openSearchFragment();
                    break;
            }
        }

    }
}
