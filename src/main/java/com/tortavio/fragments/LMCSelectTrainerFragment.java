/*
 * Loads a list of trainers for the current user from the server and shows them in a list through
 * an adapter. When the adapter reports a tapped row, the fragment asks the server to select that
 * trainer. On success it stores the trainer's credential id on the shared user details, replaces
 * itself with an edit-trainer screen filled from that row, and shows a confirmation dialog.
 * mTrainerListResponse is the state both requests share: the select path reads the stored list by
 * the row position. The back control pops the back stack, and the search bar hands off to
 * openSearchFragment.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.adapters.LMCTrainerListAdapter;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCSelectTrainerRequest;
import com.tortavio.model.LMCSelectTrainerResponse;
import com.tortavio.model.LMCTrainerListRequest;
import com.tortavio.model.LMCTrainerListResponse;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Select Trainer Fragment
 */
public class LMCSelectTrainerFragment extends LMCParentFragment implements View.OnClickListener {

    private static final String TAG = LMCSelectTrainerFragment.class.getSimpleName();

    /**
     * Set in onAttach and used for the search background, the adapter and the dialogs; onClick
     * later casts it again to LMCButtonsHostActivity.
     */
    private Activity mActivity;
    private ListView mTrainerListView;
    /**
     * Assigned only when a successful, non-empty list arrives, so the adapter's rows and this list
     * share positions; doSelectTrainer relies on that to map a tapped row back to its trainer.
     */
    private LMCTrainerListResponse mTrainerListResponse;
    /**
     * Stays null when the fragment has no arguments; it is handed unchanged to the adapter.
     */
    private String prevSelectedTrainerId;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_lmcselect_trainer,
                container, false);
        if (getArguments() != null) {
            prevSelectedTrainerId = getArguments().getString("prev_selected_trainer_id");
        }
        // Must run before doTrainerListData, since the list response handler sets the adapter on
        // mTrainerListView.
        setLayoutRef(view);
        doTrainerListData();
        return view;
    }

    // This method use to set layout reference
    private void setLayoutRef(View view) {
        LinearLayout mBackButtonLinear = view.findViewById(R.id.backButtonLinear);
        EditText mSearchBarEt = view.findViewById(R.id.searchBarEt);
        mSearchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));
        mTrainerListView = view.findViewById(R.id.trainerListView);
        mBackButtonLinear.setVisibility(View.VISIBLE);
        // Taps on the search field go through onClick to openSearchFragment.
        mSearchBarEt.setOnClickListener(this);
        mBackButtonLinear.setOnClickListener(this);
    }

    // This method use to get list of trainers
    private void doTrainerListData() {
        // The progress dialog is shown before the user check; either Retrofit callback dismisses
        // it.
        LMCUtils.showProgressDialog(getActivity(), true);
        UserDetailHolder mUserDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        if (mUserDetailHolder != null) {
            LMCTrainerListRequest.Param mParam = new LMCTrainerListRequest.Param(mUserDetailHolder.getUserId(),
                    mUserDetailHolder.getUserType());
            LMCTrainerListRequest mTrainerListRequest = new LMCTrainerListRequest("0", "30", mParam);

            LMCRestClient mLMCRestClient = new LMCRestClient();
            // The auth header is the R.string.basic text joined with the value stored under
            // "TOKENID". enqueue sends the request asynchronously, and Retrofit on Android
            // delivers the callbacks on the main thread.
            mLMCRestClient.getApi().getTrainersList(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(),
                    "TOKENID"), mTrainerListRequest).enqueue(new Callback<LMCTrainerListResponse>() {
                @Override
                public void onResponse(@NonNull Call<LMCTrainerListResponse> call, @NonNull Response<LMCTrainerListResponse> response) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "LMCTrainerListResponse: " + response.body());

                    // Retrofit gives a null body for non-2xx replies, and
                    // handleTrainerListResponse then shows the generic error alert.
                    handleTrainerListResponse(response.body());
                }

                @Override
                public void onFailure(@NonNull Call<LMCTrainerListResponse> call, @NonNull Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    // A network failure is only logged, so the user sees no alert.
                    LMCLogger.i(TAG, "LMCTrainerListResponse:error " + t.getMessage());

                }
            });
        }

    }

    // This method use to handle trainer list response
    private void handleTrainerListResponse(LMCTrainerListResponse mTrainerListResponse) {
        if (mTrainerListResponse != null) {
            // An error message is shown whatever the flag; a false flag alone shows no alert.
            if (mTrainerListResponse.getErrorMessage() == null && mTrainerListResponse.getResultTrue()) {
                // An empty list sets no adapter and leaves the stored field as it was.
                if (!mTrainerListResponse.getJsonData().getTotalList().isEmpty()) {
                    // The parameter shadows the field, so this.mTrainerListResponse is needed to
                    // keep the reply.
                    this.mTrainerListResponse = mTrainerListResponse;
                    // The adapter gets this fragment so that a row tap can call doSelectTrainer
                    // with that row's position.
                    LMCTrainerListAdapter mTrainerListAdapter = new LMCTrainerListAdapter(this,
                            prevSelectedTrainerId, mActivity,
                            mTrainerListResponse.getJsonData().getTotalList());
                    mTrainerListView.setAdapter(mTrainerListAdapter);
                }

            } else if (mTrainerListResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(mTrainerListResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(getString(R.string.error), getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonLinear:
                // The loop calls popBackStack once per entry counted on each pass, asking the
                // manager to unwind the stack back toward its root.
                FragmentManager mFragmentManager=((LMCButtonsHostActivity)mActivity).getSupportFragmentManager();
                for(int i=0;i<mFragmentManager.getBackStackEntryCount();i++)
                    mFragmentManager.popBackStack();
                break;
            case R.id.searchBarEt:
                openSearchFragment();
                break;
        }
    }

    // This method use to perform trainer selection
    public void doSelectTrainer(int position) {
        // The position indexes the stored total list; for example, position 2 picks the third
        // trainer's credential id.
        String userCredTrainerId = mTrainerListResponse.getJsonData().getTotalList().get(position).getCredTrainerId();
        LMCUtils.showProgressDialog(getActivity(), true);
        LMCSelectTrainerRequest mSelectTrainerRequest = new LMCSelectTrainerRequest(userCredTrainerId);
        LMCRestClient mLMCRestClient = new LMCRestClient();
        // Same auth header as the list request; the request carries only the chosen credential id.
        mLMCRestClient.getApi().selectTrainers(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), mSelectTrainerRequest).enqueue(new Callback<LMCSelectTrainerResponse>() {
            @Override
            public void onResponse(@NonNull Call<LMCSelectTrainerResponse> call, @NonNull Response<LMCSelectTrainerResponse> response) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "LMCSelectTrainerResponse: " + response.body());
                // The position is passed on so the handler reads the same list entry again.
                handleSelectTrainerResponse(position,response.body());

            }

            @Override
            public void onFailure(@NonNull Call<LMCSelectTrainerResponse> call, @NonNull Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "LMCSelectTrainerResponse:error " + t.getMessage());

            }
        });

    }

    // This method use to handle trainer selected action
    private void handleSelectTrainerResponse(int position,LMCSelectTrainerResponse mSelectTrainerResponse) {
        if (mSelectTrainerResponse != null) {
            if (mSelectTrainerResponse.getErrorMessage() == null && mSelectTrainerResponse.getIsResultTrue()) {
                // Integer.parseInt throws NumberFormatException if the credential id is not
                // numeric. This update happens before the isAdded check, so the user details
                // change even when no screen follows.
                LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().setUserPersoanlTrainerCredId(
                        Integer.parseInt(mTrainerListResponse.getJsonData().getTotalList().get(position).getCredTrainerId()));
                // A reply that reaches this fragment after it was detached, as on a rotation,
                // opens nothing more.
                if (!isAdded()) {
                    return;
                }
                // Each field of the tapped trainer goes into the arguments under the keys the
                // edit-trainer screen reads.
                LMCEditTrainerFragment mEditTrainerFragment = new LMCEditTrainerFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("trainer_id", mTrainerListResponse.getJsonData().getTotalList().get(position).getTrainerId());
                mBundle.putString("user_cred_id", mTrainerListResponse.getJsonData().getTotalList().get(position).getCredTrainerId());
                mBundle.putString("trainer_name", mTrainerListResponse.getJsonData().getTotalList().get(position).getTrainerName());
                mBundle.putString("trainer_email", mTrainerListResponse.getJsonData().getTotalList().get(position).getEmailId());
                mBundle.putString("trainer_image_url", mTrainerListResponse.getJsonData().getTotalList().get(position).getImageUrl());
                mEditTrainerFragment.setArguments(mBundle);
                FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left,R.anim.slide_out_left);
                // replace swaps out whatever is in tabFrameLayout, and addToBackStack(null) lets
                // Back return to this list.
                mFragmentTransaction.replace(R.id.tabFrameLayout, mEditTrainerFragment);
                mFragmentTransaction.addToBackStack(null);
                // commit is asynchronous, so the popup below may appear while the transaction is
                // still running.
                mFragmentTransaction.commit();

                // The name is read from the same list entry that was sent to the server.
                showTrainerSelectedPopup(mTrainerListResponse.getJsonData().getTotalList().get(position).getTrainerName());
            } else if (mSelectTrainerResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(mSelectTrainerResponse.getErrorMessage(), getActivity());
            }
        } else {
            // Uses mActivity rather than getActivity for the generic error alert.
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }

    }

    /**
     * Show Popup
     */
    @SuppressLint("SetTextI18n")
    private void showTrainerSelectedPopup(String trainerName) {
        // The dialog is built against mActivity with the DialogSlideAnim style and is centred in
        // the window.
        final Dialog welcomeDialog = new Dialog(mActivity, R.style.DialogSlideAnim);
        welcomeDialog.getWindow().setGravity(Gravity.CENTER);
        welcomeDialog.setContentView(R.layout.dialog_not_personal_trainer);
        // The window is set to full width and content height after the content view is in place.
        welcomeDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so Back or an outside tap cannot close it; only the OK button does.
        welcomeDialog.setCancelable(false);
        TextView dialogText = welcomeDialog.findViewById(R.id.dialogText);
        // msg_trainer_selected_popup is a format string, and the trainer name fills its
        // placeholder.
        dialogText.setText(getString(R.string.msg_trainer_selected_popup,trainerName));
        Button mOkBtn = welcomeDialog.findViewById(R.id.okButton);
        mOkBtn.setText(R.string.ok);
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                welcomeDialog.dismiss();
            }
        });
        welcomeDialog.show();
    }
}
