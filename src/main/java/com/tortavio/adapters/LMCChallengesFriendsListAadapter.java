/*
 * Shows a checkable list of friends and stores each checkbox change on the friend object itself.
 * The adapter has an all-members mode. While it is on, getView marks every friend it binds as
 * checked. The first single checkbox click turns the mode off, both here and on the fragment's
 * all-members checkbox. Each row's checkbox holds the friend it currently shows as its tag, so the
 * row's click listener knows which friend to update.
 */
package com.tortavio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCChallengesFriendsListFragment;
import com.tortavio.model.LMCChallengesFriendsTotalList;
import com.tortavio.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class LMCChallengesFriendsListAadapter extends BaseAdapter {

	/**
	 * The list that is shown; setData replaces it.
	 */
	private List<LMCChallengesFriendsTotalList> mLmcChallengesFriendsTotalList;
	private final ArrayList<LMCChallengesFriendsTotalList> mLmcChallengesFriendsTotalArrayList = new ArrayList<>();
	/**
	 * Set by the caller through setAllTeamMemberts; getView reads it on every bind.
	 */
	private boolean isAllteamMembersSelected;

	public LMCChallengesFriendsListAadapter(List<LMCChallengesFriendsTotalList> lmcChallengesFriendsTotalList) {
		this.mLmcChallengesFriendsTotalList = lmcChallengesFriendsTotalList;
		mLmcChallengesFriendsTotalArrayList.addAll(this.mLmcChallengesFriendsTotalList);
	}

	public void setData(List<LMCChallengesFriendsTotalList> lmcChallengesFriendsTotalList) {
		this.mLmcChallengesFriendsTotalList = lmcChallengesFriendsTotalList;
		mLmcChallengesFriendsTotalArrayList.addAll(this.mLmcChallengesFriendsTotalList);
		notifyDataSetChanged();
	}

	/**
	 * Changes only the flag; rows pick it up when they are next bound, for example after
	 * notifyDataSetChanged.
	 */
	public void setAllTeamMemberts(boolean status) {
		isAllteamMembersSelected = status;
	}

	@Override
	public int getCount() {
		return mLmcChallengesFriendsTotalList.size();
	}

	@Override
	public Object getItem(int position) {
		return mLmcChallengesFriendsTotalList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			final LayoutInflater vi = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.adapter_challenge_freinds_list, parent, false);

			holder = new ViewHolder();
			holder.mUserNameText = v.findViewById(R.id.userNameText);
			holder.mFriendImage = v.findViewById(R.id.friendImage);
			holder.mFriendSelectedCheckbox = v.findViewById(R.id.friendSelectedCheckbox);
			v.setTag(holder);

			// One listener is attached per inflated row, not per bind; it finds its friend through
			// the checkbox tag, which getView updates on every bind.
			holder.mFriendSelectedCheckbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Any single toggle leaves all-members mode, both here and on the fragment's
					// all-members checkbox, reached through its static reference while it is set.
					if (isAllteamMembersSelected) {
						if (LMCChallengesFriendsListFragment.sLMCChallengesFriendsListFragment != null)
							LMCChallengesFriendsListFragment.sLMCChallengesFriendsListFragment.setAllMemeberSelectedCheckbox(false);
						setAllTeamMemberts(false);
					}
					CheckBox cb = (CheckBox) v;
					LMCChallengesFriendsTotalList lmcChallengesFriendsTotalList = (LMCChallengesFriendsTotalList) cb.getTag();
					lmcChallengesFriendsTotalList.setChecked(cb.isChecked());
				}
			});
		} else {
			holder = (ViewHolder) v.getTag();
		}

		LMCChallengesFriendsTotalList friend = mLmcChallengesFriendsTotalList.get(position);
		// In all-members mode the friend is marked checked before binding, so its checkbox shows
		// as checked. Turning the mode off does not uncheck friends that were already marked.
		if (isAllteamMembersSelected)
			friend.setChecked(true);
		setData(holder, mLmcChallengesFriendsTotalList.get(position));
		// The tag must be set on every bind, so the click listener updates the friend now shown
		// rather than the one this recycled row showed before.
		holder.mFriendSelectedCheckbox.setTag(friend);
		return v;
	}

	public static class ViewHolder {
		TextView mUserNameText;
		ImageView mFriendImage;
		CheckBox mFriendSelectedCheckbox;

	}

	private void setData(final ViewHolder holder, final LMCChallengesFriendsTotalList lmcChallengesFriendsTotalList) {


		holder.mUserNameText.setText(lmcChallengesFriendsTotalList.getUserName());
		// The checkbox state comes from the friend rather than the view, so recycled rows show
		// each friend's own selection.
		holder.mFriendSelectedCheckbox.setChecked(lmcChallengesFriendsTotalList.isChecked());
		PicassoUtils.loadImageUrl(lmcChallengesFriendsTotalList.getImageUrl(), R.mipmap.noimage, holder.mFriendImage);
	}
}
