/*
 * Lists completed challenges for LMCCompletedChallengesFragment, which the adapter keeps to reach
 * its activity for strings, colours, shared preferences and fragment managers. Each row shows the
 * name and difficulty level and colours the level by matching it against four level strings.
 * Leaderboard and history icons are enabled only for challenges that are neither free nor program
 * type. Tapping history or leaderboard swaps an LMCLeaderBoardFragment into the challenge tab
 * frame with the chosen tab in its arguments, while tapping repeat opens a detail fragment chosen
 * by challenge type. Every navigation uses the same slide animations and adds a back stack entry.
 */
package com.tortavio.adapters;

import android.content.Context;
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
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.fragments.LMCCompletedChallengesFragment;
import com.tortavio.fragments.LMCFitTestsAcceptChallengeFragment;
import com.tortavio.fragments.LMCLeaderBoardFragment;
import com.tortavio.fragments.LMCProgramSubcategoryDetailsFragment;
import com.tortavio.fragments.LMCSubcategoryDetailsFragment;
import com.tortavio.model.LMCCompletedChallengesList;
import com.tortavio.utils.LMCUtils;

import java.util.List;

public class LMCCompletedChallengesAdapter extends BaseAdapter {
    /**
     * Binding and every click call getActivity() or getFragmentManager() on this fragment, so it
     * must be attached to an activity while rows are shown or tapped.
     */
    private final LMCCompletedChallengesFragment mLmcCompletedChallengesFragment;
    private final List<LMCCompletedChallengesList> mLmcCompletedChallengesList;

    public LMCCompletedChallengesAdapter(
            LMCCompletedChallengesFragment lmcCompletedChallengesFragment, List<LMCCompletedChallengesList>
            lmcCompletedChallengesList) {
        this.mLmcCompletedChallengesFragment = lmcCompletedChallengesFragment;
        this.mLmcCompletedChallengesList = lmcCompletedChallengesList;
    }

    @Override
    public int getCount() {
        return mLmcCompletedChallengesList.size();
    }

    @Override
    public Object getItem(int position) {
        return mLmcCompletedChallengesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_challenges_completed, parent, false);
            holder = new ViewHolder();
            holder.mLeaderBoardLinear = (LinearLayout) convertView.findViewById(R.id.leaderBoardLinear);
            holder.mHistoryLinear = (LinearLayout) convertView.findViewById(R.id.historyLinear);
            holder.mRepeatLinear = (LinearLayout) convertView.findViewById(R.id.repeatLinear);
            holder.mChallengeNameText = (TextView) convertView.findViewById(R.id.challengeNameText);
            holder.mDifficultyLevelText = (TextView) convertView.findViewById(R.id.difficultyLevelText);
            holder.mHistoryImage = (ImageView) convertView.findViewById(R.id.historyImage);
            holder.mLeaderBoardImage = (ImageView) convertView.findViewById(R.id.leaderBoardImage);
            holder.mRepeatImage = (ImageView) convertView.findViewById(R.id.repeatImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // As in the other adapters, each bind fully resets the row, including click listeners,
        // since the view may be recycled from another position.
        setData(holder, mLmcCompletedChallengesList.get(position));
        return convertView;
    }

    private void setData(final ViewHolder holder, final LMCCompletedChallengesList
            lmcCompletedChallenges) {
        holder.mChallengeNameText.setText(lmcCompletedChallenges.getChallengeName());
        holder.mDifficultyLevelText.setText(lmcCompletedChallenges.getDifficultyLevel());
        // Only types other than free and program, compared case-insensitively, get working
        // leaderboard and history icons; those two get greyed-out icons with no listeners.
        if (!(lmcCompletedChallenges.getChallengeType().equalsIgnoreCase(mLmcCompletedChallengesFragment.
                getActivity().getString(R.string.init_cap_free)))
                && !(lmcCompletedChallenges.getChallengeType().equalsIgnoreCase(mLmcCompletedChallengesFragment.
                getActivity().getString(R.string.init_cap_program)))) {
            // Appending "" turns the numeric id into a string, for example 42 into "42", which is
            // the form the bundle arguments expect.
            setIconsEnable(holder, lmcCompletedChallenges.getChallengeId() + "",
                    lmcCompletedChallenges.getChallengeType());
        } else {
            setIconsDisable(holder);
        }

        // Each of the four levels maps to one background colour. A level matching none of them
        // leaves the background as it was, which on a recycled row is the previous row's colour.
        if (lmcCompletedChallenges.getDifficultyLevel().equalsIgnoreCase(mLmcCompletedChallengesFragment.
                getActivity().getString(R.string.beginner))) {
            holder.mDifficultyLevelText.setBackgroundColor(mLmcCompletedChallengesFragment.getActivity().
                    getResources().getColor(R.color.colorPrimaryDark));
        } else if (lmcCompletedChallenges.getDifficultyLevel().equalsIgnoreCase(mLmcCompletedChallengesFragment.
                getActivity().getString(R.string.intermediate))) {
            holder.mDifficultyLevelText.setBackgroundColor(mLmcCompletedChallengesFragment.getActivity().
                    getResources().getColor(R.color.completed_color));
        } else if (lmcCompletedChallenges.getDifficultyLevel().equalsIgnoreCase(mLmcCompletedChallengesFragment.
                getActivity().getString(R.string.advanced))) {
            holder.mDifficultyLevelText.setBackgroundColor(mLmcCompletedChallengesFragment.getActivity().
                    getResources().getColor(R.color.yellow_color));
        } else if (lmcCompletedChallenges.getDifficultyLevel().equalsIgnoreCase(mLmcCompletedChallengesFragment.
                getActivity().getString(R.string.elite))) {
            holder.mDifficultyLevelText.setBackgroundColor(mLmcCompletedChallengesFragment.getActivity().
                    getResources().getColor(R.color.pending_color));
        }
        // A new listener is set on each bind, capturing this row's record, so tapping repeat on a
        // reused view opens the record now shown rather than an earlier one.
        holder.mRepeatLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatClicked(lmcCompletedChallenges);
            }
        });
    }

    /**
     * The branches are checked in order: program type, free type, the four fit-test types, then a
     * "coming soon" toast for anything else. program_type and free_type are separate string
     * resources from the init_cap_program and init_cap_free used when choosing icon state.
     */
    private void repeatClicked(LMCCompletedChallengesList lmcCompletedChallenges) {
        if (lmcCompletedChallenges.getChallengeType().equalsIgnoreCase(mLmcCompletedChallengesFragment.
                getActivity().getString(R.string.program_type))) {
            LMCProgramSubcategoryDetailsFragment fragment = new
                    LMCProgramSubcategoryDetailsFragment();

            // The program branch passes the id and name through shared preferences, under keys
            // ProgramId and programName, instead of through fragment arguments as the other
            // branches do.
            LMCUtils.saveOrUpdateValueInSharedPreferences(mLmcCompletedChallengesFragment.getActivity(),
                    "ProgramId", lmcCompletedChallenges.getChallengeId());
            LMCUtils.saveOrUpdateValueInSharedPreferences(mLmcCompletedChallengesFragment.getActivity(),
                    "programName", lmcCompletedChallenges.getChallengeName());
            FragmentTransaction transaction = mLmcCompletedChallengesFragment.getActivity().
                    getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            // add, not replace, puts the detail fragment over whatever tabFrameLayout already
            // holds. The back stack entry lets back remove it again, and it uses the activity's
            // support fragment manager.
            transaction.add(R.id.tabFrameLayout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();


        } else if (lmcCompletedChallenges.getChallengeType().equalsIgnoreCase
                (mLmcCompletedChallengesFragment.
                        getActivity().getString(R.string.free_type))) {
            Fragment fragment = new LMCSubcategoryDetailsFragment();
            Bundle bundle = new Bundle();
            // The free and fit-test branches pass the id as a string under the key challengeId.
            bundle.putString("challengeId", lmcCompletedChallenges.getChallengeId() + "");
            fragment.setArguments(bundle);
            FragmentTransaction transaction = mLmcCompletedChallengesFragment.getActivity().
                    getSupportFragmentManager()
                    .beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (lmcCompletedChallenges.getChallengeType().
                equalsIgnoreCase(mLmcCompletedChallengesFragment.getActivity()
                        .getString(R.string.init_cap_power))
                || lmcCompletedChallenges.getChallengeType().equalsIgnoreCase(mLmcCompletedChallengesFragment
                .getActivity().getString(R.string.endurance))
                || lmcCompletedChallenges.getChallengeType().equalsIgnoreCase(mLmcCompletedChallengesFragment
                .getActivity().getString(R.string.strength))
                || lmcCompletedChallenges.getChallengeType().equalsIgnoreCase(mLmcCompletedChallengesFragment.
                getActivity().getString(R.string.cardio))) {
            Fragment fragment = new LMCFitTestsAcceptChallengeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", lmcCompletedChallenges.getChallengeId() + "");
            fragment.setArguments(bundle);
            FragmentTransaction transaction = mLmcCompletedChallengesFragment.getActivity().
                    getSupportFragmentManager()
                    .beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // Any type not matched above only shows a short toast and opens nothing.
            Toast.makeText(mLmcCompletedChallengesFragment.getActivity(), R.string.coming_soon,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both listeners capture the id and type of the row at bind time and open an
     * LMCLeaderBoardFragment; they differ only in the selectedTab value, "LeaderBoard" or
     * "History".
     */
    private void setIconsEnable(ViewHolder holder, final String challengeId,
                                final String challengeType) {
        holder.mHistoryImage.setImageResource(R.mipmap.history_enable_icon);
        holder.mLeaderBoardImage.setImageResource(R.mipmap.leader_borad_enable_icon);
        holder.mLeaderBoardLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new LMCLeaderBoardFragment();
                setFragment(fragment, "LeaderBoard", challengeId, challengeType);
            }
        });
        holder.mHistoryLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new LMCLeaderBoardFragment();
                setFragment(fragment, "History", challengeId, challengeType);
            }
        });
    }

    /**
     * Unlike repeatClicked, this uses the list fragment's own fragment manager and replace, so
     * whatever sits in tabChallengeFrameLayout is removed until back pops the entry that
     * addToBackStack records.
     */
    private void setFragment(Fragment fragment, String selectedTab, String
            challengeId, String challengeType) {
        Bundle bundle = new Bundle();
        bundle.putString("selectedTab", selectedTab);
        bundle.putString("challengeId", challengeId);
        bundle.putString("challengeType", challengeType);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = mLmcCompletedChallengesFragment.getFragmentManager()
                .beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.replace(R.id.tabChallengeFrameLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Clearing the listeners matters because a recycled row may have had enabled icons; without
     * this, tapping it would still open the leaderboard.
     */
    private void setIconsDisable(ViewHolder holder) {
        holder.mHistoryImage.setImageResource(R.mipmap.history_disable_icon);
        holder.mLeaderBoardImage.setImageResource(R.mipmap.leaderboard_disable_icon);
        holder.mLeaderBoardLinear.setOnClickListener(null);
        holder.mHistoryLinear.setOnClickListener(null);
    }

    /**
     * Holds the child views of one completed-challenge row so binds and listener updates skip
     * repeated view lookups.
     */
    public static class ViewHolder {
        LinearLayout mLeaderBoardLinear;
        LinearLayout mHistoryLinear;
        LinearLayout mRepeatLinear;
        TextView mChallengeNameText;
        TextView mDifficultyLevelText;
        ImageView mHistoryImage;
        ImageView mLeaderBoardImage;
        ImageView mRepeatImage;
    }
}
