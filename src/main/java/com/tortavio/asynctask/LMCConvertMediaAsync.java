package com.tortavio.asynctask;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import com.tortavio.fragments.LMCEditProfileFragment;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

/**
 * Turns the picked profile image into base64 text off the main thread: reads the file at the given
 * path (scaled so its longest side is at most 1024 px), compresses it as JPEG and hands the base64
 * text to LMCEditProfileFragment.setImage on the main thread. If the image cannot be read the
 * progress dialog is closed and nothing is sent.
 */
public class LMCConvertMediaAsync extends AsyncTask<Void, Void, String> {

    private static final int MAX_SIDE = 1024;
    private static final int JPEG_QUALITY = 80;

    private final WeakReference<LMCEditProfileFragment> mFragment;
    private final String mImagePath;

    public LMCConvertMediaAsync(LMCEditProfileFragment fragment, String imagePath) {
        this.mFragment = new WeakReference<>(fragment);
        this.mImagePath = imagePath;
    }

    @Override
    protected String doInBackground(Void... params) {
        Bitmap bitmap = LMCUtils.decodeScaledBitmap(mImagePath, MAX_SIDE);
        if (bitmap == null) {
            LoggerUtil.error(LMCConvertMediaAsync.class, "Image could not be read: " + mImagePath);
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    protected void onPostExecute(String base64String) {
        LMCEditProfileFragment fragment = mFragment.get();
        if (base64String == null || fragment == null || !fragment.isAdded()) {
            LMCUtils.dismissProgressDialog();
            return;
        }
        fragment.setImage(base64String);
    }
}
