/*
 * Shows one user's name, photo and badge counts, all read from the fragment arguments, with
 * buttons for chat and assignment history. onCreateView reads the arguments before setLayoutRef
 * binds the views and calls setData, so the fields are already set when they are displayed. A
 * single click handler routes each view id to its action.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

public class LMCSelectChatFragment extends LMCParentFragment implements View.OnClickListener {
    private String mUserId;
    private String mUserCredId;

    private ImageView mUserProfileImage;
    private TextView mChatBadgeText, mUserNameTv, mAssignmentCountText;
    private Activity mActivity;
    private String mUserImageUrl;
    private String mUserName;
    private String mPendingChatCount;
    private String mAssignmentCount;
    private String mUserEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_lmcselect_private_chat, container, false);
        if (getArguments() != null) {
            mUserId = getArguments().getString("UserId");
            mUserCredId = getArguments().getString("user_cred_id");
            // The user's name arrives under the key "USER_IMAGE", and openChatFragment passes it
            // on under that same key.
            mUserName = getArguments().getString("USER_IMAGE");
            mUserEmail = getArguments().getString("user_email");
            mUserImageUrl = getArguments().getString("user_image_url");
            mPendingChatCount = getArguments().getString("pending_chat_count");
            mAssignmentCount = getArguments().getString("assignment_count");
        }
        setLayoutRef(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    private void setLayoutRef(View rootView) {
        EditText searchBarEt = (EditText) rootView.findViewById(R.id.searchBarEt);
        searchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));
        LinearLayout backButtonLinear = (LinearLayout) rootView.findViewById(R.id.backButtonLinear);
        mUserProfileImage = (ImageView) rootView.findViewById(R.id.userImage);
        mUserNameTv = (TextView) rootView.findViewById(R.id.userName);
        mChatBadgeText = (TextView) rootView.findViewById(R.id.chatBadgeText);
        mAssignmentCountText = (TextView) rootView.findViewById(R.id.assignmentBadgeText);

        LinearLayout mChatLayout = (LinearLayout) rootView.findViewById(R.id.chatLayout);
        LinearLayout mAssignmentLayout = (LinearLayout) rootView.findViewById(R.id.assignmentLayout);

        backButtonLinear.setVisibility(View.VISIBLE);
        searchBarEt.setOnClickListener(this);
        backButtonLinear.setOnClickListener(this);
        mChatLayout.setOnClickListener(this);
        mAssignmentLayout.setOnClickListener(this);
        setData();
    }

    /**
     * Both count arguments must be present, because equalsIgnoreCase is called on them directly. A
     * count of exactly "0" hides its badge, and any other string is shown as is, so "00" would
     * still be displayed.
     */
    private void setData() {
        mUserNameTv.setText(mUserName);
        if (mPendingChatCount.equalsIgnoreCase("0"))
            mChatBadgeText.setVisibility(View.GONE);
        else
            mChatBadgeText.setText(mPendingChatCount);

        if (mAssignmentCount.equalsIgnoreCase("0"))
            mAssignmentCountText.setVisibility(View.GONE);
        else
            mAssignmentCountText.setText(mAssignmentCount);

        // Shows the no_image_square placeholder image while the URL loads or when no image is
        // available.
        PicassoUtils.loadImageUrl(mUserImageUrl, R.mipmap.no_image_square,mUserProfileImage);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchBarEt:
                openSearchFragment();
                break;
            case R.id.backButtonLinear:
                getFragmentManager().popBackStack();
                break;
            case R.id.chatLayout:
                openChatFragment();
                break;

            case R.id.assignmentLayout:
                openAssignmentHistoryFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the contents of tabFrameLayout with the chat screen, passing the user's
     * identifiers, name, email and image URL. No back-stack entry is added, so Back does not bring
     * this screen back.
     */
    private void openChatFragment() {
        LMCChatFragment fragment = new LMCChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", mUserId);
        bundle.putString("user_cred_id", mUserCredId);
        bundle.putString("USER_IMAGE", mUserName);
        bundle.putString("user_email", mUserEmail);
        bundle.putString("user_image_url", mUserImageUrl);
        fragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        ft.replace(R.id.tabFrameLayout, fragment);
        ft.commit();
    }

    /**
     * Unlike the chat screen, this transaction is added to the back stack, so Back returns to this
     * screen. The user type comes from the string resource R.string.user.
     */
    private void openAssignmentHistoryFragment() {
        LMCAssignmentHistoryFragment fragment = new LMCAssignmentHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", mUserId);
        bundle.putString("UserType", getString(R.string.user));
        fragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        ft.replace(R.id.tabFrameLayout, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
