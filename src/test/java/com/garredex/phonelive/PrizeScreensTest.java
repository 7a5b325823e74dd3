/*
 * Robolectric tests of the prize list and detail screens, run against a Python stub server that
 * each test starts on the port of api_url with stubs/data.json, so HttpUtil's real requests get
 * answers. Each test starts as uid 1. The helpers poll the main looper until replies land, take
 * the next started activity and build it by hand, because Robolectric only records starts.
 */
package com.garredex.phonelive;

import static android.os.Looper.getMainLooper;
import static com.garredex.phonelive.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garredex.phonelive.activity.*;
import com.garredex.phonelive.bean.PrizeCategoryBean;
import com.garredex.phonelive.event.VideoPublishEvent;
import com.garredex.phonelive.utils.VideoStorge;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PrizeScreensTest {

    private Process mServer;
    Activity mActivity;

    @Before
    public void startServer() throws Exception {
        // getPort gives -1 when api_url names no port, so the string must carry one.
        String port = "" + new java.net.URL(getApplication().getString(R.string.api_url)).getPort();
        mServer = new ProcessBuilder("python3", "stubs/server.py", port, "stubs/data.json").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // read() blocks until the server writes its first byte, so no request goes out before it
        // listens.
        mServer.getInputStream().read(); // its "ready"
        login("1");
    }

    @After
    public void stopServer() throws InterruptedException {
        // Waiting for the process to exit frees the port before the next test starts a server.
        mServer.destroy();
        mServer.waitFor();
    }

    private static void login(String uid) {
        // commit writes at once, so the next AppConfig read sees the change; a null uid removes
        // the key, which makes a tourist with token "tnull".
        getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("uid", uid).putString("token", "t" + uid).commit();
    }

    static boolean await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of running queued main-thread work, such as HttpUtil callbacks, each
        // followed by a 30 ms sleep for background threads: about three seconds at most.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(30);
        }
        // Returns the final check instead of failing, so the caller decides whether to assert.
        return done.getAsBoolean();
    }

    static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        assertTrue(await(() -> shadowOf(getApplication()).peekNextStartedActivity() != null));
        // get consumes the recorded start, so the next call sees the start after it.
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String text(int id) {
        return text(mActivity.findViewById(id));
    }

    private void tap(int id) {
        mActivity.findViewById(id).performClick();
    }

    ViewGroup openList(PrizeCategoryBean category) throws InterruptedException {
        PrizeListActivity.forward(category, getApplication());
        mActivity = Robolectric.buildActivity(PrizeListActivity.class, started(PrizeListActivity.class)).setup().get();
        // Assumes the list panel is the first child of container.
        ViewGroup list = (ViewGroup) ((ViewGroup) mActivity.findViewById(container)).getChildAt(0);
        assertTrue(await(() -> list.getChildCount() > 0));
        return list;
    }

    private ViewGroup openList() throws InterruptedException {
        return openList(JSON.parseObject("{id:'1',cat_name:'数码'}", PrizeCategoryBean.class));
    }

    private void openPrize(int id) throws InterruptedException {
        PrizeDetailsActivity.forward(id, getApplication());
        mActivity = Robolectric.buildActivity(PrizeDetailsActivity.class, started(PrizeDetailsActivity.class)).setup().get();
        // Text on tv_receive marks that the detail reply has been applied.
        assertTrue(await(() -> text(tv_receive).length() > 0));
    }

    private View panel(int i) {
        ViewGroup root = mActivity.findViewById(rootView);
        // The last child of rootView is the most recently added panel, since addToParent appends;
        // i picks a row in it.
        return ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(i);
    }

    @Test
    public void listsTheCategorysPrizes() throws Exception {
        ViewGroup list = openList();
        // The title plus the fourth row, whose text is the name, two spaces, then the status.
        assertEquals("数码 音箱  已结束", text(titleView) + " " + text(list.getChildAt(3).findViewById(text)));
    }

    @Test
    public void tappedPrizeOpensItsDetails() throws Exception {
        openList().getChildAt(1).performClick();
        assertEquals(2, started(PrizeDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void addButtonOpensAddPrize() throws Exception {
        openList();
        tap(tv_add_prize);
        started(AddPrizeActivity.class);
    }

    @Test
    public void showsTheDetails() throws Exception {
        openPrize(1);
        assertTrue(await(() -> ((ImageView) mActivity.findViewById(iv_img)).getDrawable() != null));
        assertEquals("已参加人数：1 奖品君 参赛作品(1个)", text(tv_join_num) + " " + text(tv_user_name) + " " + text(tv_video_count));
    }

    @Test
    public void buttonFollowsTheStateAndEmptyBlocksHide() throws Exception {
        // Each case gives the uid, the prize id, the expected button text and its enabled state;
        // the 4-character prefix keeps the case readable when a check fails. Example: "2 3 已领取奖品
        // true" logs in uid 2 and opens prize 3.
        for (String c : new String[] {"1 1 参加任务 true", "2 1 已参加任务 false", "1 3 领取奖品 true", "2 3 已领取奖品 true", "1 4 已结束 false"}) {
            login(c.substring(0, 1));
            openPrize(c.charAt(2) - '0');
            assertEquals(c, c.substring(0, 4) + text(tv_receive) + " " + mActivity.findViewById(tv_receive).isEnabled());
        }
        // These checks apply to the last case, prize 4.
        assertEquals(View.GONE, mActivity.findViewById(ll_user_inof).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(rv_video).getVisibility());
    }

    @Test
    public void touristIsSentToLogin() throws Exception {
        // An empty uid makes isTouristLogin true.
        login(null);
        openPrize(1);
        tap(tv_receive);
        assertEquals("当前为游客登陆状态，请注册登陆", started(LoginInvalidActivity.class).getStringExtra("tip"));
    }

    @Test
    public void conditionsDoTheirTasks() throws Exception {
        openPrize(2);
        tap(tv_receive);
        // The newest panel holds rows in ConditionListViewHolder's format; its second row is the
        // unfinished condition.
        assertEquals("签到  未完成", text(panel(1)));
        panel(0).performClick();
        // The first condition opens sharing for prize 2.
        assertTrue(started(PrizeShareActivity.class).getStringExtra("url").endsWith("/share?id=2"));
        tap(tv_receive);
        panel(1).performClick();
        // Index 3 is the summary line, so the stub lists three bonus days before it.
        assertTrue(await(() -> "今日签到 +10，已签到1天".equals(text(panel(3)))));
        assertEquals("第3天  +30", text(panel(2)));
        tap(tv_receive);
        panel(1).performClick();
        // Repeating the same condition must produce this toast instead of the panel.
        assertTrue(await(() -> "今天已签到".equals(getTextOfLatestToast())));
        tap(tv_receive);
        panel(2).performClick();
        started(VideoRecordActivity.class);
    }

    @Test
    public void wonPrizeOpensClaim() throws Exception {
        openPrize(3);
        tap(tv_receive);
        assertEquals("相机", started(ReceivePrizesActivity.class).getStringExtra("name"));
    }

    @Test
    public void publisherOpensHisHome() throws Exception {
        openPrize(1);
        tap(tv_see_user_home);
        assertEquals("2", started(UserHomeActivity.class).getStringExtra("uid"));
    }

    @Test
    public void joinRecordsAndEntersThePublishedVideoOnce() throws Exception {
        openPrize(1);
        tap(tv_receive);
        started(VideoRecordActivity.class);
        EventBus.getDefault().post(new VideoPublishEvent("3"));
        // The loading dialog must already be showing right after the post, before the reply
        // arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(await(() -> "参加任务成功".equals(getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(await(() -> text(tv_video_count).equals("参赛作品(2个)")));
        assertEquals("已参加任务", text(tv_receive));
        // A second post of the same video must be refused with a toast.
        EventBus.getDefault().post(new VideoPublishEvent("3"));
        assertTrue(await(() -> "您已参加过该任务".equals(getTextOfLatestToast())));
    }

    @Test
    public void tappedVideoOpensItsDetails() throws Exception {
        openPrize(1);
        ((ViewGroup) mActivity.findViewById(rv_video)).getChildAt(0).performClick();
        // The tapped video's list is stored under this key before the screen opens.
        assertEquals("videoUser_", started(VideoDetailsActivity.class).getStringExtra("key"));
        assertEquals("开箱", VideoStorge.getInstance().get("videoUser_").get(0).title);
    }

    /** The start; surefire skips nested classes. */
    public static class Start extends PrizeScreensTest {

        /**
         * Runs only with a "category" system property: for the matching category it prints the
         * visible list texts, opens the first prize and prints its details.
         */
        @Test
        public void start() throws Exception {
            // Reads the categories from the same data file the stub server serves.
            String data = new String(Files.readAllBytes(Paths.get("stubs/data.json")), "UTF-8");
            for (PrizeCategoryBean category : JSON.parseObject(data).getJSONArray("categories").toJavaList(PrizeCategoryBean.class)) {
                // With no property set, no id matches, and the test prints nothing.
                if (category.getId().equals(System.getProperty("category"))) {
                    ViewGroup list = openList(category);
                    print(mActivity.getWindow().getDecorView());
                    list.getChildAt(0).performClick();
                    View details = Robolectric.buildActivity(PrizeDetailsActivity.class, started(PrizeDetailsActivity.class)).setup().get().getWindow().getDecorView();
                    // The check is always false, so this waits the full three seconds for requests
                    // to finish before printing.
                    await(() -> false);
                    print(details);
                }
            }
        }

        private static void print(View view) {
            // Prints visible TextViews depth-first and skips hidden subtrees; Buttons count as
            // TextViews.
            if (view instanceof TextView && view.isShown()) {
                System.out.println(text(view));
            } else if (view instanceof ViewGroup && view.isShown()) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
