/*
 * Fetches workout categories plus featured and trending entries in one authenticated request and
 * shows them as a list and two image rows. Each start calls doWorkoutsListData, which empties the
 * category list and enqueues the request. Its callback passes the body to handleWorkoutsListData,
 * which refills the three lists and calls setUI to show them. A swipe refresh repeats the load
 * without the dialog. Tapping a category row, a featured image or a trending image adds a new
 * fragment over this one in tabFrameLayout and puts it on the back stack, which the back button
 * pops.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.adapters.LMCChallengesItemsListAdapter;
import com.tortavio.custom.CustomSwipeToRefresh;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.ChallengeCategoryList;
import com.tortavio.model.FeaturedCategoryList;
import com.tortavio.model.LMCChallengesResponse;
import com.tortavio.model.TrendingCategoryList;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Workouts list screen to show workouts categories list
 */
public class LMCWorkoutsListFragment extends LMCParentFragment implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    /**
     * Tag passed to every LMCLogger call in this class.
     */
    private static final String TAG = "LMCWorkoutsListFragment";
    /**
     * The same list object is handed to the adapter in setLayoutRef, so clearing or filling it and
     * then calling notifyDataSetChanged is what changes the rows; being final keeps that shared
     * reference fixed.
     */
    private final List<ChallengeCategoryList> mChallengeCategoryList = new ArrayList<>();
    /**
     * The featured and trending lists back no adapter; setUI reads them only to rebuild the image
     * rows.
     */
    private final List<FeaturedCategoryList> mFeaturedCategoryLists = new ArrayList<>();
    private final List<TrendingCategoryList> mTrendingCategoryLists = new ArrayList<>();
    private CustomSwipeToRefresh mLmcWorkoutsSwipeRefreshLayout;
    private LMCChallengesItemsListAdapter mLmcWorkoutsListAdapter = null;
    private ListView mWorkoutsList;
    private Activity mActivity;
    /**
     * The two parent layouts are shown by setUI, and the featured and trending layouts hold the
     * inflated image views.
     */
    private LinearLayout mFeaturedLinear, mTrendingLinear, mFeaturedParentLinear, mTrendingParentLinear, mCategoriesLayout;
    /**
     * Read from the arguments in onCreateView, stays null without arguments, and is forwarded
     * unchanged to the subcategory fragment in onItemClick.
     */
    private String challengeCategoryId;
    private TextView noWorkoutDataText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity or this cast throws; onAttach runs before onCreateView, so
        // setLayoutRef can already use mActivity.
        this.mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lmcworkouts_list, container, false);
        // Builds the views and the adapter before anything else, because doWorkoutsListData in
        // onStart needs the adapter and the swipe layout.
        setLayoutRef(view);
        if (getArguments() != null) {
            challengeCategoryId = getArguments().getString("ChallengeCategoryId");
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, and each time shows the progress dialog.
        doWorkoutsListData(true);
    }

    private void setLayoutRef(View view) {
        EditText et = view.findViewById(R.id.searchBarEt);
        // Tapping the field calls openSearchFragment inherited from LMCParentFragment instead of
        // starting a search here.
        et.setBackground(LMCUtils.getSearchBg(mActivity));
        et.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openSearchFragment();
            }
        });
        TextView tv = view.findViewById(R.id.headerText);
        tv.setOnClickListener(null);

        LinearLayout back = view.findViewById(R.id.backButtonLinear);
        back.setVisibility(View.VISIBLE);
        noWorkoutDataText = view.findViewById(R.id.noWorkoutDataText);
        // Routed to this class's onClick, whose switch matches backButtonLinear.
        back.setOnClickListener(this);
        mWorkoutsList = view.findViewById(R.id.workoutsList);

        mWorkoutsList.setOnItemClickListener(this);
        mWorkoutsList.setFocusable(false);
        mLmcWorkoutsSwipeRefreshLayout = view.findViewById(R.id.workoutsListSwipeRefreshLayout);
        // The adapter wraps mChallengeCategoryList itself, so row positions equal list indexes,
        // which onItemClick relies on.
        mLmcWorkoutsListAdapter = new LMCChallengesItemsListAdapter(mChallengeCategoryList);
        mWorkoutsList.setAdapter(mLmcWorkoutsListAdapter);
        mLmcWorkoutsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Featured and trending lists are cleared here as well, since doWorkoutsListData
                // empties only the category list.
                mChallengeCategoryList.clear();
                mFeaturedCategoryLists.clear();
                mTrendingCategoryLists.clear();
                doWorkoutsListData(false);
            }
        });
        mFeaturedLinear = view.findViewById(R.id.featuredLinear);
        mTrendingLinear = view.findViewById(R.id.trendingLinear);
        mFeaturedParentLinear = view.findViewById(R.id.featuredParentLinear);
        mTrendingParentLinear = view.findViewById(R.id.trendingParentLinear);
        mCategoriesLayout = view.findViewById(R.id.categoriesLayout);

    }

    /**
     * Get Workouts listing from server
     * This data gets displayed on Workouts list screen
     *
     * @param isShowDialog whether to show progress dialog
     */
    private void doWorkoutsListData(boolean isShowDialog) {
        // Emptying and notifying before the request makes the list show no rows while loading;
        // after a failure it stays empty.
        mChallengeCategoryList.clear();
        mLmcWorkoutsListAdapter.notifyDataSetChanged();
        LMCLogger.i(TAG, "doWorkoutsListData");
        // Swipe refresh passes false, since the swipe layout shows its own spinner.
        LMCUtils.showProgressDialog(mActivity, isShowDialog);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        // The Authorization value is the basic string resource followed by the token stored under
        // TOKENID; enqueue runs the call asynchronously and Retrofit on Android delivers both
        // callbacks on the main thread.
        api.getWorkoutChallengesList(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID")).enqueue(new Callback<LMCChallengesResponse>() {
            @Override
            public void onResponse(Call<LMCChallengesResponse> call, Response<LMCChallengesResponse> response) {
                LMCLogger.i(TAG, "doWorkoutsListData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Retrofit gives a null body for a non-2xx status, which handleWorkoutsListData
                // turns into the generic error alert.
                handleWorkoutsListData(response.body());
            }

            @Override
            public void onFailure(Call<LMCChallengesResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                // The success path stops the spinner at the end of handleWorkoutsListData; this
                // branch must do it itself.
                mLmcWorkoutsSwipeRefreshLayout.setRefreshing(false);
                LMCLogger.i(TAG, "doWorkoutsListData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * Workouts listing response handler
     *
     * @param lmcWorkoutsResponse Object from where we get the Workouts listing data
     */
    private void handleWorkoutsListData(LMCChallengesResponse lmcWorkoutsResponse) {
        LMCLogger.i(TAG, "handleWorkoutsListData");

        if (lmcWorkoutsResponse != null) {

            // Only a response with no error message and a true result flag fills the lists. An
            // error message is shown whatever the flag; a false flag alone only stops the swipe
            // indicator.
            if (lmcWorkoutsResponse.getErrorMessage() == null && lmcWorkoutsResponse.getIsResultTrue()) {
                // Clearing again here means that if a start load and a swipe load overlap, each
                // response replaces the rows instead of appending to the other's.
                mChallengeCategoryList.clear();
                mFeaturedCategoryLists.clear();
                mTrendingCategoryLists.clear();
                //** Setting parsed data into list
                mChallengeCategoryList.addAll(lmcWorkoutsResponse.getChallengesJsonDataResponse().getChallengeCategoryLists());
                mFeaturedCategoryLists.addAll(lmcWorkoutsResponse.getChallengesJsonDataResponse().getFeaturedCategoryList());
                mTrendingCategoryLists.addAll(lmcWorkoutsResponse.getChallengesJsonDataResponse().getTrendingCategoryList());

                setUI();
            } else if (lmcWorkoutsResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(lmcWorkoutsResponse.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert(getString(R.string.error), mActivity);

        }
        // Reached in every branch of a delivered response, so the swipe spinner always stops.
        mLmcWorkoutsSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows the loaded categories, featured and trending lists
     */
    private void setUI() {
        // Both parent rows are shown on every successful load; an empty featured or trending list
        // skips its rebuild below, so images from an earlier load stay in place.
        mTrendingParentLinear.setVisibility(View.VISIBLE);
        mFeaturedParentLinear.setVisibility(View.VISIBLE);
        if (mChallengeCategoryList.size() > 0) {
            noWorkoutDataText.setVisibility(View.GONE);
            mCategoriesLayout.setVisibility(View.VISIBLE);
            mWorkoutsList.setVisibility(View.VISIBLE);
            mLmcWorkoutsListAdapter.notifyDataSetChanged();
            // Called after notifyDataSetChanged, so the adapter already reports the new rows when
            // the list is sized.
            LMCUtils.setListViewHeightBasedOnChildren(mWorkoutsList);

        } else {
            // The list and the categories layout keep whatever visibility they had before.
            noWorkoutDataText.setVisibility(View.VISIBLE);
        }

        if (mFeaturedCategoryLists.size() > 0) {
            setFeaturedImages(mFeaturedCategoryLists);
        }
        if (mTrendingCategoryLists.size() > 0) {
            setTrendingImages(mTrendingCategoryLists);
        }

    }

    /**
     * Display featured listing images and handle onClickListener of every featured image
     *
     * @param featuredCategoryLists mFeaturedCategoryLists contains featured list
     */
    private void setFeaturedImages(final List<FeaturedCategoryList> featuredCategoryLists) {
        // Removing old views first keeps a second load from adding a duplicate row of images.
        mFeaturedLinear.removeAllViews();
        for (int i = 0; i < featuredCategoryLists.size(); i++) {
            // attachToRoot is false, so the view only takes layout params from the parent here and
            // is added at the end of the loop.
            View view = mActivity.getLayoutInflater().inflate(R.layout.layout_image_slider, mFeaturedLinear, false);
            ImageView imageView = view.findViewById(R.id.imageView);

            // A final copy of the entry, because the anonymous listener can only capture final
            // locals, and a refresh clears the list while the images stay.
            final FeaturedCategoryList featuredItem = featuredCategoryLists.get(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id becomes a String by appending a single space, e.g. 42 gives "42 ".
                    openWorkout(featuredItem.getChallengeId() + " ");
                }
            });
            // Picasso loads the URL asynchronously and shows the no_image_square placeholder until
            // then.
            PicassoUtils.loadImageUrl(featuredCategoryLists.get(i).getFeaturedImageUrl(), R.mipmap.no_image_square, imageView);
            mFeaturedLinear.addView(view);
        }
    }

    /**
     * Display trending listing images and handle onClickListener of every trending image
     *
     * @param trendingCategoryLists mTrendingCategoryLists contains trending list
     */
    private void setTrendingImages(final List<TrendingCategoryList> trendingCategoryLists) {
        mTrendingLinear.removeAllViews();
        for (int i = 0; i < trendingCategoryLists.size(); i++) {
            // Inflated against mFeaturedLinear only for its layout params; the view is added to
            // mTrendingLinear at the end of the loop.
            View view = mActivity.getLayoutInflater().inflate(R.layout.layout_image_slider, mFeaturedLinear, false);
            ImageView imageView = view.findViewById(R.id.imageView);
            final TrendingCategoryList trendingItem = trendingCategoryLists.get(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appending "" turns the id into a String, e.g. 7 gives "7".
                    openTrendingListFragment(trendingItem.getTrendingCategoryId() + "");
                }
            });
            PicassoUtils.loadImageUrl(trendingCategoryLists.get(i).getTrendingImageUrl(), R.mipmap.no_image_square, imageView);


            mTrendingLinear.addView(view);
        }
    }

    /**
     * Open the details of a specific workout using challengeId
     *
     * @param challengeId specific challengeId of the workout to open
     */
    private void openWorkout(String challengeId) {
        Fragment fragment = new LMCSubcategoryDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("challengeId", challengeId);
        fragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // add keeps this fragment and its views underneath, and addToBackStack lets back remove
        // the new one; since this fragment stays added, popping back does not run onStart again.
        ft.add(R.id.tabFrameLayout, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Open trending list fragment for the given trending challengeId
     *
     * @param trendingChallengeId specific challengeId
     */
    private void openTrendingListFragment(String trendingChallengeId) {
        Fragment fragment = new LMCTrendingListFragment();
        Bundle bundle = new Bundle();
        // Sends a fixed challenge type id along with the tapped trending id.
        bundle.putString("CHALLENGE_TYPE_ID", "14");
        bundle.putString("trending_challenge_id", trendingChallengeId);
        fragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        ft.add(R.id.tabFrameLayout, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Fragment fragment = new LMCWorkoutsSubcategoryFragment();
        Bundle bundle = new Bundle();
        // The list fragment's own category id is passed on, and the row's category id becomes
        // WorkoutSubCategoryID; these are the two keys LMCWorkoutsSubcategoryFragment reads.
        bundle.putString("ChallengeCategoryId",
                challengeCategoryId);
        bundle.putString("WorkoutSubCategoryID",
                mChallengeCategoryList.get(position).getChallengeCategoryId() + "");
        fragment.setArguments(bundle);
        // The host must be an LMCButtonsHostActivity or this cast throws ClassCastException.
        FragmentTransaction ft = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        ft.add(R.id.tabFrameLayout, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backButtonLinear:
                // Pops the top back-stack transaction, which removes the fragment that was added
                // on top.
                getFragmentManager().popBackStack();
                break;
        }
    }
}
