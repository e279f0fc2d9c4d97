/*
 * Seeds users, posts and notifications straight into the backend's store, logs in and checks the
 * notifications tab. The checks cover the rows' wording and order, paging in tens behind a loading
 * footer, the badge and unread count, and the screen that each notification type opens. One test
 * acts through the feed and a profile instead, then reads back what the store recorded. Paging
 * failures come from redirecting the tortavio.api.url system property, which a finally block
 * restores. openNotifications waits for the list's first answer, tapRow and rowText read rows
 * through the adapter, and scrollToEnd drags at the list's end to ask for the next page.
 */
package com.tortavio;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.tortavio.backend.Post;
import com.tortavio.backend.Store;
import com.tortavio.backend.User;
import com.tortavio.fragments.LMCChatFragment;
import com.tortavio.fragments.LMCFitTestsAcceptChallengeFragment;
import com.tortavio.fragments.LMCMyFeedFragment;
import com.tortavio.fragments.LMCNotificationChallengedFragment;
import com.tortavio.fragments.LMCNotificationCommtPostFragment;
import com.tortavio.fragments.LMCNotificationCommtResultFragment;
import com.tortavio.fragments.LMCNotificationsFragment;
import com.tortavio.fragments.LMCUserPostCommentFragment;
import com.tortavio.fragments.LMCUserProfileFragment;
import com.tortavio.pushnotification.LMCFirebaseMessagingService;
import com.tortavio.utils.LMCUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Notifications and the rows that open a profile or a chat: what the stand-in records when a user acts on
 * another, the list on tab four and the screen each row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTestBase {

    /** Drops the broadcast receivers that earlier tests' screens left registered, so the badge counts this test's. */
    @Before
    public void freshLocalBroadcasts() {
        // Setting the support library's private singleton field to null by reflection makes the
        // next getInstance build a fresh manager.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @Test
    public void actionsOnAnotherUserNotifyThem() {
        User owner = newUser("user", 2, 2);
        // The owner's id in the message keeps its text unique among posts in the store, so row
        // finds this post.
        Post post = addPost(owner, "Notify me " + owner.id);
        User me = newUser("user", 2, 2);
        logIn(me.email, "secret1");
        // Tab two shows the feed where the boom, the comment and the follow start.
        tap(R.id.btTwo);
        RecyclerView feed = onTop(LMCMyFeedFragment.class, R.id.userFeedRecyclerView);

        tap(row(feed, post.message).findViewById(R.id.myFeedBoomFooterImage));
        waitFor("the boom", () -> post.booms.contains(me.id));
        tap(row(feed, post.message).findViewById(R.id.myFeedCommentFooterImage));
        comment("Nice one");
        waitFor("the comment", () -> post.comments.size() == 1);
        tap(onTop(LMCUserPostCommentFragment.class, R.id.doneText));
        // The poster's name opens their profile, which starts at Follow.
        tap(row(feed, post.message).findViewById(R.id.myFeedProfileNameText));
        TextView follow = onTop(LMCUserProfileFragment.class, R.id.followUnFollowText);
        TextView name = onTop(LMCUserProfileFragment.class, R.id.userNameText);
        waitFor("the profile", () -> name.getText().toString().equals(owner.fullName()) && follow.getText().toString().equals("Follow"));
        tap(onTop(LMCUserProfileFragment.class, R.id.followUnFollowImageView));
        waitFor("the follow", () -> me.following.contains(owner.id));

        // The actions came as boom, comment, follow, and the store lists them newest first, hence
        // the expected order Following, NewsFeedCommented, NewsFeedBoomed.
        List<String> types = new ArrayList<>();
        for (Store.Notification n : backend.store().notificationsFor(owner)) {
            assertEquals(me, n.from);
            // valueOf throws for a type that the app's enum does not know, so each recorded type
            // must also be a known one.
            types.add(LMCUtils.NotificationType.valueOf(n.type).name());
        }
        assertEquals(List.of("Following", "NewsFeedCommented", "NewsFeedBoomed"), types);
    }

    @Test
    public void notificationsListPagesAndClearsTheBadge() {
        User me = newUser("user", 2, 2);
        List<User> followers = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            User f = newUser("user", 2, 2);
            f.following.add(me.id);
            // Twelve Following notifications, two more than the first page of ten holds.
            backend.store().addNotification(me, "Following", f, null);
            followers.add(f);
        }
        logIn(me.email, "secret1");
        // One push through the messaging service is what sets the badge to 1 here.
        Robolectric.buildService(LMCFirebaseMessagingService.class).create().get().onMessageReceived(push("New follower"));
        idle(100);
        TextView badge = view(R.id.pendingNotificationCountText);
        assertEquals("1", badge.getText().toString());

        ListView list = openNotifications();
        waitFor("the first page", () -> rows(list) == 10);
        // Showing the first page hides the badge and marks those ten read, leaving 12 - 10 = 2
        // unread in the store.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertEquals(2, backend.store().unreadCount(me));
        // Row 0 is the newest: the follower added last, at index 11.
        assertTrue(rowText(list, 0).contains(followers.get(11).fullName() + " started following you."));

        scrollToEnd(list);
        waitFor("the second page", () -> rows(list) == 12);
        // The last row is the first follower added, and once both pages have been seen nothing
        // stays unread.
        assertTrue(rowText(list, 11).contains(followers.get(0).fullName() + " started following you."));
        assertEquals(0, backend.store().unreadCount(me));
    }

    @Test
    public void aFailedPageDropsTheFooterAndCanBeAskedForAgain() throws Exception {
        User me = newUser("user", 2, 2);
        for (int i = 0; i < 12; i++) {
            backend.store().addNotification(me, "Following", newUser("user", 2, 2), null);
        }
        logIn(me.email, "secret1");
        ListView list = openNotifications();
        waitFor("the first page", () -> rows(list) == 10);
        LMCNotificationsFragment screen = waitForScreen(LMCNotificationsFragment.class);
        // A server that takes the request and never answers keeps the next page on its way.
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        try {
            // Port 0 picks a free loopback port; the system accepts the connection, but nothing
            // ever reads or answers it, so the request hangs.
            System.setProperty("tortavio.api.url", "http://127.0.0.1:" + silent.getLocalPort() + "/api/");
            scrollToEnd(list);
            // The footer shows while the page is pending.
            assertEquals(1, list.getFooterViewsCount());

            // A tap on the loading footer opens nothing.
            list.performItemClick(list.getChildAt(10 - list.getFirstVisiblePosition()), 10, list.getItemIdAtPosition(10));
            idle(100);
            assertSame(screen, top());

            // The connection drops: the footer goes.
            silent.close();
            waitFor("the footer to go", () -> list.getFooterViewsCount() == 0);

            // An error status (no body) also takes the footer away.
            System.setProperty("tortavio.api.url", backend.baseUrl() + "missing/");
            scrollToEnd(list);
            waitFor("the footer to go", () -> list.getFooterViewsCount() == 0);
        } finally {
            // Closing an already closed socket does nothing, and the URL goes back even when a
            // wait fails.
            silent.close();
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }
        scrollToEnd(list);
        // With the working URL back, the same scroll now loads the second page.
        waitFor("the second page", () -> rows(list) == 12);
    }

    @Test
    public void boomOnPostOpensThePostAndItsComments() {
        User owner = newUser("user", 2, 2);
        User booster = newUser("user", 2, 2);
        Post post = addPost(owner, "Boomed post " + owner.id);
        post.booms.add(booster.id);
        // The PostId extra ties the notification to the post; n.read is checked after the tap.
        Store.Notification n = backend.store().addNotification(owner, "NewsFeedBoomed", booster, postId(post));
        logIn(owner.email, "secret1");
        ListView list = openNotifications();

        tapRow(list, booster.fullName() + " boomed your post.");
        waitForScreen(LMCNotificationCommtPostFragment.class);
        waitForText(post.message);
        waitForText("1 Booms");
        // Opening the row marks this notification read in the store.
        assertTrue(n.read);

        // The post screen's comment footer opens the same comment screen that the feed uses.
        tap(onTop(LMCNotificationCommtPostFragment.class, R.id.notificationBoomedCommentFooterLinear));
        comment("Thanks for the boom");
        waitFor("the comment", () -> post.comments.size() == 1);
        tap(onTop(LMCUserPostCommentFragment.class, R.id.doneText));
        TextView count = onTop(LMCNotificationCommtPostFragment.class, R.id.notificationBoomedCommentCountText);
        // After one comment the count label reads Comment.
        waitFor("one comment", () -> count.getText().toString().equals("Comment"));
    }

    @Test
    public void commentOnResultOpensTheResultWhereACommentWorks() {
        User owner = newUser("user", 2, 2);
        // A trainer's comment: rows from trainers take the list's trainer branch, whose result screens now go under
        // the tag that LMCButtonsHostActivity.commentedDone looks up.
        User commenter = newUser("trainer", 2, 0);
        Post result = FeedSteps.resultPost(owner, "30");
        Post.Comment first = new Post.Comment();
        first.user = commenter;
        first.message = "Strong set";
        result.comments.add(first);
        backend.store().addNotification(owner, "ResultCommented", commenter, postId(result));
        logIn(owner.email, "secret1");
        ListView list = openNotifications();

        tapRow(list, commenter.fullName() + " commented on your result.");
        waitForScreen(LMCNotificationCommtResultFragment.class);
        waitForText("Max Push-ups in 60 Seconds");
        // The comment added before login is the one counted here.
        waitForText("1 Comment");

        tap(onTop(LMCNotificationCommtResultFragment.class, R.id.notificationBoomedCommentFooterLinear));
        comment("Thank you");
        waitFor("the comment", () -> result.comments.size() == 2);
        waitForText("Thank you");
        // Replying on a result records a PostResultReplyMsg notification for the commenter, sent
        // from the owner.
        Store.Notification reply = backend.store().notificationsFor(commenter).get(0);
        assertEquals("PostResultReplyMsg", reply.type);
        assertEquals(owner, reply.from);
        tap(onTop(LMCUserPostCommentFragment.class, R.id.doneText));
        waitForScreen(LMCNotificationCommtResultFragment.class);
        // Back on the result screen, the count includes the reply.
        waitForText("2 Comment");
    }

    @Test
    public void challengeFromFriendOrTrainerOpensTheChallenge() {
        User me = newUser("user", 2, 2);
        User friend = newUser("user", 2, 2);
        // User 2 from the store serves as the trainer sender.
        User trainer = backend.store().user(2);
        // The type strings are used as the app spells them; the extra gives the challenge id and
        // whether a friend sent it.
        backend.store().addNotification(me, "FriendChallege", friend, challenge(101, true));
        backend.store().addNotification(me, "TrainerChallege", trainer, challenge(202, false));
        logIn(me.email, "secret1");
        ListView list = openNotifications();

        tapRow(list, friend.fullName() + " challenged you.");
        waitForScreen(LMCNotificationChallengedFragment.class);
        waitForText(friend.fullName());
        waitForText("Max Push-ups in 60 Seconds");
        // Tapping the challenge body opens the accept screen.
        tap(onTop(LMCNotificationChallengedFragment.class, R.id.parentLinear));
        waitForScreen(LMCFitTestsAcceptChallengeFragment.class);

        // The list is opened again because the first tap navigated away from it.
        list = openNotifications();
        tapRow(list, trainer.fullName());
        waitForScreen(LMCNotificationChallengedFragment.class);
        waitForText(trainer.fullName());
        // The trainer's row shows a different challenge from the friend's, titled Strength Basics.
        waitForText("Strength Basics");
    }

    @Test
    public void followingOpensTheFollowersProfileAndAnUnknownTypeOpensNothing() {
        User me = newUser("user", 2, 2);
        User follower = newUser("user", 3, 3);
        User sender = newUser("user", 3, 3);
        follower.following.add(me.id);
        backend.store().addNotification(me, "Following", follower, null);
        backend.store().addNotification(me, "WorkoutShared", sender, null);
        logIn(me.email, "secret1");
        ListView list = openNotifications();

        // A type that this app does not know lists its sender and, tapped, only says that it is coming.
        tapRow(list, sender.fullName());
        assertEquals(app().getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof LMCNotificationsFragment);

        tapRow(list, follower.fullName() + " started following you.");
        waitForScreen(LMCUserProfileFragment.class);
        waitForText(follower.fullName());
    }

    @Test
    public void chatNotificationOpensTheChat() {
        User me = newUser("user", 2, 2);
        User sender = newUser("user", 2, 2);
        backend.store().addNotification(me, "ChatNotification", sender, null);
        logIn(me.email, "secret1");

        tapRow(openNotifications(), sender.fullName() + " sent you a message.");
        waitForScreen(LMCChatFragment.class);
        waitForText(sender.fullName());
    }

    @Test
    public void rowsCountOtherSendersAndAMissingPostIsReported() {
        User me = newUser("user", 2, 2);
        User first = newUser("user", 2, 2);
        User second = newUser("user", 2, 2);
        Post post = addPost(me, "Twice boomed " + me.id);
        Post gone = addPost(me, "Deleted " + me.id);
        // gone gets a boom from first, and post gets one from first and then one from second; gone
        // is then deleted, so its row points at nothing.
        backend.store().addNotification(me, "NewsFeedBoomed", first, postId(gone));
        backend.store().addNotification(me, "NewsFeedBoomed", first, postId(post));
        backend.store().addNotification(me, "NewsFeedBoomed", second, postId(post));
        backend.store().removePost(gone.id);
        logIn(me.email, "secret1");
        ListView list = openNotifications();

        // Each row names its sender and counts the others who did the same to that post.
        assertTrue(rowText(list, 0).contains(second.fullName() + " and 1 other boomed your post."));
        assertTrue(rowText(list, 1).contains(first.fullName() + " and 1 other boomed your post."));
        assertTrue(rowText(list, 2).contains(first.fullName() + " boomed your post."));

        // Tapping the deleted post's row still opens the post screen, which then alerts that the
        // post is gone.
        tapRow(list, rowText(list, 2));
        waitForScreen(LMCNotificationCommtPostFragment.class);
        waitFor("the alert", () -> "This post is no longer available.".equals(alertMessage()));

        // Someone with no notifications sees the empty text.
        User quiet = newUser("user", 2, 2);
        logIn(quiet.email, "secret1");
        ListView empty = openNotifications();
        waitFor("the empty text", () -> top().getView().findViewById(R.id.emptyText).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(empty));
    }

    // ---- steps

    private static Post addPost(User owner, String message) {
        Post p = new Post();
        p.owner = owner;
        p.teamId = owner.teamId;
        p.message = message;
        // addPost returns the stored post, whose id the notification extras use.
        return backend.store().addPost(p);
    }

    /** The extra the stand-in's feed routes give a boom or comment notification. */
    private static JsonObject postId(Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("PostId", p.id);
        return o;
    }

    /** The extra the stand-in's challenge route gives a FriendChallege / TrainerChallege notification. */
    private static JsonObject challenge(int challengeId, boolean fromFriend) {
        JsonObject o = new JsonObject();
        o.addProperty("TargetPostID", challengeId);
        o.addProperty("IsFriendChallenge", fromFriend);
        return o;
    }

    private static RemoteMessage push(String alert) {
        Bundle data = new Bundle();
        // The push carries a sender, an alert text and a Following type, as keys of the bundle
        // that RemoteMessage is built from.
        data.putString("from", "1234567890");
        data.putString("alert", alert);
        data.putString("NotificationType", "Following");
        return new RemoteMessage(data);
    }

    /** Taps tab four and waits for the list's first answer. */
    private ListView openNotifications() {
        tap(R.id.btFour);
        ListView list = onTop(LMCNotificationsFragment.class, R.id.teamMembersList);
        // Either rows or the visible empty text ends the wait, so an empty list returns too.
        waitFor("the notifications", () -> rows(list) > 0 || top().getView().findViewById(R.id.emptyText).getVisibility() == View.VISIBLE);
        return list;
    }

    /** Types a comment on the comment screen and sends it. */
    private void comment(String text) {
        EditText edit = onTop(LMCUserPostCommentFragment.class, R.id.shareMessageEdit);
        edit.setText(text);
        tap(onTop(LMCUserPostCommentFragment.class, R.id.messageSendText));
    }

    /** A view of the given screen once it is on top. */
    private <V extends View> V onTop(Class<? extends android.support.v4.app.Fragment> screen, int id) {
        waitForScreen(screen);
        // The screen can be on top before its view exists, so the view is waited for separately.
        waitFor("the view", () -> top().getView() != null && top().getView().findViewById(id) != null);
        return top().getView().findViewById(id);
    }

    private static int rows(ListView list) {
        // No adapter yet counts as no rows, and the footer is subtracted, so a loading footer is
        // never counted as a row.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getFooterViewsCount();
    }

    /** The text of the row at a position, as the list's adapter draws it. */
    private static String rowText(ListView list, int position) {
        // Passing no convertView builds a fresh row, so positions scrolled out of view can be read
        // too.
        return textOf(list.getAdapter().getView(position, null, list));
    }

    /** Taps the first row that shows the text, as a finger would. */
    private static void tapRow(ListView list, String text) {
        for (int i = 0; i < rows(list); i++) {
            if (rowText(list, i).contains(text)) {
                // Selecting scrolls the row into view, so getChildAt can reach it at its position
                // minus the first visible one.
                list.setSelection(i);
                idle(100);
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                idle(100);
                return;
            }
        }
        throw new AssertionError("no notification showing '" + text + "'");
    }

    /** Brings the last row into view and drags a little, so the list reports the idle scroll state at its end. */
    private static void scrollToEnd(ListView list) {
        // Five moves of 30 pixels over 500 ms, then the lift 150 pixels up at 600 ms, make a short
        // upward drag; the long idle lets the page request finish.
        list.setSelection(rows(list) - 1);
        idle(100);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y - 150, 0));
        idle(2000);
    }

    /** Scrolls a recycler until a row showing the text is laid out, and returns that row. */
    private static View row(RecyclerView list, String text) {
        // Sweeps every position, scrolling to each one and forcing a 480 by 800 layout so its
        // children exist, and restarts the sweep every 100 ms for up to 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle(20);
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getLeft() + 480, list.getTop() + 800);
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (textOf(list.getChildAt(c)).contains(text)) {
                        return list.getChildAt(c);
                    }
                }
            }
            idle(100);
        }
        throw new AssertionError("no row showing '" + text + "'");
    }

}
