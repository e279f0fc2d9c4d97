/*
 * Shows a completed challenge's screen with History, Leaderboard and Repeat tabs. onCreateView
 * reads selectedTab, challengeId and challengeType from the arguments, then opens the matching tab
 * page in a child container. The History and Leaderboard taps each build a list page that gets
 * challengeId as its own argument, and highlight their tab. Repeat instead opens a new challenge
 * screen in the activity's tabFrameLayout, chosen by challengeType. The two challenge fields are
 * set once in onCreateView and read by every later tap.
 */
package com.tortavio.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

public class LMCLeaderBoardFragment extends Fragment implements View.OnClickListener {

    private TextView mHistoryText;
    private TextView mLeaderboardText;
    private TextView mRepeatText;
    /**
     * mChallengeId goes into the arguments of each page or screen opened from here, while
     * mChallengeType only decides which screen Repeat opens.
     */
    private String mChallengeId;
    private String mChallengeType;

    public LMCLeaderBoardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_lmc_leader_board, container, false);

        // getArguments() is read without a null check, so the host has to supply a bundle; a key
        // missing from it reads as null.
        String selectedTab = getArguments().getString("selectedTab");
        mChallengeId = getArguments().getString("challengeId");
        mChallengeType = getArguments().getString("challengeType");

        setLayoutRef(mView);
        // selectedTab is matched case-insensitively. Any other value, or a missing key, leaves the
        // child container empty until a tab is tapped.
        // A rebuilt view keeps the pages the child manager already holds, so nothing is added then.
        boolean mIsEmpty = getChildFragmentManager().findFragmentById(R.id.tabChallangeCompletedLeaderBoardFrameLayout) == null;
        if (mIsEmpty && selectedTab != null && selectedTab.equalsIgnoreCase("LeaderBoard")) {
            // show LeaderBoard Fragment
            setLeaderBoardFragment();
        } else if (mIsEmpty && selectedTab != null && selectedTab.equalsIgnoreCase("History")) {
            // show History Fragment
            setHistoryFragment();
        } else if (!mIsEmpty) {
            // The held page's tab is highlighted again, as a tap on it would.
            TextView mShownText = getChildFragmentManager().findFragmentById(R.id.tabChallangeCompletedLeaderBoardFrameLayout)
                    instanceof LMCHistoryListFragment ? mHistoryText : mLeaderboardText;
            mShownText.setTextColor(getActivity().getResources().getColor(R.color.yellow_color));
            mShownText.setBackgroundResource(R.drawable.rounded_corner_textview);
        }
        return mView;
    }

    /**
     * Initialize all view
     *
     * @param mView
     */
    private void setLayoutRef(View mView) {
        mHistoryText = (TextView) mView.findViewById(R.id.historyText);
        mHistoryText.setOnClickListener(this);

        mLeaderboardText = (TextView) mView.findViewById(R.id.leaderBoardText);
        mLeaderboardText.setOnClickListener(this);

        mRepeatText = (TextView) mView.findViewById(R.id.repeatText);
        mRepeatText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int mViewId = v.getId();

        switch (mViewId) {

            case R.id.historyText:
                setHistoryFragment();
                break;

            case R.id.leaderBoardText:
                setLeaderBoardFragment();
                break;

            case R.id.repeatText:
                // Any exception thrown while choosing or opening the Repeat screen, including the
                // one from a null challenge type, is logged with its stack trace and shown to the
                // user as a toast instead of leaving onClick.
                try {
                    repeatClicked();
                } catch (Exception e) {
                    LoggerUtil.error(LMCLeaderBoardFragment.class, LoggerUtil.getStackTrace(e));
                    Toast.makeText(getActivity(), R.string.press_back_to_repeat_challenge, Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * show hide fragment.
     */
    private void setHistoryFragment() {
        // Each tap builds a new page, so tapping History twice stacks two history lists, and each
        // one sends its own request when its view is created.
        Fragment mFragment = new LMCHistoryListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("challengeId", mChallengeId);
        mFragment.setArguments(mBundle);
        // The chosen tab gets yellow text and the rounded background; the other two get
        // primary-colour text, and background resource 0 clears their background.
        mHistoryText.setTextColor(getActivity().getResources().getColor(R.color.yellow_color));
        mHistoryText.setBackgroundResource(R.drawable.rounded_corner_textview);
        mLeaderboardText.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        mLeaderboardText.setBackgroundResource(0);
        mRepeatText.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        mRepeatText.setBackgroundResource(0);
        commitFragment(mFragment);
    }

    /**
     * show hide fragment.
     */
    private void setLeaderBoardFragment() {
        // Same steps as setHistoryFragment, with the leaderboard list page and the highlight moved
        // to the Leaderboard tab.
        Fragment mFragment = new LMCLeaderBoardListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("challengeId", mChallengeId);
        mFragment.setArguments(mBundle);
        mHistoryText.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        mHistoryText.setBackgroundResource(0);
        mLeaderboardText.setTextColor(getActivity().getResources().getColor(R.color.yellow_color));
        mLeaderboardText.setBackgroundResource(R.drawable.rounded_corner_textview);
        mRepeatText.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        mRepeatText.setBackgroundResource(0);
        commitFragment(mFragment);
    }

    private void repeatClicked() throws Exception {

        // Challenge types are matched to string resources ignoring case, in this order: program,
        // free, then the four fit-test types; any other value gets the coming-soon toast.
        if (mChallengeType.equalsIgnoreCase(getActivity().getString(R.string.program_type))) {
            LMCProgramSubcategoryDetailsFragment mProgramSubCategoryDetails = new LMCProgramSubcategoryDetailsFragment();
            // The program screen gets its id through shared preferences under ProgramId, not
            // through arguments as the other two screens do.
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", mChallengeId);
            FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            // add keeps the current screen underneath the new one, and addToBackStack lets back
            // remove the new one again.
            mFragmentTransaction.add(R.id.tabFrameLayout, mProgramSubCategoryDetails);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();
        } else if (mChallengeType.equalsIgnoreCase(getActivity().getString(R.string.free_type))) {
            LMCSubcategoryDetailsFragment mSubCategoryDetails = new LMCSubcategoryDetailsFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("challengeId", mChallengeId);
            mSubCategoryDetails.setArguments(mBundle);
            FragmentTransaction mFragmentTransactionSubCategory = getActivity().getSupportFragmentManager().beginTransaction();
            mFragmentTransactionSubCategory.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            mFragmentTransactionSubCategory.add(R.id.tabFrameLayout, mSubCategoryDetails);
            mFragmentTransactionSubCategory.addToBackStack(null);
            mFragmentTransactionSubCategory.commit();
        } else if (mChallengeType.equalsIgnoreCase(getString(R.string.init_cap_power)) || mChallengeType.equalsIgnoreCase(getString(R.string.endurance)) || mChallengeType.equalsIgnoreCase(getString(R.string.strength)) || mChallengeType.equalsIgnoreCase(getString(R.string.cardio))) {
            Fragment mFragmentFitTestsAcceptChellenge = new LMCFitTestsAcceptChallengeFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("challengeId", mChallengeId);
            mFragmentFitTestsAcceptChellenge.setArguments(mBundle);
            FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            // Only the fit-test branch uses replace, so the current screen in tabFrameLayout is
            // taken out while the new one shows; back brings it back from the back stack.
            mFragmentTransaction.replace(R.id.tabFrameLayout, mFragmentFitTestsAcceptChellenge);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();
        } else {
            Toast.makeText(getActivity(), R.string.coming_soon, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the fragment to the frame layout and to the back stack.
     */
    private void commitFragment(Fragment mFragment) {
        // The child manager is used so the pages belong to this fragment and are what onCreateView
        // finds in the container when the view is built again.
        FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // add stacks the new page over any page already in the container; each commit goes on the
        // child back stack, so back pops the pages one at a time.
        mFragmentTransaction.add(R.id.tabChallangeCompletedLeaderBoardFrameLayout, mFragment);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

}
