/*
 * Loads the list of users who reacted to one post, a page at a time, and shows it in a
 * RecyclerView whose header offers a button for loading earlier entries. onCreateView reads the
 * post from the arguments and starts the first request, which asks for entries 0 to 30. Each
 * successful response is put in front of the shared lmcBoomDataList, and startIndex and endIndex
 * are moved forward so the next request continues after the entries already held. The adapter is
 * created once and then only told about the grown list.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCUserBoomRecyclerAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCUserBoomListData;
import com.tortavio.model.LMCUserGetBoomResponse;
import com.tortavio.model.LMCUserGetCommentBoomCommonRequest;
import com.tortavio.model.LMCUserGetCommentBoomParam;
import com.tortavio.model.UserProfileGetPostTotalList;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCUserPostBoomViewFragment extends LMCParentFragment {

    private static final String TAG = "LMCUserPostBoomViewFragment";
    /**
     * Page size: used to advance endIndex after each page and as the scroll target once more
     * entries are prepended.
     */
    private final int offset = 10;
    /**
     * The first request asks for three pages, so endIndex starts at 30.
     */
    public int endIndex = offset * 3;
    public int startIndex = 0;
    private RecyclerView mBoomRecycler;
    private Activity mActivity;

    /**
     * Holds every entry fetched so far, oldest first. Later pages are inserted at index 0, and the
     * adapter is given this same list.
     */
    private final List<LMCUserBoomListData> lmcBoomDataList = new ArrayList<>();
    private LMCUserBoomRecyclerAdapter lmcUserBoomRecyclerAdapter = null;
    private UserProfileGetPostTotalList userProfileGetPostTotalList = null;
    private LinearLayout mLoadPreviousLinear;

    @SuppressWarnings("unused")
    public LMCUserPostBoomViewFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_boom, container, false);
        userProfileGetPostTotalList = (UserProfileGetPostTotalList) getArguments().getSerializable("SERIALIZEDOBJECT");
        // Forces setAdapterData to build a new adapter for the new view, instead of notifying one
        // bound to an earlier view.
        lmcUserBoomRecyclerAdapter = null;
        // The request is started before the views are looked up. Retrofit on Android delivers the
        // callback on the main thread, so it runs only after this method returns, and by then
        // setLayoutRef has set mBoomRecycler and mLoadPreviousLinear.
        callBoomList(startIndex, endIndex, false);
        setLayoutRef(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    private void setLayoutRef(View view) {

        EditText mSearchEt = (EditText) view.findViewById(R.id.searchBarEt);
        mSearchEt.setBackground(LMCUtils.getSearchBg(mActivity));
        mSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchFragment();
            }
        });

        LinearLayout mBackButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        mBackButtonLinear.setVisibility(View.VISIBLE);

        mBoomRecycler = (RecyclerView) view.findViewById(R.id.boomRecycler);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        mBoomRecycler.setLayoutManager(llm);

        RecyclerViewHeader header = (RecyclerViewHeader) view.findViewById(R.id.recyclerViewHeader);
        header.setVisibility(View.VISIBLE);
        header.attachTo(mBoomRecycler);
        // Button in the list header. It is shown only while the server reports more entries.
        mLoadPreviousLinear = (LinearLayout) header.findViewById(R.id.loadPreviousLinear);
        mLoadPreviousLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPreviousData();
            }
        });
        TextView doneBoomTextView = (TextView) view.findViewById(R.id.doneBoomText);

        TextView commentShowTextView = (TextView) view.findViewById(R.id.commentShowText);
        // The comment count arrives as a string. The label is set only for a count above zero, so
        // with "0" or null the layout's own text stays.
        if ((userProfileGetPostTotalList.getCommentsCount() != null) && (Integer.parseInt(userProfileGetPostTotalList.getCommentsCount()) > 0)) {
            String commentShow = userProfileGetPostTotalList.getCommentsCount() + " " + getString(R.string.person_comment);
            commentShowTextView.setText(commentShow);
        }
        registerView(doneBoomTextView);
        registerView(mBackButtonLinear);
    }

    private void registerView(View view) {
        view.setOnClickListener(new CustomClickListener());
    }

    private void doneBoomTextClicked() {
        getFragmentManager().popBackStack();
    }

    /**
     * The parameters shadow the index fields of the same name. Callers pass the fields in. With
     * isSwipeRefresh set, the list is emptied first, so the response replaces it instead of
     * extending it.
     */
    public void callBoomList(int startIndex, int endIndex, boolean isSwipeRefresh) {
        if (userProfileGetPostTotalList != null) {
            if (isSwipeRefresh) {
                lmcBoomDataList.clear();
            }
            LMCUserGetCommentBoomParam lmcUserGetCommentBoomParam = new LMCUserGetCommentBoomParam(userProfileGetPostTotalList.getPostId());
            getUserBoomList(startIndex + "", endIndex + "", lmcUserGetCommentBoomParam);
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
    }

    /**
     * Requests the page after what is already loaded, using the indexes moved by the last
     * successful response.
     */
    private void loadPreviousData() {
        callBoomList(startIndex, endIndex, false);
    }

    /**
     * method to get boom list
     */
    private void getUserBoomList(String startIndex, String endIndex, LMCUserGetCommentBoomParam param) {

        LMCLogger.i(TAG, "getUserBoomList");
        //show progress dialog
        LMCUtils.showProgressDialog(getActivity(), true);

        LMCDataServiceApi lmcDataServiceApi = new LMCRestClient().getApi();

        // Both indexes travel as strings inside the request, together with the post id.
        LMCUserGetCommentBoomCommonRequest lmcUserGetCommentBoomCommonRequest = new LMCUserGetCommentBoomCommonRequest(startIndex, endIndex, param);

        Call<LMCUserGetBoomResponse> call;

        // The post type picks the endpoint. Only a type equal to "NewsFeedPost", ignoring case,
        // uses getBoomList, and every other type uses getResultBoomList.
        if (userProfileGetPostTotalList.getPostType().equalsIgnoreCase("NewsFeedPost")) {
            call = lmcDataServiceApi.getBoomList("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcUserGetCommentBoomCommonRequest);
        } else {
            call = lmcDataServiceApi.getResultBoomList("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcUserGetCommentBoomCommonRequest);
        }

        call.enqueue(new Callback<LMCUserGetBoomResponse>() {
            @Override
            public void onResponse(Call<LMCUserGetBoomResponse> call, Response<LMCUserGetBoomResponse> response) {

                LMCLogger.i(TAG, "getUserBoomList Response: " + response.toString());
                //dismiss progress dialog
                LMCUtils.dismissProgressDialog();
                // The dialog is closed before the body is handled, so it also closes when the body
                // is null and an alert follows.
                handleBoomListResponse(response.body());
            }

            @Override
            public void onFailure(Call<LMCUserGetBoomResponse> call, Throwable t) {
                //dismiss progress dialog
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "getUserBoomList Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());

            }
        });
    }

    private void handleBoomListResponse(LMCUserGetBoomResponse boomResponse) {
        LMCLogger.i(TAG, "handleCommentResponse");
        if (boomResponse != null) {
            // The result flag is compared as text. An error is shown only when there is a message
            // and the flag reads "false", so any other mix changes nothing.
            if (boomResponse.getErrorMessage() == null && boomResponse.getIsResultTrue().equalsIgnoreCase("true")) {
                /* set Adapter */
                lmcBoomDataList.addAll(0, boomResponse.getJsonData().getTotalList());
                if (boomResponse.getJsonData().getIsMoreAvailable().equalsIgnoreCase("true")) {
                    mLoadPreviousLinear.setVisibility(View.VISIBLE);
                    // Next window, for example: 30 entries held gives startIndex 30 and endIndex
                    // 40, so the next request asks for 30 to 40.
                    startIndex = lmcBoomDataList.size();
                    endIndex = (startIndex + offset);
                } else {
                    mLoadPreviousLinear.setVisibility(View.GONE);
                }
                // An empty first page never creates an adapter, so the list stays blank.
                if (lmcBoomDataList.size() > 0) {
                    setAdapterData(lmcBoomDataList);
                }

            } else if (boomResponse.getErrorMessage() != null && boomResponse.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(boomResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
    }

    private void setAdapterData(List<LMCUserBoomListData> boomList) {
        if (lmcUserBoomRecyclerAdapter == null) {
            // The adapter gets this fragment so that it can call back into openEditScreen.
            lmcUserBoomRecyclerAdapter = new LMCUserBoomRecyclerAdapter(this, boomList);
            mBoomRecycler.setAdapter(lmcUserBoomRecyclerAdapter);
            // On the first load this scrolls to the last and newest entry.
            mBoomRecycler.scrollToPosition(boomList.size() - 1);
        } else {
            // After a prepend this scrolls to position 10, which is the size of one page.
            mBoomRecycler.scrollToPosition(offset);
            lmcUserBoomRecyclerAdapter.notifyAdapter(boomList);
        }
    }

    public void openEditScreen(LMCUserBoomListData data) {

        String userId = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().getUserId();
        // Opens the profile editor only when the tapped entry belongs to the signed-in user,
        // comparing ids without regard to case. A null entry or a null user id does nothing.
        if ((data != null) && (userId != null) && (data.getUserId().equalsIgnoreCase(userId))) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.tabFrameLayout, new LMCEditProfileFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }

    /**
     * Shared by the back arrow and the done text. Both pop the back stack.
     */
    private class CustomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.backButtonLinear:
                    getFragmentManager().popBackStack();
                    break;
                case R.id.doneBoomText:
                    doneBoomTextClicked();
                    break;
                default:
                    break;
            }
        }

    }
}
