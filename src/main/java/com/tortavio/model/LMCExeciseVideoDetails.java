/*
 * Holds one exercise's video details. A name and a thumbnail URL are bound by Gson to the
 * ExeciseName and ThumbnailUrl keys, and two more Strings hold a video URL and a thumbnail.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LMCExeciseVideoDetails {
    private String  ExeciseUrl;
    private String  ExerciseThumnail;
    @SerializedName("ExeciseName")
    @Expose
    private String execiseName;
    @SerializedName("ThumbnailUrl")
    @Expose
    private String thumbnailUrl;

    public String getExeciseUrl() {
        return ExeciseUrl;
    }

    public void setExeciseUrl(String execiseUrl) {
        this.ExeciseUrl = execiseUrl;
    }

    public String getExerciseThumnail() {
        return ExerciseThumnail;
    }

    public void setExerciseThumnail(String exeThumnail) {
        this.ExerciseThumnail = exeThumnail;
    }

    public String getExeciseName() {
        return execiseName;
    }

    public void setExeciseName(String execiseName) {
        this.execiseName = execiseName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
