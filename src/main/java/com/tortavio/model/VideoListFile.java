/*
 * Describes one video attached to a post: its record id, URL, name and description, plus a
 * thumbnail URL with the thumbnail's height and width. Instances sit in the VideoList of
 * UserProfileGetPostTotalList and print inside that class's toString.
 */
package com.tortavio.model;

public class VideoListFile {
    private String RecordId;
    private String VideoUrl;
    private String VideoName;
    private String ThumbNailUrl;
    private String VideoDescription;
    /**
     * Thumbnail dimensions are stored as text. Layout code must parse them, and a null or
     * non-numeric value fails at that point, not here.
     */
    private String ThumbNailHeight;
    private String ThumbNailWidth;

    /**
     * Height comes before width in the parameter list. Both are Strings, so passing them in the
     * other order compiles silently.
     */
    public VideoListFile(String RecordId, String VideoUrl, String VideoName
            , String ThumbNailUrl, String VideoDescription, String ThumbNailHeight, String ThumbNailWidth) {
        this.RecordId = RecordId;
        this.VideoUrl = VideoUrl;
        this.VideoName = VideoName;
        this.ThumbNailUrl = ThumbNailUrl;
        this.VideoDescription = VideoDescription;
        this.ThumbNailHeight = ThumbNailHeight;
        this.ThumbNailWidth = ThumbNailWidth;
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getThumbNailUrl() {
        return ThumbNailUrl;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        ThumbNailUrl = thumbNailUrl;
    }

    public String getVideoDescription() {
        return VideoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        VideoDescription = videoDescription;
    }

    public String getThumbNailHeight() {
        return ThumbNailHeight;
    }

    public void setThumbNailHeight(String thumbNailHeight) {
        ThumbNailHeight = thumbNailHeight;
    }

    public String getThumbNailWidth() {
        return ThumbNailWidth;
    }

    public void setThumbNailWidth(String thumbNailWidth) {
        ThumbNailWidth = thumbNailWidth;
    }

    @Override
    public String toString() {
        // No equals or hashCode is defined, so two instances with the same RecordId are still
        // different objects in lists and sets.
        return "VideoListFile{" +
                "RecordId='" + RecordId + '\'' +
                ", VideoUrl='" + VideoUrl + '\'' +
                ", VideoName='" + VideoName + '\'' +
                ", ThumbNailUrl='" + ThumbNailUrl + '\'' +
                ", VideoDescription='" + VideoDescription + '\'' +
                ", ThumbNailHeight='" + ThumbNailHeight + '\'' +
                ", ThumbNailWidth='" + ThumbNailWidth + '\'' +
                '}';
    }
}
