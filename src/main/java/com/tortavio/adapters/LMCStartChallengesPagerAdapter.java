/*
 * Feeds a swipeable pager with one LMCStartChallengeFragment per exercise, each given the whole
 * exercise list, its own index and the challenge and program week workout ids. A null list becomes
 * empty, giving zero pages. getItemPosition finds a fragment's exercise in the current list, so
 * after a data change the pager keeps pages whose exercise is still present and drops the rest.
 */
package com.tortavio.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tortavio.fragments.LMCStartChallengeFragment;
import com.tortavio.model.LMCTotalExercisesList;

import java.util.ArrayList;
import java.util.List;

/**
 * This is Adapter for the Pager fragment and this page will display the list of exercises
 *
 */
public class LMCStartChallengesPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Never null: the constructor substitutes an empty list for null.
     */
    private final List<LMCTotalExercisesList> lmcTotalExercisesLists;
    private final String mChallengeId;
    /**
     * The "" default is always overwritten by the constructor, even with null.
     */
    private String programWeekWorkoutId = "";

    public LMCStartChallengesPagerAdapter(FragmentManager fm, List<LMCTotalExercisesList> lmcStartChallengeList, String challengeId, String programWeekWorkoutId) {
        super(fm);
        if (lmcStartChallengeList != null) {
            lmcTotalExercisesLists = lmcStartChallengeList;
        } else {
            lmcTotalExercisesLists = new ArrayList<>();
        }
        mChallengeId = challengeId;
        this.programWeekWorkoutId = programWeekWorkoutId;
    }

    @Override
    public int getCount() {
        return lmcTotalExercisesLists.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment per page; the state adapter saves and restores fragments that scroll
        // off.
        LMCStartChallengeFragment mLMCStartChallengeFragment = new LMCStartChallengeFragment();
        mLMCStartChallengeFragment.setItem(lmcTotalExercisesLists, position, mChallengeId, programWeekWorkoutId);
        return mLMCStartChallengeFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        LMCTotalExercisesList lmcTotalExercisesList = ((LMCStartChallengeFragment) object).getItem();
        // indexOf compares with equals; a found exercise reports its index, anything absent
        // returns POSITION_NONE so the pager removes that page.
        int index = lmcTotalExercisesLists.indexOf(lmcTotalExercisesList);

        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

}
