/*
 * Hosts a four-tab challenge screen (all, pending, active, completed) whose content fragments are
 * added into a child container. onCreateView chooses the first content from its arguments and from
 * the shared-preferences flag isFromFriendsList. Home-screen arguments pick a tab by screenType;
 * the friends-list flag leads to the completed tab or straight to the active-challenge details;
 * otherwise a fresh creation simulates a tap on All. Each set*Fragment method recolors the tab
 * labels and underlines to mark one tab, then returns a new content fragment that commitFragment
 * adds to the child back stack. Search and back act on the activity's fragment manager instead.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.utils.LMCUtils;

public class LMCChallengeTabsFragment extends LMCParentFragment implements View.OnClickListener {
    private static final String TAG = "LMCChallengeTabsFragment";
    private View tab;
    private View header;
    private TextView allText;
    private LinearLayout allLinear;
    private TextView pendingText;
    private TextView activeText;
    private TextView completedText;
    private View allView;
    private View pendingView;
    private View activeView;
    private View completedView;
    private Activity mActivity;
    private TextView mPendingChallengeCount;
    /**
     * These two fields are filled and read only in the friends-list branch of onCreateView.
     */
    private boolean isFromProgram;
    private String isAllWeekWorkoutcompleted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, and later casts require it to be LMCButtonsHostActivity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views = inflater.inflate(R.layout.fragment_lmc_challenge_tabs, container, false);
        // Must run before any set*Fragment call, because those methods write to the tab views it
        // looks up.
        setLayoutRef(views);
        Bundle bundle = getArguments();
        if (bundle != null && getArguments().getBoolean("isFromHomeFragment")) {
            // When isFromHomeFragment is true, screenType must be present or equalsIgnoreCase
            // throws. A value other than the three handled ones adds no tab content.
            if (getArguments().getString("screenType").equalsIgnoreCase("Completed")) {
                commitFragment(setCompletedFragment());
                // onViewCreated runs after this and sets the same button's listener to onClick,
                // whose back case also pops the activity's back stack.
                if (getArguments().getBoolean("from_fittest_challenge"))
                    setHeaderBackEnable(views);
            } else if (getArguments().getString("screenType").equalsIgnoreCase("Active")) {
                commitFragment(setActiveFragment());
            } else if (getArguments().getString("screenType").equalsIgnoreCase("Pending")) {
                commitFragment(setPendingFragment());
            }
        } else if (LMCUtils.getBooleanFromSharedPreferences(mActivity, "isFromFriendsList")) {
            if (bundle != null) {
                isAllWeekWorkoutcompleted = getArguments().getString("IsAllWeekWorkoutcompleted");
                isFromProgram = getArguments().getBoolean("isFromProgram");
            }
            // The active-details screen is reached only when the program flag is set and the week
            // value is present but not "true" (case-insensitive); every other combination opens
            // the completed tab.
            if (isAllWeekWorkoutcompleted != null && isFromProgram) {
                if (isAllWeekWorkoutcompleted.equalsIgnoreCase("true")) {
                    LMCUtils.saveOrUpdateBooleanInSharedPreferences(mActivity, "isFromFriendsList", false);
                    commitFragment(setCompletedFragment());
                } else {
                    setChallengeActiveDetailFragment();
                }
            } else {
                LMCUtils.saveOrUpdateBooleanInSharedPreferences(mActivity, "isFromFriendsList", false);
                commitFragment(setCompletedFragment());
            }
        } else if (savedInstanceState == null) {
            // Only on a fresh creation; performClick runs onClick for allLinear, which selects the
            // All tab.
            allLinear.performClick();
        }

        // Runs on every branch, so the badge reflects the stored count each time the view is
        // created.
        setPendingChallengeCount();

        return views;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LMCButtonsHostActivity myActivity = (LMCButtonsHostActivity) mActivity;
        // The back button shows only when the activity's back stack has at least one entry.
        int backStackCount = myActivity.getSupportFragmentManager().getBackStackEntryCount();
        LinearLayout backButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(backStackCount >= 1 ? View.VISIBLE : View.GONE);
        backButtonLinear.setOnClickListener(this);

    }

    private void setHeaderBackEnable(View views) {
        LMCButtonsHostActivity myActivity = (LMCButtonsHostActivity) mActivity;
        int backStackCount = myActivity.getSupportFragmentManager().getBackStackEntryCount();
        LinearLayout backButtonLinear = (LinearLayout) views.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(backStackCount >= 1 ? View.VISIBLE : View.GONE);
        backButtonLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LMCButtonsHostActivity myActivity = (LMCButtonsHostActivity) mActivity;
                myActivity.getSupportFragmentManager().popBackStack();
            }
        });
    }

    private void setChallengeActiveDetailFragment() {
        LMCUtils.saveOrUpdateBooleanInSharedPreferences(mActivity, "isFromFriendsList", false);
        // Header and tabs are hidden because the content added next is a detail screen rather than
        // a tab.
        header.setVisibility(View.GONE);
        tab.setVisibility(View.GONE);
        Fragment fragment = new LMCAllActiveChallengesFragment();
        commitFragment(fragment);
    }

    private void setLayoutRef(View views) {
        EditText editText = (EditText) views.findViewById(R.id.searchBarEt);
        editText.setBackground(LMCUtils.getSearchBg(mActivity));
        editText.setOnClickListener(this);
        header = views.findViewById(R.id.header);
        tab = views.findViewById(R.id.tablayout);
        allLinear = (LinearLayout) views.findViewById(R.id.allLinear);
        allLinear.setOnClickListener(this);
        LinearLayout pendingLinear = (LinearLayout) views.findViewById(R.id.pendingLinear);
        pendingLinear.setOnClickListener(this);
        LinearLayout activeLinear = (LinearLayout) views.findViewById(R.id.activeLinear);
        activeLinear.setOnClickListener(this);
        LinearLayout completedLinear = (LinearLayout) views.findViewById(R.id.completedLinear);
        completedLinear.setOnClickListener(this);
        allText = (TextView) views.findViewById(R.id.allText);
        pendingText = (TextView) views.findViewById(R.id.pendingText);
        activeText = (TextView) views.findViewById(R.id.activeText);
        completedText = (TextView) views.findViewById(R.id.completedText);
        allView = views.findViewById(R.id.allView);
        pendingView = views.findViewById(R.id.pendingView);
        activeView = views.findViewById(R.id.activeView);
        completedView = views.findViewById(R.id.completedView);
        mPendingChallengeCount = (TextView) views.findViewById(R.id.pendingChallengeCountText);
    }

    private void setPendingChallengeCount() {
        String pendingChallengeCount = LMCUtils.getValueFromSharedPreferences(mActivity, "PendingChallengeCount");
        // The badge shows the stored count unless it is missing, empty or "0". A stored "3" shows
        // 3; "0" hides the badge.
        if (!TextUtils.isEmpty(pendingChallengeCount) && !pendingChallengeCount.equalsIgnoreCase("0")) {
            mPendingChallengeCount.setText(LMCUtils.getValueFromSharedPreferences(mActivity, "PendingChallengeCount"));
            mPendingChallengeCount.setVisibility(View.VISIBLE);
        } else {
            mPendingChallengeCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allLinear:
                // Each tap adds a new fragment and back-stack entry, even when the tapped tab is
                // already selected.
                commitFragment(setAllChallengesFragment());
                break;

            case R.id.pendingLinear:
                commitFragment(setPendingFragment());
                break;

            case R.id.activeLinear:
                commitFragment(setActiveFragment());
                break;

            case R.id.completedLinear:
                commitFragment(setCompletedFragment());
                break;

            case R.id.searchBarEt:
                openSearchFragmentFromChallenge();
                break;
            case R.id.backButtonLinear:
                AppCompatActivity myActivity = (AppCompatActivity)mActivity;
                myActivity.getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @NonNull
    private Fragment setAllChallengesFragment() {
        Fragment fragment = new LMCAllChallengesFragment();
        // Every set*Fragment method follows the same pattern: the chosen label turns yellow and
        // the other three white. The chosen underline becomes visible and yellow, and the others
        // become INVISIBLE, which keeps their layout space.
        allText.setTextColor(mActivity.getResources().getColor(R.color.yellow_color));
        pendingText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        activeText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        completedText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        allView.setVisibility(View.VISIBLE);
        allView.setBackgroundColor(mActivity.getResources().getColor(R.color.yellow_color));
        pendingView.setVisibility(View.INVISIBLE);
        activeView.setVisibility(View.INVISIBLE);
        completedView.setVisibility(View.INVISIBLE);
        return fragment;
    }

    @NonNull
    private Fragment setPendingFragment() {
        Fragment fragment = new LMCPendingChallengesFragment();
        allText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        pendingText.setTextColor(mActivity.getResources().getColor(R.color.yellow_color));
        activeText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        completedText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        allView.setVisibility(View.INVISIBLE);
        pendingView.setVisibility(View.VISIBLE);
        pendingView.setBackgroundColor(mActivity.getResources().getColor(R.color.yellow_color));

        activeView.setVisibility(View.INVISIBLE);
        completedView.setVisibility(View.INVISIBLE);
        return fragment;
    }

    @NonNull
    private Fragment setActiveFragment() {
        Fragment fragment = new LMCActiveChallengesFragment();
        Bundle bundle = new Bundle();
        allText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        activeText.setTextColor(mActivity.getResources().getColor(R.color.yellow_color));
        pendingText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        completedText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        allView.setVisibility(View.INVISIBLE);
        pendingView.setVisibility(View.INVISIBLE);
        activeView.setVisibility(View.VISIBLE);
        activeView.setBackgroundColor(mActivity.getResources().getColor(R.color.yellow_color));
        completedView.setVisibility(View.INVISIBLE);
        // The argument value is the key string itself, as written.
        bundle.putString("ChallengeCategoryId", "ChallengeCategoryId");
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment setCompletedFragment() {
        Fragment fragment = new LMCCompletedChallengesFragment();
        // challengeId, challengeType and the fit-test flag are forwarded only when this fragment's
        // own arguments carry a non-empty challengeId.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("challengeId"))) {
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", getArguments().getString("challengeId"));
            bundle.putString("challengeType", getArguments().getString("challengeType"));
            bundle.putBoolean("from_fittest_challenge", getArguments().getBoolean("from_fittest_challenge"));
            fragment.setArguments(bundle);
            // Clearing the id makes the forwarding one-shot, so later taps on the Completed tab
            // create a completed fragment with no arguments.
            getArguments().putString("challengeId", null);
        }
        allText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        activeText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        pendingText.setTextColor(mActivity.getResources().getColor(android.R.color.white));
        completedText.setTextColor(mActivity.getResources().getColor(R.color.yellow_color));
        allView.setVisibility(View.INVISIBLE);
        pendingView.setVisibility(View.INVISIBLE);
        activeView.setVisibility(View.INVISIBLE);
        completedView.setVisibility(View.VISIBLE);
        completedView.setBackgroundColor(mActivity.getResources().getColor(R.color.yellow_color));
        return fragment;
    }

    private void commitFragment(Fragment fragment) {
        // The child fragment manager keeps tab content inside this fragment's container and its
        // own back stack, separate from the activity's.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.add(R.id.tabChallengeFrameLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void openSearchFragmentFromChallenge() {
        // The search screen is added to the activity's tab container, above this whole tabbed
        // screen, with select_tab passed as a string.
        Fragment fragment = new LMCSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("select_tab", 3 + "");
        fragment.setArguments(bundle);
        LMCButtonsHostActivity myActivity = (LMCButtonsHostActivity) mActivity;
        FragmentTransaction transaction = myActivity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.add(R.id.tabFrameLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
