/*
 * Shows a one-to-one chat. When the view is created, the fragment starts a socket connection on
 * its own thread, registers a broadcast receiver for incoming messages, reads the partner's
 * details from the arguments and requests the first page of history over REST. History pages are
 * put in front of the shared message list, while sent and received messages are appended to it.
 * Both paths redraw through the same adapter and scroll to the newest message. Pulling the refresh
 * layout asks for the next older page using start and end indexes that move forward by 30 after
 * each non-empty page. The receiver is removed in onDestroyView and the socket is closed in
 * onDetach.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.adapters.LMCChatListAdapter;
import com.tortavio.chatting.LMCSocketConnection;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCChatHistoryRequest;
import com.tortavio.model.LMCChatHistoryResponse;
import com.tortavio.model.LMCChatList;
import com.tortavio.model.ParamsData;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCChatFragment extends LMCParentFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = LMCChatFragment.class.getSimpleName();
    private Context mContext;
    private String mUserCredId;
    private String mUserName;
    private String mUserEmail;
    private TextView mDayText;
    private Activity mActivity;
    private EditText mMessageBoxEt;
    private ListView mChatListView;
    private ListView mTeamMembersList;
    /**
     * Oldest message first. History pages are inserted at index 0 and live messages are appended.
     * The adapter is built over this same instance, so notifyDataSetChanged sees both kinds of
     * change.
     */
    private final List<LMCChatList> mChatList = new ArrayList<>();
    private SwipeRefreshLayout mChatRefreshLayout;
    private LMCSocketConnection mSocketConnection;
    private BroadcastReceiver mChatReceiver;
    private LMCChatListAdapter mChatListAdapter;
    private String mUserImageUrl;
    private final UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
    /**
     * Set from each non-empty history page. Once it is false, onRefresh only stops the spinner.
     */
    private boolean mIsMoreAvailable = true;
    private ParamsData paramsData = null;
    /**
     * Request window for the next history page: 0 to 30 first, then 30 to 60, then 60 to 90, and
     * so on. The window moves only after a page that returned messages.
     */
    private int mStartIndex = 0;
    private int mEndIndex = 30;
    /**
     * True until the first non-empty history page has been shown, so only that load jumps to the
     * newest message. Later, older pages leave the reader's position alone.
     */
    private boolean mChatLoadedOnce = true;

    public LMCChatFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mActivity = (Activity) mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lmcchat, container, false);
        // The receiver and socket are created before the arguments are read. They only use
        // mUserEmail when a message arrives or is sent, and it is set by then.
        establishSocketConnection();
        setupChatReceiver();
        if (getArguments() != null) {
            getArguments().getString("UserId");
            mUserCredId = getArguments().getString("user_cred_id");
            mUserName = getArguments().getString("USER_IMAGE");
            mUserEmail = getArguments().getString("user_email");
            mUserImageUrl = getArguments().getString("user_image_url");
        }
        setLayoutRef(view);
        doChatHistory(mStartIndex, mEndIndex, true);
        return view;
    }

    /**
     * Closes any socket left from an earlier view of this fragment before starting a new one, so
     * each recreated view keeps a single live connection. The connection's run loop executes on a
     * new thread, not the UI thread.
     */
    private void establishSocketConnection() {
        if (mSocketConnection != null) {
            mSocketConnection.closeSocket();
        }
        mSocketConnection = new LMCSocketConnection(mActivity);
        Thread thread = new Thread(mSocketConnection);
        thread.start();
    }

    private void setupChatReceiver() {
        mChatReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Messages with empty text are ignored. The fourth '#'-separated field is shown;
                // if the text has fewer fields, the lookup throws and the raw text is shown
                // instead.
                if (intent.getStringExtra("chat_message").length() > 0) {
                    String message = "";
                    try {
                        message = getDecodedMesage(intent.getStringExtra("chat_message"));
                    } catch (Exception e) {
                        message = intent.getStringExtra("chat_message");
                        LoggerUtil.error(LMCChatFragment.class, LoggerUtil.getStackTrace(e));
                    }
                    if (userDetailHolder != null) {
                        // Incoming entries put the partner's email before the signed-in user's
                        // email, which is the reverse of the order sendMessage uses for outgoing
                        // ones.
                        LMCChatList lmcChatList = new LMCChatList("", mUserEmail, userDetailHolder.getEmail(), message, "", true, true, true);
                        addMessageToChatList(lmcChatList);
                    }
                }
            }
        };
        // Registered on the attached context and paired with the unregister in onDestroyView.
        mContext.registerReceiver(mChatReceiver, new IntentFilter("com.lmcmediacorp.CHAT_RECEIVER"));
    }

    @SuppressLint("InflateParams")
    private void setLayoutRef(View view) {
        LinearLayout backLinearLayout = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        EditText searchButtonEt = (EditText) view.findViewById(R.id.searchBarEt);
        searchButtonEt.setBackground(LMCUtils.getSearchBg(mActivity));
        backLinearLayout.setVisibility(View.VISIBLE);
        TextView chatPersonName = (TextView) view.findViewById(R.id.chatPersonName);
        mDayText = (TextView) view.findViewById(R.id.dayText);
        mChatListView = (ListView) view.findViewById(R.id.chatListView);
        mChatRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.chatRefreshLayout);
        mMessageBoxEt = (EditText) view.findViewById(R.id.messageBoxEt);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_loading_item, null, false);
        chatPersonName.setText(mUserName);
        searchButtonEt.setOnClickListener(this);
        backLinearLayout.setOnClickListener(this);
        mChatRefreshLayout.setOnRefreshListener(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setKeyboardEnterEnable(mMessageBoxEt);
        setChatListAdapter();
        hideBottomBarOnKeyboardOpen(view);
    }

    /**
     * Treats a height drop of more than 200 dp between the window root and this layout as an open
     * keyboard. At a density of 3 the threshold is 600 px: a 1920 px root over a 1100 px layout
     * (difference 820) hides the host's tabs, and over an 1800 px layout (difference 120) shows
     * them. This relies on the SOFT_INPUT_ADJUST_RESIZE mode set in setLayoutRef, which makes the
     * layout shrink for the keyboard.
     */
    private void hideBottomBarOnKeyboardOpen(View view) {
        final View activityRootView = view.findViewById(R.id.activityRoot);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > LMCUtils.dpToPx(mActivity, 200.0F)) {
                    ((LMCButtonsHostActivity) mActivity).hideTabs();
                } else {
                    ((LMCButtonsHostActivity) mActivity).showTabs();
                }
            }
        });
    }

    public void setDayText(String dayText) {
        mDayText.setText(dayText);
    }

    /**
     * Fetches the messages between startIndex and endIndex for this chat partner, sending the
     * stored token as a Basic authorization header. Both callbacks dismiss the dialog and stop the
     * refresh spinner, so a pull-to-refresh always ends whether the call succeeds or fails.
     * showDialog is true only for the first load from onCreateView.
     */
    private void doChatHistory(final int startIndex, final int endIndex, boolean showDialog) {
        LMCLogger.i(TAG, "doChatHistory");
        if (showDialog) {
            LMCUtils.showProgressDialog(getActivity(), true);
        }
        final LMCDataServiceApi apiService = new LMCRestClient().getApi();
        final LMCChatHistoryRequest.ChatHistoryParams chatHistoryParams = new LMCChatHistoryRequest.ChatHistoryParams(mUserCredId, true);
        LMCChatHistoryRequest chatHistoryRequest = new LMCChatHistoryRequest("" + startIndex, "" + endIndex, chatHistoryParams);
        final Call<LMCChatHistoryResponse> chatHistoryCall = apiService.getChatHistoryList("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), chatHistoryRequest);
        chatHistoryCall.enqueue(new Callback<LMCChatHistoryResponse>() {
            @Override
            public void onResponse(Call<LMCChatHistoryResponse> call, Response<LMCChatHistoryResponse> response) {
                LMCLogger.i(TAG, "doChatHistory Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                mChatRefreshLayout.setRefreshing(false);
                handleChatData(response.body());
            }

            @Override
            public void onFailure(Call<LMCChatHistoryResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                mChatRefreshLayout.setRefreshing(false);
                LMCLogger.i(TAG, "chatHistoryCall Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });

    }

    /**
     * A null body shows a generic error alert, and a server error message is shown as it is. A
     * false result without a message shows nothing. An empty page changes nothing, leaving the
     * indexes and mIsMoreAvailable as they were.
     */
    private void handleChatData(LMCChatHistoryResponse lmcChatHistoryResponse) {
        if (lmcChatHistoryResponse != null) {
            if (lmcChatHistoryResponse.getErrorMessage() == null && lmcChatHistoryResponse.isResultTrue()) {
                if (lmcChatHistoryResponse.getJsonData().getTotalList() != null &&
                        lmcChatHistoryResponse.getJsonData().getTotalList().size() > 0) {
                    mIsMoreAvailable = lmcChatHistoryResponse.getJsonData().isMoreAvailable();
                    // Older messages go in front of those already shown, and the adapter is then
                    // rebuilt over the grown list.
                    mChatList.addAll(0, lmcChatHistoryResponse.getJsonData().getTotalList());
                    if (mChatList.size() > 0) {
                        setChatListAdapter();
                        // Moves the window forward by one page of 30, so after the first page the
                        // next request covers 30 to 60.
                        mStartIndex = mEndIndex;
                        mEndIndex = mStartIndex + 30;
                    }
                    if (mChatLoadedOnce) {
                        scrollChatListToBottom();
                        mChatLoadedOnce = false;
                    }
                }
            } else if (lmcChatHistoryResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(lmcChatHistoryResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
    }

    private void setKeyboardEnterEnable(EditText mMessageBoxEt) {
        mMessageBoxEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes Enter so no newline reaches the box. For a hardware key, the listener
                // fires on both key down and key up. The first call empties the box, so the second
                // call fails the length check and sends nothing.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds a new adapter around mChatList each time. Selecting row 29 puts the last item of a
     * freshly prepended 30-message page at the top, just above the messages that were already on
     * screen. On the first load, scrollChatListToBottom then moves to the newest message.
     */
    private void setChatListAdapter() {
        mChatListAdapter = new LMCChatListAdapter(mActivity, mChatList, mUserImageUrl);
        mChatListView.setAdapter(mChatListAdapter);
        mChatListView.setSelection(29);
    }

    public void openSearchFragment() {
        LMCSearchFragment lmcSearchFragment = new LMCSearchFragment();
        ((LMCButtonsHostActivity) mActivity).pushFragment(lmcSearchFragment, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonLinear:
                LMCUtils.hideKeyboard(mActivity);
                getFragmentManager().popBackStack();
                break;
            case R.id.searchBarEt:
                openSearchFragment();
                break;
        }
    }

    /**
     * Sends only when the box holds text other than a lone newline. The entry added locally keeps
     * the typed text. The socket receives the text Java-escaped, with quotes, backslashes, control
     * characters and non-ASCII characters turned into escape sequences, together with the
     * partner's email.
     */
    private void sendMessage() {
        if (userDetailHolder != null && mMessageBoxEt.getText().toString().length() > 0 &&
                !mMessageBoxEt.getText().toString().equalsIgnoreCase("\n")) {
            LMCChatList lmcChatList = new LMCChatList("", userDetailHolder.getEmail(), mUserEmail,
                    mMessageBoxEt.getText().toString(), "", true, true, true);
            addMessageToChatList(lmcChatList);
            mSocketConnection.sendMessageToServer(StringEscapeUtils.escapeJava(mMessageBoxEt.getText().toString()), mUserEmail);
            mMessageBoxEt.setText("");
        }
    }

    /**
     * Formats the current time in UTC as year-month-day, a literal T, then hour:minute:second,
     * with no zone suffix.
     */
    public String getDateInUTC() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * Used by both the receiver and sendMessage. It needs mChatListAdapter, which setLayoutRef
     * creates.
     */
    private void addMessageToChatList(LMCChatList lmcChatList) {
        mChatList.add(lmcChatList);
        mChatListAdapter.notifyDataSetChanged();
        scrollChatListToBottom();
    }

    /**
     * For example, "a#b#c#hello" yields "hello". Text with fewer than four fields throws
     * ArrayIndexOutOfBoundsException, which the receiver catches.
     */
    private String getDecodedMesage(String s) throws Exception {
        String[] strings = s.split("#");
        return strings[3];
    }

    private void scrollChatListToBottom() {
        // Posted so the selection runs after the list has taken in the adapter change. getCount()
        // - 1 is the newest message.
        mChatListView.post(new Runnable() {
            @Override
            public void run() {
                mChatListView.setSelection(mChatListAdapter.getCount() - 1);
            }
        });
    }

    @Override
    public void onRefresh() {
        // When the server has reported no more history, no request is made and only the spinner is
        // stopped.
        if (mIsMoreAvailable) {
            doChatHistory(mStartIndex, mEndIndex, false);
        } else {
            mChatRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after unregistering so a second call cannot unregister the same receiver again.
        if (mChatReceiver != null) {
            mContext.unregisterReceiver(mChatReceiver);
            mChatReceiver = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LMCUtils.hideKeyboard(mActivity);
        // The socket outlives the view and is closed only when the fragment leaves its activity.
        if (mSocketConnection != null) {
            mSocketConnection.closeSocket();
        }
    }
}
