/*
 * Lets a user write a post with a text message and an optional photo or video, then hands it to
 * the host activity through LMCCallbackInterface.sharePost. Media comes from camera photo capture,
 * camera video capture or the gallery picker; each result arrives in onActivityResult, which shows
 * a preview and stores the chosen file path in mediaURL. mediaURL is the state shared by the
 * preview, play, remove and share handlers, and null there means a text-only post. Most buttons
 * route through one CustomClickListener that dispatches by view id, and each launch is preceded by
 * a runtime permission check whose result onRequestPermissionsResult handles by request code.
 */
package com.tortavio.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCVideoPlayerActivity;
import com.tortavio.interfaces.LMCCallbackInterface;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCScreenNameEnum;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The LMCUserProfileSharePostFragment shows the share post for an user.
 */
public class LMCUserProfileSharePostFragment extends LMCParentFragment {

    // Request codes used for camera, video, gallery and storage operations
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Requested together by verifyStoragePermissions when write storage is missing, with
     * REQUEST_EXTERNAL_STORAGE (1), which has the same value as CAMERA_REQUEST_CODE.
     */
    private static final String[] PERMISSIONS_STORAGE = { // Permissions required for accessing external storage and camera
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };
    private static final String TAG = "LMCUserProfileSharePostFragment";
    /**
     * Used for the CAMERA plus RECORD_AUDIO request made in onRequestPermissionsResult; a result
     * with 43 matches no named branch there and falls to the final else.
     */
    private static final int CAMERA_MIC_PERMISSION_REQUEST_CODE = 43;
    /**
     * GALLERY_IMAGES, CAMERA_VIDEO and CAMERA_REQUEST are activity result codes checked in
     * onActivityResult, while CAMERA_REQUEST_CODE, READ_REQUEST_CODE and the two below are
     * permission request codes checked in onRequestPermissionsResult.
     */
    private static final int GALLERY_IMAGES = 11;
    private static final int CAMERA_VIDEO = 12;
    private static final int CAMERA_REQUEST = 18;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int READ_REQUEST_CODE = 2;
    /**
     * Projection for getFileId, which reads back only the media row id.
     */
    private final String[] mediaColumns = {MediaStore.Video.Media._ID};

    private Activity mActivity;
    private EditText mMessageEdit;
    private ImageView mCloseImage, mVideoPlayImage, mSelectedImageVidImage;
    private Bitmap original = null;
    private Dialog mOpenChooserDialog;
    /**
     * Path of the photo the camera writes, set either by createImageFile (API 24 and up) or by the
     * fixed path in cameraButtonClicked, and read by the CAMERA_REQUEST branch of
     * onActivityResult.
     */
    private String imageFilePath;

    private LMCCallbackInterface lmcCallbackInterface = null;
    /**
     * Local path of the chosen photo or video; set after a capture or pick, reset to null by
     * removeShareImageClicked, and passed to sharePost, the video player and the full-screen
     * preview.
     */
    private String mediaURL = null;
    /**
     * Read from the "ScreenName" argument and passed unchanged to sharePost.
     */
    private LMCScreenNameEnum screenName;

    private static final int VIDEO_REQUEST_CODE = 4;
    private static final int WRITE_REQUEST_CODE = 3;

    /**
     * Turns the EXIF orientation tag of a JPEG into a rotation matrix; for example
     * ORIENTATION_ROTATE_90 gives postRotate(90). Undefined, normal and flipped orientations leave
     * the identity matrix, and an IOException while reading the file is logged and also returns
     * the identity matrix.
     */
    private static synchronized Matrix imageOrientation(String imagePath) {
        Matrix matrix = new Matrix();
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            LMCLogger.i("EXIF", "Exif: " + orientation);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
        } catch (IOException e) {
            LoggerUtil.error(LMCUserProfileSharePostFragment.class, LoggerUtil.getStackTrace(e));
        }
        return matrix;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException at attach time if the host is not an Activity
        // implementing LMCCallbackInterface, so the host must meet both.
        mActivity = (Activity) context;
        lmcCallbackInterface = (LMCCallbackInterface) context;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_post, container, false);
        // The fragment requires an arguments Bundle; the same Bundle also supplies "UserId",
        // "camera_clicked" and "video_clicked".
        screenName = (LMCScreenNameEnum) getArguments().get("ScreenName");
        LMCLogger.e(TAG, screenName + " ");
        setLayoutRef(view);
        // Runs once the views exist, because the permission path may start a capture at once
        // through openCameraIfClicked.
        verifyStoragePermissions(getActivity());
        return view;
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE decides the branch: when it is missing, all three
     * PERMISSIONS_STORAGE entries are requested through the activity and no capture starts; when
     * it is granted, any capture asked for in the arguments starts now.
     */
    private void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int isCameraPermissionGranted = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else openCameraIfClicked();
    }

    /**
     * This method opens camera or video capture if it was requested in the arguments.
     */
    private void openCameraIfClicked() {
        // getBoolean returns false for missing keys, so with no flags nothing is launched; with
        // both flags set, photo capture and video capture are both started.
        Bundle bundle = getArguments();
        if (bundle.getBoolean("camera_clicked")) {
            cameraButtonClicked();
        }
        if (bundle.getBoolean("video_clicked")) {
            videoButtonClicked();
        }
        // Requests read storage here as well, so the gallery and camera paths find it granted
        // later.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_REQUEST_CODE);
        }
    }

    private void setLayoutRef(View view) {
        EditText searchBar = view.findViewById(R.id.searchBarEt);
        searchBar.setBackground(LMCUtils.getSearchBg(mActivity));
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchFragment();
            }
        });
        ImageView shareProfileImage = view.findViewById(R.id.shareProfileImage);
        TextView shareCancelText = view.findViewById(R.id.cancelText);
        TextView shareText = view.findViewById(R.id.shareText);
        mMessageEdit = view.findViewById(R.id.shareMessageEditText);
        mCloseImage = view.findViewById(R.id.removeShareImage);
        mVideoPlayImage = view.findViewById(R.id.shareVideoPlayImage);
        mSelectedImageVidImage = view.findViewById(R.id.shareImage);
        ImageView openCameraDialog = view.findViewById(R.id.cameraVidImage);
        TextView openGalleryText = view.findViewById(R.id.galleryText);
        view.findViewById(R.id.cancelShareRelative).setOnClickListener(null);
        RelativeLayout cameraImageRelative = view.findViewById(R.id.cameraGalleryRel);
        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        // The camera and gallery row is shown only when the signed-in user's id equals the
        // "UserId" argument, ignoring case; with no user details it stays hidden.
        if (userDetailHolder != null && userDetailHolder.getUserId().equalsIgnoreCase(getArguments()
                .getString("UserId"))) {
            cameraImageRelative.setVisibility(View.VISIBLE);
        } else cameraImageRelative.setVisibility(View.GONE);
        // All registered views share CustomClickListener, which picks the handler by view id.
        registerView(shareCancelText);
        registerView(shareText);
        registerView(mCloseImage);
        registerView(mVideoPlayImage);
        registerView(openCameraDialog);
        registerView(openGalleryText);
        registerView(mSelectedImageVidImage);

        // Without a profile URL the image view keeps its layout default.
        String url = userDetailHolder != null ? userDetailHolder.getProfileImageUrl() : null;
        if (url != null)
            PicassoUtils.loadImageUrl(url, R.mipmap.noimage, shareProfileImage);
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the message field stays
        // visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * This method handles cancel click event.
     */
    private void cancelTextClicked() {
        // The fragment is popped first and the keyboard hidden afterwards; any failure while
        // hiding it is logged, not thrown.
        getFragmentManager().popBackStack();
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        } catch (Exception e) {
            LoggerUtil.error(LMCUserProfileSharePostFragment.class, LoggerUtil.getStackTrace(e));
        }
    }

    /**
     * This method handles share click event.
     */
    private void shareTextClicked() {
        String shareMessage = mMessageEdit.getText().toString().trim();
        // Sharing needs either a non-blank trimmed message or selected media. mediaURL
        // may be null, which gives a text-only post.
        if ((shareMessage != null && !shareMessage.isEmpty()) || mediaURL != null) {
            // Closing through cancelTextClicked pops this fragment after the callback has the
            // data, so the post is handed off before the fragment leaves.
            lmcCallbackInterface.sharePost(shareMessage, mediaURL, screenName);

            cancelTextClicked();
            LMCUtils.hideKeyboard(getActivity());
        } else CommonMethod.showAlert(getString(R.string.share_empty), getActivity());
    }

    /**
     * This method handles close image click event.
     */
    private void removeShareImageClicked() {
        // Clearing mediaURL along with the preview means a later share sends text only.
        mVideoPlayImage.setVisibility(View.GONE);
        mCloseImage.setVisibility(View.GONE);
        mSelectedImageVidImage.setImageResource(android.R.color.transparent);
        mediaURL = null;
    }

    /**
     * This method handles video play click event.
     */
    private void shareVideoPlayImageClicked() {
        // The play icon is made visible only for video previews in setResultDataIntoImageView, so
        // mediaURL here normally holds a video path.
        Intent videoIntent = new Intent(getActivity(), LMCVideoPlayerActivity.class);
        videoIntent.putExtra("VIDEOURL", mediaURL);
        startActivity(videoIntent);
    }

    /**
     * This method shows a chooser dialog with camera, video and cancel buttons.
     */
    private void openCameraVidImageClicked() {
        try {
            // Kept in a field so onActivityResult can dismiss it when the capture returns. The
            // camera and video buttons go through CustomClickListener, while cancel only dismisses
            // the dialog.
            mOpenChooserDialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
            mOpenChooserDialog.getWindow().setGravity(Gravity.BOTTOM);
            mOpenChooserDialog.setContentView(R.layout.layout_chooser_dialog);
            mOpenChooserDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mOpenChooserDialog.setCancelable(true);
            Button cancel = mOpenChooserDialog.findViewById(R.id.btnUploadCancel);
            Button cameraBtn = mOpenChooserDialog.findViewById(R.id.cameraButton);
            Button videoBtn = mOpenChooserDialog.findViewById(R.id.videoButton);
            registerView(cameraBtn);
            registerView(videoBtn);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOpenChooserDialog.dismiss();
                }
            });
            mOpenChooserDialog.show();
        } catch (Exception e) {
            LoggerUtil.error(LMCUserProfileSharePostFragment.class, LoggerUtil.getStackTrace(e));
        }
    }

    /**
     * This method handles gallery text click event.
     */
    private void galleryTextClicked() {
        // When read storage is missing only the permission is requested; on a grant, the
        // READ_REQUEST_CODE branch of onRequestPermissionsResult does not open the picker, so the
        // picker starts on the next tap.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_REQUEST_CODE);
        else {
            Intent i = new Intent(Intent.ACTION_PICK);
            // Both MIME patterns are passed as one type string, and the pick comes back with
            // GALLERY_IMAGES.
            i.setType("image/* video/*");
            startActivityForResult(Intent.createChooser(i, "Select Picture"),
                    GALLERY_IMAGES);
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty array comes from a cancelled request; returning here also keeps grantResults[0]
        // below from being read on it.
        if (grantResults.length == 0)
            return;
        // Runs for every non-empty result, whatever its code: CAMERA and RECORD_AUDIO are
        // requested unless a rationale should be shown for either, in which case a toast is shown
        // instead.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(), Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    CAMERA_MIC_PERMISSION_REQUEST_CODE);
        } else {
            Toast.makeText(getActivity(), "permissions_needed", Toast.LENGTH_LONG).show();
        }
        // A grant here starts a plain photo capture with no EXTRA_OUTPUT, returning under
        // CAMERA_REQUEST.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
            else
                Toast.makeText(getActivity(), getString(R.string.permission), Toast.LENGTH_LONG).show();
        } else if (requestCode == VIDEO_REQUEST_CODE) {
            // VIDEO_REQUEST_CODE comes from videoButtonClicked, so a grant goes straight on to
            // video capture.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), CAMERA_VIDEO);
            else
                Toast.makeText(getActivity(), getString(R.string.permission), Toast.LENGTH_LONG).show();
        } else if (requestCode == READ_REQUEST_CODE) {
            // Only re-requests read storage if it is still missing; it starts no capture or
            // picker.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_REQUEST_CODE);
            } else
                Toast.makeText(getActivity(), getString(R.string.permission), Toast.LENGTH_LONG).show();
        } else if (requestCode == WRITE_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_REQUEST_CODE);

                }
            } else
                Toast.makeText(getActivity(), getString(R.string.permission), Toast.LENGTH_LONG).show();

        } else {
            // Covers codes with no branch above, such as CAMERA_MIC_PERMISSION_REQUEST_CODE, by
            // requesting read storage if it is not yet granted.
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        READ_REQUEST_CODE);
        }
    }

    /**
     * Get thumbnail of a local video file.
     *
     * @param mUri Content uri.
     * @return Thumb nail of given uri.
     */
    public Bitmap getThumbnailPathForLocalFile(Activity context, Uri mUri) {
        // Looks up the media row id for the URI, fetches the MINI_KIND video thumbnail for it,
        // then scales and centre-crops that bitmap to 2000 by 2000 pixels.
        long fileId = getFileId(context, mUri);
        Bitmap bitmapThumb = MediaStore.Video.Thumbnails.getThumbnail(
                context.getContentResolver(), fileId,
                MediaStore.Images.Thumbnails.MINI_KIND,
                null);
        return ThumbnailUtils.extractThumbnail(bitmapThumb, 2000, 2000);
    }

    /**
     * Get Id of file.
     *
     * @param mUri ContentUri.
     * @return Id of file with given content uri.
     */
    private long getFileId(Activity context, Uri mUri) {
        // Takes the _ID of the first row, read as an int and widened to long; a query with no rows
        // gives 0.
        Cursor cursor = context.managedQuery(mUri, mediaColumns, null, null,
                null);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            return cursor.getInt(columnIndex);
        }
        return 0;
    }

    /**
     * This method sets on click listener.
     *
     * @param view View.
     */
    private void registerView(View view) {
        // Each view gets its own listener instance, but all dispatch through the same id switch.
        view.setOnClickListener(new CustomClickListener());
    }

    /**
     * This method  handles user selected image event.
     */
    private void selectedImageClicked() {
        try {
            File image = new File(mediaURL);
            String p = Uri.fromFile(image).toString();
            String uri = Uri.decode(p);
            final Dialog mOpenImageDialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
            mOpenImageDialog.getWindow().setGravity(Gravity.CENTER);
            mOpenImageDialog.setContentView(R.layout.dialog_open_image);
            mOpenImageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mOpenImageDialog.setCancelable(true);
            ImageView closeDialogImage = mOpenImageDialog.findViewById(R.id.closeDialogImage);
            ImageView showClickedImage = mOpenImageDialog.findViewById(R.id.showClickedImage);
            closeDialogImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOpenImageDialog.dismiss();
                }
            });
            // The dialog is shown first and the image fills in when the load finishes.
            mOpenImageDialog.show();
            PicassoUtils.loadImageUrl(uri, R.mipmap.noimage, showClickedImage);
        } catch (Exception e) {
            LoggerUtil.error(LMCUserProfileSharePostFragment.class, LoggerUtil.getStackTrace(e));
        }
    }

    /**
     * This method requests android camera app.
     */
    private void cameraButtonClicked() {
        // Read storage is checked before camera, and both requests use READ_REQUEST_CODE, so a
        // camera grant reaches the READ branch, which only rechecks read storage.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_REQUEST_CODE);
        } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, READ_REQUEST_CODE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // if device version is 24 or above
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;
                try {
                    // createImageFile also sets imageFilePath; if creating the file fails, no
                    // capture is started.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Uri photoURI = FileProvider.getUriForFile(mActivity, "com.fitherbalteam.app.provider", photoFile);
                // Lets the camera app access the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, CAMERA_REQUEST);
            } else {
                Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Before API 24 every capture writes to the same file at the external storage
                // root, replacing the previous photo.
                imageFilePath = Environment.getExternalStorageDirectory().getPath() + "/selectedPhoto.jpg";
                camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://"
                        + Environment.getExternalStorageDirectory().getPath()
                        + "/selectedPhoto.jpg"));
                startActivityForResult(camera_intent, CAMERA_REQUEST);
            }
        }
    }

    // Set the selected source(gallery,camera and video) into imageview
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser dialog is dismissed for any result, including a cancel.
        if (mOpenChooserDialog != null)
            mOpenChooserDialog.dismiss();
        // Any result other than RESULT_CANCELED is handled, not only RESULT_OK.
        if (resultCode != Activity.RESULT_CANCELED) {
            Uri selectedImageUri;
            // With no returned Intent, the URI falls back to the fixed pre-24 photo path, without
            // a file scheme.
            if (data == null)
                selectedImageUri = Uri.parse(Environment.getExternalStorageDirectory().getPath()
                        + "/selectedPhoto.jpg");
            else
                selectedImageUri = data.getData();
            try {
                // Gallery results need data. The camera branch ignores the URI and shows
                // imageFilePath set before the capture started.
                if (requestCode == GALLERY_IMAGES && data != null) {
                    setResultDataIntoImageView(selectedImageUri);
                } else if (requestCode == CAMERA_REQUEST) {
                    LMCLogger.e(TAG, "camera code");
                    mCloseImage.setVisibility(View.VISIBLE);
                    mVideoPlayImage.setVisibility(View.GONE);
                    PicassoUtils.loadLocalImageUrl(imageFilePath, R.drawable.placeholder, mSelectedImageVidImage);
                    mediaURL = imageFilePath;
                } else if (requestCode == CAMERA_VIDEO) {
                    setResultDataIntoImageView(selectedImageUri);
                }
            } catch (Exception e) {
                LoggerUtil.error(LMCUserProfileSharePostFragment.class, LoggerUtil.getStackTrace(e));
            }
        }

    }

    private void setResultDataIntoImageView(Uri selectedImageUri) throws IOException {
        // LMCUtils resolves the URI to a filesystem path and decides whether it is an image. An
        // image is previewed directly, while a video gets a MINI_KIND thumbnail and the play icon;
        // the path is stored in mediaURL in both cases.
        String selectedImagePath = LMCUtils.getRealPathFromURI(getActivity(), selectedImageUri);
        if (LMCUtils.isImageUrl(selectedImagePath)) {
            File selectedImage = new File(selectedImagePath);
            mSelectedImageVidImage.refreshDrawableState();
            PicassoUtils.loadLocalImageUrl(selectedImage.getAbsolutePath(), R.mipmap.noimage, mSelectedImageVidImage);
            mCloseImage.setVisibility(View.VISIBLE);
            mVideoPlayImage.setVisibility(View.GONE);
        } else {
            mCloseImage.setVisibility(View.VISIBLE);
            mVideoPlayImage.setVisibility(View.VISIBLE);

            File selectedVideo = new File(selectedImagePath);
            PicassoUtils.loadLocalVideoThumbnailUrl(LMCUtils.createThumbnailFromPath(selectedVideo.getAbsolutePath(),
                    MediaStore.Images.Thumbnails.MINI_KIND), R.mipmap.noimage, mSelectedImageVidImage);
        }
        mediaURL = selectedImagePath;
    }

    /**
     * This method handles video button event.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void videoButtonClicked() {
        // The read-storage request uses VIDEO_REQUEST_CODE so that, on a grant,
        // onRequestPermissionsResult starts the video capture itself.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    VIDEO_REQUEST_CODE);
        else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // EXTRA_VIDEO_QUALITY 0 asks the capture app for low quality.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            startActivityForResult(intent, CAMERA_VIDEO);
        }
    }

    /**
     * Routes every view passed to registerView, including the chooser dialog's camera and video
     * buttons, to its handler by id; ids not listed here do nothing.
     */
    private class CustomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancelText:
                    cancelTextClicked();
                    break;
                case R.id.shareText:
                    shareTextClicked();
                    break;
                case R.id.removeShareImage:
                    removeShareImageClicked();
                    break;
                case R.id.cameraButton:
                    cameraButtonClicked();
                    break;
                case R.id.videoButton:
                    videoButtonClicked();
                    break;
                case R.id.shareVideoPlayImage:
                    shareVideoPlayImageClicked();
                    break;
                case R.id.cameraVidImage:
                    openCameraVidImageClicked();
                    break;
                case R.id.galleryText:
                    galleryTextClicked();
                    break;
                case R.id.shareImage:
                    selectedImageClicked();
                    break;
            }
        }
    }

    /**
     * This method creates a temporary image file in the app's pictures directory
     * and remembers its path.
     *
     * @return the created file
     * @throws IOException if the file cannot be created
     */
    private File createImageFile() throws IOException {
        // The name is "IMG_" plus a yyyyMMdd_HHmmss timestamp, and createTempFile adds a unique
        // part before ".jpg". The file goes in the app's own external Pictures directory, and its
        // path is kept in imageFilePath for onActivityResult.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        Log.d(TAG, "createImageFile: imageFilePath: " + imageFilePath);
        return image;
    }

}
