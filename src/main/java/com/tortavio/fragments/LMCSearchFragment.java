/*
 * Runs a paged server search as the user types, merging trainer, user and challenge matches into
 * one list that opens the matching detail screen when tapped. Text changes, the Enter key and
 * pull-to-refresh each reset the paging window and call doSearch. Scrolling to the bottom calls
 * doSearch with the window that handleSearchData last advanced. doSearch cancels any request still
 * in flight and sends a new one through Retrofit. handleSearchData appends results to mSearchList,
 * which the adapter shares, so the list grows page by page until a new search clears it.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.adapters.LMCSearchListAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCSearchList;
import com.tortavio.model.LMCSearchRequest;
import com.tortavio.model.LMCSearchResponse;
import com.tortavio.model.LMCSearchResultCommonList;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCSearchFragment extends LMCParentFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private Activity mActivity;
    private ListView mSearchListView;
    private EditText mSearchBarEt;
    private SwipeRefreshLayout mSearchSwipeRefreshLayout;
    // Item positions
    private int startIndex = 0;
    /**
     * startIndex and endIndex bound the page sent in each request. A fresh search uses 0 to 30,
     * and each page that reports more results moves the window to start at the current list size.
     */
    private int endIndex = 30;
    /**
     * Cached by onScroll so that onScrollStateChanged, which gets no positions, can tell whether
     * the last row is visible.
     */
    private int mFirstVisibleItem = 0, mVisibleItemCount = 0, mTotalItemCount = 0;
    /**
     * Gates loading the next page: onScrollStateChanged clears it before requesting, and
     * handleSearchData sets it again only when the server reports more results.
     */
    private boolean mIsMoreLoading = true;
    private String mSearchText;
    private List<LMCSearchResultCommonList> mChallengeList = new ArrayList<>();
    private List<LMCSearchResultCommonList> mTrainerList = new ArrayList<>();
    private List<LMCSearchResultCommonList> mUserList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once setAdapter is called.
     */
    private final List<LMCSearchList> mSearchList = new ArrayList<>();
    private static final String TAG = LMCSearchFragment.class.getSimpleName();
    private LMCSearchListAdapter mSearchListAdapter;
    /**
     * Kept so that the next doSearch can cancel this request before starting another, leaving at
     * most one search in flight.
     */
    private Call<LMCSearchResponse> mSearchCall;
    /**
     * Read from the "select_tab" argument; the value "3" puts challenges first in the merged list.
     */
    private String selectTab;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    public LMCSearchFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectTab = getArguments().getString("select_tab");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_lmc_search, container, false);
        setLayoutRef(rootView);
        return rootView;
    }

    private void setLayoutRef(final View rootView) {
        mSearchBarEt = (EditText) rootView.findViewById(R.id.searchBarEt);
        mSearchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));
        mSearchSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.searchSwipeRefreshLayout);
        mSearchSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.yellow_color);
        mSearchSwipeRefreshLayout.setRefreshing(false);
        mSearchListView = (ListView) rootView.findViewById(R.id.searchListView);
        LinearLayout backButtonLinear = (LinearLayout) rootView.findViewById(R.id.backButtonLinear);
        mSearchBarEt.setTextColor(getResources().getColor(android.R.color.white));
        // After 200 ms, sends a synthetic down and up touch at (0,0) to the search field, acting
        // as a tap on it once the view is laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSearchBarEt.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN, 0, 0, 0));
                mSearchBarEt.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }, 200);
        mSearchListAdapter = new LMCSearchListAdapter(mSearchList);
        mSearchListView.setAdapter(mSearchListAdapter);
        mSearchListView.setOnItemClickListener(this);
        mSearchListView.setOnScrollListener(this);
        backButtonLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
                LMCUtils.hideKeyboard(mActivity);
            }
        });
        mSearchSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only repeats a search when results are showing; with an empty list it
                // just stops the spinner and sends no request.
                if (!mSearchList.isEmpty()) {
                    mSearchList.clear();
                    setAdapter();
                    mIsMoreLoading = true;
                    startIndex = 0;
                    endIndex = 30;
                    doSearch(mSearchText);
                } else {
                    mSearchSwipeRefreshLayout.setRefreshing(false);
                }

            }
        });
        mSearchBarEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchText = s.toString();

                // Searches start from the third character, so typing "ab" does nothing and "abc"
                // clears the list and searches. Each later keystroke starts a new search, which
                // cancels the one before it.
                if (s.toString().length() > 2) {
                    mSearchList.clear();
                    setAdapter();
                    startIndex = 0;
                    endIndex = 30;
                    doSearch(mSearchText);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSearchBarEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Handles only the key-down half of Enter and returns true, so the key is
                // consumed. Fewer than 3 characters, or no text yet, gives a toast instead of a
                // search.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (mSearchText != null && mSearchText.length() > 2) {
                        mSearchList.clear();
                        setAdapter();
                        startIndex = 0;
                        endIndex = 30;
                        doSearch(mSearchText);
                        LMCUtils.hideKeyboard(mActivity);
                    } else {
                        Toast.makeText(mActivity, "Please enter atleast 3 characters!", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Sends one page request built from the current startIndex, endIndex, search text and
     * selectTab. Callers must set the window first, since this method reads the fields as they
     * stand.
     */
    private void doSearch(String name) {
        LMCLogger.i(TAG, "doSearch");
        LMCUtils.showProgressDialog(getActivity(), true);
        final LMCDataServiceApi lmcDataServiceApi = new LMCRestClient().getApi();
        LMCSearchRequest lmcSearchRequest = new LMCSearchRequest(startIndex, endIndex, name, selectTab);
        // The Authorization value is "Basic " plus the token kept in shared preferences under
        // "TOKENID".
        String tokenId = "Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(),
                "TOKENID");
        // Cancelling the older call makes its onFailure run with isCanceled true, so its late
        // results never get appended to the new search's list.
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        Call<LMCSearchResponse> searchResponseCall = lmcDataServiceApi.searchRequest(tokenId, lmcSearchRequest);
        mSearchCall = searchResponseCall;
        searchResponseCall.enqueue(new Callback<LMCSearchResponse>() {
            @Override
            public void onResponse(Call<LMCSearchResponse> call, Response<LMCSearchResponse> response) {
                LMCLogger.i(TAG, "SearchListdata Response: " + response.toString());
                Log.e("size", "size" + response.toString());

                // Any exception thrown while handling the body, such as from a null nested field,
                // is logged here and not rethrown.
                LMCUtils.dismissProgressDialog();
                try {
                    handleSearchData(response.body());
                } catch (Exception e) {
                    LoggerUtil.error(LMCSearchFragment.class, LoggerUtil.getStackTrace(e));
                }
            }

            @Override
            public void onFailure(Call<LMCSearchResponse> call, Throwable t) {
                // A cancelled call returns at once so that it does not close the progress dialog
                // or show an alert that belongs to the newer request.
                if (call.isCanceled()) {
                    return;
                }
                LMCUtils.dismissProgressDialog();
                mSearchSwipeRefreshLayout.setRefreshing(false);
                LMCLogger.i(TAG, "ProgramListdata Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * Appends the response's results to mSearchList instead of replacing it, which lets the pages
     * build up. A null body alerts "Error", and an unsuccessful body shows the server's error
     * message if it has one.
     */
    private void handleSearchData(LMCSearchResponse lmcSearchResponse) throws Exception {
        mSearchSwipeRefreshLayout.setRefreshing(false);
        LMCLogger.i(TAG, "handleNotificationsData");
        if (lmcSearchResponse != null) {
            if (lmcSearchResponse.getErrorMessage() == null && lmcSearchResponse.isResultTrue()) {

                // Each of the three lists falls back to an empty list when absent, so the loops
                // below can run without null checks.
                if (lmcSearchResponse.getLmcSearchResponseJsonData().getTrainerList() != null)
                    mTrainerList = lmcSearchResponse.getLmcSearchResponseJsonData().getTrainerList();
                else
                    mTrainerList = new ArrayList<>();

                if (lmcSearchResponse.getLmcSearchResponseJsonData().getUserList() != null)
                    mUserList = lmcSearchResponse.getLmcSearchResponseJsonData().getUserList();
                else
                    mUserList = new ArrayList<>();
                if (lmcSearchResponse.getLmcSearchResponseJsonData().getChallengeList() != null)
                    mChallengeList = lmcSearchResponse.getLmcSearchResponseJsonData().getChallengeList();
                else
                    mChallengeList = new ArrayList<>();

                // Any tab value other than "3" gives the order trainers, users, challenges. "3"
                // moves challenges to the front. Only trainers carry a trainer type and only
                // challenges a challenge type.
                if (!selectTab.equalsIgnoreCase("3")) {
                    for (int i = 0; i < mTrainerList.size(); i++) {
                        mSearchList.add(new LMCSearchList(mTrainerList.get(i).getId(), mTrainerList.get(i).getFullName(),
                                mTrainerList.get(i).getImageUrl(),mTrainerList.get(i).getTrainerType(), null, LMCSearchList.ITEM_TYPE_TRAINER));
                    }
                    for (int i = 0; i < mUserList.size(); i++) {
                        mSearchList.add(new LMCSearchList(mUserList.get(i).getId(), mUserList.get(i).getFullName(),
                                mUserList.get(i).getImageUrl(), null, null, LMCSearchList.ITEM_TYPE_USER));
                    }
                    for (int i = 0; i < mChallengeList.size(); i++) {
                        mSearchList.add(new LMCSearchList(mChallengeList.get(i).getId(), mChallengeList.get(i).getFullName(),
                                null,null,mChallengeList.get(i).getChallengeType(), LMCSearchList.ITEM_TYPE_CHALLENGE));
                    }
                } else {

                    for (int i = 0; i < mChallengeList.size(); i++) {
                        mSearchList.add(new LMCSearchList(mChallengeList.get(i).getId(), mChallengeList.get(i).getFullName(),
                                null,null,mChallengeList.get(i).getChallengeType(), LMCSearchList.ITEM_TYPE_CHALLENGE));
                    }
                    for (int i = 0; i < mTrainerList.size(); i++) {
                        mSearchList.add(new LMCSearchList(mTrainerList.get(i).getId(), mTrainerList.get(i).getFullName(),
                                mTrainerList.get(i).getImageUrl(),mTrainerList.get(i).getTrainerType(), null, LMCSearchList.ITEM_TYPE_TRAINER));
                    }
                    for (int i = 0; i < mUserList.size(); i++) {
                        mSearchList.add(new LMCSearchList(mUserList.get(i).getId(), mUserList.get(i).getFullName(),
                                mUserList.get(i).getImageUrl(), null, null, LMCSearchList.ITEM_TYPE_USER));
                    }
                }
                // An empty page leaves the adapter untouched.
                if (mSearchList != null && mSearchList.size() > 0) {
                    setAdapter();
                }
                // Example: after the first page of 30 rows with more available, startIndex becomes
                // 30 and endIndex 60. With no more available and a positive total, paging stops.
                // With a total of 0, mIsMoreLoading keeps its current value.
                if (lmcSearchResponse.isMoreAvailable()) {
                    mIsMoreLoading = true;
                    startIndex = mSearchList.size();
                    endIndex = startIndex + 30;
                } else if (lmcSearchResponse.getTotalCount() > 0) {
                   mIsMoreLoading =false;

                }
            } else if (lmcSearchResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(lmcSearchResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
    }

    private void setAdapter() {
        mSearchListAdapter.setData(mSearchList);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Fires when scrolling stops with the last row visible. For example, first 20 plus visible
        // 10 equals a total of 30.
        if ((mFirstVisibleItem + mVisibleItemCount) == mTotalItemCount && i == SCROLL_STATE_IDLE) {
            if (mIsMoreLoading) {
                // Cleared before the request so that repeated idle events at the bottom do not
                // send the same page twice. handleSearchData sets it again only if more results
                // exist.
                mIsMoreLoading = false;
                doSearch(mSearchText);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.mFirstVisibleItem = firstVisibleItem;
        this.mVisibleItemCount = visibleItemCount;
        this.mTotalItemCount = totalItemCount;
        // A value of 0 or more means the first row's top edge is not scrolled above the list. An
        // empty list counts as 0.
        int topRowVerticalPosition =
                (mSearchListView == null || mSearchListView.getChildCount() == 0) ?
                        0 : mSearchListView.getChildAt(0).getTop();

        // Pull-to-refresh is enabled only when the list is scrolled fully to the top, so swiping
        // down elsewhere scrolls the list and does not refresh it.
        mSearchSwipeRefreshLayout.setEnabled(mFirstVisibleItem == 0 && topRowVerticalPosition >= 0);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LMCUtils.hideKeyboard(mActivity);
        // The click position indexes mSearchList directly. An item type matching none of the three
        // cases does nothing beyond hiding the keyboard.
        switch (mSearchList.get(i).getItemType()) {
            case LMCSearchList.ITEM_TYPE_TRAINER:
                openTrainerProfile(mSearchList.get(i));
                break;
            case LMCSearchList.ITEM_TYPE_USER:
                openUserProfile(mSearchList.get(i));
                break;
            case LMCSearchList.ITEM_TYPE_CHALLENGE:
                openChallenge(mSearchList.get(i));
                break;
        }
    }

    /**
     * Adds the profile screen on top of the search in tabFrameLayout and puts it on the back
     * stack, so Back pops back to the search results.
     */
    private void openTrainerProfile(LMCSearchList searchRowData) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        Fragment frag = new LMCTrainerProfileFragment();
        Bundle args = new Bundle();
        args.putString("UserId", searchRowData.getId());
        args.putString("UserType", "trainer");

        frag.setArguments(args);
        ft.add(R.id.tabFrameLayout, frag, "LMCTrainerProfile");
        ft.addToBackStack(null);
        ft.commit();
    }

    private void openUserProfile(LMCSearchList searchRowData) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        Fragment frag = new LMCUserProfileFragment();
        Bundle args = new Bundle();
        args.putString("UserId", searchRowData.getId());
        args.putString("UserType", "user");

        frag.setArguments(args);
        ft.add(R.id.tabFrameLayout, frag, "LMCUserProfile");
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Picks the detail screen from the challenge type, ignoring case. "Program" passes its id and
     * name through shared preferences and not through arguments. "Free" and the four fitness-test
     * types pass the id as a "challengeId" argument. Any other type shows a toast.
     */
    private void openChallenge(LMCSearchList searchRowData) {

        if (searchRowData.getChallengeType().equalsIgnoreCase("Program")) {
            Fragment frag = new LMCProgramSubcategoryDetailsFragment();
            LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "ProgramId", searchRowData.getId());
            LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "programName", searchRowData.getItemName());
            FragmentTransaction transaction = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, frag);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (searchRowData.getChallengeType().equalsIgnoreCase("Free")) {
            Fragment frag = new LMCSubcategoryDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", searchRowData.getId() + "");
            frag.setArguments(bundle);
            FragmentTransaction transaction = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, frag);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (searchRowData.getChallengeType().equalsIgnoreCase("Power") ||
                searchRowData.getChallengeType().equalsIgnoreCase("Endurance") ||
                searchRowData.getChallengeType().equalsIgnoreCase("Strength") ||
                searchRowData.getChallengeType().equalsIgnoreCase("Cardio")) {
            // Power, Endurance, Strength and Cardio challenges all open the accept-challenge
            // screen.
            Fragment frag = new LMCFitTestsAcceptChallengeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", searchRowData.getId() + "");
            frag.setArguments(bundle);
            FragmentTransaction transaction = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, frag);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            Toast.makeText(mActivity, "coming soon...", Toast.LENGTH_SHORT).show();
        }
    }
}
