/*
 * JSON model of one prize, filled by fastjson from the strings HttpUtil returns; field names match
 * the reply's keys. PrizeListViewHolder reads the name, image and status.
 */
package com.garredex.phonelive.bean;

import java.util.List;

public class PrizeBean {

    public Integer id;
    /**
     * Kept as the strings the reply gives; mession_status is shown as is beside the name.
     */
    public String mession_name, mession_img, mession_prize_img, mession_content, mession_status, starttime, endtime;
    public int join_count, state, condition_status, is_prize, is_receive;
    /**
     * Stays null when the reply has no such key.
     */
    public List<ConditionBean> condition_arr;
    public UserBean userinfo;
    public List<VideoListBean> video;

    public Integer getId() { return id; }
    public String getMession_name() { return mession_name; }
    public String getMession_img() { return mession_img; }
    public String getMession_prize_img() { return mession_prize_img; }
    public String getMession_content() { return mession_content; }
    public String getMession_status() { return mession_status; }
    public String getStarttime() { return starttime; }
    public String getEndtime() { return endtime; }
    public int getJoin_count() { return join_count; }
    public int getState() { return state; }
    public int getCondition_status() { return condition_status; }
    public int getIs_prize() { return is_prize; }
    public int getIs_receive() { return is_receive; }
    public List<ConditionBean> getCondition_arr() { return condition_arr; }
    public UserBean getUserinfo() { return userinfo; }
    public List<VideoListBean> getVideo() { return video; }

    /**
     * One condition of the prize; ConditionListViewHolder shows its name, and status 1 as done.
     */
    public static class ConditionBean {

        public String name, type_jump;
        public int status;

        public String getType_jump() { return type_jump; }
    }

    /**
     * A count together with the videos it belongs to.
     */
    public static class VideoListBean {

        public int count;
        public List<VideoBean> list;
    }
}
