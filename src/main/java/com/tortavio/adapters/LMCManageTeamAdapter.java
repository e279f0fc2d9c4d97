/*
 * Lists team members for LMCManageTeamFragment, showing each member's name and avatar and a badge
 * with the sum of offline chats and completed assignments. Tapping the avatar calls back into the
 * fragment's profileImageClicked. Tapping the row opens LMCSelectChatFragment when the member's
 * personal-trainer flag is set, and otherwise shows an explanatory dialog. The public setData
 * swaps in a new list and refreshes the view, while the private setData fills a single row.
 */
package com.tortavio.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCManageTeamFragment;
import com.tortavio.fragments.LMCSelectChatFragment;
import com.tortavio.model.ManageTeamList;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

/**
 * Assign all value of Manage team.
 */
public class LMCManageTeamAdapter extends BaseAdapter {

    /**
     * Supplies the profile callback, the fragment manager for the chat transaction and the
     * activity for the dialog. It must still be attached when a row is tapped, since getActivity
     * and getFragmentManager return null once it is detached.
     */
    private final LMCManageTeamFragment mLMCManageTeamFragment;
    private List<ManageTeamList> mManageTeamList;

    public LMCManageTeamAdapter(final LMCManageTeamFragment pLMCManageTeamFragment, final List<ManageTeamList> pManageTeamList) {

        mLMCManageTeamFragment = pLMCManageTeamFragment;
        this.mManageTeamList = pManageTeamList;
    }

    /**
     * notifyDataSetChanged makes the list call getCount and getView again, so rows show the new
     * list straight away.
     */
    public void setData(final List<ManageTeamList> pManageTeamList) {
        this.mManageTeamList = pManageTeamList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.mManageTeamList.size();
    }

    @Override
    public Object getItem(final int position) {

        return mManageTeamList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }


    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        final ViewHolder viewHolder;
        if (view == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.adapter_manage_team,
                    parent, false);
            viewHolder = new ViewHolder();

            viewHolder.mUserName = (TextView) view.findViewById(R.id.userNameText);
            viewHolder.mChatCountText = (TextView) view.findViewById(R.id.chatCountBadgeText);
            viewHolder.mUserImage = (ImageView) view.findViewById(R.id.userImage);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ManageTeamList pManageTeamListItem = mManageTeamList.get(position);
        setData(viewHolder, pManageTeamListItem);
        // Both listeners are set again on every getView because a recycled row must act on its
        // current item. Setting a listener replaces the one captured for the earlier item.
        viewHolder.mUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mLMCManageTeamFragment.profileImageClicked(pManageTeamListItem);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (pManageTeamListItem.getPersonalTrainer()) {
                    openSelectChatFragment(pManageTeamListItem);
                } else {
                    showIsNoPrimaryTrainerDialog(pManageTeamListItem);
                }
            }
        });
        return view;
    }

    /**
     * Passes the member's id, credential id, name, email, image URL and both counts as string
     * arguments. The counts are passed as the raw strings held in the model.
     */
    private void openSelectChatFragment(final ManageTeamList pManageTeamListItem) {
        final LMCSelectChatFragment lmcSelectChatFragment = new LMCSelectChatFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("UserId", pManageTeamListItem.getId());
        bundle.putString("user_cred_id", pManageTeamListItem.getCredId());
        bundle.putString("USER_IMAGE", pManageTeamListItem.getFullName());
        bundle.putString("user_email", pManageTeamListItem.getEmailId());
        bundle.putString("user_image_url", pManageTeamListItem.getImageUrl());
        bundle.putString("pending_chat_count", pManageTeamListItem.getOffLineChatCount());
        bundle.putString("assignment_count", pManageTeamListItem.getCompletedAssignmentCount());
        lmcSelectChatFragment.setArguments(bundle);
        final FragmentTransaction transaction = mLMCManageTeamFragment.getFragmentManager().beginTransaction();
        // The chat fragment replaces the content of tabFrameLayout under the tag "LMCUserProfile".
        // Adding the transaction to the back stack lets the back key return to the team list.
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.replace(R.id.tabFrameLayout, lmcSelectChatFragment, "LMCUserProfile");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @SuppressLint("SetTextI18n")
    private void showIsNoPrimaryTrainerDialog(final ManageTeamList pManageTeamListItem) {
        final Dialog notPrimaryTrainerDialog = new Dialog(mLMCManageTeamFragment.getActivity(), R.style.DialogSlideAnim);
        notPrimaryTrainerDialog.getWindow().setGravity(Gravity.CENTER);
        notPrimaryTrainerDialog.setContentView(R.layout.dialog_not_personal_trainer);
        notPrimaryTrainerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the dialog non-cancelable means only the OK button closes it. Back presses and
        // outside taps do not dismiss it.
        notPrimaryTrainerDialog.setCancelable(false);
        final TextView descriptionText = (TextView) notPrimaryTrainerDialog.findViewById(R.id.dialogText);
        // The member's full name is formatted into the message text.
        descriptionText.setText(mLMCManageTeamFragment.getActivity().getString(R.string.msg_not_chosen_primary_trainer, pManageTeamListItem.getFullName()));
        final Button okButton = (Button) notPrimaryTrainerDialog.findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                notPrimaryTrainerDialog.dismiss();
            }
        });
        notPrimaryTrainerDialog.show();
    }


    private void setData(final ViewHolder holder, final ManageTeamList pManageTeam) {
        holder.mUserName.setText(pManageTeam.getFullName());
        // The badge is hidden whenever the chat count is exactly "0", even if assignments are
        // pending. Otherwise it shows both counts added together, for example chats "3" and
        // assignments "2" show "5".
        if (pManageTeam.getOffLineChatCount().equalsIgnoreCase("0")) {
            holder.mChatCountText.setVisibility(View.GONE);
        } else {
            holder.mChatCountText.setVisibility(View.VISIBLE);
            int assignmentCount = 0;
            int chatCount = 0;
            // Assignments are parsed first, so if that parse fails, chatCount is never assigned
            // and the badge shows "0". For example, assignments "x" with chats "4" gives "0". If
            // only the chat count fails, the badge shows the assignment count alone.
            try {
                assignmentCount = Integer.parseInt(pManageTeam.getCompletedAssignmentCount());
                chatCount = Integer.parseInt(pManageTeam.getOffLineChatCount());
            } catch (Exception e) {
                LoggerUtil.error(LMCManageTeamAdapter.class, LoggerUtil.getStackTrace(e));
            }
            int count = assignmentCount + chatCount;
            holder.mChatCountText.setText(String.valueOf(count));

        }
        // The avatar shows the noimage placeholder until its URL is loaded.
        PicassoUtils.loadImageUrl(pManageTeam.getImageUrl(), R.mipmap.noimage, holder.mUserImage);
    }

    /**
     * Holds the row views that are looked up once per inflated row.
     */
    public static class ViewHolder {

        TextView mUserName;
        TextView mChatCountText;
        ImageView mUserImage;

    }
}
