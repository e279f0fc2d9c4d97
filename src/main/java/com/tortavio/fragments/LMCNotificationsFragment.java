/*
 * Shows the notifications for the user held in LMCSingletonObjectHolder as a paged list that
 * fetches ten more entries when scrolling stops at the end, supports pull-to-refresh, and opens a
 * matching screen when a row is tapped. onCreateView and the refresh listener reset the paging
 * window to 0 and 10 and call doNotificationData, which posts an indexed request through
 * LMCRestClient. Its asynchronous reply goes to handleNotificationData, which appends the page to
 * the backing list it shares with the adapter, advances the window and pushes the list to the
 * adapter. onScroll records the scroll position, and onScrollStateChanged uses it with the
 * mIsMoreLoading flag to add a loading footer and request the next page, so a scroll-triggered
 * load waits until a reply reopens the flag. onItemClick picks a destination from the tapped
 * notification's type and user type and swaps it into the tab container through callFragment or
 * openChatFragment, each time adding a back-stack entry.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.adapters.LMCNotificationsAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCNotificationsIndexedDataRequest;
import com.tortavio.model.LMCNotificationsTotalList;
import com.tortavio.model.LMCNotificatiosRequestDataResponse;
import com.tortavio.model.ParamsData;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class contains all the declaration, methods of Notifications Fragment
 */
public class LMCNotificationsFragment extends LMCParentFragment implements AbsListView.OnScrollListener,
    AdapterView.OnItemClickListener {

  private static final String TAG = "LMCNotificationsFragment";
  /**
   * Backing list for the adapter, which is handed this same instance at construction and again in
   * setAdapter. It is final and only cleared or appended in place, so its size is the count of
   * loaded rows and becomes the next start index.
   */
  private final List<LMCNotificationsTotalList> mLmcNotificationsTotalLists = new ArrayList<>();
  /**
   * Set in onAttach, which the fragment lifecycle runs before onCreateView, and used for dialogs,
   * toasts, the host intent and the fragment manager.
   */
  private Activity mActivity;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  private TextView mEmptyText;
  /**
   * Last values reported by onScroll. onScrollStateChanged reads them because that callback
   * receives only the scroll state. The total is the list view's row count, so it includes the
   * loading footer while the footer is attached.
   */
  private int mFirstVisibleItem = 0;
  private int mVisibleItemCount = 0;
  private int mTotalItemCount = 0;
  /**
   * Window for the next page request. It is reset to 0 and 10 on create and refresh; after a page
   * that reports more data, start becomes the loaded count and end becomes start plus 10. After a
   * final page both are left as they were.
   */
  private int mStartIndex = 0;
  private int mEndIndex = 10;
  private ListView mNotificationsList;
  private View mLoadingFooter;
  /**
   * Stays null until the holder supplies a non-empty user ID and type; until then the request is
   * built with null params.
   */
  private ParamsData paramsData = null;
  /**
   * Gate for scroll-triggered loading: true means the next idle scroll at the bottom may request a
   * page. It is cleared when such a request starts, and set again by a reply that reports more
   * data, by a null body or by a transport failure.
   */
  private boolean mIsMoreLoading = true;
  private LMCNotificationsAdapter mLmcNotificationsAdapter = null;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept as an Activity so getIntent and the dialog helpers can be reached; the cast assumes the
    // host context is an Activity.
    mActivity = (Activity) context;
  }

  /**
   * Creates the fragment view and starts loading the first page of notifications.
   *
   * @param savedInstanceState If the fragment is being re-created from a previous saved
   * state, this is the state.
   */
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    final View fragmentView = inflater.inflate(R.layout.fragment_notifications, container, false);
    // The fragment instance, and with it this list, survives on the back stack while its view does
    // not, so the list is emptied before a new view and adapter are built. Otherwise the first
    // page would be appended after the old rows.
    mLmcNotificationsTotalLists.clear();

    // Must run before setAdapter and doNotificationData, which use the adapter, refresh layout and
    // list view that it assigns.
    setLayoutRef(fragmentView);

    // Removes the extra from the host activity's intent once this screen is created, so later
    // reads of that intent find no such extra.
    if (mActivity.getIntent().getStringExtra("NotificationMessage") != null) {
      mActivity.getIntent().removeExtra("NotificationMessage");
    }

    final UserDetailHolder userDetailHolder =
        LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
    // Both ID and type must be non-empty. Otherwise paramsData keeps its previous value, which is
    // null on first creation.
    if (userDetailHolder != null
        && !TextUtils.isEmpty(userDetailHolder.getUserId())
        && !TextUtils.isEmpty(userDetailHolder.getUserType())) {
      paramsData = new ParamsData(userDetailHolder.getUserId(), userDetailHolder.getUserType());
    }

    // Resets paging before the first request, so it carries "0" and "10". Only this load passes
    // isProgressRequired as true; refresh and load-more pass false.
    setAdapter();
    mIsMoreLoading = true;
    mStartIndex = 0;
    mEndIndex = 10;
    doNotificationData(mStartIndex, mEndIndex, true);

    return fragmentView;
  }

  /**
   * InflateParams is suppressed because the loading footer is inflated without a parent; it gets
   * one only when addFooterView attaches it to the list.
   */
  @SuppressLint("InflateParams")
  private void setLayoutRef(View fragmentView) {

    EditText searchBarEt = (EditText) fragmentView.findViewById(R.id.searchBarEt);
    searchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));
    // A tap on the search bar is handed to openSearchFragment.
    searchBarEt.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openSearchFragment();
      }
    });

    mSwipeRefreshLayout =
        (SwipeRefreshLayout) fragmentView.findViewById(R.id.activity_main_swipe_refresh_layout);
    mSwipeRefreshLayout.setRefreshing(false);

    mEmptyText = (TextView) fragmentView.findViewById(R.id.emptyText);
    mNotificationsList = (ListView) fragmentView.findViewById(R.id.teamMembersList);
    // This fragment is both the click and the scroll listener, so onItemClick and the two scroll
    // callbacks below receive this list's events.
    mNotificationsList.setOnItemClickListener(this);
    mNotificationsList.setOnScrollListener(this);
    LayoutInflater inflater =
        (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mLoadingFooter = inflater.inflate(R.layout.layout_loading_item, null, false);
    // The adapter gets the same list instance that handleNotificationData appends to and that
    // setAdapter passes back in.
    mLmcNotificationsAdapter = new LMCNotificationsAdapter(this, mLmcNotificationsTotalLists);
    mNotificationsList.setAdapter(mLmcNotificationsAdapter);

    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {

        // A pull clears the rows, reopens the gate and reloads from index 0 without the progress
        // dialog. setAdapter also calls setRefreshing(false), so the pull spinner stops as soon as
        // the cleared list is shown, before the reply arrives.
        mLmcNotificationsTotalLists.clear();
        setAdapter();
        mIsMoreLoading = true;
        mStartIndex = 0;
        mEndIndex = 10;
        doNotificationData(mStartIndex, mEndIndex, false);
      }
    });
  }

  /**
   * Function to make server call for fetching the notifications in the given index range
   *
   * @param startIndex Index from which data comes into consideration
   * @param endIndex Index to which data will come into consideration
   * @param isProgressRequired whether the progress dialog is shown
   */
  private void doNotificationData(final int startIndex, final int endIndex,
      boolean isProgressRequired) {
    LMCLogger.i(TAG, "doNotificationsData");
    // The flag is passed through to the helper; both callbacks below call dismissProgressDialog.
    LMCUtils.showProgressDialog(mActivity, isProgressRequired);
    // Indexes are sent as decimal strings, so a window of 10 to 20 goes out as "10" and "20".
    LMCNotificationsIndexedDataRequest request =
        new LMCNotificationsIndexedDataRequest("" + startIndex, "" + endIndex, paramsData);

    // A new client and API instance are built for every request.
    LMCDataServiceApi lmcDataServiceApi =
        new LMCRestClient().getApi();
    LMCLogger.e(TAG, request.toString());
    // The authorization value is the basic string resource followed by the token stored under
    // TOKENID in shared preferences, read again at each request.
    Call<LMCNotificatiosRequestDataResponse> call =
        lmcDataServiceApi.getNotificationsRequest(getString(R.string.basic) + LMCUtils
            .getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request);
    // enqueue runs the call in the background, and on Android Retrofit delivers both callbacks on
    // the main thread, so they may touch views directly.
    call.enqueue(new Callback<LMCNotificatiosRequestDataResponse>() {
      @Override
      public void onResponse(Call<LMCNotificatiosRequestDataResponse> call,
          Response<LMCNotificatiosRequestDataResponse> response) {
        LMCLogger.i(TAG, "doNotificationsData Response: " + response.toString());
        LMCUtils.dismissProgressDialog();
        // Retrofit gives a null body for a non-2xx reply, which handleNotificationData handles in
        // its generic error branch.
        handleNotificationData(response.body());
      }

      // A transport failure shows the throwable's message, removes the footer and lets the same
      // page be asked for again. The list and indexes are left unchanged.
      @Override public void onFailure(Call<LMCNotificatiosRequestDataResponse> call, Throwable t) {
        LMCUtils.dismissProgressDialog();
        LMCLogger.i(TAG, "doNotificationsData Response:error " + t.getMessage());
        mSwipeRefreshLayout.setRefreshing(false);
        mNotificationsList.removeFooterView(mLoadingFooter);
        mIsMoreLoading = true;
        CommonMethod.showAlert(t.getMessage(), mActivity);
      }
    });
  }

  /**
   * Handle response of Notifications fetching
   *
   * @param body Notifications Response received from fetching.
   */
  private void handleNotificationData(LMCNotificatiosRequestDataResponse body) {
    // Every step sits in one try block. An exception from any step, such as a null getJsonData(),
    // is logged in the catch, and the steps after it, including footer removal and the broadcast,
    // do not run.
    try {
      LMCLogger.i(TAG, "handleNotificationsData");

      if (body != null) {
        // A body counts as success only with no error message and a true result flag; any other
        // body goes to the alert branch.
        if (body.getErrorMessage() == null && body.getIsResultTrue()) {
          // More available: append, reopen the gate and move the window to the loaded count. A
          // first page of 10 rows gives start 10 and end 20; if the next reply holds 7 rows, start
          // becomes 17 and end 27.
          if (body.getJsonData().getIsMoreAvailable()) {
            mIsMoreLoading = true;
            mLmcNotificationsTotalLists.addAll(body.getJsonData().getTotalList());
            mStartIndex = mLmcNotificationsTotalLists.size();
            mEndIndex = mStartIndex + 10;
          } else {
            if (body.getJsonData().getTotalList().isEmpty()) {
              mEmptyText.setVisibility(View.VISIBLE);
            } else {
              mEmptyText.setVisibility(View.GONE);
              mIsMoreLoading = false;
              mLmcNotificationsTotalLists.addAll(body.getJsonData().getTotalList());
            }
          }
          // Only a non-empty list is pushed to the adapter; with no rows the adapter keeps the
          // list it was last given.
          if (mLmcNotificationsTotalLists != null && mLmcNotificationsTotalLists.size() > 0) {
            setAdapter();
          }
        } else {
          // An error message is shown when present. A body with no message and a false result flag
          // shows nothing, and the footer removal and broadcast below still run for it.
          if (body.getErrorMessage() != null) {
            CommonMethod.showAlert(body.getErrorMessage(), mActivity);
          }
        }
        // The footer is removed for every body, including error responses, and the null branch
        // below removes it too, so it never stays after a load-more reply. Removing a footer that
        // was never added has no effect.
        mNotificationsList.removeFooterView(mLoadingFooter);
        // Tell listeners to clear the unread notification count
        Intent intentNotification = new Intent();
        // Receivers get this only if they register for this exact action with the
        // LocalBroadcastManager, which getInstance returns for the application.
        intentNotification.setAction("com.tortavio.UPDATE_NOTIFICATION_INTENT");
        intentNotification.putExtra("clear_all_notification_count",true);
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intentNotification);
      } else {
        // A null body, such as one from an HTTP error reply, shows the generic error string, drops
        // the footer and reopens the gate, so the same window is requested again on the next idle
        // scroll at the bottom.
        CommonMethod.showAlert(getString(R.string.error), mActivity);
        mNotificationsList.removeFooterView(mLoadingFooter);
        mIsMoreLoading = true;
      }
    } catch (Exception e) {
      LoggerUtil.error(LMCNotificationsFragment.class, LoggerUtil.getStackTrace(e));
    }
  }

  /**
   * Set data to adapter
   */
  private void setAdapter() {
    // Hands the shared list to the adapter and stops the pull spinner. Refresh uses this to show
    // the cleared list, and handleNotificationData uses it to show new rows.
    mLmcNotificationsAdapter.setData(mLmcNotificationsTotalLists);
    mSwipeRefreshLayout.setRefreshing(false);
  }

  /**
   * Opens the screen matching the type of the clicked notification
   *
   * @param adapterView the list view
   * @param view the clicked row
   * @param position position of the clicked notification
   * @param id row id
   */
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
    Fragment fragment = null;
    Bundle bundle = null;
    // The branch depends on the user type stored on the clicked notification, compared without
    // regard to case, not on the signed-in user. position indexes the backing list directly, which
    // lines up with the rows because this list has no header views. The loading footer is the
    // only extra row and sits after the items.
    if (position >= mLmcNotificationsTotalLists.size()) {
      return;
    }
    // Trainer notifications and all others use separate switch tables below, and the same type can
    // lead to different screens: TrainerJoinTeam opens the trainer profile here but the user
    // profile in the other table.
    if (null != mLmcNotificationsTotalLists && mLmcNotificationsTotalLists.get(position).getUserType().equalsIgnoreCase(
        "trainer")) { //For Trainers
      // A type string that names no constant comes back as Unknown, so default is reached for it
      // and for the constants that have no case here.
      switch (LMCUtils.NotificationType.fromName(mLmcNotificationsTotalLists.get(position).getNotificationType())) {

        // Post-related types pass the notification ID and the target post ID, each made a string
        // with "" +, so a null reference would arrive as the string "null". They all open the post
        // screen under the tag NOTIFICATION_BOOM_COMMENT_POST_SCREEN.
        case NewsFeedCommented:
          LMCLogger.i("OnItemClick", "NewsFeedCommented");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;
        case TrainerPostToUser:
          LMCLogger.i("OnItemClick", "TrainerPostToUser");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        // Result-related types open the result screen with the same two arguments and the tag
        // NotificationChallenge.
        case ResultFeedBoomed:
          fragment = new LMCNotificationCommtResultFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId", ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId", ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NotificationChallenge");
          break;
        case ResultCommented:
          LMCLogger.i("OnItemClick", "ResultCommented");
          fragment = new LMCNotificationCommtResultFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId", ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId", ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NotificationChallenge");
          break;
        // Following opens the profile of the notification's user, passing that user's ID and type
        // together with the notification ID.
        case Following:
          LMCLogger.i("OnItemClick", "Following");
          fragment = new LMCUserProfileFragment();
          bundle = new Bundle();
          bundle.putString("UserId", ""+mLmcNotificationsTotalLists.get(position).getUserID());
          bundle.putString("UserType", ""+mLmcNotificationsTotalLists.get(position).getUserType());
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          fragment.setArguments(bundle);
          callFragment(fragment, "LMCUserProfile");
          break;
        case PostCommentedReplyMsg:
          LMCLogger.i("OnItemClick", "PostCommentedReplyMsg");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        case PostResultReplyMsg:
          LMCLogger.i("OnItemClick", "PostResultReplyMsg");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        case ProfilesPostToUser:
          LMCLogger.i("OnItemClick", "ProfilesPostToUser");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        case UserSentToReceiver:
          LMCLogger.i("OnItemClick", "UserSentToReceiver");
          fragment = new LMCNotificationCommtResultFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NotificationChallenge");
          break;

        // In the trainer table this opens the trainer profile under the tag LMCTrainerProfile.
        case TrainerJoinTeam:
          fragment = new LMCTrainerProfileFragment();
          bundle = new Bundle();
          bundle.putString("UserId", ""+mLmcNotificationsTotalLists.get(position).getUserID());
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("UserType", ""+mLmcNotificationsTotalLists.get(position).getUserType());

          fragment.setArguments(bundle);
          callFragment(fragment, "LMCTrainerProfile");
          break;
        // Both challenge types share one screen. The target post ID is passed as the challenge ID,
        // the friend-challenge flag goes in as a boolean, and the fragment is added without a tag.
        case TrainerChallege:
        case FriendChallege:
          fragment = new LMCNotificationChallengedFragment();
          bundle = new Bundle();
          bundle.putString("challengeId", ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          bundle.putString("NotificationID", ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("SenderCredID", ""+mLmcNotificationsTotalLists.get(position).getSenderCredID());
          bundle.putString("SenderUserType", ""+mLmcNotificationsTotalLists.get(position).getUserType());
          bundle.putString("SenderUserID", ""+mLmcNotificationsTotalLists.get(position).getUserID());
          bundle.putBoolean("IS_FRIEND_CHALLENGE", mLmcNotificationsTotalLists.get(position).getFriendChallenge());
          fragment.setArguments(bundle);
          callFragment(fragment, null);
          break;
        // Chat rows skip callFragment and go through openChatFragment, which builds its own
        // arguments from the whole item.
        case ChatNotification:
          openChatFragment(mLmcNotificationsTotalLists.get(position));
          break;

        case NewsFeedBoomed:
          LMCLogger.i("OnItemClick", "NewsFeedBoomed");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        // Tapping an accepted challenge does nothing; the default case would show a toast instead.
        case AcceptedChallenge:
          break;

        // Reached for Unknown and for constants with no case in this table, such as
        // SelectPrimaryTrainer, which only the user table handles.
        default:
          Toast.makeText(mActivity, R.string.coming_soon, Toast.LENGTH_LONG).show();
          break;
      }
    } else {
      //For Users
      switch (LMCUtils.NotificationType.fromName(mLmcNotificationsTotalLists.get(position).getNotificationType())) {
        // Only the user table handles SelectPrimaryTrainer, which opens the profile of the
        // notification's user.
        case SelectPrimaryTrainer:
          LMCLogger.i("OnItemClick", "SelectPrimaryTrainer");
          fragment = new LMCUserProfileFragment();
          bundle = new Bundle();
          bundle.putString("UserId", ""+mLmcNotificationsTotalLists.get(position).getUserID());
          bundle.putString("UserType", ""+mLmcNotificationsTotalLists.get(position).getUserType());
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          fragment.setArguments(bundle);
          callFragment(fragment, "LMCUserProfile");
          break;

        case TrainerChallege:
        case FriendChallege:
          LMCLogger.i("OnItemClick", "TrainerChallege | FriendChallege");
          fragment = new LMCNotificationChallengedFragment();
          bundle = new Bundle();
          bundle.putString("challengeId", ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          bundle.putString("NotificationID", ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("SenderCredID", ""+mLmcNotificationsTotalLists.get(position).getSenderCredID());
          bundle.putString("SenderUserType", ""+mLmcNotificationsTotalLists.get(position).getUserType());
          bundle.putString("SenderUserID", ""+mLmcNotificationsTotalLists.get(position).getUserID());
          bundle.putBoolean("IS_FRIEND_CHALLENGE", mLmcNotificationsTotalLists.get(position).getFriendChallenge());
          fragment.setArguments(bundle);
          callFragment(fragment, null);
          break;

        // For non-trainer notifications TrainerJoinTeam opens the user profile, not the trainer
        // profile.
        case TrainerJoinTeam:
          LMCLogger.i("OnItemClick", "TrainerJoinTeam");
          fragment = new LMCUserProfileFragment();
          bundle = new Bundle();
          bundle.putString("UserId", ""+mLmcNotificationsTotalLists.get(position).getUserID());
          bundle.putString("UserType", ""+mLmcNotificationsTotalLists.get(position).getUserType());
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          fragment.setArguments(bundle);
          callFragment(fragment, "LMCUserProfile");
          break;

        case NewsFeedBoomed:
          LMCLogger.i("OnItemClick", "NewsFeedBoomed");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        case NewsFeedCommented:
          LMCLogger.i("OnItemClick", "NewsFeedCommented");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId", ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        case TrainerPostToUser:
          LMCLogger.i("OnItemClick", "ProfilesPostToUser");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        case ProfilesPostToUser:
          LMCLogger.i("OnItemClick", "ProfilesPostToUser");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;
        case PostCommentedReplyMsg:
          LMCLogger.i("OnItemClick", "PostCommentedReplyMsg");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        case ResultFeedBoomed:
          LMCLogger.i("OnItemClick", "ResultFeedBoomed");
          fragment = new LMCNotificationCommtResultFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId", ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId", ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NotificationChallenge");
          break;

        case ResultCommented:
          LMCLogger.i("OnItemClick", "ResultCommented");
          fragment = new LMCNotificationCommtResultFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId", ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId", ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NotificationChallenge");
          break;
        case Following:
          LMCLogger.i("OnItemClick", "Following");
          fragment = new LMCUserProfileFragment();
          bundle = new Bundle();
          bundle.putString("UserId", ""+mLmcNotificationsTotalLists.get(position).getUserID());
          bundle.putString("UserType", ""+mLmcNotificationsTotalLists.get(position).getUserType());
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          fragment.setArguments(bundle);
          callFragment(fragment, "LMCUserProfile");
          break;

        case AcceptedChallenge:
          break;

        case PostResultReplyMsg:
          LMCLogger.i("OnItemClick", "PostResultReplyMsg");
          fragment = new LMCNotificationCommtPostFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NOTIFICATION_BOOM_COMMENT_POST_SCREEN");
          break;

        case UserSentToReceiver:
          LMCLogger.i("OnItemClick", "ResultCommented");
          fragment = new LMCNotificationCommtResultFragment();
          bundle = new Bundle();
          bundle.putString("UserNotificationId",
              ""+mLmcNotificationsTotalLists.get(position).getUserNotificationID());
          bundle.putString("TargetPostId",
              ""+mLmcNotificationsTotalLists.get(position).getTargetPostID());
          fragment.setArguments(bundle);
          callFragment(fragment, "NotificationChallenge");
          break;
        case ChatNotification:
          openChatFragment(mLmcNotificationsTotalLists.get(position));
          break;
        default:
          Toast.makeText(mActivity, R.string.coming_soon, Toast.LENGTH_LONG).show();
          break;
      }
    }
  }

  /**
   * Function to be called for opening chat fragment on notification click of single chat
   *
   * @param item see {@link LMCNotificationsTotalList} containing notification data
   */
  private void openChatFragment(final LMCNotificationsTotalList item) {
    // The chat fragment is opened even when item is null, and then it has no arguments.
    LMCChatFragment fragment = new LMCChatFragment();
    if (null != item) {
      Bundle bundle = new Bundle();
      // IDs are made strings with "" +; the sender's name, email and image URL are stored as they
      // are.
      bundle.putString("UserId", ""+item.getUserID());
      bundle.putString("user_cred_id", ""+item.getSenderCredID());
      bundle.putString("USER_IMAGE", item.getSenderUserName());
      bundle.putString("user_email", item.getSenderEmailID());
      bundle.putString("user_image_url", item.getImageURL());
      fragment.setArguments(bundle);
    }
    // Uses getActivity() rather than the cast in callFragment, so only a FragmentActivity host is
    // needed here.
    FragmentTransaction fragmentTransaction =
        getActivity().getSupportFragmentManager().beginTransaction();
    // Animations must be set before replace, because a transaction applies them only to operations
    // added after the call.
    fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
    fragmentTransaction.replace(R.id.tabFrameLayout, fragment);
    // With the back-stack entry, Back returns here. The replace destroys this view, so
    // onCreateView runs again on return and reloads from index 0 with isProgressRequired true.
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  /**
   * Method to be called for opening/invoking the fragments
   *
   * @param fragment contains the instance of fragment for invoking
   * @param tag tag of the instance
   */
  private void callFragment(Fragment fragment, String tag) {
    if (fragment != null) {
      // The host must be an LMCButtonsHostActivity; any other host makes this cast throw
      // ClassCastException.
      FragmentTransaction fragmentTransaction =
          ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
      fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
      // The tag, which may be null, lets the fragment manager find the new fragment with
      // findFragmentByTag. As in openChatFragment, the tab container is swapped and a back-stack
      // entry is pushed, so returning rebuilds this view the same way.
      fragmentTransaction.replace(R.id.tabFrameLayout, fragment, tag);
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.commit();
    }
  }

  @Override public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    // Loads the next page when scrolling stops with the last row in view. With 10 rows, first
    // visible 3 and 7 visible, 3 + 7 == 10, so a request for the current window starts. Once the
    // footer is attached it counts as a row, so the sum must then reach 11.
    if ((mFirstVisibleItem + mVisibleItemCount) == mTotalItemCount && scrollState == SCROLL_STATE_IDLE) {
      // The gate is closed before the call, so further idle events at the bottom send nothing
      // until a reply or a failure reopens it. The footer adds a row that handleNotificationData
      // or onFailure removes.
      if (mIsMoreLoading) {
        mNotificationsList.addFooterView(mLoadingFooter);
        mIsMoreLoading = false;
        doNotificationData(mStartIndex, mEndIndex, false);
      }
    }
  }

  @Override public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {

    // Stored for onScrollStateChanged, which needs them when the scroll comes to rest.
    mFirstVisibleItem = firstVisibleItem;
    mVisibleItemCount = visibleItemCount;
    mTotalItemCount = totalItemCount;

    // With no children the top counts as 0. If the first row sits at top -20, refresh is disabled;
    // at top 0 with firstVisibleItem 0, it is enabled.
    int topRowVerticalPosition = (mNotificationsList == null
        || mNotificationsList.getChildCount() == 0) ? 0 : mNotificationsList.getChildAt(0).getTop();
    // Pull-to-refresh only when the list is scrolled to the very top
    mSwipeRefreshLayout.setEnabled(
        (firstVisibleItem == 0) && (topRowVerticalPosition >= 0));
  }
}
