/*
 * Robolectric tests open another user's or a trainer's profile from the feed, check its name,
 * posts and follow button, and follow the paging of its post list. Two further tests reach the own
 * profile's edit screen, where a new name and gallery photo are saved, or a blank first name and a
 * bad email are refused. notePostWindows points the app's API base URL at a recording route on the
 * test backend. Each paging test puts the plain URL back in its finally block. Gallery answers the
 * media store queries that a gallery pick leads to, with the file path kept in sPath.
 */
package com.tortavio;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortavio.backend.User;
import com.tortavio.fragments.LMCEditProfileFragment;
import com.tortavio.fragments.LMCTrainerProfileFragment;
import com.tortavio.fragments.LMCUserProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends FeedSteps {

    @Test
    public void userProfileShowsPostsAndFollows() {
        User me = newUser("user", 3, 3);
        User other = newUser("user", 3, 3);
        // Fifty-one older posts plus one newer one make fifty-two posts, so the oldest ones arrive
        // only after the first window of fifty, and reaching "Older post 0" proves the next page
        // was fetched.
        addPosts(other, 51, "Older post");
        addPost(other, "On my profile");
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        // Windows are noted from here on, because only calls made after the base URL changes pass
        // through the recording route.
        List<String> windows = notePostWindows("userPostWindows", "Profile/GetPostList");
        try {
            // Tapping the author's name on the feed row opens that author's profile.
            tap(row(feed, "On my profile").findViewById(R.id.myFeedProfileNameText));
            waitForScreen(LMCUserProfileFragment.class);
            TextView name = inTop(R.id.userNameText);
            // The check compares against other's full name, so the wait ends only once this
            // profile's data is shown, not the own one.
            waitFor("the profile", () -> name.getText().toString().equals(other.fullName()));
            row(inTop(R.id.userProfileRecyclerView), "On my profile");
            TextView follow = inTop(R.id.followUnFollowText);
            // The button starts at "Follow" because me does not follow other yet.
            assertEquals("Follow", follow.getText().toString());

            tap(inTop(R.id.followUnFollowImageView));
            waitFor("the follow", () -> follow.getText().toString().equals("Unfollow"));
            // The follow is checked on the backend's record of me, not just on the label.
            assertTrue(me.following.contains(other.id));

            // At the end of the first fifty posts the next fifty are asked for at once, and the follow still shows.
            row(inTop(R.id.userProfileRecyclerView), "Older post 0");
            // Only the first two noted windows are checked, so later post-list calls do not fail
            // the test.
            assertEquals(List.of("0-50", "50-100"), windows.subList(0, 2));
            assertEquals("Unfollow", follow.getText().toString());

            tap(inTop(R.id.followUnFollowImageView));
            waitFor("the unfollow", () -> follow.getText().toString().equals("Follow"));
            assertFalse(me.following.contains(other.id));
        } finally {
            // Running this in finally restores the plain base URL even when an assertion fails, so
            // later tests bypass the recording route.
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }
    }

    @Test
    public void editProfileWithNewPhoto() throws Exception {
        User me = newUser("user", 3, 3);
        // The cache file carries the user's id, so each test user's picture gets its own path.
        File photo = new File(app().getCacheDir(), "gallery" + me.id + ".jpg");
        writeImage(photo);
        // The path is static and must be set before the provider is queried, because the provider
        // instance is created by Robolectric, not by the test.
        Gallery.sPath = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        openEditProfile(me);

        tap(inTop(R.id.editPhotoText));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.galleryButton));
        // The gallery answers with the content Uri of the picked photo.
        ShadowActivity.IntentForResult pick = shadowOf(current).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The returned Uri lies under the media store authority, so a query on it reaches Gallery
        // and yields the path of the photo written above.
        shadowOf(current).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        type(inTop(R.id.firstName_Edit), "Renamed");
        tap(inTop(R.id.update_Button));

        waitForScreen(LMCUserProfileFragment.class);
        waitFor("the saved profile", () -> "Renamed".equals(me.firstName));
        // A URL under the store's uploads path whose served bytes are not empty shows that the
        // photo itself was uploaded, not just the form fields.
        assertTrue(me.image.startsWith(backend.store().base() + "/uploads/"));
        assertTrue(served(me.image).length > 0);
        TextView name = inTop(R.id.userNameText);
        // The profile shows the first and last name joined by one space.
        waitFor("the new name", () -> name.getText().toString().equals("Renamed " + me.lastName));
    }

    @Test
    public void editProfileRefusesMissingNameAndInvalidEmail() {
        User me = newUser("user", 3, 3);
        // The email is kept before editing so that it can be compared once the invalid save has
        // been refused.
        String email = me.email;
        openEditProfile(me);

        type(inTop(R.id.firstName_Edit), "");
        tap(inTop(R.id.update_Button));
        assertEquals(app().getString(R.string.firstname_enter), alert());

        type(inTop(R.id.firstName_Edit), me.firstName);
        type(inTop(R.id.emailId_Edit), "not-an-email");
        tap(inTop(R.id.update_Button));
        assertEquals(app().getString(R.string.email_enter), alert());

        // Idling gives any pending save time to run, so staying on the edit screen with the old
        // email shows that nothing was sent.
        idle(500);
        assertTrue(top() instanceof LMCEditProfileFragment);
        assertEquals(email, me.email);
    }

    @Test
    public void trainerProfileShowsPostsAndFollows() {
        User me = newUser("user", 3, 3);
        User coach = newUser("trainer", 3, 0);
        addPosts(coach, 51, "Older coach post");
        addPost(coach, "Coach says hi");
        logIn(me.email, "secret1");
        RecyclerView feed = openFeed();

        // Trainer posts are fetched by a different call name than user posts, so the windows are
        // noted for that name.
        List<String> windows = notePostWindows("trainerPostWindows", "PostAndComment/GetPostList");
        try {
            tap(row(feed, "Coach says hi").findViewById(R.id.myFeedProfileNameText));
            waitForScreen(LMCTrainerProfileFragment.class);
            TextView name = inTop(R.id.trainerNameText);
            waitFor("the trainer profile", () -> name.getText().toString().equals(coach.fullName()));
            row(inTop(R.id.trainerProfileRecyclerView), "Coach says hi");
            TextView follow = inTop(R.id.followUnFollowTrainerText);
            assertEquals("Follow", follow.getText().toString());

            tap(inTop(R.id.followUnFollowTrainerImage));
            waitFor("the follow", () -> follow.getText().toString().equals("Unfollow"));
            assertTrue(me.following.contains(coach.id));

            row(inTop(R.id.trainerProfileRecyclerView), "Older coach post 0");
            assertEquals(List.of("0-50", "50-100"), windows.subList(0, 2));
            assertEquals("Unfollow", follow.getText().toString());
        } finally {
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }
    }

    /** Posts "prefix 0" (the oldest) to "prefix n-1". */
    private static void addPosts(User owner, int n, String prefix) {
        // Counting from zero adds "prefix 0" first, so for n = 51 the posts run from "prefix 0" to
        // "prefix 50".
        for (int i = 0; i < n; i++) {
            addPost(owner, prefix + " " + i);
        }
    }

    /** Sends the app's calls through a route that notes the "start-end" window of each call of the given name. */
    private static List<String> notePostWindows(String route, String name) {
        // A CopyOnWriteArrayList lets the test read the windows while the route's handler may
        // still be adding to them.
        List<String> windows = new CopyOnWriteArrayList<>();
        backend.route(route + "/", true, call -> {
            // Only calls whose rest matches name, ignoring case, are noted: a call to
            // "Profile/GetPostList" with StartIndex 0 and EndIndex 50 adds "0-50".
            if (call.rest().equalsIgnoreCase(name)) {
                windows.add(call.s("StartIndex") + "-" + call.s("EndIndex"));
            }
            // Every call, noted or not, is passed on with the same user, path and JSON body, so
            // the app gets its normal answer.
            return post(call.user(), call.rest(), call.json().toString());
        });
        // The base URL now ends in the route, for example "userPostWindows/", and the caller must
        // put the plain URL back.
        System.setProperty("tortavio.api.url", backend.baseUrl() + route + "/");
        return windows;
    }

    /** Logs in, opens the own profile from tab five and its edit screen, and waits for the form. */
    private void openEditProfile(User me) {
        logIn(me.email, "secret1");
        tap(R.id.btFive);
        tap(view(R.id.moreProfileLinear));
        waitForScreen(LMCUserProfileFragment.class);
        TextView name = inTop(R.id.userNameText);
        waitFor("the own profile", () -> name.getText().toString().equals(me.fullName()));
        tap(inTop(R.id.editProfileImage));
        waitForScreen(LMCEditProfileFragment.class);
        TextView first = inTop(R.id.firstName_Edit);
        // Waiting for the stored first name ensures the form's own fill has happened before the
        // test types over it.
        waitFor("the filled form", () -> first.getText().toString().equals(me.firstName));
    }

    /** The device's media store as the gallery's answer reaches it: one picked image and its file path. */
    public static class Gallery extends ContentProvider {
        static String sPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // There is one DATA column and one row, whatever Uri, projection or selection is asked
            // for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{sPath});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not handled: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
