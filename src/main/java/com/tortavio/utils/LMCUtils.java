package com.tortavio.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: preferences, the progress dialog, keyboard, transitions,
 * dates, files and media, video playback, list sizing, checks and backgrounds.
 */
public class LMCUtils {

    /**
     * All preferences live in this one file.
     */
    private static final String PREFS_NAME = "LMCPrefs";
    /**
     * Server dates are UTC in this form, e.g. "2024-03-01T14:05:00"; any text after the seconds
     * (fraction, "Z") is ignored.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String LOCAL_DATE_FORMAT = "MMM dd, yyyy hh:mm a";
    private static final int MIN_PASSWORD_LENGTH = 4;
    private static final int MAX_IMAGE_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private static ProgressDialog sProgressDialog;

    /**
     * Notification kinds as the server names them (spelling included).
     */
    public enum NotificationType {
        AcceptedChallenge, ChatNotification, Following, FriendChallege, NewsFeedBoomed, NewsFeedCommented,
        PostCommentedReplyMsg, PostResultReplyMsg, ProfilesPostToUser, ResultCommented, ResultFeedBoomed,
        SelectPrimaryTrainer, TrainerChallege, TrainerJoinTeam, TrainerPostToUser, UserSentToReceiver,
        /** A type that this app does not know, which takes each switch's default. */
        Unknown;

        /** The constant of that name, or Unknown when it names none. */
        public static NotificationType fromName(String name) {
            try {
                return valueOf(name);
            } catch (IllegalArgumentException e) {
                return Unknown;
            }
        }
    }

    private LMCUtils() {
    }

    // ---- Shared preferences

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a string; a null value removes the key.
     */
    public static void saveOrUpdateValueInSharedPreferences(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * The stored string, or "" when the key is not set.
     */
    public static String getValueFromSharedPreferences(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void saveOrUpdateBooleanInSharedPreferences(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored flag, or false when the key is not set.
     */
    public static boolean getBooleanFromSharedPreferences(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void clearAllSharedPreferences(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    // ---- Progress dialog

    /**
     * Shows a non-cancelable progress dialog over the activity when isShow is true (callers pass
     * false when another indicator, such as pull-to-refresh, is already showing). A dialog still
     * showing from an earlier call is closed first.
     */
    public static void showProgressDialog(Activity activity, boolean isShow) {
        if (!isShow || activity == null || activity.isFinishing()) {
            return;
        }
        dismissProgressDialog();
        sProgressDialog = new ProgressDialog(activity);
        sProgressDialog.setCancelable(false);
        sProgressDialog.setCanceledOnTouchOutside(false);
        sProgressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (sProgressDialog != null && sProgressDialog.isShowing()) {
            try {
                sProgressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone.
                LoggerUtil.error(LMCUtils.class, LoggerUtil.getStackTrace(e));
            }
        }
    }

    /**
     * The dialog of the last showProgressDialog call (kept after it is dismissed), or null if none
     * was shown yet.
     */
    public static ProgressDialog getProgressDialog() {
        return sProgressDialog;
    }

    // ---- Keyboard and transitions

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Slide transition for a screen opened forward.
     */
    public static void moveHead(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Slide transition for a screen closed by going back.
     */
    public static void moveBack(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    // ---- Dates

    private static Date parseServerDate(String utcDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(utcDate);
    }

    /**
     * A server (UTC) date shown in the device's time zone, e.g. "Mar 01, 2024 02:05 PM". Null gives
     * "", text that does not parse is returned unchanged.
     */
    public static String getLocalDateTimeFromUTC(String utcDate) {
        if (TextUtils.isEmpty(utcDate)) {
            return "";
        }
        try {
            SimpleDateFormat local = new SimpleDateFormat(LOCAL_DATE_FORMAT, Locale.getDefault());
            local.setTimeZone(TimeZone.getDefault());
            return local.format(parseServerDate(utcDate));
        } catch (ParseException e) {
            LoggerUtil.error(LMCUtils.class, LoggerUtil.getStackTrace(e));
            return utcDate;
        }
    }

    /**
     * A server (UTC) date as a relative time, e.g. "5 minutes ago", "2 days ago". Null gives "",
     * text that does not parse is returned unchanged.
     */
    public static String convertLongDateToAgoString(String utcDate) {
        if (TextUtils.isEmpty(utcDate)) {
            return "";
        }
        try {
            long time = parseServerDate(utcDate).getTime();
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            LoggerUtil.error(LMCUtils.class, LoggerUtil.getStackTrace(e));
            return utcDate;
        }
    }

    /**
     * HTML markup (such as the bold sender name of a notification) as styled text.
     */
    @SuppressWarnings("deprecation")
    public static Spanned getSpannedText(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    // ---- Files and media

    /**
     * True when the path ends in an image extension (jpg, jpeg, png, gif, bmp, webp).
     */
    public static boolean isImageUrl(String path) {
        if (path == null) {
            return false;
        }
        String extension = getFileExtension(path).toLowerCase(Locale.US);
        return extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png")
                || extension.equals("gif") || extension.equals("bmp") || extension.equals("webp");
    }

    /**
     * The file name without folder and extension: "/a/b/photo.jpg" gives "photo".
     */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The extension without the dot: "/a/b/photo.jpg" gives "jpg"; "" when there is none.
     */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * Writes a smaller copy of the image at path (longest side at most 1280 px; PNG stays PNG,
     * everything else becomes JPEG) to the cache folder as name.extension and returns it. When the
     * image cannot be read or written, the original file is returned.
     */
    public static File getCompressedImage(String name, String extension, String path) {
        File original = new File(path);
        Bitmap bitmap = decodeScaledBitmap(path, MAX_IMAGE_SIDE);
        if (bitmap == null) {
            return original;
        }
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(extension)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        File compressed = new File(LMCApplication.getInstance().getCacheDir(), name + "." + extension);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(compressed);
            bitmap.compress(format, JPEG_QUALITY, out);
            return compressed;
        } catch (IOException e) {
            LoggerUtil.error(LMCUtils.class, LoggerUtil.getStackTrace(e));
            return original;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LoggerUtil.error(LMCUtils.class, LoggerUtil.getStackTrace(e));
                }
            }
        }
    }

    /**
     * The image at path, decoded at the largest power-of-two reduction whose longest side is at most
     * maxSide pixels; null when it cannot be read.
     */
    public static Bitmap decodeScaledBitmap(String path, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A frame of the video at path; kind is MediaStore.Images.Thumbnails.MINI_KIND (1) or
     * MICRO_KIND (3). Null when no frame can be read.
     */
    @SuppressWarnings("deprecation")
    public static Bitmap createThumbnailFromPath(String path, int kind) {
        return ThumbnailUtils.createVideoThumbnail(path, kind);
    }

    /**
     * The file path behind a picked content Uri (the media store's DATA column); for a file Uri,
     * or when the store has no path, the Uri's own path.
     */
    @SuppressWarnings("deprecation")
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                        if (path != null) {
                            return path;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }

    // ---- Video

    /**
     * Plays the video at url in videoView. The progress bar shows until the video is prepared (or
     * fails). showControls attaches a MediaController (the onboarding video); isLooping restarts
     * the video when it ends (the muted exercise videos).
     */
    public static void playVideo(Activity activity, String url, final VideoView videoView, final ProgressBar progressBar,
                                 boolean showControls, final boolean isLooping) {
        if (TextUtils.isEmpty(url)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        if (showControls) {
            MediaController mediaController = new MediaController(activity);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
        } else {
            videoView.setMediaController(null);
        }
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(View.GONE);
                mediaPlayer.setLooping(isLooping);
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                progressBar.setVisibility(View.GONE);
                LoggerUtil.error(LMCUtils.class, "Video could not be played: what=" + what + " extra=" + extra);
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.requestFocus();
    }

    // ---- Layout

    /**
     * Sets the list's height to the sum of its rows and dividers, so a list inside a scroll view
     * shows all rows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // ---- Checks

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Checks the registration form in order and shows an alert for the first problem: empty first
     * or last name, empty or malformed email, a password shorter than 4 characters (empty
     * included), a re-entered password that differs, and the terms box not ticked.
     */
    public static boolean checkRegistrationCredentials(String firstName, String lastName, String email, String password,
                                                       String reenteredPassword, CheckBox termsCheckBox, Activity activity) {
        if (TextUtils.isEmpty(firstName)) {
            CommonMethod.showAlert(activity.getString(R.string.firstname_enter), activity);
            return false;
        }
        if (TextUtils.isEmpty(lastName)) {
            CommonMethod.showAlert(activity.getString(R.string.lastname_enter), activity);
            return false;
        }
        if (!isValidEmail(email)) {
            CommonMethod.showAlert(activity.getString(R.string.email_enter), activity);
            return false;
        }
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            CommonMethod.showAlert(activity.getString(R.string.password_error_msg), activity);
            return false;
        }
        if (!password.equals(reenteredPassword)) {
            CommonMethod.showAlert(activity.getString(R.string.re_enter_password_enter), activity);
            return false;
        }
        if (!termsCheckBox.isChecked()) {
            CommonMethod.showAlert(activity.getString(R.string.accept_terms_enter), activity);
            return false;
        }
        return true;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    // ---- Backgrounds

    /**
     * Background of the search bars: white, rounded, with a thin grey border. A new drawable per
     * call, since each bar holds its own.
     */
    public static Drawable getSearchBg(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dpToPx(context, 5));
        drawable.setStroke(Math.round(dpToPx(context, 1)), ContextCompat.getColor(context, R.color.gray));
        return drawable;
    }

    /**
     * Background of the personal-best score in the feed: rounded, outlined in the accent yellow.
     */
    public static Drawable getFeedPersonalScoreBg(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setCornerRadius(dpToPx(context, 12));
        drawable.setStroke(Math.round(dpToPx(context, 1)), ContextCompat.getColor(context, R.color.yellow_color));
        return drawable;
    }
}
