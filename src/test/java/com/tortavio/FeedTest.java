/*
 * Exercises the team feed through the app's real screens against the backend, whose store the
 * tests read and write directly. The tests cover paging, booms, the delete and report menus,
 * comments, the list of boomers, sharing text, photo and video posts, cancelling an upload, and
 * playing a video. Each test seeds users and posts into the store, logs in, opens the feed tab,
 * and finds list rows by their text, then checks both the screen and the store. FeedSteps holds
 * the shared steps: row scrolls a RecyclerView until a row with the text is laid out, and
 * chooseMenuItem clicks in the newest popup window. The upload-cancel test also locks the store
 * and inspects the backend's thread stacks to hold the server in the middle of a request.
 */
package com.tortavio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.tortavio.backend.Post;
import com.tortavio.backend.User;
import com.tortavio.activities.LMCVideoPlayerActivity;
import com.tortavio.fragments.LMCMyFeedFragment;
import com.tortavio.fragments.LMCUserPostBoomViewFragment;
import com.tortavio.fragments.LMCUserPostCommentFragment;
import com.tortavio.fragments.LMCUserProfileSharePostFragment;
import com.tortavio.utils.LMCUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends FeedSteps {

    @Test
    public void myFeedPagesPostsAndResultPosts() {
        User me = newUser("user", 3, 3);
        resultPost(me, "12");
        for (int i = 1; i <= 11; i++) {
            // Posts 1 to 11 by one user; the search for "Paged post 1" further down ends in a
            // newline so that it cannot match post 10 or 11.
            addPost(me, "Paged post " + i);
        }
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        assertTrue(textOf(row(feed, "Paged post 11")).contains(me.fullName()));
        View resultRow = row(feed, "Max Push-ups in 60 Seconds");
        // A result row shows the result value with its unit suffix, here 12 and reps.
        assertTrue(textOf(resultRow).contains("12 reps"));
        // The oldest of the twelve is on the second page, which scrolling to the end of the first loads.
        assertTrue(textOf(row(feed, "Paged post 1\n")).contains(me.fullName()));
    }

    @Test
    public void boomAndUnBoomTogglesTheCount() {
        User me = newUser("user", 3, 3);
        User other = newUser("user", 3, 3);
        Post post = addPost(other, "Boom me");
        // The owner's own boom starts the count at 1, so a boom by the signed-in user makes it 2
        // and un-booming brings it back to 1.
        post.booms.add(other.id);
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        tap(row(feed, "Boom me").findViewById(R.id.myFeedBoomFooterImage));
        // Both the store and the row's count must change; the row is looked up again on each check
        // because the list may rebind its views.
        waitFor("the boom", () -> post.booms.contains(me.id) && boomCount(row(feed, "Boom me")).equals("2"));

        tap(row(feed, "Boom me").findViewById(R.id.myFeedBoomFooterImage));
        waitFor("the un-boom", () -> !post.booms.contains(me.id) && boomCount(row(feed, "Boom me")).equals("1"));
    }

    @Test
    public void deleteOwnPost() {
        User me = newUser("user", 3, 3);
        Post post = addPost(me, "Delete me");
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        // The same image opens a popup menu whose items depend on whose post it is: Delete for the
        // user's own, Report in the next test.
        tap(row(feed, "Delete me").findViewById(R.id.myFeedDeleteImage));
        chooseMenuItem("Delete");
        // The delete_post alert appearing marks that the backend answered; only then are the store
        // and the list checked.
        waitFor("the delete", () -> app().getString(R.string.delete_post).equals(alertMessage()));
        assertNull(backend.store().post(post.id));
        assertFalse(textOf(feed).contains("Delete me"));
    }

    @Test
    public void othersPostsOfferReportNotDelete() {
        User me = newUser("user", 3, 3);
        Post post = addPost(newUser("user", 3, 3), "Not yours");
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        tap(row(feed, "Not yours").findViewById(R.id.myFeedDeleteImage));
        chooseMenuItem("Report");
        // Reporting leaves the post in the store; only the Reported! alert confirms the action.
        waitFor("the report", () -> "Reported!".equals(alertMessage()));
        assertNotNull(backend.store().post(post.id));
    }

    @Test
    public void commentsListLoadPreviousAndAdd() {
        User me = newUser("user", 3, 3);
        User other = newUser("user", 3, 3);
        Post post = addPost(other, "Talk about it");
        // Thirty-two comments are two more than the first window holds; %02d pads the numbers, so
        // "Remark 01" cannot also match Remark 10 to 19.
        for (int i = 1; i <= 32; i++) {
            Post.Comment c = new Post.Comment();
            // Each comment takes a fresh id from the store's counter.
            c.id = backend.store().nextId();
            c.user = other;
            c.message = String.format("Remark %02d", i);
            c.time = System.currentTimeMillis();
            post.comments.add(c);
        }
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        tap(row(feed, "Talk about it").findViewById(R.id.myFeedCommentCountText));
        waitForScreen(LMCUserPostCommentFragment.class);
        RecyclerView comments = inTop(R.id.commentRecycler);
        // The first window holds the newest thirty; "load previous" brings the two oldest.
        waitFor("the newest comments", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 30);
        row(comments, "Remark 32");
        tap(inTop(R.id.loadPreviousLinear));
        waitFor("the older comments", () -> comments.getAdapter().getItemCount() == 32);
        row(comments, "Remark 01");

        type(inTop(R.id.shareMessageEdit), "Great set");
        tap(inTop(R.id.messageSendText));
        // The new comment must reach both the store, as its 33rd entry, and the list.
        waitFor("the new comment", () -> post.comments.size() == 33 && comments.getAdapter().getItemCount() == 33);
        // Index 32 is the last entry, so the new comment is appended after the seeded ones and
        // carries the signed-in user.
        assertEquals(me, post.comments.get(32).user);
        row(comments, "Great set");

        tap(inTop(R.id.doneText));
        waitForScreen(LMCMyFeedFragment.class);
        // Back on the feed, the row's count must show the comment added on the other screen.
        waitFor("the comment count", () -> commentCount(row(feed, "Talk about it")).equals("33"));
    }

    @Test
    public void whoBoomedListsTheBoomers() {
        User me = newUser("user", 3, 3);
        User other = newUser("user", 3, 3);
        User third = newUser("user", 3, 3);
        Post post = addPost(other, "Boomed post");
        post.booms.add(other.id);
        post.booms.add(third.id);
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        // Tapping the boom count, not the boom image, opens the list of users who boomed.
        tap(row(feed, "Boomed post").findViewById(R.id.myFeedBoomCountText));
        waitForScreen(LMCUserPostBoomViewFragment.class);
        RecyclerView boomers = inTop(R.id.boomRecycler);
        row(boomers, other.fullName());
        row(boomers, third.fullName());
    }

    @Test
    public void shareTextPost() {
        User me = newUser("user", 3, 3);
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        // The floating action button opens the share screen.
        tap(view(R.id.fab));
        waitForScreen(LMCUserProfileSharePostFragment.class);
        type(inTop(R.id.shareMessageEditText), "Hello team");
        tap(inTop(R.id.shareText));

        waitForScreen(LMCMyFeedFragment.class);
        waitFor("the post", () -> postsBy(me).size() == 1);
        assertEquals("Hello team", postsBy(me).get(0).message);
        assertTrue(textOf(row(feed, "Hello team")).contains(me.fullName()));
    }

    @Test
    public void emptyPostIsRefusedBeforeSending() {
        User me = newUser("user", 3, 3);
        logIn(me.email, "secret1");
        openFeed();

        tap(view(R.id.fab));
        waitForScreen(LMCUserProfileSharePostFragment.class);
        // Text of only spaces must be refused just like an empty box.
        type(inTop(R.id.shareMessageEditText), "   ");
        tap(inTop(R.id.shareText));

        assertEquals(app().getString(R.string.share_empty), alertMessage());
        assertTrue(top() instanceof LMCUserProfileSharePostFragment);
        // Half a second of idling gives any request that was sent time to land before the store is
        // checked for no post.
        idle(500);
        assertTrue(postsBy(me).isEmpty());
    }

    @Test
    public void sharePhotoPost() throws Exception {
        User me = newUser("user", 3, 3);
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();
        grantMediaPermissions();

        tap(view(R.id.fab));
        waitForScreen(LMCUserProfileSharePostFragment.class);
        tap(inTop(R.id.cameraVidImage));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cameraButton));
        // The camera app writes its photo to the file the screen made for it, then answers RESULT_OK without data.
        ShadowActivity.IntentForResult capture = shadowOf(current).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The screen chose the file's name itself, so newestFile finds it as the most recently
        // modified file in the app's Pictures folder.
        File photo = newestFile(current.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        writeImage(photo);
        // Null data matches a camera that wrote to the supplied file, so the screen must read the
        // photo from that file.
        shadowOf(current).receiveResult(capture.intent, Activity.RESULT_OK, null);
        type(inTop(R.id.shareMessageEditText), "My photo");
        tap(inTop(R.id.shareText));

        // alert reads the newest dialog's message, which becomes this text once the upload has
        // finished.
        waitFor("the upload", () -> "Photo uploaded successfully.".equals(alert()));
        Post post = postsBy(me).get(0);
        assertEquals("My photo", post.message);
        assertEquals(1, post.images.size());
        // Fetching the stored image URL shows that the uploaded bytes are served back.
        assertTrue(served(post.images.get(0)).length > 0);
        // A photo row shows its videoPlayImage view as visible as well.
        assertEquals(View.VISIBLE, row(feed, "My photo").findViewById(R.id.videoPlayImage).getVisibility());
    }

    @Test
    public void cancelledPhotoUploadDeletesItsPost() throws Exception {
        User me = newUser("user", 3, 3);
        logIn(me.email, "secret1");
        openFeed();
        // Kept so the upload bar and its cancel image can be read from the feed's own view later.
        View feedView = top().getView();
        grantMediaPermissions();

        tap(view(R.id.fab));
        waitForScreen(LMCUserProfileSharePostFragment.class);
        // A photo picked from the gallery (the camera's FileProvider keeps the first test's paths for the JVM).
        tap(inTop(R.id.galleryText));
        // The gallery answer carries a file Uri for a photo written to the cache folder, named
        // with the user id so that tests do not share a file.
        ShadowActivity.IntentForResult pick = shadowOf(current).getNextStartedActivityForResult();
        File photo = new File(current.getCacheDir(), "photo" + me.id + ".jpg");
        writeImage(photo);
        shadowOf(current).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        type(inTop(R.id.shareMessageEditText), "Cancel my photo");
        // Clicked without running the looper: the share's answer stays queued until the stand-in's store is held.
        inTop(R.id.shareText).performClick();
        // Waits until the post exists and no backend thread is still inside BackendServer.api, so
        // the share's request has fully finished on the server.
        awaitServer("the shared post", () -> postsBy(me).size() == 1 && serverThread("BackendServer", "api", null) == null);
        Post post = postsBy(me).get(0);

        // Holding the store's monitor parks the upload's handler at Store.userByToken, while the
        // app has already shown its progress bar.
        synchronized (backend.store()) {
            // The share's answer starts the upload; the stand-in reads it whole, then waits for the store.
            waitFor("the upload bar", () -> feedView.findViewById(R.id.progressbarRelative).getVisibility() == View.VISIBLE);
            awaitServer("the upload's handler", () -> serverThread("Store", "userByToken", Thread.State.BLOCKED) != null);
            // Cancelling while the request is held makes the cancel come before the upload can
            // complete; leaving the block releases the server to finish.
            tap(feedView.findViewById(R.id.uploadCancelImage));
        }
        // The cancel removes the post made for the upload, so the store no longer holds it.
        waitFor("the post's removal", () -> backend.store().post(post.id) == null);
        assertEquals("Image upload cancelled!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, feedView.findViewById(R.id.progressbarRelative).getVisibility());
    }

    @Test
    public void shareVideoPost() throws Exception {
        User me = newUser("user", 3, 3);
        logIn(me.email, "secret1");
        openFeed();
        grantMediaPermissions();

        tap(view(R.id.fab));
        waitForScreen(LMCUserProfileSharePostFragment.class);
        tap(inTop(R.id.cameraVidImage));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.videoButton));
        // The video camera answers with the Uri of the clip it recorded.
        ShadowActivity.IntentForResult capture = shadowOf(current).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        File clip = new File(current.getCacheDir(), "clip" + me.id + ".mp4");
        // Any bytes will do as a clip; they are compared exactly with what the server serves after
        // the upload.
        byte[] bytes = "small test clip".getBytes("UTF-8");
        Files.write(clip.toPath(), bytes);
        shadowOf(current).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // The share screen shows its play overlay once a clip is attached.
        assertEquals(View.VISIBLE, inTop(R.id.shareVideoPlayImage).getVisibility());
        type(inTop(R.id.shareMessageEditText), "My clip");
        tap(inTop(R.id.shareText));

        waitFor("the upload", () -> "Video uploaded successfully.".equals(alert()));
        Post post = postsBy(me).get(0);
        assertEquals(1, post.videos.size());
        assertArrayEquals(bytes, served(post.videos.get(0)));
        // The feed, loaded again from the stand-in, shows the clip with its play overlay.
        RecyclerView feed = openFeed();
        assertEquals(View.VISIBLE, row(feed, "My clip").findViewById(R.id.videoPlay).getVisibility());
    }

    @Test
    public void videoPostOpensThePlayer() throws Exception {
        User me = newUser("user", 3, 3);
        Post post = addPost(newUser("user", 3, 3), "Watch this");
        // putUpload stores three bytes and returns the URL they are served at, which the post then
        // lists as its video.
        String url = backend.store().putUpload(new byte[]{1, 2, 3}, "video/mp4", "mp4");
        post.videos.add(url);
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        tap(row(feed, "Watch this").findViewById(R.id.videoPlayImage));
        Intent started = shadowOf(current).getNextStartedActivity();
        // The row passes the URL to the player in the VIDEOURL extra.
        assertEquals(url, started.getStringExtra("VIDEOURL"));
        // The shadow only records the started intent, so the player is launched from it here.
        LMCVideoPlayerActivity player = (LMCVideoPlayerActivity) launch(started);
        VideoView video = player.findViewById(R.id.videoview);
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.progressbar).getVisibility());
        // The media player gets the stand-in's clip ready and the screen starts playing it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(url);
        media.prepare();
        // Calling the view's prepared listener by hand is what starts playback and hides the
        // progress bar.
        shadowOf(video).getOnPreparedListener().onPrepared(media);
        assertTrue(media.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.progressbar).getVisibility());
        tap(player.findViewById(R.id.finishText));
        assertTrue(player.isFinishing());
    }

    /** Waits in real time, without running the main looper, until the stand-in's threads reach the state. */
    private static void awaitServer(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to fifteen seconds; nothing here runs the main looper, so app
        // callbacks queued there stay unrun.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** A stand-in thread inside the given method of com.tortavio.backend.<type> (in the given state, if not null). */
    private static Thread serverThread(String type, String method, Thread.State state) {
        // Scans every live thread's stack for a frame in the named class and method;
        // getAllStackTraces gives a snapshot, so the answer is where each thread was at that
        // moment.
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : t.getValue()) {
                if (frame.getClassName().equals("com.tortavio.backend." + type) && frame.getMethodName().equals(method)
                        && (state == null || t.getKey().getState() == state)) {
                    // Returns the first match; with a null state any thread state counts, so a
                    // null result means no thread was in that method.
                    return t.getKey();
                }
            }
        }
        return null;
    }

    /**
     * The boom count as the row shows it, as text such as "2".
     */
    private static String boomCount(View row) {
        return ((TextView) row.findViewById(R.id.myFeedBoomCountText)).getText().toString();
    }

    private static String commentCount(View row) {
        return ((TextView) row.findViewById(R.id.myFeedCommentCountText)).getText().toString();
    }
}

/** Steps shared by the feed and profile tests: posts in the stand-in, the feed tab, list rows and popup menus. */
abstract class FeedSteps extends AppTestBase {

    /** A message post by the owner in the owner's team feed. */
    static Post addPost(User owner, String message) {
        // The post takes the owner's team id, so it appears in that team's feed; tests keep the
        // returned post to change its booms, comments and videos directly.
        Post p = new Post();
        p.owner = owner;
        p.teamId = owner.teamId;
        p.message = message;
        return backend.store().addPost(p);
    }

    /** A result post of fit test 101 in the owner's team feed, as the stand-in makes when a result is shared. */
    static Post resultPost(User owner, String reps) {
        Post p = new Post();
        p.owner = owner;
        p.teamId = owner.teamId;
        // The result flag and these challenge properties are what the result row shows; Result and
        // ResultUnitSuffix become text such as 12 reps.
        p.result = true;
        p.challenge.addProperty("ChallengeId", "101");
        p.challenge.addProperty("ChallengeName", "Max Push-ups in 60 Seconds");
        p.challenge.addProperty("ChallengeType", "Strength");
        p.challenge.addProperty("DifficultyLevel", "Beginner");
        p.challenge.addProperty("TargetZone", "Upper Body");
        p.challenge.addProperty("ChallengeDuration", "01:00");
        p.challenge.addProperty("Result", reps);
        p.challenge.addProperty("PersonalBestResult", reps);
        p.challenge.addProperty("ResultUnitSuffix", "reps");
        return backend.store().addPost(p);
    }

    /** The message of the newest dialog if it is an alert (choosers and menus are dialogs too). */
    static String alert() {
        // With no dialog, or a dialog without a messageText view, the answer is null instead of an
        // exception, so callers can poll it with equals on a constant.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.messageText);
        return message == null ? null : message.getText().toString();
    }

    /** Posts (and profile posts) made by the user, newest first. */
    static List<Post> postsBy(User owner) {
        List<Post> list = new ArrayList<>();
        for (Post p : backend.store().posts()) {
            // Compares by identity, not equals: only posts whose owner is this exact User object
            // count.
            if (p.owner == owner) {
                list.add(p);
            }
        }
        return list;
    }

    /** As a user who has allowed camera and storage access before. */
    static void grantMediaPermissions() {
        // Granted on the application's shadow, so permission checks pass without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A small JPEG image in the given file. */
    static void writeImage(File file) throws Exception {
        // 40 by 30 pixels at quality 90 keeps the file small but still a valid JPEG.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static File newestFile(File dir) {
        File newest = null;
        for (File f : dir.listFiles()) {
            // Because >= replaces on equal times, a tie goes to the later file in listing order.
            if (newest == null || f.lastModified() >= newest.lastModified()) {
                newest = f;
            }
        }
        return newest;
    }

    /** The bytes the stand-in serves at the URL. */
    static byte[] served(String url) throws Exception {
        // Reads the stream to the end in 4 KB chunks; read returns -1 at the end, which the > 0
        // test stops on.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Taps tab two and waits for the feed's first page. */
    RecyclerView openFeed() {
        // btTwo is the second tab of the bottom bar.
        tap(R.id.btTwo);
        LMCMyFeedFragment feed = waitForScreen(LMCMyFeedFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.userFeedRecyclerView);
        // The shared progress dialog closing marks that the first page has arrived.
        waitFor("the feed's first page", () -> !LMCUtils.getProgressDialog().isShowing());
        return list;
    }

    static void type(android.widget.EditText edit, String text) {
        // Sets the text directly, without any key events.
        edit.setText(text);
    }

    /** Scrolls the list until a row showing the text is laid out, and returns that row. */
    static View row(RecyclerView list, String text) {
        // Each pass scrolls to every adapter position in turn, lays the list out, and checks every
        // child. Between passes it idles 100 ms so that a late page can arrive, for up to fifteen
        // seconds.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                layout(list);
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (textOf(list.getChildAt(c)).contains(text)) {
                        return list.getChildAt(c);
                    }
                }
            }
            idle(100);
        }
        // The message gives the item and child counts, the list's size and its text, to show why
        // no row matched.
        throw new AssertionError("no row showing '" + text + "' among " + list.getAdapter().getItemCount() + " rows, "
                + list.getChildCount() + " laid out " + list.getWidth() + "x" + list.getHeight() + ": " + textOf(list));
    }

    static void layout(View v) {
        idle(20);
        // Measures at the view's own size, or 480 by 800 when it has none yet, then lays it out in
        // place so that children exist for the scrolled position.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth() > 0 ? v.getWidth() : 480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight() > 0 ? v.getHeight() : 800, View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }
    /** Picks the item with the given title in the newest popup menu window. */
    static void chooseMenuItem(String title) {
        idle(100);
        // WindowManagerGlobal lists the root views of all windows, newest last, so walking
        // backwards finds the latest popup first.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            // Windows without a list are skipped; the first window with a list must hold the
            // title, or the method fails instead of looking further back.
            AbsListView menu = findList(windows.get(w));
            if (menu == null) {
                continue;
            }
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (textOf(menu.getChildAt(i)).contains(title)) {
                    // getChildAt counts visible children only, so the adapter position adds the
                    // first visible position.
                    int position = menu.getFirstVisiblePosition() + i;
                    menu.performItemClick(menu.getChildAt(i), position, menu.getItemIdAtPosition(position));
                    idle(100);
                    return;
                }
            }
            throw new AssertionError("no menu item '" + title + "' in: " + textOf(menu));
        }
        throw new AssertionError("no popup menu shown");
    }

    /**
     * Depth-first search that returns the first AbsListView in the tree, or null.
     */
    private static AbsListView findList(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AbsListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
