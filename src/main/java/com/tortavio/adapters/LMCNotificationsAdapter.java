/*
 * Backs the notifications list: getView inflates a row or reuses a recycled one, caches its child
 * views in a ViewHolder stored as the view tag, then the private setData fills in the sender
 * image, local time, message text and read/unread background. The public setData swaps the whole
 * backing list and calls notifyDataSetChanged so the list asks again for count and rows. Tapping a
 * sender image pushes a trainer or user profile fragment onto the host activity's back stack,
 * chosen by the item's user type. The owning fragment supplies string resources, and through
 * getActivity the fragment manager and colours, so rows are bound and clicked while it is
 * attached.
 */
package com.tortavio.adapters;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCNotificationsFragment;
import com.tortavio.fragments.LMCTrainerProfileFragment;
import com.tortavio.fragments.LMCUserProfileFragment;
import com.tortavio.model.LMCNotificationsTotalList;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

/**
 * This class is containing for the notification adapter class.
 *
 */
public class LMCNotificationsAdapter extends BaseAdapter {
    /**
     * Owning fragment, used for getString formatting and, through getActivity, for the support
     * fragment manager and colour resources.
     */
    private final LMCNotificationsFragment mLMCNotificationsFragment;
    /**
     * Not final because setData replaces it; the adapter keeps the caller's list reference rather
     * than its own copy, and a null list makes getCount throw.
     */
    private List<LMCNotificationsTotalList> mLMCNotificationsTotalList;

    public LMCNotificationsAdapter(LMCNotificationsFragment lmcNotificationsFragment, List<LMCNotificationsTotalList> lmcNotificationsTotalLists) {
        this.mLMCNotificationsFragment = lmcNotificationsFragment;
        this.mLMCNotificationsTotalList = lmcNotificationsTotalLists;
    }

    /**
     * Replaces the backing list and notifies observers, so the attached list calls getCount and
     * getView again with the new data; the click listeners read this field at click time, so they
     * see the new list too.
     */
    public void setData(List<LMCNotificationsTotalList> lmcNotificationsTotalLists) {
        mLMCNotificationsTotalList = lmcNotificationsTotalLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Row count is the current list's size; an empty list shows no rows.
        return mLMCNotificationsTotalList.size();
    }

    @Override
    public Object getItem(int position) {
        return mLMCNotificationsTotalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when setData reorders or replaces
        // items.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LMCNotificationsAdapter.ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            // Inflated with the parent so its layout params apply, but not attached (false),
            // because the list adds the row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification_items, parent, false);
            viewHolder = new LMCNotificationsAdapter.ViewHolder();
            viewHolder.mNotificationsText = view.findViewById(R.id.notificationText);
            viewHolder.mNotificationsDateTimeText = view.findViewById(R.id.notificationsDateTimeText);
            viewHolder.mNotificationUserImage = view.findViewById(R.id.notificationUserImage);
            viewHolder.mNotificationImage = view.findViewById(R.id.notificationImage);
            viewHolder.mParentLinear = view.findViewById(R.id.parentLinear);
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups in
            // the else branch.
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (LMCNotificationsAdapter.ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, since a recycled row still shows the item
        // it last displayed.
        setData(viewHolder, mLMCNotificationsTotalList.get(position));
        /**
         * Opens the sender's profile when the user image is clicked
         */
        viewHolder.mNotificationUserImage.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind so it captures this row's position; it reads the
            // list at click time, so after setData it opens the item now at that index.
            @Override
            public void onClick(View view) {
                // equalsIgnoreCase matches "trainer", "Trainer" or "TRAINER"; any other user type
                // opens the user profile, and a null user type throws here.
                if (mLMCNotificationsTotalList.get(position).getUserType().equalsIgnoreCase("trainer")) {
                    LMCTrainerProfileFragment mLMCTrainerProfileFragment = new LMCTrainerProfileFragment();
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns the values into Strings, so a null id or type is
                    // passed as the text "null".
                    bundle.putString("UserId", "" + mLMCNotificationsTotalList.get(position).getUserID());
                    bundle.putString("UserType", "" + mLMCNotificationsTotalList.get(position).getUserType());
                    mLMCTrainerProfileFragment.setArguments(bundle);
                    // setCustomAnimations is called before add so the slide applies to this add;
                    // add (not replace) keeps the notifications list under the profile, and
                    // addToBackStack(null) lets Back pop it off again.
                    FragmentTransaction ft = mLMCNotificationsFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                    ft.add(R.id.tabFrameLayout, mLMCTrainerProfileFragment, "LMCTrainerProfile");
                    ft.addToBackStack(null);
                    ft.commit();
                } else {
                    // Same transaction as the trainer branch, but with the user profile fragment
                    // under the tag "LMCUserProfile".
                    LMCUserProfileFragment mLMCUserProfileFragment = new LMCUserProfileFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("UserId", "" + mLMCNotificationsTotalList.get(position).getUserID());
                    bundle.putString("UserType", "" + mLMCNotificationsTotalList.get(position).getUserType());
                    mLMCUserProfileFragment.setArguments(bundle);
                    FragmentTransaction ft = mLMCNotificationsFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                    ft.add(R.id.tabFrameLayout, mLMCUserProfileFragment, "LMCUserProfile");
                    ft.addToBackStack(null);
                    ft.commit();
                }

            }
        });

        return view;
    }

    /**
     * This function is used to set the data for each view
     *
     * @param viewHolder            view holder
     * @param lmcNotificationsTotal notification data
     */
    private void setData(ViewHolder viewHolder, LMCNotificationsTotalList lmcNotificationsTotal) {
        //Set friend image
        PicassoUtils.loadImageUrl(lmcNotificationsTotal.getImageURL(), R.mipmap.noimage, viewHolder.mNotificationUserImage);
        //Set DateTime
        viewHolder.mNotificationsDateTimeText.setText(LMCUtils.getLocalDateTimeFromUTC(lmcNotificationsTotal.getCreatedNotificationUtcDateTime()));
        // The message starts as the sender name formatted through sender_user_name; each case
        // below appends its phrase to this string.
        String userNameAndRest = mLMCNotificationsFragment.getString(R.string.sender_user_name, lmcNotificationsTotal.getSenderUserName());
        // Declared once outside the switch because all cases share one scope; only the counted
        // cases assign it.
        int totalCount;
        // A name that is not a NotificationType comes back as Unknown, and null throws
        // NullPointerException. A constant with no case appends nothing and leaves the icon from
        // whatever the recycled row showed.
        switch (LMCUtils.NotificationType.fromName(lmcNotificationsTotal.getNotificationType())) {
            case ChatNotification:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.comment_yellow_icon);
                userNameAndRest += mLMCNotificationsFragment.getString(R.string.sent_you_a_message);
                break;
            case Following:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.follow);
                userNameAndRest += mLMCNotificationsFragment.getString(R.string.started_following_you);
                break;
            case ResultCommented:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.comment_yellow_icon);
                totalCount = lmcNotificationsTotal.getTotalCount();
                // The count picks the wording: 1 uses the single-sender phrase, 2 uses the "and 1
                // other" phrase, and any other value, such as 5 (or 0), goes into the format
                // argument of the plural phrase.
                if (totalCount == 1) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.commented_on_your_result);
                } else if (totalCount == 2) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_1_other_commented_your_result);
                } else {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_other_commented_your_result, totalCount);
                }
                break;
            case ResultFeedBoomed:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.boom_icon);
                totalCount = lmcNotificationsTotal.getTotalCount();
                if (totalCount == 1) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.boomed_your_result);
                } else if (totalCount == 2) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_1_other_boomed_your_result);
                } else {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_other_boomed_your_result, totalCount);
                }
                break;
            case NewsFeedCommented:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.comment_yellow_icon);
                totalCount = lmcNotificationsTotal.getTotalCount();
                if (totalCount == 1) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.commented_on_your_post);
                } else if (totalCount == 2) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_1_other_commented_your_post);
                } else {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_other_commented_your_post, totalCount);
                }
                break;
            case NewsFeedBoomed:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.boom_icon);
                totalCount = lmcNotificationsTotal.getTotalCount();
                if (totalCount == 1) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.boomed_your_post);
                } else if (totalCount == 2) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_1_other_boomed_your_post);
                } else {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_other_boomed_your_post, totalCount);
                }
                break;
            case TrainerJoinTeam:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.join_team);
                // The team name is passed as a format argument, so the phrase embeds it after the
                // sender name.
                userNameAndRest += mLMCNotificationsFragment.getString(R.string.has_joined_team_name, lmcNotificationsTotal.getTeamName());
                break;
            case SelectPrimaryTrainer:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.comment_yellow_icon);
                userNameAndRest += mLMCNotificationsFragment.getString(R.string.has_selected_you_mobile_trainer);
                break;
            case PostResultReplyMsg:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.comment_yellow_icon);
                totalCount = lmcNotificationsTotal.getTotalCount();
                if (totalCount == 1) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.also_commented_your_result);
                } else if (totalCount == 2) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_1_other_also_commented);
                } else {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_other_also_commented, totalCount);
                }
                break;
            case PostCommentedReplyMsg:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.comment_yellow_icon);
                totalCount = lmcNotificationsTotal.getTotalCount();
                if (totalCount == 1) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.also_commented_post_commented);
                } else if (totalCount == 2) {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_1_other_also_commented_post_you);
                } else {
                    userNameAndRest += mLMCNotificationsFragment.getString(R.string.and_other_also_commented_post_you, totalCount);
                }
                break;
            case TrainerPostToUser:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.comment_yellow_icon);
                userNameAndRest += mLMCNotificationsFragment.getString(R.string.posted_something_new);
                break;
            case UserSentToReceiver:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.comment_yellow_icon);
                userNameAndRest += mLMCNotificationsFragment.getString(R.string.just_completed_your_challenge);
                break;
            case ProfilesPostToUser:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.comment_yellow_icon);
                userNameAndRest += mLMCNotificationsFragment.getString(R.string.postsed_on_profile_page);
                break;
            // Both challenge types fall through to share one icon and one phrase.
            case FriendChallege:
            case TrainerChallege:
                viewHolder.mNotificationImage.setImageResource(R.mipmap.muscles);
                userNameAndRest += mLMCNotificationsFragment.getString(R.string.challenged_you);
                break;
        }
        // Text is set only after the switch so it includes whatever phrase the case appended, or
        // just the sender name when no case matched.
        viewHolder.mNotificationsText.setText(LMCUtils.getSpannedText(userNameAndRest));
        // Both branches set a colour because a recycled row keeps the background of the item it
        // showed before.
        if (lmcNotificationsTotal.getIsRead()) {
            viewHolder.mParentLinear.setBackgroundColor(Color.WHITE);
        } else {
            viewHolder.mParentLinear.setBackgroundColor(mLMCNotificationsFragment.getActivity().getResources().getColor(R.color.color_unread_notification));
        }
    }

    /**
     * Holds one row's child views, filled once when the row is inflated and reused each time it is
     * recycled.
     */
    public static class ViewHolder {
        TextView mNotificationsText;
        TextView mNotificationsDateTimeText;
        ImageView mNotificationUserImage;
        ImageView mNotificationImage;
        LinearLayout mParentLinear;
    }
}
