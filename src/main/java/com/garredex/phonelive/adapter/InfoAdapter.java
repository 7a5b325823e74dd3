package com.garredex.phonelive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garredex.phonelive.R;
import com.garredex.phonelive.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** Lists beans, each as an image above a text (R.layout.view_info), and passes a tapped one on. */
public abstract class InfoAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    private List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public InfoAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected abstract void onBind(T bean, ImageView img, TextView text);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_info, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        final T bean = mList.get(position);
        onBind(bean, (ImageView) vh.itemView.findViewById(R.id.img), (TextView) vh.itemView.findViewById(R.id.text));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
