/*
 * Carries one live-stream entry as three strings. The constructor sets them together and each
 * setter replaces one; no value is checked, so any may be null.
 */
package com.tortavio.model;

public class LiveStreamDetails {
    private String LiveStreamImageUrl;
    private String LiveStreamLink;
    private String CustomLiveStreamName;

    public LiveStreamDetails(String liveStreamImageUrl, String liveStreamLink, String customLiveStreamName) {
        LiveStreamImageUrl = liveStreamImageUrl;
        LiveStreamLink = liveStreamLink;
        CustomLiveStreamName = customLiveStreamName;

    }

    public String getLiveStreamImageUrl() {
        return LiveStreamImageUrl;
    }

    public void setLiveStreamImageUrl(String liveStreamImageUrl) {
        LiveStreamImageUrl = liveStreamImageUrl;
    }

    public String getLiveStreamLink() {
        return LiveStreamLink;
    }

    public void setLiveStreamLink(String liveStreamLink) {
        LiveStreamLink = liveStreamLink;
    }

    public String getCustomLiveStreamName() {
        return CustomLiveStreamName;
    }

    public void setCustomLiveStreamName(String customLiveStreamName) {
        CustomLiveStreamName = customLiveStreamName;
    }


    @Override
    public String toString() {
        // Builds a debug string with each value in single quotes; for ("a.png", "b", "Live") it
        // gives LiveStreamDetails{LiveStreamImageUrl='a.png', LiveStreamLink='b',
        // CustomLiveStreamName='Live'}, and a null prints as 'null'.
        return "LiveStreamDetails{" +
                "LiveStreamImageUrl='" + LiveStreamImageUrl + '\'' +
                ", LiveStreamLink='" + LiveStreamLink + '\'' +
                ", CustomLiveStreamName='" + CustomLiveStreamName + '\'' +
                '}';
    }
}
