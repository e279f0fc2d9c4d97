/*
 * Loads the signed-in user's profile from the server, shows it in an editable form, lets the user
 * pick a new photo from the gallery or camera, and sends the edited profile back. On view
 * creation, getProfileDetails fetches the profile, and handleProfileData and setData fill the
 * fields and keep the returned object in mUserProfileDetailsJsonData. The update button validates
 * input and edits that same object, so the profile must have loaded first. onActivityResult sets
 * original, originalImagePath, picName and picExtension. When original is set, the update first
 * hands the path to LMCConvertMediaAsync, and the public setImage takes a base64 string and
 * continues the upload. A successful update copies the new name and image URL into the shared user
 * holder and leaves the screen.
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
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.asynctask.LMCConvertMediaAsync;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCProfileDetailsRequest;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.model.UserDetailUpdatedResponse;
import com.tortavio.model.UserProfileDetailsJsonData;
import com.tortavio.model.UserProfileDetailsResponse;
import com.tortavio.model.UserProfileUpdateRequest;
import com.tortavio.model.UserProfileUpdateResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCEditProfileFragment extends LMCParentFragment {

    /**
     * Tag passed to LMCLogger for every log line from this fragment.
     */
    private static final String TAG = "LMCEditProfileFragment";
    private Activity mActivity;
    private EditText mBioEdit;
    private ImageView mProfileImage;
    private EditText mEmailID, mLastNameEdit, mFirstNameEdit;
    /**
     * Request code for gallery picks in onActivityResult; it shares the value 1 with
     * CAMERA_REQUEST_CODE without conflict, because that one only reaches
     * onRequestPermissionsResult.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Picked photo after rotation; a non-null value makes the next update convert and upload an
     * image instead of sending the profile straight away.
     */
    private Bitmap original = null;
    /**
     * File path of the picked or captured photo, handed to the conversion task.
     */
    private String originalImagePath = null;
    /**
     * Profile returned by the server; stays null until a fetch succeeds, then is edited in place
     * and sent as the update request.
     */
    private UserProfileDetailsJsonData mUserProfileDetailsJsonData = null;
    /**
     * Name and extension derived from the picked file's path; they stay null when no photo was
     * picked and are written into the profile on every update.
     */
    private String picName = null;
    private String picExtension = null;
    /**
     * Bottom sheet offering gallery, camera or cancel; replaced each time it is opened.
     */
    private Dialog uploadDialog;
    /**
     * Request code for the camera capture result, separate from the permission request codes
     * below.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int READ_REQUEST_CODE = 2;
    private static final int WRITE_REQUEST_CODE = 3;

    /**
     * Builds a rotation matrix from the file's EXIF orientation tag: value 6 rotates 90 degrees, 3
     * rotates 180 and 8 rotates 270. Any other value, including the default 0 used when the tag is
     * absent, returns the identity matrix. A read failure is logged and also yields the identity
     * matrix, so the caller always gets a usable matrix.
     */
    private synchronized static Matrix imageOrientation(String path) {
        Matrix matrix = new Matrix();
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            LMCLogger.i("EXIF", "Exif: " + orientation);
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
        } catch (IOException e) {
            LoggerUtil.error(LMCEditProfileFragment.class, LoggerUtil.getStackTrace(e));
        }
        return matrix;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Inflates the form, wires its clicks, and starts the profile fetch only when a user holder
     * exists; without one the form stays empty and update shows an error. It also asks for read
     * storage permission, because the gallery path decodes files by path, and the answer arrives
     * in onRequestPermissionsResult.
     */
    @TargetApi(23)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.fragment_edit_profile, container, false);
        setLayoutRef(rootView);
        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        if (userDetailHolder != null) {
            getProfileDetails(userDetailHolder.getUserId(), userDetailHolder.getUserType());
        }

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_REQUEST_CODE);
        }
        return rootView;
    }

    /**
     * Finds the form views, keeping the text fields as members for setData and
     * updateButtonClicked. Every clickable view, including the search bar and back row, gets the
     * shared CustomClickListener.
     */
    private void setLayoutRef(View rootView) {
        EditText mSearchEt = (EditText) rootView.findViewById(R.id.searchBarEt);
        mSearchEt.setBackground(LMCUtils.getSearchBg(mActivity));
        registerView(mSearchEt);

        LinearLayout backButtonLayout = (LinearLayout) rootView
                .findViewById(R.id.backButtonLinear);
        backButtonLayout.setVisibility(View.VISIBLE);
        mProfileImage = (ImageView) rootView.findViewById(R.id.profileimage);
        TextView edittext = (TextView) rootView.findViewById(R.id.editPhotoText);
        mFirstNameEdit = (EditText) rootView.findViewById(R.id.firstName_Edit);
        mLastNameEdit = (EditText) rootView.findViewById(R.id.lastName_Edit);
        mBioEdit = (EditText) rootView.findViewById(R.id.bio_Edit);
        mEmailID = (EditText) rootView.findViewById(R.id.emailId_Edit);
        Button update = (Button) rootView.findViewById(R.id.update_Button);

        registerView(edittext);
        registerView(update);
        registerView(mProfileImage);
        registerView(backButtonLayout);
    }

    /**
     * Shows a progress dialog and sends the profile request asynchronously with a "Basic " header
     * built from the stored TOKENID preference. Both callbacks dismiss the dialog. A response
     * passes its body to handleProfileData; Retrofit gives a null body for non-2xx codes, which is
     * reported there. A transport failure shows the throwable's message.
     */
    private void getProfileDetails(String userId, final String userType) {
        LMCLogger.i(TAG, "ProfileDetails");
        LMCUtils.showProgressDialog(getActivity(), true);
        LMCProfileDetailsRequest profileDetailsRequest = new LMCProfileDetailsRequest(userId, userType);

        Call<UserProfileDetailsResponse> call = new LMCRestClient().getApi().getUserProfile("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), profileDetailsRequest);
        call.enqueue(new Callback<UserProfileDetailsResponse>() {
            @Override
            public void onResponse(Call<UserProfileDetailsResponse> call, Response<UserProfileDetailsResponse> response) {
                LMCLogger.i(TAG, "ProfileDetails Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                handleProfileData(response.body());
            }

            @Override
            public void onFailure(Call<UserProfileDetailsResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "ProfileDetails Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * Accepts the data only when the result flag equals the TRUE string resource, ignoring case,
     * and no error message is set. Otherwise it shows the server's error message, or the text
     * "Error" when there is no body.
     */
    private void handleProfileData(UserProfileDetailsResponse userProfileDetailsResponse) {
        LMCLogger.i(TAG, "handleProfileData");
        if (userProfileDetailsResponse != null) {
            if (userProfileDetailsResponse.getIsResultTrue().equalsIgnoreCase(getString(R.string.TRUE))
                    && userProfileDetailsResponse.getErrorMessage() == null) {
                setData(userProfileDetailsResponse);
            } else {
                CommonMethod.showAlert(userProfileDetailsResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
    }

    /**
     * Fills the fields only when json data is present, and keeps the object so the update can
     * reuse its user id, type, user name and zipcode. The image loads from its URL with the
     * noimage placeholder.
     */
    private void setData(UserProfileDetailsResponse response) {
        UserProfileDetailsJsonData userProfileDetailsJsonData =
                response.getJsonData();
        if (userProfileDetailsJsonData != null) {
            mFirstNameEdit.setText(userProfileDetailsJsonData.getFirstName());
            mLastNameEdit.setText(userProfileDetailsJsonData.getLastName());
            mBioEdit.setText(userProfileDetailsJsonData.getUserBrief());
            mEmailID.setText(userProfileDetailsJsonData.getEmailId());
            mUserProfileDetailsJsonData = userProfileDetailsJsonData;
            PicassoUtils.loadImageUrl(userProfileDetailsJsonData.getProfileImageURL(), R.mipmap.noimage, mProfileImage);
        }
    }


    /**
     * Reads each field trimmed, so "  Ann " is sent as "Ann"; the bio may be empty and is not
     * validated. The edited values are written into the stored profile before branching, so both
     * the image path and the direct path send the same text. Without a new photo the request
     * carries whatever base64 string the stored profile already holds.
     */
    private void updateButtonClicked() {
        String firstName = mFirstNameEdit.getText().toString().trim();
        String lastName = mLastNameEdit.getText().toString().trim();
        String emailId = mEmailID.getText().toString().trim();
        String bio = mBioEdit.getText().toString().trim();

        if (mUserProfileDetailsJsonData == null) {
            CommonMethod.showAlert("Error", getActivity());
        } else if (isValidUserInfo(firstName, lastName, emailId)) {
            LMCUtils.showProgressDialog(getActivity(), true);
            mUserProfileDetailsJsonData.setFirstName(firstName);
            mUserProfileDetailsJsonData.setLastName(lastName);
            mUserProfileDetailsJsonData.setUserBrief(bio);
            mUserProfileDetailsJsonData.setEmailId(emailId);
            mUserProfileDetailsJsonData.setPicName(picName);
            mUserProfileDetailsJsonData.setPicExtension(picExtension);

            if (original != null) {
                new LMCConvertMediaAsync(this, originalImagePath).execute();
            } else {
                doProfileUpdate(mUserProfileDetailsJsonData);
            }
        }
    }

    /**
     * Continues an update once the picked photo has been converted; it relies on
     * mUserProfileDetailsJsonData, which updateButtonClicked checks before starting the
     * conversion.
     */
    public void setImage(String base64String) {
        mUserProfileDetailsJsonData.setPicBase64String(base64String);
        doProfileUpdate(mUserProfileDetailsJsonData);
    }

    /**
     * Checks run in order and stop at the first failure, showing one alert. An empty email and a
     * malformed email show the same message.
     */
    private boolean isValidUserInfo(String firstName, String lastName, String emailId) {
        if (TextUtils.isEmpty(firstName)) {
            CommonMethod.showAlert(getString(R.string.firstname_enter), getActivity());
            return false;
        } else if (TextUtils.isEmpty(lastName)) {
            CommonMethod.showAlert(getString(R.string.lastname_enter), getActivity());
            return false;
        } else if (TextUtils.isEmpty(emailId)) {
            CommonMethod.showAlert(getString(R.string.email_enter), getActivity());
            return false;
        } else if (!LMCUtils.isValidEmail(emailId)) {
            CommonMethod.showAlert(getString(R.string.email_enter), getActivity());
            return false;
        }
        return true;
    }


    /**
     * Shows the progress dialog again only when one exists but is hidden, for example when
     * arriving from setImage after the conversion task. The request copies every field from the
     * profile object, including those not shown on the form. Any exception while handling the
     * response is caught and logged, so a bad body cannot crash the callback.
     */
    private void doProfileUpdate(UserProfileDetailsJsonData userProfileDetailsJsonData) {
        LMCLogger.i(TAG, "getProfileDetails");
        if (LMCUtils.getProgressDialog() != null && !LMCUtils.getProgressDialog().isShowing()) {
            LMCUtils.showProgressDialog(getActivity(), true);
        }
        UserProfileUpdateRequest userProfileUpdateRequest = new UserProfileUpdateRequest(userProfileDetailsJsonData.getUserId(),
                userProfileDetailsJsonData.getUserType(),
                userProfileDetailsJsonData.getPicBase64String(),
                userProfileDetailsJsonData.getPicName(),
                userProfileDetailsJsonData.getPicExtension(),
                userProfileDetailsJsonData.getUserName(),
                userProfileDetailsJsonData.getUserBrief(),
                userProfileDetailsJsonData.getFirstName(),
                userProfileDetailsJsonData.getLastName(),
                userProfileDetailsJsonData.getEmailId(),
                userProfileDetailsJsonData.getZipcode());

        Call<UserProfileUpdateResponse> call = new LMCRestClient().getApi().updateUserProfile("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), userProfileUpdateRequest);
        call.enqueue(new Callback<UserProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<UserProfileUpdateResponse> call, Response<UserProfileUpdateResponse> response) {
                LMCLogger.i(TAG, "getProfileDetails Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                try {
                    handleUpdatedProfileData(response.body());
                } catch (Exception e) {
                    LoggerUtil.error(LMCEditProfileFragment.class, LoggerUtil.getStackTrace(e));
                }

            }

            @Override
            public void onFailure(Call<UserProfileUpdateResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "getProfileDetails Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * On success the shared user holder gets the new first name, last name and image URL, so other
     * screens read the updated values. The host activity then runs its back handling and pops this
     * fragment. The cast requires the host to be LMCButtonsHostActivity. When the result succeeds
     * but has no json data, the screen stays open without a message.
     */
    private void handleUpdatedProfileData(UserProfileUpdateResponse updatedResponse) throws Exception {
        LMCLogger.i(TAG, "handleUpdatedProfileData");
        if (updatedResponse != null) {
            if (updatedResponse.getIsResultTrue().equalsIgnoreCase("true") && updatedResponse.getErrorMessage() == null) {
                UserDetailUpdatedResponse userDetailUpdatedResponse = updatedResponse.getJsonData();
                if (userDetailUpdatedResponse != null) {
                    LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().setFirstName(userDetailUpdatedResponse.getFirstName());
                    LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().setLastName(userDetailUpdatedResponse.getLastName());
                    LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().setProfileImageUrl(userDetailUpdatedResponse.getProfileImageURL());
                    ((LMCButtonsHostActivity) mActivity).handleBackScenario();
                    ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().popBackStack();
                }
            } else {
                CommonMethod.showAlert(updatedResponse.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert("Error in uploading profile image. Please try again later.", mActivity);
        }

    }

    /**
     * Builds a new full-width dialog anchored at the bottom each time. Gallery and camera go
     * through the shared listener, whose handlers dismiss the dialog; cancel only dismisses it.
     * Failures while building it are logged and no dialog appears.
     */
    private void editPhotoTextClicked() {
        try {
            uploadDialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
            uploadDialog.getWindow().setGravity(Gravity.BOTTOM);
            uploadDialog.setContentView(R.layout.layout_upload_dialog);
            uploadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            uploadDialog.setCancelable(true);
            Button btnCancel = (Button) uploadDialog.findViewById(R.id.btnUploadCancel);
            Button btnGallery = (Button) uploadDialog.findViewById(R.id.galleryButton);
            Button btnCamera = (Button) uploadDialog.findViewById(R.id.cameraButton);
            registerView(btnGallery);
            registerView(btnCamera);

            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    uploadDialog.dismiss();
                }
            });
            uploadDialog.show();
        } catch (Exception e) {
            LoggerUtil.error(LMCEditProfileFragment.class, LoggerUtil.getStackTrace(e));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Resolves only the first row of the query result.
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // The picked content URI is resolved to a file path through the MediaStore DATA column
            // because decoding and the conversion task both work on a path. The bitmap is rotated
            // by its EXIF orientation so the preview appears upright. A picked file that cannot be
            // decoded shows a toast; any other failure in either branch is caught and logged.
            if (requestCode == RESULT_LOAD_IMAGE && intent != null) {
                Uri selectedImage = intent.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Bitmap decoded = BitmapFactory.decodeFile(picturePath);
                if (decoded == null) {
                    Toast.makeText(getActivity(), "Unable to load the selected image.", Toast.LENGTH_LONG).show();
                    return;
                }
                picExtension = LMCUtils.getFileExtension(picturePath);
                picName = LMCUtils.getFileName(picturePath);
                originalImagePath = picturePath;
                original = decoded;
                Matrix matrix = imageOrientation(picturePath);

                // Applies the EXIF rotation with filtering; a 90 or 270 degree turn swaps the
                // sides, so a 4000x3000 photo becomes 3000x4000.
                original = Bitmap.createBitmap(original, 0, 0,
                        original.getWidth(), original.getHeight(), matrix, true);
                mProfileImage.setImageBitmap(original);
            } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK && intent != null) {
                // The camera returns a small bitmap in the "data" extra; it is not rotated. It is
                // saved to the media store to obtain a real path, so the name, extension and
                // conversion task work as they do for gallery picks.
                original = (Bitmap) intent.getExtras().get("data");
                mProfileImage.setImageBitmap(original);
                String filePath = getRealPathFromURI(getImageUri(LMCApplication.getInstance(), original));
                picExtension = LMCUtils.getFileExtension(filePath);
                picName = LMCUtils.getFileName(filePath);
                originalImagePath = filePath;

            }
        } catch (
                Exception e)

        {
            LoggerUtil.error(LMCEditProfileFragment.class, LoggerUtil.getStackTrace(e));
        }

    }

    /**
     * Gives each view its own listener instance, which dispatches by view id.
     */
    private void registerView(View view) {
        view.setOnClickListener(new CustomClickListener());
    }

    /**
     * Routes clicks by id: the photo and the "edit photo" text both open the upload dialog, and
     * the back row pops one back stack entry.
     */
    private class CustomClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.editPhotoText:
                    editPhotoTextClicked();
                    break;
                case R.id.update_Button:
                    updateButtonClicked();
                    break;
                case R.id.cameraButton:
                    cameraButtonClicked();
                    break;
                case R.id.galleryButton:
                    galleryButtonClicked();
                    break;
                case R.id.searchBarEt:
                    openSearchFragment();
                    break;
                case R.id.backButtonLinear:
                    getFragmentManager().popBackStack();
                    break;
                case R.id.profileimage:
                    editPhotoTextClicked();
                    break;
            }

        }
    }

    /**
     * Closes the upload dialog first. Without camera permission it only requests it, and the
     * capture is launched from onRequestPermissionsResult after a grant.
     */
    @TargetApi(23)
    private void cameraButtonClicked() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    /**
     * Launches the gallery picker without its own permission check; read permission is requested
     * when the view is created.
     */
    @TargetApi(23)
    private void galleryButtonClicked() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_LOAD_IMAGE);

    }

    // Stores the bitmap in the media store and returns its content URI.
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries all columns of the content URI and returns the DATA column of the first row; the
     * finally block closes the cursor even when reading throws.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    /**
     * Empty grant results, as when the request is interrupted, are ignored. A camera grant
     * launches the capture. A read grant chains a write request when write permission is missing.
     * Any denial shows the permission toast.
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (grantResults.length == 0)
            return;
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST);
            } else {
                Toast.makeText(getActivity(), getString(R.string.permission), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == READ_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_REQUEST_CODE);
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.permission), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == WRITE_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), getString(R.string.permission), Toast.LENGTH_LONG).show();
            }
        }
    }
}
