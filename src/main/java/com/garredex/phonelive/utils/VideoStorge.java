/*
 * One shared map from a key to a list of videos; VideoDetailsActivity shows the first entry under
 * its key.
 */
package com.garredex.phonelive.utils;

import com.garredex.phonelive.bean.VideoBean;

import java.util.HashMap;
import java.util.List;

public class VideoStorge extends HashMap<String, List<VideoBean>> {

    private static final VideoStorge sInstance = new VideoStorge();

    public static VideoStorge getInstance() {
        return sInstance;
    }
}
