package com.garredex.phonelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garredex.phonelive.activity.LoginInvalidActivity;
import com.garredex.phonelive.activity.PrizeDetailsActivity;
import com.garredex.phonelive.activity.PrizeShareActivity;
import com.garredex.phonelive.activity.ReceivePrizesActivity;
import com.garredex.phonelive.activity.UserHomeActivity;
import com.garredex.phonelive.activity.VideoDetailsActivity;
import com.garredex.phonelive.activity.VideoRecordActivity;
import com.garredex.phonelive.event.VideoPublishEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrizeDetailsActivityTest extends ApiStub {

    private PrizeDetailsActivity mActivity;

    private void openPrize(int id) throws InterruptedException {
        PrizeDetailsActivity.forward(id, caller());
        mActivity = open(PrizeDetailsActivity.class);
        assertTrue(await(() -> text(mActivity, R.id.tv_receive).length() > 0));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        mActivity.findViewById(id).performClick();
    }

    /** The panel over the screen: the condition list or the bonus. */
    private ViewGroup panel() {
        ViewGroup root = mActivity.findViewById(R.id.rootView);
        return (ViewGroup) root.getChildAt(root.getChildCount() - 1);
    }

    /** Taps the button of prize 2 (conditions unmet), then its condition at position. */
    private void condition(int position) throws InterruptedException {
        tap(R.id.tv_receive);
        assertEquals("分享  未完成", ((TextView) panel().getChildAt(0)).getText().toString());
        panel().getChildAt(position).performClick();
    }

    private static boolean image(android.app.Activity activity, int id) throws InterruptedException {
        return await(() -> ((ImageView) activity.findViewById(id)).getDrawable() != null);
    }

    @Test
    public void showsTheDetails() throws Exception {
        openPrize(1);
        assertTrue(image(mActivity, R.id.iv_img) && image(mActivity, R.id.iv_icon));
        assertEquals("2026-01-01 00:00~2099-12-31 23:59", text(mActivity, R.id.tv_date));
        assertEquals("已参加人数：1", text(mActivity, R.id.tv_join_num));
        assertEquals("上传视频即可参加", text(mActivity, R.id.tv_rule));
        assertEquals("奖品君 每周送好礼", text(mActivity, R.id.tv_user_name) + " " + text(mActivity, R.id.tv_user_sign));
        assertEquals("参赛作品(1个)", text(mActivity, R.id.tv_video_count));
    }

    @Test
    public void buttonFollowsTheStateAndBlocksHideWhenEmpty() throws Exception {
        String[][] cases = {{"1", "1", "参加任务"}, {"2", "1", "已参加任务"}, {"1", "3", "领取奖品"}, {"2", "3", "已领取奖品"}, {"1", "4", "已结束"}};
        for (String[] c : cases) {
            login(c[0], "t" + c[0]);
            openPrize(Integer.parseInt(c[1]));
            assertEquals(c[2], text(mActivity, R.id.tv_receive));
            assertEquals(c[2].startsWith("已") && !c[2].equals("已领取奖品"), !mActivity.findViewById(R.id.tv_receive).isEnabled());
        }
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_user_inof).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.rv_video).getVisibility());
    }

    @Test
    public void touristIsSentToLogin() throws Exception {
        login("", "");
        openPrize(1);
        tap(R.id.tv_receive);
        assertEquals("tip: 当前为游客登陆状态，请注册登陆\n", text(open(LoginInvalidActivity.class), R.id.text));
    }

    @Test
    public void joinOpensRecording() throws Exception {
        openPrize(1);
        tap(R.id.tv_receive);
        open(VideoRecordActivity.class);
    }

    @Test
    public void shareConditionOpensShare() throws Exception {
        openPrize(2);
        condition(0);
        PrizeShareActivity share = open(PrizeShareActivity.class);
        assertTrue(text(share, R.id.text).matches("content: 分享并签到后参加\nimg: http.*/img/prize.png\ntitle: 手机\nurl: http.*/share\\?id=2\n"));
        assertTrue(image(share, R.id.img));
    }

    @Test
    public void dayConditionShowsBonusOnceADay() throws Exception {
        openPrize(2);
        condition(1);
        assertTrue(await(() -> panel().getChildCount() == 4));
        assertEquals("第3天  +30", ((TextView) panel().getChildAt(2)).getText().toString());
        assertEquals("今日签到 +10，已连续签到1天", ((TextView) panel().getChildAt(3)).getText().toString());
        panel().performClick();
        condition(1);
        assertTrue(await(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void videoConditionOpensRecording() throws Exception {
        openPrize(2);
        condition(2);
        open(VideoRecordActivity.class);
    }

    @Test
    public void wonPrizeOpensClaim() throws Exception {
        openPrize(3);
        tap(R.id.tv_receive);
        ReceivePrizesActivity receive = open(ReceivePrizesActivity.class);
        assertTrue(text(receive, R.id.text).matches("id: 3\nimg: http.*/img/prize.png\nname: 相机\n") && image(receive, R.id.img));
    }

    @Test
    public void publisherOpensHisHome() throws Exception {
        openPrize(1);
        tap(R.id.tv_see_user_home);
        assertEquals("uid: 2\n", text(open(UserHomeActivity.class), R.id.text));
    }

    @Test
    public void publishedVideoIsEnteredOnce() throws Exception {
        openPrize(1);
        tap(R.id.tv_receive);
        open(VideoRecordActivity.class);
        EventBus.getDefault().post(new VideoPublishEvent("3"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(await(() -> "参加任务成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(await(() -> text(mActivity, R.id.tv_receive).equals("已参加任务")));
        assertEquals("参赛作品(2个)", text(mActivity, R.id.tv_video_count));
        EventBus.getDefault().post(new VideoPublishEvent("2"));
        assertTrue(await(() -> "您已参加过该任务".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void tappedVideoOpensItsDetails() throws Exception {
        openPrize(1);
        ((ViewGroup) mActivity.findViewById(R.id.rv_video)).getChildAt(0).performClick();
        assertTrue(text(open(VideoDetailsActivity.class), R.id.text).matches("img: http.*/img/video.png\nkey: videoUser_\ntitle: 开箱\n"));
    }
}
