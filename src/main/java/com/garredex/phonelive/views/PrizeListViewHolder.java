package com.garredex.phonelive.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garredex.phonelive.adapter.InfoAdapter;
import com.garredex.phonelive.bean.PrizeBean;
import com.garredex.phonelive.glide.ImgLoader;
import com.garredex.phonelive.http.HttpCallback;
import com.garredex.phonelive.http.HttpUtil;
import com.garredex.phonelive.interfaces.OnItemClickListener;

import java.util.Arrays;

public class PrizeListViewHolder extends AbsViewHolder {

    private final int mCatId;
    private final InfoAdapter<PrizeBean> mAdapter;

    public PrizeListViewHolder(Context context, ViewGroup parentView, int catId) {
        super(context, parentView);
        mCatId = catId;
        mAdapter = new InfoAdapter<PrizeBean>(context) {
            @Override
            protected void onBind(PrizeBean bean, ImageView img, TextView text) {
                ImgLoader.display(bean.getMession_img(), img);
                text.setText(bean.getMession_name() + "  " + bean.getMession_status());
            }
        };
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mContentView.addView(recyclerView);
    }

    public void setPrizeBeanOnItemClickListener(OnItemClickListener<PrizeBean> listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void loadData() {
        HttpUtil.getPrizeList(mCatId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // info holds a prize's JSON text each; joined as a JSON array.
                mAdapter.setList(JSON.parseArray(Arrays.toString(info), PrizeBean.class));
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
