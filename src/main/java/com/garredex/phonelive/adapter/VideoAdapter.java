package com.garredex.phonelive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garredex.phonelive.bean.VideoBean;
import com.garredex.phonelive.glide.ImgLoader;

public class VideoAdapter extends InfoAdapter<VideoBean> {

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(VideoBean bean, ImageView img, TextView text) {
        ImgLoader.display(bean.thumb, img);
        text.setText(bean.title);
    }
}
