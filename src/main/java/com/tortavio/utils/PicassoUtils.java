package com.tortavio.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tortavio.activities.LMCApplication;

import java.io.File;

/**
 * Image loading through the application's Picasso. A missing URL, path or bitmap shows the
 * placeholder.
 */
public class PicassoUtils {

    private PicassoUtils() {
    }

    /**
     * Loads a remote URL (or a file:// / content:// URI string) into the view.
     */
    public static void loadImageUrl(String url, int placeholderRes, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            LMCApplication.getInstance().getPicasso().cancelRequest(imageView);
            imageView.setImageResource(placeholderRes);
            return;
        }
        LMCApplication.getInstance().getPicasso()
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /**
     * Loads an image file from a local path into the view.
     */
    public static void loadLocalImageUrl(String path, int placeholderRes, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            LMCApplication.getInstance().getPicasso().cancelRequest(imageView);
            imageView.setImageResource(placeholderRes);
            return;
        }
        LMCApplication.getInstance().getPicasso()
                .load(new File(path))
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /**
     * Shows a video thumbnail that was made on the device.
     */
    public static void loadLocalVideoThumbnailUrl(Bitmap thumbnail, int placeholderRes, ImageView imageView) {
        LMCApplication.getInstance().getPicasso().cancelRequest(imageView);
        if (thumbnail == null) {
            imageView.setImageResource(placeholderRes);
        } else {
            imageView.setImageBitmap(thumbnail);
        }
    }
}
