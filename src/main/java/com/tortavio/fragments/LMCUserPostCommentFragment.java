/*
 * Shows the comments on one post and lets the user add a new one, keeping a single list in step
 * with the server and the screen. onCreateView reads the post from the fragment arguments, starts
 * the first page request and wires the views; each response goes through handleCommentResponse,
 * which puts older comments at the front of lmcCommentTotalList and moves the startIndex/endIndex
 * window on. Sending a comment posts it, appends the server's copy to the same list and tells the
 * host activity through LMCCallbackInterface. Every request picks its endpoint by the post's type
 * and sends the stored token as a Basic authorization header.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCUserCommentRecyclerAdapter;
import com.tortavio.interfaces.LMCCallbackInterface;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCCommentTotalList;
import com.tortavio.model.LMCUserGetCommentBoomCommonRequest;
import com.tortavio.model.LMCUserGetCommentBoomParam;
import com.tortavio.model.LMCUserGetCommentResponse;
import com.tortavio.model.LMCUserUpdateCommentRequest;
import com.tortavio.model.LMCUserUpdateCommentResponse;
import com.tortavio.model.UserProfileGetPostTotalList;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCScreenNameEnum;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment will show all comments
 */

public class LMCUserPostCommentFragment extends LMCParentFragment {
    private static final String TAG = LMCUserPostCommentFragment.class.getSimpleName();
    /**
     * Post whose comments are shown, taken from the "SERIALIZEDOBJECT" argument; when null,
     * loading only shows an "Error" alert and sending does nothing.
     */
    private UserProfileGetPostTotalList userProfileGetPostTotalList = null;
    /**
     * Made on the first non-empty refresh in setAdapterData and reused after that, so later
     * updates go through notifyAdapter.
     */
    private LMCUserCommentRecyclerAdapter lmcUserCommentRecyclerAdapter = null;
    /**
     * Single list shared by paging and sending: older pages are inserted at index 0 and new
     * comments appended at the end, so it stays oldest-first.
     */
    private final List<LMCCommentTotalList> lmcCommentTotalList = new ArrayList<>();
    private EditText mShareEdit;
    private RecyclerView mCommentRecycler;
    private Activity mActivity;
    private LinearLayout mLoadPreviousLinear;
    /**
     * The first request asks for positions 0 to 30; after a page that reports more available, the
     * window moves to start at the current list size and spans 10 more.
     */
    public int endIndex = 30;
    public int startIndex = 0;


    /**
     * Host activity that is told when a comment has been posted; set in onAttach.
     */
    private LMCCallbackInterface lmcCommentDoneInterface=null;
    /**
     * Taken from the "ScreenName" argument and passed back unchanged in commentedDone.
     */
    private LMCScreenNameEnum screenName;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host context is an Activity that
        // implements LMCCallbackInterface.
        mActivity = (Activity) context;
        lmcCommentDoneInterface=(LMCCallbackInterface)context;

    }


    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_comment, container, false);
        Bundle bundle=getArguments();
        // getArguments must not be null here; the fragment has to be created with a bundle holding
        // both keys.
        userProfileGetPostTotalList=(UserProfileGetPostTotalList) bundle.getSerializable("SERIALIZEDOBJECT");
        screenName=(LMCScreenNameEnum)bundle.get("ScreenName");


        // The request starts before the views are found; Retrofit's Android callbacks run on the
        // main thread after this method returns, so setLayoutRef has set mLoadPreviousLinear and
        // mCommentRecycler by the time handleCommentResponse needs them.
        callCommentList(startIndex, endIndex, false);
        setLayoutRef(rootView);

        LMCLogger.e(TAG,"Oncreate");

        return rootView;
    }

    /**
     * @param startIndex
     * @param endIndex
     * @param isAllReload
     */
    public void callCommentList(int startIndex, int endIndex, boolean isAllReload) {
        if (userProfileGetPostTotalList != null) {
            // A full reload drops the loaded comments first; with false the next page is added to
            // what is already there.
            if (isAllReload)
                lmcCommentTotalList.clear();
            LMCUserGetCommentBoomParam userGetCommentBoomParam = new LMCUserGetCommentBoomParam(userProfileGetPostTotalList.getPostId());

            // The indices go to the request as strings.
            getUserCommentList(startIndex + "", endIndex + "", userGetCommentBoomParam);

        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
    }

    /**
     * Set Layout Reference
     */
    private void setLayoutRef(View view) {
        // Tapping the search bar does not search in place; it calls openSearchFragment.
        EditText mSearchEdit = (EditText) view.findViewById(R.id.searchBarEt);
        mSearchEdit.setBackground(LMCUtils.getSearchBg(mActivity));
        mSearchEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openSearchFragment();
            }
        });


        LinearLayout mBackLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        mBackLinear.setVisibility(View.VISIBLE);

        mCommentRecycler = (RecyclerView) view.findViewById(R.id.commentRecycler);

        final RecyclerViewHeader loadPreviousHeader = (RecyclerViewHeader) view.findViewById(R.id.recyclerViewHeader);
        loadPreviousHeader.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentRecycler.setLayoutManager(linearLayoutManager);
        // The header is attached to the recycler so the "load previous" row sits above the
        // comments.
        loadPreviousHeader.attachTo(mCommentRecycler);


        mLoadPreviousLinear = (LinearLayout) loadPreviousHeader.findViewById(R.id.loadPreviousLinear);
        // registerView below puts a CustomClickListener on this view, replacing this one; both
        // routes end in loadPreviousData.
        mLoadPreviousLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPreviousData();
            }
        });


        TextView done = (TextView) view.findViewById(R.id.doneText);


        TextView mBoomShowText = (TextView) view.findViewById(R.id.boomShowText);
        // The count text is set only when the post has a booms count that parses above zero;
        // otherwise the layout's own text stays.
        if(userProfileGetPostTotalList!=null && userProfileGetPostTotalList.getBoomsCount()!=null &&  Integer.parseInt(userProfileGetPostTotalList.getBoomsCount())>0){
            mBoomShowText.setText(userProfileGetPostTotalList.getBoomsCount()+" "+getString(R.string.person_boom));
        }

        TextView mSendText = (TextView) view.findViewById(R.id.messageSendText);
        mShareEdit = (EditText) view.findViewById(R.id.shareMessageEdit);
        /**
         * Set Click Listener
         */
        registerView(mSendText);
        registerView(done);
        registerView(mBackLinear);
        registerView(mLoadPreviousLinear);
    }


    /**
     * Get Comment List
     */
    private void getUserCommentList(String startIndex, String endIndex, LMCUserGetCommentBoomParam userGetCommentBoomParam) {
        LMCLogger.i(TAG, "getUserCommentList");
        // The dialog is dismissed in both onResponse and onFailure, so each call shows and hides
        // it once.
        LMCUtils.showProgressDialog(getActivity(), true);
        LMCUserGetCommentBoomCommonRequest object = new LMCUserGetCommentBoomCommonRequest(startIndex, endIndex, userGetCommentBoomParam);
        LMCDataServiceApi service = new LMCRestClient().getApi();
        Call<LMCUserGetCommentResponse> call = null;
        // Only a type equal to "NewsFeedPost", ignoring case, uses the news feed endpoint; any
        // other type goes to the result endpoint. getPostType must not be null.
        if(userProfileGetPostTotalList.getPostType().equalsIgnoreCase("NewsFeedPost")){
            call=service.getUserPostCommentList("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), object);
        }
        else
        {
            call=service.getResultUserPostCommentList("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), object);

        }

        call.enqueue(new Callback<LMCUserGetCommentResponse>() {
            @Override
            public void onResponse(Call<LMCUserGetCommentResponse> call, Response<LMCUserGetCommentResponse> response) {
                LMCLogger.i(TAG, "getUserCommentList Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // response.body() is null for a non-2xx reply, which handleCommentResponse turns
                // into the generic "Error" alert.
                handleCommentResponse(response.body());
            }

            @Override
            public void onFailure(Call<LMCUserGetCommentResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "getUserCommentList Response:error " + t.getMessage());
                // Network or parsing failures show the throwable's message as the alert.
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });

    }

    /**
     * Handel Comment Response
     *
     * @param userGetCommentResponse
     */
    private void handleCommentResponse(LMCUserGetCommentResponse userGetCommentResponse) {
        LMCLogger.i(TAG, "handleCommentResponse");
        if (userGetCommentResponse != null) {
            // Success needs both no error message and isResultTrue equal to "true"; a reply with
            // an error message and "false" shows that message, and any other mix is dropped
            // silently.
            if (userGetCommentResponse.getErrorMessage() == null && userGetCommentResponse.getIsResultTrue().equalsIgnoreCase("true")) {

                // Pages are fetched going back in time, so each one is inserted before the
                // comments already shown.
                lmcCommentTotalList.addAll(0, userGetCommentResponse.getJsonData().getTotalList());
                if(userGetCommentResponse.getJsonData().getIsMoreAvailable().equalsIgnoreCase("true")){
                    mLoadPreviousLinear.setVisibility(View.VISIBLE);
                     // Example: after the first window 0 to 30 returns 30 comments with more
                     // available, startIndex becomes 30 and endIndex 40, which is the next "load
                     // previous" request.
                     startIndex = lmcCommentTotalList.size();
                    endIndex = startIndex + 10;
                }
                else {
                    mLoadPreviousLinear.setVisibility(View.GONE);
                }
                // An empty result leaves the adapter untouched, so no list is shown until at least
                // one comment exists.
                if (lmcCommentTotalList.size() > 0)
                    setAdapterData(lmcCommentTotalList);

            } else if (userGetCommentResponse.getErrorMessage() != null && userGetCommentResponse.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(userGetCommentResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
    }

    /**
     * Register on Click Custom Class
     *
     * @param clickView
     */
    private void registerView(View clickView) {
        // A new listener is made for each view, but they all share the id switch in
        // CustomClickListener.
        clickView.setOnClickListener(new CustomClickListener());
    }

    /**
     * On Click Custom Class
     */
    private class CustomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View clickView) {
            // The dispatch goes by view id, so only the four ids wired in setLayoutRef do
            // anything; other ids fall to the default and are ignored.
            if (clickView != null) {
                switch (clickView.getId()) {
                    case R.id.messageSendText:
                        sendTextClicked();
                        break;

                    case R.id.doneText:
                        doneTextClicked();
                        // The keyboard is hidden after popBackStack has been queued.
                        LMCUtils.hideKeyboard(getActivity());
                        break;

                    case R.id.backButtonLinear:
                        getFragmentManager().popBackStack();
                        break;

                    case R.id.loadPreviousLinear:
                        loadPreviousData();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Load Previous Data
     */
    private void loadPreviousData() {
        // Reuses the window left by the last page or by added comments; isAllReload is false so
        // loaded comments stay.
        callCommentList(startIndex, endIndex, false);
    }

    /**
     * On Click on Send Text
     */
    private void sendTextClicked() {
        // Trimming means a message of only spaces is not sent.
        String shareMessageText = mShareEdit.getText().toString().trim();
        if (!shareMessageText.isEmpty()) {
            if(userProfileGetPostTotalList!=null){
                callUpdateCommentList(shareMessageText, userProfileGetPostTotalList);
            }
        }
        // The keyboard is hidden whether or not a comment was sent.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }


    /**
     * call Update Comment
     * @param commentText
     * @param userProfileGetPostTotalList
     */
    private void callUpdateCommentList(String commentText, UserProfileGetPostTotalList userProfileGetPostTotalList) {
        LMCLogger.i(TAG, "callUpdateCommentList");
        LMCUtils.showProgressDialog(getActivity(), true);
        // The request carries the comment text plus the post's id, user id and user type from the
        // post object.
        LMCUserUpdateCommentRequest object = new LMCUserUpdateCommentRequest(commentText, userProfileGetPostTotalList.getPostId(), userProfileGetPostTotalList.getUserId(), userProfileGetPostTotalList.getUserType());
        LMCDataServiceApi service = new LMCRestClient().getApi();

        Call<LMCUserUpdateCommentResponse> call=null;
        // The endpoint is chosen the same way as for loading: "NewsFeedPost", ignoring case,
        // versus any other type.
        if(LMCUserPostCommentFragment.this.userProfileGetPostTotalList.getPostType().equalsIgnoreCase("NewsFeedPost")){
            call= service.setUserComment("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), object);
        }
        else
        {
            call= service.setResultComment("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), object);
        }
        call.enqueue(new Callback<LMCUserUpdateCommentResponse>() {
            @Override
            public void onResponse(Call<LMCUserUpdateCommentResponse> call, Response<LMCUserUpdateCommentResponse> response) {
                LMCLogger.i(TAG, "callUpdateCommentList Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // The fragment's field is passed here; it is the same object callUpdateCommentList
                // was called with from sendTextClicked.
                handleCommentUpdateResponse(LMCUserPostCommentFragment.this.userProfileGetPostTotalList, response.body());
            }

            @Override
            public void onFailure(Call<LMCUserUpdateCommentResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "callUpdateCommentList Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });

    }

    /**
     * Handel Update Response
     * @param userProfileGetPostTotalList
     * @param userUpdateCommentResponse
     */
    private void handleCommentUpdateResponse(final UserProfileGetPostTotalList userProfileGetPostTotalList, LMCUserUpdateCommentResponse userUpdateCommentResponse) {
        if (userUpdateCommentResponse != null) {
            // Same success test as for loading: no error message and isResultTrue equal to "true".
            if (userUpdateCommentResponse.getErrorMessage() == null && userUpdateCommentResponse.getIsResultTrue().equalsIgnoreCase("true")) {
                // The server's copy of the new comment goes at the end of the list, as the newest
                // entry.
                lmcCommentTotalList.add(userUpdateCommentResponse.getJsonData());
                // Both indices move by one because the list now holds one more comment, keeping
                // the next older-page request next to what is loaded. Example: a window of 30 to
                // 40 becomes 31 to 41.
                startIndex++;
                endIndex++;
                setAdapterData(lmcCommentTotalList);
                // The host activity gets the post, the new comment and the screen name it was
                // opened from.
                lmcCommentDoneInterface.commentedDone(userProfileGetPostTotalList,userUpdateCommentResponse.getJsonData(),screenName);

            } else if (userUpdateCommentResponse.getErrorMessage() != null && userUpdateCommentResponse.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(userUpdateCommentResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
    }

    /**
     * Set Adapter Data
     * @param profileGetPostTotalList
     */
    private void setAdapterData(List<LMCCommentTotalList> profileGetPostTotalList) {
        // The adapter is built over the fragment's list, and later calls pass it the same list
        // through notifyAdapter.
        if (lmcUserCommentRecyclerAdapter == null) {

            // The input box is cleared on every refresh, including those after loading a page.
            mShareEdit.setText("");
            lmcUserCommentRecyclerAdapter = new LMCUserCommentRecyclerAdapter(this, profileGetPostTotalList);
            mCommentRecycler.setAdapter(lmcUserCommentRecyclerAdapter);
            // Scrolls to the last position, the newest comment; with one item that is position 0.
            mCommentRecycler.getLayoutManager().smoothScrollToPosition(mCommentRecycler, null, lmcUserCommentRecyclerAdapter.getItemCount() - 1);
        } else {
            mShareEdit.setText("");
            // In this branch the scroll is asked for before notifyAdapter, so it uses the item
            // count the adapter had before the update.
            mCommentRecycler.getLayoutManager().smoothScrollToPosition(mCommentRecycler, null, lmcUserCommentRecyclerAdapter.getItemCount() - 1);
            lmcUserCommentRecyclerAdapter.notifyAdapter(profileGetPostTotalList);
        }
    }


    /**
     * Done Text Clicked
     */
    private void doneTextClicked(){
        // Done only leaves the screen; nothing typed into the input box is sent.
        getFragmentManager().popBackStack();
    }

  /**
   * Opens the edit-profile screen only when the comment was written by the signed-in user,
   * comparing user ids ignoring case; for a null current id or another user's comment nothing
   * happens.
   */
  public void openEditProfile(LMCCommentTotalList lmcCommentTotalList) {
        String currentUserId = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().getUserId();
        if (currentUserId != null) {
            if (lmcCommentTotalList != null && lmcCommentTotalList.getUserId().equalsIgnoreCase(currentUserId)) {
                FragmentTransaction dataTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                dataTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                // The edit-profile fragment is added over the tab frame, not swapped in, and put
                // on the back stack so Back returns to these comments.
                dataTransaction.add(R.id.tabFrameLayout, new LMCEditProfileFragment());
                dataTransaction.addToBackStack(null);
                dataTransaction.commit();
            }
        }
    }

}
