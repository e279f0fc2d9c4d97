/*
 * Shows the current trainer and offers ways to change trainer, chat, search or go back.
 * onCreateView copies the trainer's id, name, email, image URL and unread count from the arguments
 * into fields. It then calls setLayoutRef and setData in that order, because setData writes into
 * the views setLayoutRef finds. Every click goes to this fragment's onClick, which dispatches by
 * view id.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

public class LMCEditTrainerFragment extends LMCParentFragment implements View.OnClickListener {


    private Activity mActivity;
    private TextView mTrainerNameTv, mChatBadgeText;
    private ImageView mTrainerProfileImage;
    /**
     * Values copied from the arguments; each is null when the key or the arguments bundle is
     * absent.
     */
    private String mUserCredId, mTrainerId, mTrainerName, mTrainerImageUrl, mTrainerEmail, mUnreadMessages;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context as an Activity for the search background and the cast in
        // navigateFirstTabHome.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lmcedit_trainer, container, false);
        if (getArguments() != null) {
            mTrainerId = getArguments().getString("trainer_id");
            mUserCredId = getArguments().getString("user_cred_id");
            mTrainerName = getArguments().getString("trainer_name");
            mTrainerEmail = getArguments().getString("trainer_email");
            mTrainerImageUrl = getArguments().getString("trainer_image_url");
            mUnreadMessages = getArguments().getString("unread_messages");
        }
        setLayoutRef(rootView);
        setData();

        return rootView;
    }

    private void setLayoutRef(View rootView) {
        EditText mSearchEt = (EditText) rootView.findViewById(R.id.searchBarEt);
        mSearchEt.setBackground(LMCUtils.getSearchBg(mActivity));
        LinearLayout backButtonLayout = (LinearLayout) rootView.findViewById(R.id.backButtonLinear);
        mTrainerProfileImage = (ImageView) rootView.findViewById(R.id.trainerProfileImage);
        mTrainerNameTv = (TextView) rootView.findViewById(R.id.trainerNameText);
        mChatBadgeText = (TextView) rootView.findViewById(R.id.chatBadgeText);
        Button mEditTrainerBtn = (Button) rootView.findViewById(R.id.editTrainerBtn);
        LinearLayout chatLayout = (LinearLayout) rootView.findViewById(R.id.chatLayout);
        backButtonLayout.setVisibility(View.VISIBLE);
        mSearchEt.setOnClickListener(this);
        backButtonLayout.setOnClickListener(this);
        mEditTrainerBtn.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
    }

    /**
     * Loads the trainer image with a square placeholder and sets the name. The unread badge
     * appears only when the count is non-null and not the text "0", so "3" shows a badge while
     * null or "0" hides it.
     */
    private void setData() {
        PicassoUtils.loadImageUrl(mTrainerImageUrl, R.mipmap.no_image_square, mTrainerProfileImage);
        mTrainerNameTv.setText(mTrainerName);
        if (mUnreadMessages != null && !mUnreadMessages.equalsIgnoreCase("0")) {
            mChatBadgeText.setVisibility(View.VISIBLE);
            mChatBadgeText.setText(mUnreadMessages);
        } else mChatBadgeText.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchBarEt:
                openSearchFragment();
                break;
            case R.id.editTrainerBtn:
                openSelectTrainerFragment();
                break;
            case R.id.backButtonLinear:
                navigateFirstTabHome();
                break;
            case R.id.chatLayout:
                openChatFragment();
                break;
        }
    }

    /**
     * popBackStack is asynchronous, so the entry count does not drop while the loop runs. One pop
     * is queued per existing entry, which returns the tab to its first screen.
     */
    private void navigateFirstTabHome() {
        LMCButtonsHostActivity lmcButtonsHostActivity = (LMCButtonsHostActivity) mActivity;
        FragmentManager fm = lmcButtonsHostActivity.getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    /**
     * Replaces this screen without adding to the back stack, so back from the selection does not
     * return here. The current trainer id is passed as prev_selected_trainer_id.
     */
    private void openSelectTrainerFragment() {
        LMCSelectTrainerFragment lmcSelectTrainerFragment = new LMCSelectTrainerFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("prev_selected_trainer_id", mTrainerId);
        lmcSelectTrainerFragment.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        ft.replace(R.id.tabFrameLayout, lmcSelectTrainerFragment);
        ft.commit();

    }


    /**
     * Opens chat with the trainer's details and adds it to the back stack, so back returns to this
     * screen. The trainer name is passed under the key USER_IMAGE.
     */
    private void openChatFragment() {
        LMCChatFragment lmcChatFragment = new LMCChatFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("UserId", mTrainerId);
        bundle.putString("user_cred_id", mUserCredId);
        bundle.putString("USER_IMAGE", mTrainerName);
        bundle.putString("user_email", mTrainerEmail);
        bundle.putString("user_image_url", mTrainerImageUrl);
        lmcChatFragment.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        ft.replace(R.id.tabFrameLayout, lmcChatFragment);
        ft.addToBackStack(null);
        ft.commit();

    }
}
