/*
 * Immutable event holding one video id string, posted through EventBus.
 */
package com.garredex.phonelive.event;

/** Posted by the larger app's publish flow. */
public class VideoPublishEvent {

    private final String mVid;

    public VideoPublishEvent(String vid) {
        mVid = vid;
    }

    public String getVid() {
        return mVid;
    }
}
