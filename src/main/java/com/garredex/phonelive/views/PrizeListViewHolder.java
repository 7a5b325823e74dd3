/*
 * Fetches the prize list for one category and fills the panel with one view_info row per prize,
 * showing its image, name and status, and reports taps with the bean and its index. loadData
 * starts the request, and rows appear when HttpUtil's callback runs on the main thread.
 */
package com.garredex.phonelive.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garredex.phonelive.R;
import com.garredex.phonelive.bean.PrizeBean;
import com.garredex.phonelive.glide.ImgLoader;
import com.garredex.phonelive.http.HttpCallback;
import com.garredex.phonelive.http.HttpUtil;
import com.garredex.phonelive.interfaces.OnItemClickListener;

public class PrizeListViewHolder extends AbsViewHolder {

    private final int mCatId;
    private OnItemClickListener<PrizeBean> mOnItemClickListener;

    public PrizeListViewHolder(Context context, ViewGroup parentView, int catId) {
        super(context, parentView);
        mCatId = catId;
    }

    public void setPrizeBeanOnItemClickListener(OnItemClickListener<PrizeBean> listener) {
        mOnItemClickListener = listener;
    }

    public void loadData() {
        HttpUtil.getPrizeList(mCatId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // An empty info array adds no rows; each call to loadData appends a new set.
                for (int i = 0; i < info.length; i++) {
                    final PrizeBean bean = JSON.parseObject(info[i], PrizeBean.class);
                    final int position = i;
                    // Inflating with mContentView as parent, without attaching, gives the row
                    // layout params for the LinearLayout; addView below attaches it.
                    View item = LayoutInflater.from(mContext).inflate(R.layout.view_info, mContentView, false);
                    ImgLoader.display(bean.getMession_img(), item.findViewById(R.id.img));
                    ((TextView) item.findViewById(R.id.text)).setText(bean.getMession_name() + "  " + bean.getMession_status());
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at tap time, so it must be set before a tap,
                            // not necessarily before loadData.
                            mOnItemClickListener.onItemClick(bean, position);
                        }
                    });
                    mContentView.addView(item);
                }
            }
        });
    }
}
