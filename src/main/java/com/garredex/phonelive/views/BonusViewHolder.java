/*
 * Lists one line per bonus day, then a closing line with today's bonus and the count of days.
 */
package com.garredex.phonelive.views;

import android.content.Context;
import android.view.ViewGroup;

import com.garredex.phonelive.bean.BonusBean;

import java.util.List;

public class BonusViewHolder extends AbsViewHolder {

    public BonusViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Example: day 3 with coin 30 gives "第3天  +30"; each further call appends more rows.
     */
    public void setData(List<BonusBean> list, int bonusDay, String countDay) {
        for (BonusBean bean : list) {
            addText("第" + bean.day + "天  +" + bean.coin);
        }
        addText("今日签到 +" + bonusDay + "，已签到" + countDay + "天");
    }
}
