/*
 * Shows each prize condition as a tappable text row, its name followed by done or not done
 * according to status. It reports the tapped condition and its index to the listener.
 */
package com.garredex.phonelive.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garredex.phonelive.bean.PrizeBean;
import com.garredex.phonelive.interfaces.OnItemClickListener;

import java.util.List;

public class ConditionListViewHolder extends AbsViewHolder {

    private OnItemClickListener<PrizeBean.ConditionBean> mOnItemClickListener;

    public ConditionListViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public void setData(List<PrizeBean.ConditionBean> list) {
        for (int i = 0; i < list.size(); i++) {
            final PrizeBean.ConditionBean bean = list.get(i);
            final int position = i;
            // Only status 1 counts as done; any other value shows the not-done text.
            addText(bean.name + (bean.status == 1 ? "  已完成" : "  未完成")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at tap time, so the listener may be set before or after
                    // setData, as long as it is set before a tap.
                    mOnItemClickListener.onItemClick(bean, position);
                }
            });
        }
    }

    public void setConditionBeanOnItemClickListener(OnItemClickListener<PrizeBean.ConditionBean> listener) {
        mOnItemClickListener = listener;
    }
}
