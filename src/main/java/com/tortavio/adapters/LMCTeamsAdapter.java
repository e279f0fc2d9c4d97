/*
 * Shows a searchable list of teams, each row with its image, name, up to two trainer names and a
 * status-dependent action. Two lists are kept. mLmcTeamList is what the view shows and is the
 * caller's own list object. mLmcTeamTotalArrayList is a separate copy that filter draws from, so
 * clearing and refilling the shown list during a search does not lose teams. setData(item, holder)
 * picks the select, my-team, follow or unfollow controls from the team's status string. It wires
 * those controls to the fragment's joinTeam and followUnFollow.
 */
package com.tortavio.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCTeamsFragment;
import com.tortavio.model.LMCTeam;
import com.tortavio.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <h1>LMCTeamsAdapter</h1>
 * This class defines the View mapping for Team list.
 * This adapter is set to Teamlist by the fragment call and function.
 */

public class LMCTeamsAdapter extends BaseAdapter {
    private final LMCTeamsFragment fragment;
    /**
     * Master list for filtering. It is filled in the constructor and appended to by setDataList,
     * and no shown code clears it.
     */
    private final ArrayList<LMCTeam> mLmcTeamTotalArrayList = new ArrayList<>();
    private Context context;
    /**
     * The shown list. It refers to the list passed in, so filter empties and refills that
     * caller-owned list in place.
     */
    private List<LMCTeam> mLmcTeamList;


    public LMCTeamsAdapter(Context context, LMCTeamsFragment lmcTeamsFragment, List<LMCTeam> getAllTeams) {
        this.context = context;
        this.fragment = lmcTeamsFragment;
        this.mLmcTeamList = getAllTeams;
        // The teams are copied into the master list before any filtering, which is what lets
        // filter restore them after clearing mLmcTeamList.
        mLmcTeamTotalArrayList.addAll(getAllTeams);
    }

    @Override
    public int getCount() {
        return mLmcTeamList.size();
    }

    @Override
    public Object getItem(int position) {
        return mLmcTeamList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View rowView;
        // With no recycled row, the layout is inflated and its views are cached in a ViewHolder
        // tag. Otherwise the holder is read back from the reused row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.adapter_team, parent, false);
            viewHolder.mTeamImage = (ImageView) rowView.findViewById(R.id.teamImage);
            viewHolder.mTeamNameText = (TextView) rowView.findViewById(R.id.teamNameText);
            viewHolder.mAddressText = (TextView) rowView.findViewById(R.id.addressText);
            viewHolder.mSelectLinear = (LinearLayout) rowView.findViewById(R.id.selectTeamLinear);
            viewHolder.mFollowLinear = (LinearLayout) rowView.findViewById(R.id.followTeamLinear);
            viewHolder.mUnfollowLinear = (LinearLayout) rowView.findViewById(R.id.unFollowTeamLinear);
            viewHolder.mJoinMyTeamText = (TextView) rowView.findViewById(R.id.joinMyTeamText);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }
        setData(mLmcTeamList.get(position), viewHolder);
        return rowView;
    }


    /**
     * replaces the shown list and adds it to the full list used for filtering
     *
     * @param lmcTeamList team list
     */
    public void setDataList(List<LMCTeam> lmcTeamList) {

        // No notifyDataSetChanged is called here, so the list view shows the new data only after a
        // refresh is triggered elsewhere. addAll appends, so teams added to the master list by
        // earlier calls stay there.
        this.mLmcTeamList = lmcTeamList;
        mLmcTeamTotalArrayList.addAll(lmcTeamList);
    }

    /**
     * set the data with respect to view
     *
     * @param  item team to show
     * @param  viewHolder values
     */
    @SuppressLint("SetTextI18n")
    private void setData(final LMCTeam item, final ViewHolder viewHolder) {
        if (item != null) {
            PicassoUtils.loadImageUrl(item.getImagePicUrl(), R.mipmap.noimage, viewHolder.mTeamImage);

            viewHolder.mTeamNameText.setText(item.getTeamName());
            // The trainer string is split on commas, and at most the first two names are shown,
            // one per line. For example, Ann,Ben,Cal shows Ann and Ben on two lines, and spaces
            // after commas are kept.
            if (!TextUtils.isEmpty(item.getLstTrainers())) {

                String[] dataString = item.getLstTrainers().split(",");
                if (dataString != null) {

                    if (dataString.length >= 2) {
                        viewHolder.mAddressText.setText(dataString[0] + "\n" + dataString[1]);
                    } else if (dataString.length >= 1) {
                        viewHolder.mAddressText.setText(dataString[0]);

                    } else {
                        // Reached for a string made only of commas, because split drops trailing
                        // empty strings and returns an empty array.
                        viewHolder.mAddressText.setText("");
                    }
                }
            } else {
                viewHolder.mAddressText.setText("");
            }
            //status for other and my team
            if (item.getStatus().equalsIgnoreCase(context.getString(R.string.zero))) {
                viewHolder.mJoinMyTeamText.setText(R.string.select);
                viewHolder.mJoinMyTeamText.setBackgroundResource(R.drawable.yellow_unfilled_rounded);
                viewHolder.mJoinMyTeamText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                viewHolder.mJoinMyTeamText.setEnabled(true);
                viewHolder.mSelectLinear.setVisibility(View.VISIBLE);
                viewHolder.mUnfollowLinear.setVisibility(View.GONE);
                viewHolder.mFollowLinear.setVisibility(View.GONE);
            } else if (item.getStatus().equalsIgnoreCase(context.getString(R.string.one))) {
                viewHolder.mJoinMyTeamText.setText(context.getString(R.string.my_team_1));
                viewHolder.mJoinMyTeamText.setBackgroundResource(R.drawable.yellow_filled_rounded);
                viewHolder.mJoinMyTeamText.setTextColor(Color.WHITE);
                // Disabled so the my-team label cannot start a join.
                viewHolder.mJoinMyTeamText.setEnabled(false);
                viewHolder.mSelectLinear.setVisibility(View.VISIBLE);
                viewHolder.mUnfollowLinear.setVisibility(View.GONE);
                viewHolder.mFollowLinear.setVisibility(View.GONE);
            } else if (item.getStatus().equalsIgnoreCase(context.getString(R.string.three))) {
                viewHolder.mSelectLinear.setVisibility(View.GONE);
                viewHolder.mUnfollowLinear.setVisibility(View.GONE);
                viewHolder.mFollowLinear.setVisibility(View.VISIBLE);
            } else if (item.getStatus().equalsIgnoreCase(context.getString(R.string.two))) {
                viewHolder.mSelectLinear.setVisibility(View.GONE);
                viewHolder.mUnfollowLinear.setVisibility(View.VISIBLE);
                viewHolder.mFollowLinear.setVisibility(View.GONE);
            }
            // The listener checks the button text rather than the status, so only a row showing
            // the select label calls joinTeam.
            viewHolder.mJoinMyTeamText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHolder.mJoinMyTeamText.getText().toString().equalsIgnoreCase(context.getString(R.string.select))) {
                        fragment.joinTeam(item, item.getTeamName());
                    }

                }
            });
            viewHolder.mFollowLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The follow control passes the team with the TRUE string, and the unfollow
                    // control below passes FALSE.
                    fragment.followUnFollow(item, context.getString(R.string.TRUE));
                }
            });
            viewHolder.mUnfollowLinear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    fragment.followUnFollow(item, context.getString(R.string.FALSE));
                }
            });
        }

    }

    /**
     * list search filter
     *
     * @param charText the text to be searched
     */
    public void filter(String charText) {
        // charText must not be null, and both sides are lowercased with the default locale so
        // matching ignores case. An empty query restores every team from the master list.
        // Otherwise a team is kept when its name, or its trainer string if present, contains the
        // query; for example, ben matches a team whose trainers are Ann,Ben.
        charText = charText.toLowerCase(Locale.getDefault());
        mLmcTeamList.clear();
        if (charText.length() == 0) {
            mLmcTeamList.addAll(mLmcTeamTotalArrayList);
        } else {
            for (LMCTeam item : mLmcTeamTotalArrayList) {
                if (item.getTeamName().toLowerCase(Locale.getDefault()).contains(charText) || (item.getLstTrainers() != null && item.getLstTrainers().toLowerCase(Locale.getDefault()).contains(charText))) {
                    mLmcTeamList.add(item);
                }
            }
        }
        // Notifies the list view so it redraws from the refilled list.
        notifyDataSetChanged();
    }

    /**
     * view holder for adapter
     */
    private class ViewHolder {
        TextView mTeamNameText;
        TextView mAddressText;
        ImageView mTeamImage;
        LinearLayout mSelectLinear, mFollowLinear, mUnfollowLinear;
        TextView mJoinMyTeamText;
    }
}
