/*
 * Loads the program catalogue for the signed-in user with one Retrofit call and shows it as three
 * parts: a list of program categories, a row of featured images and a row of trending images. The
 * view is built in onCreateView, which wires the views in setLayoutRef and then starts
 * doProgramListData; the asynchronous reply goes through handleProgramsListData into setUI, which
 * fills the list adapter and rebuilds both image rows. Pull-to-refresh runs the same request again
 * without the progress dialog. Taps on the list or the images push a detail fragment into
 * R.id.tabFrameLayout, and the back button pops the back stack.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCChallengesItemsListAdapter;
import com.tortavio.custom.CustomSwipeToRefresh;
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
 * Shows the program list.
 * PRgramSubCategories - we get on API call
 * FeaturedCategory - it will give  feature program list which has to show as slider onimageview
 * TRendingCategory - it will give trending program list which has to show as slider on imageview
 */
public class LMCProgramsListFragment extends LMCParentFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final String TAG = "LMCProgramsListFragment";
    /**
     * Backing list for mProgramListAdapter. The adapter is built over this same instance, so it is
     * only ever changed in place with clear and addAll and is never reassigned.
     */
    private final List<ChallengeCategoryList> mChallengeCategoryList = new ArrayList<>();
    /**
     * Featured entries from the last good response. setFeaturedImages turns them into one tappable
     * image each.
     */
    private final List<FeaturedCategoryList> mFeaturedCategoryLists = new ArrayList<>();
    /**
     * Trending entries from the last good response. setTrendingImages turns them into one tappable
     * image each.
     */
    private final List<TrendingCategoryList> mTrendingCategoryLists = new ArrayList<>();
    private TextView noProgramDataText;
    /**
     * Comes from the "ChallengeCategoryId" argument and stays null when no arguments were given.
     * It is passed unchanged to every category opened from the list.
     */
    private String mChallengeCategoryId;
    private CustomSwipeToRefresh mProgramSwipeRefreshLayout;
    private ListView mProgramsList;
    /**
     * Set in onAttach and used for the progress dialog, alerts and the layout inflater. The cast
     * assumes the host context is an Activity.
     */
    private Activity mActivity;
    private LMCChallengesItemsListAdapter mProgramListAdapter = null;
    private LinearLayout mFeaturedLinear, mFeaturedParentLinear;
    private LinearLayout mTrendingLinear, mTrendingParentLinear;
    private LinearLayout mCategoriesLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept here so the Retrofit callbacks and image builders have an activity to use.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //call Layout
        View view = inflater.inflate(R.layout.fragment_lmcprograms_list, container, false);

        // Arguments are optional, so the id is read only when a bundle was supplied.
        if (getArguments() != null) {
            mChallengeCategoryId = getArguments().getString("ChallengeCategoryId");
        }
        //initialize layout
        setLayoutRef(view);

        //open program list data on api call
        doProgramListData(true);//true for show dialog
        // The request runs each time the view is created. Returning from a fragment that replaced
        // this one therefore reloads the data and shows the dialog again.
        return view;
    }

    /**
     * setting ref of layout
     *
     * @param view-view of layout
     */
    private void setLayoutRef(View view) {
        // open search fragment
        view.findViewById(R.id.searchBarEt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens search through the parent fragment's helper.
                openSearchFragment();
            }
        });
        //Header text
        TextView lblHeader = view.findViewById(R.id.headerText);
        // Clears any click handler on the shared header text so taps on it do nothing here.
        lblHeader.setOnClickListener(null);

        //set Back button layout
        LinearLayout backButtonLinear = view.findViewById(R.id.backButtonLinear);
        // The back row is hidden by default in the shared header and is shown on this screen.
        backButtonLinear.setVisibility(View.VISIBLE);

        //text show when no program list data
        noProgramDataText = view.findViewById(R.id.noProgramDataText);

        // Back taps are routed to onClick, which pops the back stack.
        backButtonLinear.setOnClickListener(this);

        //get refernce of list view
        mProgramsList = view.findViewById(R.id.programList);
        //set click observer
        mProgramsList.setOnItemClickListener(this);
        //set focus false
        mProgramsList.setFocusable(false);

        //get refernce of swiped layout for pulldown to refresh effect
        mProgramSwipeRefreshLayout = view.findViewById(R.id.programListSwipeRefreshLayout);
        // The adapter shares mChallengeCategoryList by reference, so a notifyDataSetChanged after
        // any in-place change is enough to redraw the list.
        mProgramListAdapter = new LMCChallengesItemsListAdapter(mChallengeCategoryList);

        //set adapter for list view
        mProgramsList.setAdapter(mProgramListAdapter);

        //set pulldown refresh event observer
        mProgramSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //clear all list to fresh refresh entries
                mChallengeCategoryList.clear();
                // All three lists are emptied so that a refresh starts from nothing rather than
                // appending to the old entries.
                mFeaturedCategoryLists.clear();
                mTrendingCategoryLists.clear();
                //call for API
                doProgramListData(false);//false for do not show dialog
            }
        });
        mFeaturedLinear = view.findViewById(R.id.featuredLinear);
        mTrendingLinear = view.findViewById(R.id.trendingLinear);
        mFeaturedParentLinear = view.findViewById(R.id.featuredParentLinear);
        mTrendingParentLinear = view.findViewById(R.id.trendingParentLinear);
        mCategoriesLayout = view.findViewById(R.id.categoriesLayout);
    }

    /**
     * Do API call for program list
     */
    private void doProgramListData(boolean showDialog) {

        //clear entries to refill
        mChallengeCategoryList.clear();

        //send notification on data changed
        mProgramListAdapter.notifyDataSetChanged();

        // Empties the category list and notifies the adapter before the request, so the old rows
        // disappear while the new data is loading.
        LMCLogger.i(TAG, "doProgramsListData");

        //show progress bar
        LMCUtils.showProgressDialog(mActivity, showDialog);

        //object of retrofit client
        Call<LMCChallengesResponse> getProgramList = new LMCRestClient().getApi().getProgramChallengesList(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"));

        //execute with callback
        getProgramList.enqueue(new Callback<LMCChallengesResponse>() {
            // Retrofit on Android delivers this callback on the main thread, so views can be
            // touched directly. For a non-2xx reply, response.body() is null and
            // handleProgramsListData shows the generic error.
            @Override
            public void onResponse(final Call<LMCChallengesResponse> call, Response<LMCChallengesResponse> response) {
                //respone found
                LMCLogger.i(TAG, "doProgramsListData Response: " + response.toString());
                //dismiss progress bar
                LMCUtils.dismissProgressDialog();
                //handle the program list data
                handleProgramsListData(response.body());
            }

            // Network or conversion failure. handleProgramsListData is not reached on this path,
            // so the dialog and the refresh spinner are stopped here and the exception message is
            // shown.
            @Override
            public void onFailure(Call<LMCChallengesResponse> call, Throwable t) {
                //error response
                LMCUtils.dismissProgressDialog();
                // Without this, a failed pull-to-refresh would leave the spinner running.
                mProgramSwipeRefreshLayout.setRefreshing(false);
                LMCLogger.i(TAG, "doProgramsListData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * handling of ProgramListData
     *
     * @param mChallengeCategoryResponse-Parse the Program data
     */
    private void handleProgramsListData(LMCChallengesResponse mChallengeCategoryResponse) {
        LMCLogger.i(TAG, "handleProgramsListData");
        // A null body means the server reply could not be used, so a generic string resource is
        // shown instead of server text.
        if (mChallengeCategoryResponse != null) {
            // Data is taken only when there is no error message and the result flag is true. If
            // the flag is false and the message is null, nothing is shown and only the spinner
            // stops.
            if (mChallengeCategoryResponse.getErrorMessage() == null && mChallengeCategoryResponse.getIsResultTrue()) {
                // Emptied again here so that an earlier refresh reply cannot leave entries behind
                // before the new ones are added.
                mChallengeCategoryList.clear();
                mFeaturedCategoryLists.clear();
                mTrendingCategoryLists.clear();
                //PRgramSubCategories
                mChallengeCategoryList.addAll(mChallengeCategoryResponse.getChallengesJsonDataResponse().getChallengeCategoryLists());
                //FeaturedCategory
                mFeaturedCategoryLists.addAll(mChallengeCategoryResponse.getChallengesJsonDataResponse().getFeaturedCategoryList());
                //TRendingCategory
                mTrendingCategoryLists.addAll(mChallengeCategoryResponse.getChallengesJsonDataResponse().getTrendingCategoryList());
                //Set data
                setUI();
            } else if (mChallengeCategoryResponse.getErrorMessage() != null) {
                //this error message is user understandable
                CommonMethod.showAlert(mChallengeCategoryResponse.getErrorMessage(), mActivity);
            }
        } else {
            //this error message is not user understandable
            CommonMethod.showAlert(getString(R.string.error), mActivity);

        }
        // Runs on every outcome of a received response, so the refresh spinner always stops once a
        // reply arrives.
        mProgramSwipeRefreshLayout.setRefreshing(false);
    }

    /*Method to Set UI*/
    private void setUI() {
        // Both image sections are made visible once any valid response arrives, even when their
        // lists are empty.
        mTrendingParentLinear.setVisibility(View.VISIBLE);
        mFeaturedParentLinear.setVisibility(View.VISIBLE);

        // An empty category list shows the no-data text instead of refreshing the adapter.
        if (mChallengeCategoryList.size() > 0) {
            noProgramDataText.setVisibility(View.GONE);
            mProgramsList.setVisibility(View.VISIBLE);
            mCategoriesLayout.setVisibility(View.VISIBLE);
            //send notification on data changed
            mProgramListAdapter.notifyDataSetChanged();
            //set list view height
            LMCUtils.setListViewHeightBasedOnChildren(mProgramsList);
        } else {
            noProgramDataText.setVisibility(View.VISIBLE);
        }
        // The image rows are rebuilt only when their lists have entries. An empty list leaves the
        // row exactly as it was.
        if (mFeaturedCategoryLists.size() > 0) {
            setFeaturedImages(mFeaturedCategoryLists);
        }
        if (mTrendingCategoryLists.size() > 0) {
            setTrendingImages(mTrendingCategoryLists);
        }
    }

    /*Method to Set Featured Images*/
    private void setFeaturedImages(final List<FeaturedCategoryList> mFeaturedCategoryLists) {
        // Clears the images from any earlier load so a reload does not add duplicates.
        mFeaturedLinear.removeAllViews();
        for (int i = 0; i < mFeaturedCategoryLists.size(); i++) {
            // Inflated with attachToRoot false so the layout params come from the row, and the
            // view is then added explicitly by addView.
            View view = mActivity.getLayoutInflater().inflate(R.layout.layout_image_slider, mFeaturedLinear, false);
            ImageView imageView = view.findViewById(R.id.imageView);
            // The entry at this position is copied into a final local so the anonymous listener can
            // capture it. Each image then opens its own entry, not the last one.
            final FeaturedCategoryList featuredItem = mFeaturedCategoryLists.get(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProgram(featuredItem);
                }
            });

            // Loads the remote image through the project helper, with R.mipmap.no_image_square
            // passed as the fallback drawable.
            PicassoUtils.loadImageUrl(mFeaturedCategoryLists.get(i).getFeaturedImageUrl(), R.mipmap.no_image_square, imageView);
            mFeaturedLinear.addView(view);
        }
    }

    /*Method to Set Trending Images*/
    private void setTrendingImages(final List<TrendingCategoryList> mTrendingCategoryLists) {
        // Clears the images from any earlier load so a reload does not add duplicates.
        mTrendingLinear.removeAllViews();
        for (int i = 0; i < mTrendingCategoryLists.size(); i++) {
            View view = mActivity.getLayoutInflater().inflate(R.layout.layout_image_slider, mFeaturedLinear, false);
            ImageView imageView = view.findViewById(R.id.imageView);
            // Captured in a final local for the same reason as in setFeaturedImages, so each image
            // opens its own trending id.
            final TrendingCategoryList trendingItem = mTrendingCategoryLists.get(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is turned into a string by concatenating an empty string, for example
                    // 42 becomes "42", because the target fragment reads it as a string argument.
                    openTrendingListFragment(trendingItem.getTrendingCategoryId() + "");
                }
            });

            PicassoUtils.loadImageUrl(mTrendingCategoryLists.get(i).getTrendingImageUrl(), R.mipmap.no_image_square, imageView);
            mTrendingLinear.addView(view);
        }
    }

    /**
     * Opening program as per condition (Will open progrm all all details as well as challenge details)
     *
     * @param program(Object program of Featured categories which ahs feature image url , id and active flag)
     */
    private void openProgram(FeaturedCategoryList program) {
        // Active programs open the active-challenges screen with the id and name in its arguments.
        // Any other program opens the subcategory details screen.
        if (program != null && program.getIsActiveProgram()) {
            Fragment lmcAllActiveChallengesFragment = new LMCAllActiveChallengesFragment();
            Bundle bundle = new Bundle();
            // Concatenating an empty string turns the numeric id into the string the arguments
            // expect.
            bundle.putString("ChallengeCategoryId", program.getChallengeId() + "");
            bundle.putString("programName", program.getChallengeName());
            // The id and name are also saved to shared preferences under "ProgramId" and
            // "programName", where other screens can read them.
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", program.getChallengeId() + "");
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", program.getChallengeName());
            lmcAllActiveChallengesFragment.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            // add is used instead of replace, so this fragment and its loaded data stay
            // underneath, and back returns to them without a new request.
            transaction.add(R.id.tabFrameLayout, lmcAllActiveChallengesFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // This screen gets an empty bundle. The program it shows is known only through the
            // "ProgramId" and "programName" values written to shared preferences just below.
            Fragment lmcProgramSubCategoryDetailsFragment = new LMCProgramSubcategoryDetailsFragment();
            Bundle bundle = new Bundle();
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", program.getChallengeId() + "");
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", program.getChallengeName());
            lmcProgramSubCategoryDetailsFragment.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, lmcProgramSubCategoryDetailsFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Opening trending program Item details
     *
     * @param trnedaingProgramid-trending program id
     */
    private void openTrendingListFragment(String trnedaingProgramid) {
        Fragment lmctrendingListFragment = new LMCTrendingListFragment();
        Bundle bundle = new Bundle();
        // The type id is a fixed string and is the same for every trending item. Only
        // "trending_challenge_id" changes between taps.
        bundle.putString("CHALLENGE_TYPE_ID", "16");
        bundle.putString("trending_challenge_id", trnedaingProgramid);
        lmctrendingListFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.add(R.id.tabFrameLayout, lmctrendingListFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /*Adapter Items Click*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mChallengeCategoryList directly. This holds because the adapter is
        // backed by that same list and the list has no header rows.
        Fragment lmcProgramChallengesFragment = new LMCProgramSubCategoryFragment();
        Bundle bundle = new Bundle();
        // This argument passes on the category id this fragment was opened with. The id of the
        // tapped row goes in "ProgramCategoryID".
        bundle.putString("ChallengeCategoryId", mChallengeCategoryId);
        bundle.putString("ProgramTypeID", mChallengeCategoryList.get(position).getProgramTypeId() + "");
        bundle.putString("programName", mChallengeCategoryList.get(position).getChallengeCategoryName() + "");
        bundle.putString("ProgramCategoryID", mChallengeCategoryList.get(position).getChallengeCategoryId() + "");

        lmcProgramChallengesFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // Unlike the image taps, replace is used here, so this fragment's view is destroyed.
        // onCreateView runs again, and reloads the data, when the user comes back.
        transaction.replace(R.id.tabFrameLayout, lmcProgramChallengesFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /*In OnClick*/
    @Override
    public void onClick(View view) {
        // Dispatch for clicks registered with this fragment as the listener, currently the back
        // button row.
        final int id = view.getId();

        switch (id) {
            case R.id.searchBarEt:
                openSearchFragment();
                break;

            case R.id.backButtonLinear:
                // Pops the most recent back-stack entry, which returns to the screen that was
                // shown before this fragment.
                getFragmentManager().popBackStack();
                break;
        }
    }
}
