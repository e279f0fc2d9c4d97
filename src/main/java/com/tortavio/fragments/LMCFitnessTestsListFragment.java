/*
 * Shows fitness test categories as a list, plus rows of featured and trending images, all filled
 * from one authenticated fitness-test challenges request. onCreateView binds the views in
 * setLayoutRef and then starts doFitnessTestsListData. The Retrofit callback hands the body to
 * handleFitnessTestsListData, which refills the three shared lists and calls setUI to set
 * visibility and rebuild the image rows. Swipe-to-refresh clears the lists and repeats the request
 * without the progress dialog. A tap on a category row, a featured image or a trending image
 * pushes a new fragment into tabFrameLayout on the back stack, and the back button pops it.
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
 * Fitness Tests List Fragment for all categories
 */
public class LMCFitnessTestsListFragment extends LMCParentFragment implements
        AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Log tag, taken from the simple class name.
     */
    private final static String TAG = LMCFitnessTestsListFragment.class.getSimpleName();
    private ListView mFitnessTestsListView;
    private CustomSwipeToRefresh mLmcFitnessTestsSwipeRefreshLayout;
    /**
     * The list adapter is built on this same list instance in setLayoutRef. The list is only
     * cleared and refilled, never reassigned, so the adapter always reads current data and
     * onItemClick positions index straight into it.
     */
    private final List<ChallengeCategoryList> mChallengeCategoryList = new ArrayList<>();
    /**
     * Featured and trending entries from the latest successful response; setFeaturedImages and
     * setTrendingImages build the image rows from them.
     */
    private final List<FeaturedCategoryList> mFeaturedCategoryLists = new ArrayList<>();
    private final List<TrendingCategoryList> mTrendingCategoryLists = new ArrayList<>();
    private LMCChallengesItemsListAdapter mLmcFitnessTestsListAdapter = null;
    /**
     * Host activity captured in onAttach. It is used for inflating views, dialogs and alerts, and
     * onItemClick casts it to LMCButtonsHostActivity.
     */
    private Activity mActivity;
    private TextView noFitnessTestDataText;
    private LinearLayout mCategoriesLayout;
    private LinearLayout mFeaturedLinear;
    private LinearLayout mFeaturedParentLinear;
    private LinearLayout mTrendingLinear;
    private LinearLayout mTrendingParentLinear;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public LMCFitnessTestsListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context type throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lmcfitness_tests_list, container, false);
        setLayoutRef(view);
        // Loading starts only after setLayoutRef, because doFitnessTestsListData uses the adapter
        // and refresh layout created there. The first load passes true as the
        // show-progress flag; swipe refresh passes false.
        doFitnessTestsListData(true);
        return view;
    }

    private void setLayoutRef(View view) {
        EditText searchBar = (EditText) view.findViewById(R.id.searchBarEt);
        searchBar.setBackground(LMCUtils.getSearchBg(mActivity));
        // The search field acts as a button: a tap calls the inherited openSearchFragment.
        searchBar.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSearchFragment();
                    }
                }
        );
        TextView headerText = (TextView) view.findViewById(R.id.headerText);
        // Clearing the listener leaves the header with no click action.
        headerText.setOnClickListener(null);

        LinearLayout backButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(View.VISIBLE);
        // Taps on the back button are handled by onClick at the end of the class, which pops the
        // back stack.
        backButtonLinear.setOnClickListener(this);

        noFitnessTestDataText = (TextView) view.findViewById(R.id.noFitnessTestDataText);
        mFitnessTestsListView = (ListView) view.findViewById(R.id.fitnessTestsList);
        mFitnessTestsListView.setOnItemClickListener(this);
        mFitnessTestsListView.setFocusable(false);
        mLmcFitnessTestsSwipeRefreshLayout = (CustomSwipeToRefresh) view.findViewById(R.id
                .fitnessTestsListSwipeRefreshLayout);
        // The adapter wraps mChallengeCategoryList itself, so later clear and addAll calls only
        // need notifyDataSetChanged to show up.
        mLmcFitnessTestsListAdapter = new LMCChallengesItemsListAdapter(mChallengeCategoryList);
        mFitnessTestsListView.setAdapter(mLmcFitnessTestsListAdapter);
        mLmcFitnessTestsSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // All three lists are emptied before reloading, so stale featured and
                        // trending entries are not kept if the refresh fails.
                        mChallengeCategoryList.clear();
                        mFeaturedCategoryLists.clear();
                        mTrendingCategoryLists.clear();
                        doFitnessTestsListData(false);
                    }
                }
        );

        // Containers for the image rows; setUI makes their parent layouts visible once a
        // successful response arrives.
        mFeaturedLinear = (LinearLayout) view.findViewById(R.id.featuredLinear);
        mTrendingLinear = (LinearLayout) view.findViewById(R.id.trendingLinear);
        mFeaturedParentLinear = (LinearLayout) view.findViewById(R.id.featuredParentLinear);
        mTrendingParentLinear = (LinearLayout) view.findViewById(R.id.trendingParentLinear);

        mCategoriesLayout = (LinearLayout) view.findViewById(R.id.categoriesLayout);
    }

    /**
     * Clears the category list and notifies the adapter first, so old rows disappear while the
     * request runs. showProgress decides whether the progress dialog appears. The authorization
     * value is the basic string resource followed by the token stored under TOKENID.
     */
    private void doFitnessTestsListData(boolean showProgress) {
        mChallengeCategoryList.clear();
        mLmcFitnessTestsListAdapter.notifyDataSetChanged();
        LMCLogger.i(TAG, "doFitnessTestsListData");
        LMCUtils.showProgressDialog(mActivity, showProgress);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        api.getFitnessTestChallengesList(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences
                (LMCApplication.getInstance(), "TOKENID"))
                .enqueue(new Callback<LMCChallengesResponse>() {
                    @Override
                    public void onResponse(Call<LMCChallengesResponse> call,
                                           Response<LMCChallengesResponse> response) {
                        // Retrofit on Android delivers these callbacks on the main thread, so the
                        // handlers can touch views directly.
                        LMCLogger.i(TAG, "doFitnessTestsListData Response: " + response.toString());
                        LMCUtils.dismissProgressDialog();
                        // For an unsuccessful HTTP status Retrofit leaves body() null, which the
                        // handler treats as a generic error.
                        handleFitnessTestsListData(response.body());
                    }

                    @Override
                    public void onFailure(Call<LMCChallengesResponse> call, Throwable t) {
                        LMCUtils.dismissProgressDialog();
                        LMCLogger.i(TAG, "doFitnessTestsListData Response:error " + t.getMessage());
                        CommonMethod.showAlert(t.getMessage(), mActivity);
                        // On failure the spinner is stopped here; on a response,
                        // handleFitnessTestsListData stops it.
                        mLmcFitnessTestsSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Only a response with no error message and a true result replaces the data. An error message
     * is shown whatever the flag. A false result alone shows nothing. A null body shows the
     * generic error. The refresh spinner stops in every one of these cases.
     */
    private void handleFitnessTestsListData(LMCChallengesResponse response) {
        LMCLogger.i(TAG, "handleFitnessTestsListData");
        if (response != null) {
            if (response.getErrorMessage() == null && response.getIsResultTrue()) {
                mChallengeCategoryList.clear();
                mFeaturedCategoryLists.clear();
                mTrendingCategoryLists.clear();
                // addAll throws NullPointerException if any of these three getters returns null,
                // so a successful response must carry all three lists, empty ones included.
                mChallengeCategoryList.addAll(response.getChallengesJsonDataResponse().getChallengeCategoryLists());
                mFeaturedCategoryLists.addAll(response.getChallengesJsonDataResponse().getFeaturedCategoryList());
                mTrendingCategoryLists.addAll(response.getChallengesJsonDataResponse().getTrendingCategoryList());
                setUI();
            } else if (response.getErrorMessage() != null) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
        mLmcFitnessTestsSwipeRefreshLayout.setRefreshing(false);
    }

    private void setUI() {
        // Both image sections are shown on every successful load, even when a list is empty. Only
        // the category list decides whether the no-data text shows, and in the else branch the
        // list view and categories layout keep whatever visibility they had.
        mTrendingParentLinear.setVisibility(View.VISIBLE);
        mFeaturedParentLinear.setVisibility(View.VISIBLE);
        if (mChallengeCategoryList.size() > 0) {
            noFitnessTestDataText.setVisibility(View.GONE);
            mFitnessTestsListView.setVisibility(View.VISIBLE);
            mCategoriesLayout.setVisibility(View.VISIBLE);
            mLmcFitnessTestsListAdapter.notifyDataSetChanged();
            // This runs after notifyDataSetChanged, so the height helper works with the updated
            // rows.
            LMCUtils.setListViewHeightBasedOnChildren(mFitnessTestsListView);
        } else {
            noFitnessTestDataText.setVisibility(View.VISIBLE);
        }

        // Rows are rebuilt only for non-empty lists; an empty list leaves the previously built
        // images in place.
        if (mFeaturedCategoryLists.size() > 0) {
            setFeaturedImages(mFeaturedCategoryLists);
        }
        if (mTrendingCategoryLists.size() > 0) {
            setTrendingImages(mTrendingCategoryLists);
        }
    }

    private void setFeaturedImages(final List<FeaturedCategoryList> list) {
        // removeAllViews first, so a reload replaces the images instead of appending to them. Then
        // one slider view is inflated per entry, in list order.
        mFeaturedLinear.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = mActivity.getLayoutInflater().inflate(R
                    .layout.layout_image_slider, mFeaturedLinear, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            // The anonymous listener can only capture an effectively final local, so the entry is
            // copied; a refresh clears the list while the images stay.
            final FeaturedCategoryList featuredItem = list.get(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is joined to a space, so challenge id 12 is passed as "12 "; the
                    // subtype id is passed as it is.
                    openFitnessTest(featuredItem.getChallengeId() + " ", featuredItem
                            .getChallengeSubTypeId());
                }
            });
            // The image URL is loaded through PicassoUtils, with no_image_square given as the
            // fallback resource.
            PicassoUtils.loadImageUrl(list.get(i).getFeaturedImageUrl(), R.mipmap
                    .no_image_square, imageView);
            mFeaturedLinear.addView(view);
        }
    }

    private void setTrendingImages(final List<TrendingCategoryList> list) {
        mTrendingLinear.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = mActivity.getLayoutInflater().inflate(R
                    .layout.layout_image_slider, mFeaturedLinear, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            final TrendingCategoryList trendingItem = list.get(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adding "" turns the id into a string; for example, 7 gives "7".
                    openTrendingListFragment(trendingItem.getTrendingCategoryId() + "");

                }
            });
            PicassoUtils.loadImageUrl(list.get(i).getTrendingImageUrl(), R.mipmap
                    .no_image_square, imageView);
            mTrendingLinear.addView(view);
        }
    }

    /**
     * This method replaces the content of tabFrameLayout, while the trending and category taps add
     * on top of it. The back stack entry lets back restore this list.
     */
    private void openFitnessTest(String challengeId, String challengeType) {
        Fragment newFragment = new LMCFitTestsAcceptChallengeFragment();
        Bundle args = new Bundle();
        args.putString("challengeId", challengeId);
        args.putString("challengeType", challengeType);
        newFragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.replace(R.id.tabFrameLayout, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void openTrendingListFragment(String trendingId) {
        Fragment newFragment = new LMCTrendingListFragment();
        Bundle args = new Bundle();
        // The challenge type id is fixed at "1" for every trending tap.
        args.putString("CHALLENGE_TYPE_ID", "1");
        args.putString("trending_challenge_id", trendingId);
        newFragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.add(R.id.tabFrameLayout, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped row's category name is passed under body_zone. Position i maps directly to
        // mChallengeCategoryList because the adapter is built on that list.
        Fragment fragment = new LMCFitTestChallengeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("body_zone", mChallengeCategoryList.get(i).getChallengeCategoryName());
        fragment.setArguments(bundle);
        FragmentTransaction transaction = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager
                ().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.add(R.id.tabFrameLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        // Only backButtonLinear registers this listener, and the id check keeps any other view
        // from popping the stack.
        if (view.getId() == R.id.backButtonLinear) {
            getFragmentManager().popBackStack();
        }
    }
}
