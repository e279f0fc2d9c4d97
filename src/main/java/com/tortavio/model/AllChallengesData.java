package com.tortavio.model;

/**
 * One tile of the all-challenges list: its display name, a local image resource that tells the tile
 * kind, and the image URL shown on it. App-only, not read from JSON.
 */
public class AllChallengesData {

    private final String mDisplayName;
    private final boolean mIsAvailable;
    private final int mImageId;
    private final String mImageURL;

    public AllChallengesData(String displayName, boolean isAvailable, int imageId, String imageURL) {
        this.mDisplayName = displayName;
        this.mIsAvailable = isAvailable;
        this.mImageId = imageId;
        this.mImageURL = imageURL;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public int getImageId() {
        return mImageId;
    }

    public String getImageURL() {
        return mImageURL;
    }
}
