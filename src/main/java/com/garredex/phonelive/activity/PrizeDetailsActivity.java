/*
 * Shows one prize task's details, fetched by the int id from the intent, with its image, dates,
 * join count, rules, the poster's profile and a three-column grid of entry videos. The action
 * button's label, enabled state and click behaviour all come from the same loaded PrizeBean: its
 * mession status, is_prize, is_receive, state and condition_status. Recording from the button sets
 * isJoin, and the EventBus handler uses that flag to decide whether a newly published video is
 * submitted as a competition entry, after which the details are fetched again. The activity
 * registers with EventBus in main and unregisters in onDestroy.
 */
package com.garredex.phonelive.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garredex.phonelive.AppConfig;
import com.garredex.phonelive.R;
import com.garredex.phonelive.adapter.VideoAdapter;
import com.garredex.phonelive.bean.BonusBean;
import com.garredex.phonelive.bean.PrizeBean;
import com.garredex.phonelive.bean.UserBean;
import com.garredex.phonelive.bean.VideoBean;
import com.garredex.phonelive.custom.ItemDecoration;
import com.garredex.phonelive.event.VideoPublishEvent;
import com.garredex.phonelive.glide.ImgLoader;
import com.garredex.phonelive.http.HttpCallback;
import com.garredex.phonelive.http.HttpUtil;
import com.garredex.phonelive.interfaces.OnItemClickListener;
import com.garredex.phonelive.utils.DialogUitl;
import com.garredex.phonelive.utils.ProcessResultUtil;
import com.garredex.phonelive.utils.ToastUtil;
import com.garredex.phonelive.utils.VideoStorge;
import com.garredex.phonelive.views.BonusViewHolder;
import com.garredex.phonelive.views.ConditionListViewHolder;
import com.garredex.phonelive.views.SelectedVideoCategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 奖品详情
 */
public class PrizeDetailsActivity extends AbsActivity implements OnItemClickListener<VideoBean> {

    /**
     * View references, all looked up in main before any network callback can write to them.
     */
    RoundedImageView ivIcon;
    ImageView ivImg;
    TextView tvDate;
    TextView tvJoinNum;
    TextView tvReceive;
    TextView tvRule;
    TextView tvSeeUserHome;
    TextView tvTitle;
    TextView tvUserName;
    TextView tvUserSign;
    RecyclerView rvVideo;
    TextView tvVideoCount;
    /**
     * Prize id read from the "id" extra, 0 when absent; every detail request and submission uses
     * it or the loaded bean's id.
     */
    private int id;
    private ProcessResultUtil mProcessResultUtil;
    private Dialog mLoading;
    private ViewGroup rootView;
    /**
     * Null until the first successful getPrizeInfo, so the button handler and the publish handler
     * check it before use; replaced on every reload.
     */
    private PrizeBean prizeBean;
    /**
     * Set only when the loaded prize carries userinfo; the see-home click does nothing while it or
     * its id is null.
     */
    private UserBean mUserBean;
    private View llUserInof;
    /**
     * condition_arr of the last loaded prize, handed to the condition list dialog on each button
     * click.
     */
    private List<PrizeBean.ConditionBean> mConditionBeanList;
    private SelectedVideoCategoryViewHolder mSelectedVideoCategoryViewHolder;
    VideoAdapter mAdapter;
    /**
     * True when recording was started by the direct join path (condition_status 1) and false when
     * started from the "add_video" condition, so only the first path turns a published video into
     * an entry.
     */
    private boolean isJoin;
    private ConditionListViewHolder conditionListViewHolder;
    private Dialog loadingDialog;

    /**
     * Stores the id under "id", the key main reads back with getIntExtra.
     */
    public static void forward(Integer id, Context context) {
        Intent intent = new Intent(context, PrizeDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize_details;
    }

    @Override
    protected void main() {
        mProcessResultUtil = new ProcessResultUtil(this);
        // Registration lets onVideoPublishEvent receive publishes from the recording flow; it must
        // be undone in onDestroy.
        EventBus.getDefault().register(this);
        llUserInof = findViewById(R.id.ll_user_inof);
        tvTitle = findViewById(R.id.titleView);
        ivImg = findViewById(R.id.iv_img);
        tvDate = findViewById(R.id.tv_date);
        tvJoinNum = findViewById(R.id.tv_join_num);
        tvRule = findViewById(R.id.tv_rule);
        tvReceive = findViewById(R.id.tv_receive);
        ivIcon = findViewById(R.id.iv_icon);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserSign = findViewById(R.id.tv_user_sign);
        tvSeeUserHome = findViewById(R.id.tv_see_user_home);
        rvVideo = findViewById(R.id.rv_video);
        tvVideoCount = findViewById(R.id.tv_video_count);
        rootView = findViewById(R.id.rootView);

        mAdapter = new VideoAdapter(mContext);
        tvTitle.setText("奖品详情");

        // Three columns, with the decoration added before the adapter is attached.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        ItemDecoration decoration =new ItemDecoration(mContext, 0, 2, 0);
        rvVideo.addItemDecoration(decoration);
        rvVideo.setLayoutManager(manager);
        rvVideo.setAdapter(mAdapter);

        tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tourist accounts are sent to login before any prize state is looked at.
                if (AppConfig.getInstance().isTouristLogin()) {
                    LoginInvalidActivity.forward("当前为游客登陆状态，请注册登陆");
                    return;
                }
                //详情尚未加载
                if (prizeBean == null) {
                    return;
                }
                // Only the "进行中" and "已结束" statuses act; any other or a null status makes the
                // click a no-op.
                if (prizeBean.getMession_status() != null && prizeBean.getMession_status().equals("进行中")) {
                    // state 0 is the case getPrizeInfo labels "参加任务"; for any other state the
                    // click does nothing.
                    if (prizeBean.getState() == 0) { //参加任务
                        // With condition_status 1 the user records straight away, and isJoin makes
                        // the later publish event submit the video for this prize.
                        if (prizeBean.getCondition_status() == 1) { //开始录制
                            isJoin = true;
                            VideoRecordActivity.forward(mContext, 1, 0);

                        } else {
                            // A new holder is built on every click and filled with the current
                            // condition list.
                            conditionListViewHolder = new ConditionListViewHolder(mContext,rootView);
                            conditionListViewHolder.setData(mConditionBeanList);
                            conditionListViewHolder.setConditionBeanOnItemClickListener(new OnItemClickListener<PrizeBean.ConditionBean>() {
                                @Override
                                public void onItemClick(PrizeBean.ConditionBean bean, int position) {
                                    conditionListViewHolder.dismiss();
                                    // The dialog is dismissed first; a type_jump other than the
                                    // three handled values then does nothing.
                                    switch (bean.getType_jump()) {
                                        case "share":
                                            //获取分享信息
                                            HttpUtil.getPrizeDetailsShareInfo(prizeBean.getId(), new HttpCallback() {
                                                @Override
                                                public void onSuccess(int code, String msg, String[] info) {
                                                    if (info != null && info.length > 0) {
                                                        JSONObject jsonObject = JSON.parseObject(info[0]);
                                                        String url = jsonObject.getString("codeurl");
                                                        String mession_name = jsonObject.getString("mession_name");
                                                        String mession_img = jsonObject.getString("mession_img");
                                                        String mession_content = jsonObject.getString("mession_content");
                                                        PrizeShareActivity.forward(mContext, url, mession_name, mession_img, mession_content);
                                                    }
                                                }
                                            });
                                            break;
                                        case "day":
                                            requestBonus();
                                            break;
                                        case "add_video":
                                            // Recording for this condition does not count as
                                            // joining, so the publish handler will skip
                                            // submission.
                                            isJoin = false;
                                            VideoRecordActivity.forward(mContext, 1, 0);
                                            break;
                                    }
                                }
                            });
                            conditionListViewHolder.show();
                        }
                    }
                } else if (prizeBean.getMession_status() != null && prizeBean.getMession_status().equals("已结束") && prizeBean.getIs_prize() == 1 && prizeBean.getIs_receive() == 0) {  //去领取
                    ReceivePrizesActivity.forward(
                            prizeBean.getId(),
                            prizeBean.getMession_name(),
                            prizeBean.getMession_prize_img(),
                            mContext
                    );
                }

            }
        });
        tvSeeUserHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserBean != null && mUserBean.getId() != null) {
                    UserHomeActivity.forward(mContext, mUserBean.getId());
                }
            }
        });
        // The id is read after the listeners are set up and just before the first fetch that needs
        // it.
        id = getIntent().getIntExtra("id", 0);
        getPrizeInfo();

    }

    /**
     * Fetches the prize and redraws every part of the screen from it; called once from main and
     * again after a successful entry so counts, videos and button reflect the new state.
     */
    private void getPrizeInfo() {
        //获取信息
        HttpUtil.getPrizeInfo(id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    prizeBean = JSON.parseObject(info[0], PrizeBean.class);
                    if (prizeBean != null) {
                        // Refreshed on each load so the condition dialog always shows the latest
                        // conditions.
                        mConditionBeanList = prizeBean.getCondition_arr();
                        //设置图片
                        ImgLoader.display(prizeBean.getMession_img(), ivImg);
                        //设置时间
                        tvDate.setText(prizeBean.getStarttime() + "~" + prizeBean.getEndtime());
                        //参与人数
                        tvJoinNum.setText(String.format("已参加人数：%s", prizeBean.getJoin_count()));
                        //任务规则
                        tvRule.setText(prizeBean.getMession_content());

                        //设置用户信息
                        if (prizeBean.getUserinfo() != null) {
                            llUserInof.setVisibility(View.VISIBLE);
                            mUserBean = prizeBean.getUserinfo();
                            tvUserName.setText(prizeBean.getUserinfo().getUserNiceName());
                            ImgLoader.displayAvatar(prizeBean.getUserinfo().getAvatarThumb(), ivIcon);
                            tvUserSign.setText(prizeBean.getUserinfo().getSignature());
                        } else {
                            llUserInof.setVisibility(View.GONE);
                        }

                        // Only the first element of the video array is used: its count fills the
                        // title and its list fills the grid.
                        if (prizeBean.getVideo() != null && prizeBean.getVideo().size() > 0) {
                            rvVideo.setVisibility(View.VISIBLE);
                            //设置视频
                            tvVideoCount.setText(String.format("参赛作品(%s个)", prizeBean.getVideo().get(0).count));
                            mAdapter.setList(prizeBean.getVideo().get(0).list);
                            mAdapter.notifyDataSetChanged();
                            // The item listener is set again on every load, pointing at this
                            // activity's onItemClick.
                            mAdapter.setOnItemClickListener(PrizeDetailsActivity.this);
                        } else {
                            rvVideo.setVisibility(View.GONE);
                        }
                        // Button states: ended and won gives "已领取奖品" or "领取奖品" by is_receive;
                        // ended and not won gives a disabled grey "已结束"; otherwise state 0 gives
                        // "参加任务" and any other state a disabled grey "已参加任务". A null status leaves
                        // the button as it was.
                        if (prizeBean.getMession_status() != null) {
                            if (prizeBean.getMession_status().equals("已结束")) {
                                if (prizeBean.getIs_prize() == 1) {
                                    if (prizeBean.getIs_receive() == 1) {
                                        tvReceive.setText("已领取奖品");
                                    } else {
                                        tvReceive.setText("领取奖品");
                                    }
                                } else {
                                    tvReceive.setEnabled(false);
                                    tvReceive.setBackgroundColor(Color.GRAY);
                                    tvReceive.setText("已结束");
                                }
                            } else {
                                if (prizeBean.getState() == 0) {
                                    tvReceive.setText("参加任务");
                                } else {
                                    tvReceive.setEnabled(false);
                                    tvReceive.setBackgroundColor(Color.GRAY);
                                    tvReceive.setText("已参加任务");
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * MAIN delivery puts the handler on the UI thread, so it can show the dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPublishEvent(VideoPublishEvent e) {
        // Publishes are ignored unless recording began from the direct join path and details are
        // loaded.
        if (isJoin && prizeBean != null) {
            loadingDialog = DialogUitl.loadingDialog(mContext, "提交中...");
            loadingDialog.show();
            // Submits the published video's id as an entry for the current prize.
            HttpUtil.competition(prizeBean.getId(), e.getVid(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    loadingDialog.dismiss();
                    // Code 0 means accepted; the refetch then updates join count, entry list and
                    // button label.
                    if (code == 0) {
                        ToastUtil.show("参加任务成功");
                        //重新获取数据
                        getPrizeInfo();
                    } else {
                        ToastUtil.show(msg);
                    }
                }
            });

        }
    }

    /**
     * Daily sign-in reward flow reached from the "day" condition.
     */
    private void requestBonus() {
        HttpUtil.requestBonus(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    // With the bonus switch off the call ends silently.
                    if (obj.getIntValue("bonus_switch") == 0) {
                        return;
                    }
                    //每日签到可以领取的云币
                    int bonusDay = obj.getIntValue("bonus_day");
                    // A bonus_day of 0 or less is treated as already signed in today.
                    if (bonusDay <= 0) {
                        ToastUtil.show("今天已签到");
                        return;
                    }
                    // The bonus list, today's bonus and count_day are handed to the dialog holder,
                    // which renders them.
                    List<BonusBean> list = JSON.parseArray(obj.getString("bonus_list"), BonusBean.class);
                    BonusViewHolder bonusViewHolder = new BonusViewHolder(mContext, rootView);
                    bonusViewHolder.setData(list, bonusDay, obj.getString("count_day"));
                    bonusViewHolder.show();
                }
            }
        });
    }

    /**
     * Fetches full details for the tapped video (its string id parsed to int), stores a one-item
     * list in VideoStorge under "videoUser_", and opens VideoDetailsActivity with that same key;
     * the two keys must match for the details screen to find the list.
     */
    @Override
    public void onItemClick(VideoBean bean, int position) {
        //获取视频详情
        HttpUtil.getVideoDetails(Integer.parseInt(bean.getId()), new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    VideoBean videoBean = JSON.parseObject(info[0], VideoBean.class);
                    List<VideoBean> list = new ArrayList<>();
                    list.add(videoBean);
                    VideoStorge.getInstance().put("videoUser_", list);
                    VideoDetailsActivity.forward(mContext, "videoUser_");
                }
            }
        });
    }

    /**
     * Undoes the EventBus registration made in main and releases the category holder if one was
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mSelectedVideoCategoryViewHolder != null) {
            mSelectedVideoCategoryViewHolder.release();
        }
    }
}
