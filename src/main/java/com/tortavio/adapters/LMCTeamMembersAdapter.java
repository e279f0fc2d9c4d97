/*
 * Binds team members to list rows and lets the user follow or unfollow each one from the row.
 * getView reuses rows through a cached ViewHolder. setData(holder, member) picks the follow icon
 * and label from the member's status and shows trainer details only for verified trainers. A tap
 * on the follow icon calls followUnFollow, which posts a request with the stored token. On a
 * successful reply it flips the member's status between 2 and 3 and notifies the adapter, so the
 * row redraws. Taps on a member's photo are handed to the fragment's profileImageClicked.
 */
package com.tortavio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.fragments.LMCTeamMembersFragment;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCFollowUnfollowRequest;
import com.tortavio.model.LMCFollowUnfollowResponse;
import com.tortavio.model.LMCTeamMembersTotalList;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h1>LMCTeamMembersAdapter</h1>
 * This class defines the View mapping for TeamMembers list.
 * This adapter is set to TeamMembers list by the fragment call.
 * City, trainer type, fitcom members count, star and specialization are shown only for verified trainers.
 */

public class LMCTeamMembersAdapter extends BaseAdapter {
    private final LMCTeamMembersFragment lmcTeamMembersFragment;
    /**
     * Not final, because setData(List) swaps in a new list.
     */
    private List<LMCTeamMembersTotalList> lmcTeamMembersTotalList;
    private static final String TAG = "LMCTeamMembersAdapter";
    /**
     * Holds the follow flag of the most recent request. followUnFollow sets it from the TRUE and
     * FALSE resource strings, and the response callback reads it again to decide which status to
     * store.
     */
    private String isFollowUnfollowed = "false";

    public LMCTeamMembersAdapter(LMCTeamMembersFragment lmcTeamMembersFragment, List<LMCTeamMembersTotalList> lmcTeamMembersTotalList) {
        this.lmcTeamMembersFragment = lmcTeamMembersFragment;
        this.lmcTeamMembersTotalList = lmcTeamMembersTotalList;

    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the list view asks again for the count
     * and the rows from the new data.
     */
    public void setData(List<LMCTeamMembersTotalList> lmcTeamMembersTotalList) {
        this.lmcTeamMembersTotalList = lmcTeamMembersTotalList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lmcTeamMembersTotalList.size();
    }

    @Override
    public Object getItem(int position) {
        return lmcTeamMembersTotalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder;
        // With no recycled row, the layout is inflated and all child views are found once and kept
        // in a ViewHolder tag. A reused row reads the holder back from its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.adapter_team_members, parent, false);
            holder = new ViewHolder();
            holder.mTeamMemebersTrainerImage = (ImageView) rowView.findViewById(R.id.teamMemebersTrainerImage);
            holder.mTeamMembersStarImage = (ImageView) rowView.findViewById(R.id.teamMembersStarImage);
            holder.mTeamMembersFollowUnfollowImage = (ImageView) rowView.findViewById(R.id.teamMembersFollowUnfollowImage);
            holder.mTeamMembersFollowUnfollowText = (TextView) rowView.findViewById(R.id.teamMembersFollowUnfollowText);
            holder.mTeamMembersFullNameText = (TextView) rowView.findViewById(R.id.teamMembersFullNameText);
            holder.mTeamMembersSpecializationText = (TextView) rowView.findViewById(R.id.teamMembersSpecializationText);
            holder.mTeamMembersFitcomMembersCountText = (TextView) rowView.findViewById(R.id.teamMembersFitcomMembersCountText);
            holder.mTeamMembersCityStateText = (TextView) rowView.findViewById(R.id.teamMembersCityStateText);
            holder.mTeamMemebersTrainerTypeText = (TextView) rowView.findViewById(R.id.teamMemebersTrainerTypeText);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        final LMCTeamMembersTotalList lmcTeamMember = lmcTeamMembersTotalList.get(position);
        // Resolves to the private two-argument setData overload, not the public list setter above.
        setData(holder, lmcTeamMember);
        // Both listeners are set again on every bind because a recycled row still carries the
        // listeners of the member it showed before.
        holder.mTeamMembersFollowUnfollowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the member up by position when tapped, so it reads whatever list is
                // current at that moment. The photo listener below uses the member captured at
                // bind time instead.
                followUnFollow(lmcTeamMembersTotalList.get(position));
            }
        });
        holder.mTeamMemebersTrainerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lmcTeamMembersFragment.profileImageClicked(lmcTeamMember);
            }
        });
        return rowView;
    }


    /**
     * follow unfollow click
     * this api method is used to follow unfollow from server
     *
     * @param lmcTeamMember object for passing data
     */
    private void followUnFollow(final LMCTeamMembersTotalList lmcTeamMember) {
        // Status 2 (following) sends the FALSE string to unfollow, and status 3 (not following)
        // sends TRUE to follow. Any other status leaves the flag from the previous call unchanged.
        if (lmcTeamMember.getStatus() == 2) {
            isFollowUnfollowed = lmcTeamMembersFragment.getString(R.string.FALSE);
        } else if (lmcTeamMember.getStatus() == 3) {
            isFollowUnfollowed = lmcTeamMembersFragment.getString(R.string.TRUE);
        }
        // A progress dialog is shown before the request and is dismissed in both the response and
        // the failure callback.
        LMCUtils.showProgressDialog(lmcTeamMembersFragment.getActivity(), true);
        LMCFollowUnfollowRequest lmcFollowUnfollowRequest = new LMCFollowUnfollowRequest(isFollowUnfollowed, "" + lmcTeamMember.getUserType(), "" + lmcTeamMember.getID());
        // The authorization value is the basic string resource followed by the token saved in
        // shared preferences under TOKENID. enqueue runs the call asynchronously, and Retrofit on
        // Android delivers the callbacks on the main thread, so they can update views.
        new LMCRestClient().getApi().followUnfollowRequest(lmcTeamMembersFragment.getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcFollowUnfollowRequest).enqueue(new Callback<LMCFollowUnfollowResponse>() {
            @Override
            public void onResponse(Call<LMCFollowUnfollowResponse> call, Response<LMCFollowUnfollowResponse> response) {
                LMCLogger.i(TAG, "followUnfollow Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                LMCFollowUnfollowResponse followUnfollowResponse = response.body();
                // Retrofit gives a null body for non-2xx replies, and that case shows the generic
                // error alert. A body with an error message or a false result changes nothing and
                // shows no alert.
                if (followUnfollowResponse != null) {
                    if (followUnfollowResponse.getErrorMessage() == null && followUnfollowResponse.getIsResultTrue()) {
                        // Compares against the flag stored before the request: an accepted
                        // unfollow (FALSE) stores 3 and an accepted follow stores 2. For example,
                        // tapping a member with status 2 sends FALSE, and on success the row
                        // redraws as status 3 with the follow label.
                        if (isFollowUnfollowed.equalsIgnoreCase(LMCApplication.getInstance().getString(R.string.FALSE))) {
                            lmcTeamMember.setStatus(3);
                            LMCTeamMembersAdapter.this.notifyDataSetChanged();
                        } else {
                            lmcTeamMember.setStatus(2);
                            LMCTeamMembersAdapter.this.notifyDataSetChanged();
                        }
                    }
                } else {
                    CommonMethod.showAlert(LMCApplication.getInstance().getString(R.string.error), lmcTeamMembersFragment.getActivity());
                }
            }

            @Override
            public void onFailure(Call<LMCFollowUnfollowResponse> call, Throwable t) {
                // Network and conversion failures show the throwable's message in an alert.
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "followUnfollow Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), lmcTeamMembersFragment.getActivity());
            }
        });
    }

    /**
     * set the data with respect to view
     *
     * @param holder      for assigning the views
     * @param lmcTeamMemberList object view
     */
    private void setData(ViewHolder holder, LMCTeamMembersTotalList lmcTeamMemberList) {
        PicassoUtils.loadImageUrl(lmcTeamMemberList.getImageUrl(), R.mipmap.noimage, holder.mTeamMemebersTrainerImage);
        holder.mTeamMembersFullNameText.setText(lmcTeamMemberList.getFullName());
        if (lmcTeamMemberList.getStatus() == 2) {// 2 -> following, 3 -> not following, 4 -> same user, no option shown
            // For status 2 the label shows unfollow, which is the action a tap performs, since
            // followUnFollow sends FALSE for this status.
            holder.mTeamMembersFollowUnfollowImage.setImageResource(R.mipmap.follow);
            holder.mTeamMembersFollowUnfollowText.setText(R.string.unfollow);
            // Visibility is set again in this branch because the recycled row may have been hidden
            // earlier by a status 4 member.
            holder.mTeamMembersFollowUnfollowImage.setVisibility(View.VISIBLE);
            holder.mTeamMembersFollowUnfollowText.setVisibility(View.VISIBLE);
        } else if (lmcTeamMemberList.getStatus() == 3) {
            holder.mTeamMembersFollowUnfollowImage.setImageResource(R.mipmap.un_follow);
            holder.mTeamMembersFollowUnfollowText.setText(R.string.follow);
            holder.mTeamMembersFollowUnfollowImage.setVisibility(View.VISIBLE);
            holder.mTeamMembersFollowUnfollowText.setVisibility(View.VISIBLE);
        } else if (lmcTeamMemberList.getStatus() == 4) {
            holder.mTeamMembersFollowUnfollowImage.setVisibility(View.INVISIBLE);
            holder.mTeamMembersFollowUnfollowText.setVisibility(View.INVISIBLE);
        }

        // Only a value of exactly 1 counts as verified. Any other value hides all trainer details
        // in the else branch.
        if (lmcTeamMemberList.getIsVerifiedTrainer() == 1) {
            String cityState = lmcTeamMemberList.getCity() + ", " + lmcTeamMemberList.getState();
            holder.mTeamMembersCityStateText.setText(cityState);
            holder.mTeamMembersCityStateText.setVisibility(View.VISIBLE);

            holder.mTeamMemebersTrainerTypeText.setText(lmcTeamMemberList.getTrainerType());
            holder.mTeamMemebersTrainerTypeText.setVisibility(View.VISIBLE);

            String appName = lmcTeamMembersFragment.getString(R.string.app_name);
            // The format string receives the app name and the member's team member count as its
            // two arguments.
            String fitcomCount = lmcTeamMembersFragment.getString(R.string.fitcom_members_count, appName, lmcTeamMemberList.getTeamMemberCount());
            holder.mTeamMembersFitcomMembersCountText.setText(fitcomCount);
            holder.mTeamMembersFitcomMembersCountText.setVisibility(View.VISIBLE);

            holder.mTeamMembersStarImage.setImageResource(R.mipmap.star);
            holder.mTeamMembersStarImage.setVisibility(View.VISIBLE);
            String specializtion = "";
            // The text is cleared and hidden first, so a member with an empty specialization list
            // shows nothing instead of the previous row's text.
            holder.mTeamMembersSpecializationText.setText("");
            holder.mTeamMembersSpecializationText.setVisibility(View.GONE);
            // Each pass appends one entry plus a newline and shows the text without its last
            // newline. For example, the entries Yoga and Cardio build Yoga, newline, Cardio,
            // newline, which is shown as two lines.
            for (int i = 0; i < lmcTeamMemberList.getSpecilaization().size(); i++) {
                specializtion = specializtion + lmcTeamMemberList.getSpecilaization().get(i) + "\n";
                holder.mTeamMembersSpecializationText.setText(specializtion.substring(0, specializtion.length() - 1));
                holder.mTeamMembersSpecializationText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mTeamMembersCityStateText.setVisibility(View.GONE);
            holder.mTeamMemebersTrainerTypeText.setVisibility(View.GONE);
            holder.mTeamMembersFitcomMembersCountText.setVisibility(View.GONE);
            holder.mTeamMembersSpecializationText.setVisibility(View.GONE);
            holder.mTeamMembersStarImage.setVisibility(View.GONE);
        }
    }


    /**
     * Caches a row's views. Its fields are package-private, so the adapter reads and writes them
     * directly.
     */
    public static class ViewHolder {
        TextView mTeamMembersFullNameText;
        TextView mTeamMembersFollowUnfollowText;
        TextView mTeamMembersSpecializationText;
        TextView mTeamMembersFitcomMembersCountText;
        ImageView mTeamMemebersTrainerImage, mTeamMembersStarImage, mTeamMembersFollowUnfollowImage;
        TextView mTeamMembersCityStateText, mTeamMemebersTrainerTypeText;

    }
}
