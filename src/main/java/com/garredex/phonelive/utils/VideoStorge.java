package com.garredex.phonelive.utils;

import com.garredex.phonelive.bean.VideoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoStorge {

    private static final VideoStorge sInstance = new VideoStorge();
    private final Map<String, List<VideoBean>> mMap = new HashMap<>();

    public static VideoStorge getInstance() {
        return sInstance;
    }

    public void put(String key, List<VideoBean> list) {
        mMap.put(key, list);
    }

    public List<VideoBean> get(String key) {
        return mMap.get(key);
    }
}
