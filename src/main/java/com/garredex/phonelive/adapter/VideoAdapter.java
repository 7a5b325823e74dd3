/*
 * RecyclerView adapter that shows each VideoBean as a view_info row with its thumbnail and title.
 * It reports taps to one OnItemClickListener with the bean and its position.
 */
package com.garredex.phonelive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garredex.phonelive.R;
import com.garredex.phonelive.bean.VideoBean;
import com.garredex.phonelive.glide.ImgLoader;
import com.garredex.phonelive.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<VideoBean> mList = new ArrayList<>();
    private OnItemClickListener<VideoBean> mOnItemClickListener;

    public VideoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list by reference and sends no change notice, so rows already on screen update
     * only after a notify call.
     */
    public void setList(List<VideoBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener<VideoBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough, because binding looks the views up by id every
        // time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_info, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        // bean and position are fixed at bind time, so a tap reports the item this row was last
        // bound to.
        final VideoBean bean = mList.get(position);
        ImgLoader.display(bean.thumb, vh.itemView.findViewById(R.id.img));
        ((TextView) vh.itemView.findViewById(R.id.text)).setText(bean.title);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setOnItemClickListener must have run before
                // any row is tapped.
                mOnItemClickListener.onItemClick(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
