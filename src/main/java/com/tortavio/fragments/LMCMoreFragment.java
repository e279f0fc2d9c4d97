/*
 * Shows the signed-in user's name, team and picture on the More tab and routes each row tap. The
 * data comes from the user detail singleton through setData, which also switches between the
 * trainer rows and the member rows. Most rows add a fragment over tabFrameLayout through
 * addFragment. My trainer first fetches the trainer list and searches it. Live PT starts
 * LMCVirtualAssistantActivity for a result and alerts its message. Log out calls the server, then
 * clears prefs and restarts the task at the login screen.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCLoginActivity;
import com.tortavio.activities.LMCVirtualAssistantActivity;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCLogoutResponse;
import com.tortavio.model.LMCTrainerListRequest;
import com.tortavio.model.LMCTrainerListResponse;
import com.tortavio.model.LMCTrainersList;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab five ("More"): shows the signed-in user and leads to profile, settings, teams, trainer,
 * manage team, the live PT call, terms and log out.
 */
public class LMCMoreFragment extends LMCParentFragment implements View.OnClickListener {

    /**
     * Log tag for the LMCLogger calls in this fragment.
     */
    private static final String TAG = "LMCMoreFragment";
    /**
     * Request code for the live PT call screen; onActivityResult matches it before reading the
     * returned message.
     */
    private static final int REQUEST_VIRTUAL_ASSISTANT = 101;
    /**
     * Set in onAttach and used for the dialogs, alerts and intents, including in network
     * callbacks.
     */
    private Activity mActivity;
    private ImageView mProfileImage;
    private TextView mUserNameText, mTeamNameText, mLivePtText;
    /**
     * These two rows are shown or hidden by user type in setData.
     */
    private View mMyTrainerRow, mManageTeamRow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        setLayoutRef(view);
        // setData runs after setLayoutRef, because it returns early while the text views are still
        // null.
        setData();
        // A newly registered user lands on this tab and joins a team first. LMCTeamsFragment
        // removes the extra after showing its welcome popup.
        if (mActivity.getIntent().getStringExtra("IsRegisterCompleted") != null) {
            // The check is on the activity's intent, so the teams screen is added each time this
            // view is created while the extra is still present.
            addFragment(new LMCTeamsFragment(), null);
        }
        return view;
    }

    private void setLayoutRef(View view) {
        mProfileImage = (ImageView) view.findViewById(R.id.moreProfileImage);
        mUserNameText = (TextView) view.findViewById(R.id.moreUserNameText);
        mTeamNameText = (TextView) view.findViewById(R.id.moreTeamNameText);
        mLivePtText = (TextView) view.findViewById(R.id.moreLivePtText);
        mMyTrainerRow = view.findViewById(R.id.moreMyTrainerText);
        mManageTeamRow = view.findViewById(R.id.moreManageTeamText);
        view.findViewById(R.id.moreProfileLinear).setOnClickListener(this);
        view.findViewById(R.id.moreSettingsText).setOnClickListener(this);
        view.findViewById(R.id.moreTeamsText).setOnClickListener(this);
        view.findViewById(R.id.moreTermsText).setOnClickListener(this);
        view.findViewById(R.id.moreLogoutText).setOnClickListener(this);
        mMyTrainerRow.setOnClickListener(this);
        mManageTeamRow.setOnClickListener(this);
        mLivePtText.setOnClickListener(this);
    }

    /**
     * Shows the user from the singleton that Home fills. Also called by
     * LMCButtonsHostActivity.handleBackScenario after the profile is edited.
     */
    public void setData() {
        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        // A call before the views exist, or before the singleton is filled, leaves the screen
        // unchanged.
        if (userDetailHolder == null || mUserNameText == null) {
            return;
        }
        String name = userDetailHolder.getUserName();
        // Falls back to the first and last name joined by a space, for example "Ann" and "Lee"
        // give "Ann Lee".
        if (TextUtils.isEmpty(name)) {
            name = userDetailHolder.getFirstName() + " " + userDetailHolder.getLastName();
        }
        mUserNameText.setText(name);
        mTeamNameText.setText(userDetailHolder.getTeamName());
        // The avatar drawable is passed as the image shown in place of the profile picture.
        PicassoUtils.loadImageUrl(userDetailHolder.getProfileImageUrl(), R.drawable.ic_user_avatar, mProfileImage);
        // Trainers get Manage team and the start live PT label; other users get My trainer and the
        // join label.
        if (isTrainer(userDetailHolder)) {
            mMyTrainerRow.setVisibility(View.GONE);
            mManageTeamRow.setVisibility(View.VISIBLE);
            mLivePtText.setText(R.string.more_start_live_pt);
        } else {
            mMyTrainerRow.setVisibility(View.VISIBLE);
            mManageTeamRow.setVisibility(View.GONE);
            mLivePtText.setText(R.string.more_join_live_pt);
        }
    }

    private boolean isTrainer(UserDetailHolder userDetailHolder) {
        // The type is matched without regard to case, so "Trainer" counts; a null type means not a
        // trainer.
        return userDetailHolder.getUserType() != null && userDetailHolder.getUserType().equalsIgnoreCase("trainer");
    }

    @Override
    public void onClick(View v) {
        // The holder is read on each tap; rows that need it do nothing while it is null.
        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        switch (v.getId()) {
            case R.id.moreProfileLinear:
                if (userDetailHolder != null) {
                    openProfile(userDetailHolder);
                }
                break;
            case R.id.moreSettingsText:
                addFragment(new LMCSettingsFragment(), null);
                break;
            case R.id.moreTeamsText:
                addFragment(new LMCTeamsFragment(), null);
                break;
            case R.id.moreMyTrainerText:
                if (userDetailHolder != null) {
                    openMyTrainer(userDetailHolder);
                }
                break;
            case R.id.moreManageTeamText:
                addFragment(new LMCManageTeamFragment(), null);
                break;
            case R.id.moreLivePtText:
                if (userDetailHolder != null) {
                    // The call screen's outcome comes back in onActivityResult.
                    startActivityForResult(new Intent(mActivity, LMCVirtualAssistantActivity.class), REQUEST_VIRTUAL_ASSISTANT);
                }
                break;
            case R.id.moreTermsText:
                addFragment(new LMCTermsAndConditionsFragment(), null);
                break;
            case R.id.moreLogoutText:
                doLogout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The call screen returns the server's or the end-of-call message.
        if (requestCode == REQUEST_VIRTUAL_ASSISTANT && data != null) {
            String message = data.getStringExtra(LMCVirtualAssistantActivity.EXTRAS_MESSAGE);
            if (!TextUtils.isEmpty(message)) {
                CommonMethod.showAlert(message, mActivity);
            }
        }
    }

    private void openProfile(UserDetailHolder userDetailHolder) {
        Bundle bundle = new Bundle();
        // Appending an empty string turns the value into text; a null user type becomes "null".
        bundle.putString("UserId", userDetailHolder.getUserId() + "");
        bundle.putString("UserType", userDetailHolder.getUserType() + "");
        Fragment fragment;
        String tag;
        // The profile screens get a tag when added, unlike the other screens added from this tab.
        if (isTrainer(userDetailHolder)) {
            fragment = new LMCTrainerProfileFragment();
            tag = "LMCTrainerProfile";
        } else {
            fragment = new LMCUserProfileFragment();
            tag = "LMCUserProfile";
        }
        fragment.setArguments(bundle);
        addFragment(fragment, tag);
    }

    /**
     * Users without a personal trainer choose one. Otherwise the trainer's details are looked up in
     * the team's trainer list, which LMCEditTrainerFragment needs for its name, image and chat.
     */
    private void openMyTrainer(UserDetailHolder userDetailHolder) {
        // Turned into a string so it can be compared with the string ids in the trainer list.
        final String trainerCredId = String.valueOf(userDetailHolder.getUserPersoanlTrainerCredId());
        // A cred id of 0 means no personal trainer, so the user is sent to choose one without a
        // network call.
        if (userDetailHolder.getUserPersoanlTrainerCredId() == 0) {
            addFragment(new LMCSelectTrainerFragment(), null);
            return;
        }
        // The unread count is taken now and passed to the trainer screen as text.
        final String unreadMessages = String.valueOf(userDetailHolder.getOffLineChatCount());
        LMCUtils.showProgressDialog(mActivity, true);
        // Only the list page these two values request is searched; a trainer outside it is not
        // found, and the user is sent to select a trainer.
        LMCTrainerListRequest request = new LMCTrainerListRequest("0", "30",
                new LMCTrainerListRequest.Param(userDetailHolder.getUserId(), userDetailHolder.getUserType()));
        // The auth header is the basic string resource followed by the saved TOKENID.
        new LMCRestClient().getApi().getTrainersList(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request)
                .enqueue(new Callback<LMCTrainerListResponse>() {
                    @Override
                    public void onResponse(Call<LMCTrainerListResponse> call, Response<LMCTrainerListResponse> response) {
                        LMCUtils.dismissProgressDialog();
                        LMCLogger.i(TAG, "LMCTrainerListResponse: " + response.body());
                        handleTrainerListResponse(response.body(), trainerCredId, unreadMessages);
                    }

                    @Override
                    public void onFailure(Call<LMCTrainerListResponse> call, Throwable t) {
                        LMCUtils.dismissProgressDialog();
                        LMCLogger.i(TAG, "LMCTrainerListResponse:error " + t.getMessage());
                        CommonMethod.showAlert(t.getMessage(), mActivity);
                    }
                });
    }

    /**
     * A null body or a server error gives an alert; otherwise the first trainer whose cred id
     * matches opens LMCEditTrainerFragment.
     */
    private void handleTrainerListResponse(LMCTrainerListResponse body, String trainerCredId, String unreadMessages) {
        if (body == null) {
            CommonMethod.showAlert(getString(R.string.error), mActivity);
            return;
        }
        if (body.getErrorMessage() != null) {
            CommonMethod.showAlert(body.getErrorMessage(), mActivity);
            return;
        }
        LMCTrainersList trainer = null;
        if (body.getJsonData() != null && body.getJsonData().getTotalList() != null) {
            for (LMCTrainersList item : body.getJsonData().getTotalList()) {
                // String equality, so "57" matches "57" but not "057"; the loop stops at the first
                // match.
                if (trainerCredId.equals(item.getCredTrainerId())) {
                    trainer = item;
                    break;
                }
            }
        }
        // A trainer id that is not in the list is handled like having no trainer.
        if (trainer == null) {
            addFragment(new LMCSelectTrainerFragment(), null);
            return;
        }
        LMCEditTrainerFragment fragment = new LMCEditTrainerFragment();
        Bundle bundle = new Bundle();
        // These bundle keys are the ones LMCEditTrainerFragment reads for the name, image and
        // chat.
        bundle.putString("trainer_id", trainer.getTrainerId());
        bundle.putString("user_cred_id", trainer.getCredTrainerId());
        bundle.putString("trainer_name", trainer.getTrainerName());
        bundle.putString("trainer_email", trainer.getEmailId());
        bundle.putString("trainer_image_url", trainer.getImageUrl());
        bundle.putString("unread_messages", unreadMessages);
        fragment.setArguments(bundle);
        addFragment(fragment, null);
    }

    private void doLogout() {
        LMCUtils.showProgressDialog(mActivity, true);
        new LMCRestClient().getApi().getLogout(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"))
                .enqueue(new Callback<LMCLogoutResponse>() {
                    @Override
                    public void onResponse(Call<LMCLogoutResponse> call, Response<LMCLogoutResponse> response) {
                        LMCUtils.dismissProgressDialog();
                        LMCLogger.i(TAG, "Logout Response: " + response.body());
                        LMCLogoutResponse body = response.body();
                        if (body == null) {
                            CommonMethod.showAlert(getString(R.string.error), mActivity);
                        } else if (body.getErrorMessage() != null) {
                            // An expired token's message logs out through CommonMethod as well.
                            CommonMethod.showAlert(body.getErrorMessage(), mActivity);
                        } else {
                            // Prefs are cleared only after the server confirms the logout, so a
                            // failed call keeps the session.
                            LMCUtils.clearAllSharedPreferences(mActivity);
                            Intent intent = new Intent(mActivity, LMCLoginActivity.class);
                            // NEW_TASK with CLEAR_TASK removes the tab screens, so Back from login
                            // cannot return to them.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<LMCLogoutResponse> call, Throwable t) {
                        LMCUtils.dismissProgressDialog();
                        LMCLogger.i(TAG, "Logout Response:error " + t.getMessage());
                        CommonMethod.showAlert(t.getMessage(), mActivity);
                    }
                });
    }

    /**
     * Always adds on top and never replaces, so the More view stays underneath; the optional tag
     * is passed through, and each add goes on the back stack so Back removes it.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.add(R.id.tabFrameLayout, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
