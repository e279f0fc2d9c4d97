package com.tortavio.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortavio.activities.LMCParentActivity;

/**
 * Base of the tab screens: opens the search screen from their search bar.
 */
public class LMCParentFragment extends Fragment {

    /**
     * Adds the search screen over the whole tab screen (the activity's tabFrameLayout), on the back
     * stack, with the slide animation.
     */
    public void openSearchFragment() {
        Fragment fragment = new LMCSearchFragment();
        // LMCSearchFragment reads "select_tab" without a null check: the challenge tabs pass "3" (challenges
        // first); the other screens list trainers and users first.
        Bundle bundle = new Bundle();
        bundle.putString("select_tab", "1");
        fragment.setArguments(bundle);
        ((LMCParentActivity) getActivity()).pushFragment(fragment, false);
    }
}
