/*
 * Shows one program's detail for the id and name read from the ProgramId and programName
 * preferences, which the opener stores before showing this screen. onCreateView reads both, builds
 * the views and requests the details only when the id is non-empty. A valid response fills the
 * header fields and flattens the program's weeks into a single list of week headers and workout
 * rows. Start program opens the active-program screen with the program name, and does nothing when
 * no id is stored.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCParentActivity;
import com.tortavio.adapters.LMCProgramSubcategorydetailsAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCListViewDetailsItem;
import com.tortavio.model.LMCProgramSubCategoryDetailsJsonData;
import com.tortavio.model.LMCProgramSubcategoryDetailResponse;
import com.tortavio.model.LMCStartProgramRequest;
import com.tortavio.model.WeekWorkout;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A program's detail, for the program whose id and name the opener stored in the prefs ProgramId
 * and programName. Lists its weeks and workouts; start program opens the program's weeks.
 */
public class LMCProgramSubcategoryDetailsFragment extends LMCParentFragment implements View.OnClickListener {

    private static final String TAG = "LMCProgramSubcategoryDetailsFragment";
    private Activity mActivity;
    private String mProgramId;
    private String mProgramName;
    private LinearLayout mParentLinear;
    private ImageView mProgramImage;
    private TextView mProgramNameText, mProgramDurationText, mProgramDescriptionText;
    /**
     * The flat row list shared with the adapter; setDetails fills it.
     */
    private final List<LMCListViewDetailsItem> mListViewDetailsItems = new ArrayList<>();
    private LMCProgramSubcategorydetailsAdapter mProgramSubcategorydetailsAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_subcategory_details, container, false);
        // Read from preferences, not arguments, so these are whatever values the last opener
        // stored.
        mProgramId = LMCUtils.getValueFromSharedPreferences(mActivity, "ProgramId");
        mProgramName = LMCUtils.getValueFromSharedPreferences(mActivity, "programName");
        setLayoutRef(view);
        // With no stored id, no request is sent and the content container is never revealed.
        if (!TextUtils.isEmpty(mProgramId)) {
            doProgramDetails(true);
        }
        return view;
    }

    private void setLayoutRef(View view) {
        LinearLayout backButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(View.VISIBLE);
        TextView headerText = (TextView) view.findViewById(R.id.headerText);
        // Without a stored name, the header keeps the text it has in the layout.
        if (!TextUtils.isEmpty(mProgramName)) {
            headerText.setText(mProgramName);
        }
        mParentLinear = (LinearLayout) view.findViewById(R.id.parentLinear);
        mProgramImage = (ImageView) view.findViewById(R.id.programImage);
        mProgramNameText = (TextView) view.findViewById(R.id.programNameText);
        mProgramDurationText = (TextView) view.findViewById(R.id.programDurationText);
        mProgramDescriptionText = (TextView) view.findViewById(R.id.programDescriptionText);
        ListView weekListView = (ListView) view.findViewById(R.id.programWeekListView);
        // The adapter is given this fragment and the shared row list; rows change only through
        // that list and notifyDataSetChanged.
        mProgramSubcategorydetailsAdapter = new LMCProgramSubcategorydetailsAdapter(this, mListViewDetailsItems);
        weekListView.setAdapter(mProgramSubcategorydetailsAdapter);
        Button startProgramButton = (Button) view.findViewById(R.id.startProgramButton);
        backButtonLinear.setOnClickListener(this);
        startProgramButton.setOnClickListener(this);
    }

    private void doProgramDetails(boolean showProgressBar) {
        LMCLogger.i(TAG, "doProgramDetails");
        LMCUtils.showProgressDialog(mActivity, showProgressBar);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        // The request carries only the program id.
        LMCStartProgramRequest request = new LMCStartProgramRequest(mProgramId);
        LMCLogger.i(TAG, "Request : " + request.toString());
        Call<LMCProgramSubcategoryDetailResponse> call = api.getProgramDetails(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request);
        call.enqueue(new Callback<LMCProgramSubcategoryDetailResponse>() {
            @Override
            public void onResponse(Call<LMCProgramSubcategoryDetailResponse> call, Response<LMCProgramSubcategoryDetailResponse> response) {
                LMCLogger.i(TAG, "doProgramDetails Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Exceptions thrown while the response is applied, in handleProgramDetails or
                // setDetails, are logged instead of leaving the callback.
                try {
                    handleProgramDetails(response.body());
                } catch (Exception e) {
                    LoggerUtil.error(LMCProgramSubcategoryDetailsFragment.class, LoggerUtil.getStackTrace(e));
                }
            }

            @Override
            public void onFailure(Call<LMCProgramSubcategoryDetailResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doProgramDetails Response:error " + t.getMessage());
                // A transport failure shows the exception message as an alert, and nothing is
                // retried.
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    private void handleProgramDetails(LMCProgramSubcategoryDetailResponse response) {
        if (response != null) {
            // Success needs no error message, a result string equal to the TRUE resource ignoring
            // case, and a payload; a failed result without an error message shows nothing.
            if (response.getErrorMessage() == null && mActivity.getString(R.string.TRUE).equalsIgnoreCase(response.getIsResultTrue())
                    && response.getJsonData() != null) {
                setDetails(response.getJsonData());
            } else if (response.getErrorMessage() != null) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
        } else {
            // A null body, which Retrofit gives for an unsuccessful status, shows the generic
            // error text.
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

    /**
     * One header row (type 0) per week, followed by that week's workouts (type 1).
     */
    private void setDetails(LMCProgramSubCategoryDetailsJsonData details) {
        // The container is revealed only here, after a valid payload has arrived.
        mParentLinear.setVisibility(View.VISIBLE);
        PicassoUtils.loadImageUrl(details.getProgramImageUrl(), R.mipmap.no_image_square, mProgramImage);
        mProgramNameText.setText(details.getProgramName());
        mProgramDurationText.setText(details.getProgramDuration());
        mProgramDescriptionText.setText(details.getProgramDescription());
        // Cleared first so that a second load replaces the rows instead of adding to them.
        mListViewDetailsItems.clear();
        if (details.getWeekWorkouts() != null) {
            for (WeekWorkout weekWorkout : details.getWeekWorkouts()) {
                // Weeks with 3 and 2 workouts give 7 rows: a header, three workouts, a header, two
                // workouts.
                mListViewDetailsItems.add(new LMCListViewDetailsItem(0, weekWorkout));
                // A week whose workout list is null still gets its header row.
                if (weekWorkout.getWeekWorkoutsRecords() != null) {
                    for (int i = 0; i < weekWorkout.getWeekWorkoutsRecords().size(); i++) {
                        mListViewDetailsItems.add(new LMCListViewDetailsItem(1, weekWorkout.getWeekWorkoutsRecords().get(i)));
                    }
                }
            }
        }
        mProgramSubcategorydetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonLinear:
                getFragmentManager().popBackStack();
                break;
            case R.id.startProgramButton:
                openProgramWeeks();
                break;
            default:
                break;
        }
    }

    /**
     * LMCAllActiveChallengesFragment starts the program (Challenge/StartProgram) for the stored
     * ProgramId and lists its weeks.
     */
    private void openProgramWeeks() {
        // With no stored id there is no program to start, so the button does nothing.
        if (TextUtils.isEmpty(mProgramId)) {
            return;
        }
        // The program name is the only argument; the id is whatever the ProgramId preference
        // holds.
        Fragment fragment = new LMCAllActiveChallengesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("programName", mProgramName);
        fragment.setArguments(bundle);
        ((LMCParentActivity) getActivity()).pushFragment(fragment, false);
    }
}
