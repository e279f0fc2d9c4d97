/*
 * Pairs an image-or-video flag held as a String with an LMCStreamShareMessage, set together by the
 * constructor and changeable through setters. Unlike LMCMyTeamDoBoomRequest it does not implement
 * LMCServiceBaseRequest.
 */
package com.tortavio.model;

public class LMCMyTeamSharePostRequest {
    private String IsImageVideo;
    private LMCStreamShareMessage Stream;

    public LMCMyTeamSharePostRequest(String isImageVideo, LMCStreamShareMessage stream) {
        IsImageVideo = isImageVideo;
        Stream = stream;
    }

    public String getIsImageVideo() {
        return IsImageVideo;
    }

    public void setIsImageVideo(String isImageVideo) {
        IsImageVideo = isImageVideo;
    }

    public LMCStreamShareMessage getStream() {
        return Stream;
    }

    public void setStream(LMCStreamShareMessage stream) {
        Stream = stream;
    }

    @Override
    public String toString() {
        return "LMCMyTeamSharePostRequest{" +
                "IsImageVideo='" + IsImageVideo + '\'' +
                ", Stream=" + Stream +
                '}';
    }
}
