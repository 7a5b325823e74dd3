package com.garredex.phonelive.utils;

import com.garredex.phonelive.bean.VideoBean;

import java.util.HashMap;
import java.util.List;

/** Video lists kept under a key for the screen that is opened with it. */
public class VideoStorge extends HashMap<String, List<VideoBean>> {

    private static final VideoStorge sInstance = new VideoStorge();

    public static VideoStorge getInstance() {
        return sInstance;
    }
}
