/*
 * Sends each API call as a GET on a new thread, parses the JSON reply, and hands its code, msg and
 * info strings to the callback on the main thread. The public methods only name the service and
 * its query; request adds the login from AppConfig.
 */
package com.garredex.phonelive.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garredex.phonelive.AppConfig;
import com.garredex.phonelive.AppContext;
import com.garredex.phonelive.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class HttpUtil {

    public static void getPrizeList(int catId, HttpCallback callback) {
        request("Prize.getPrizeList&cat_id=" + catId, callback);
    }

    public static void getPrizeInfo(int id, HttpCallback callback) {
        request("Prize.getPrizeInfo&id=" + id, callback);
    }

    public static void getPrizeDetailsShareInfo(int id, HttpCallback callback) {
        request("Prize.getShareInfo&id=" + id, callback);
    }

    public static void requestBonus(HttpCallback callback) {
        request("User.bonus", callback);
    }

    public static void competition(int id, String videoId, HttpCallback callback) {
        request("Prize.competition&id=" + id + "&videoid=" + videoId, callback);
    }

    public static void getVideoDetails(int videoId, HttpCallback callback) {
        request("Video.getVideo&videoid=" + videoId, callback);
    }

    private static void request(final String service, final HttpCallback callback) {
        // Example: getPrizeInfo(1, cb) with uid 1 and token t1 requests
        // api_url?service=Prize.getPrizeInfo&id=1&uid=1&token=t1, with the values appended as they
        // are.
        final String url = AppContext.sInstance.getString(R.string.api_url) + "?service=" + service
                + "&uid=" + AppConfig.getInstance().getUid() + "&token=" + AppConfig.getInstance().getToken();
        new Thread() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // The \\A delimiter makes next() return the whole body; an empty body throws
                    // and ends in the catch.
                    final JSONObject obj = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    // Each element becomes a String; PrizeListViewHolder parses those strings back
                    // into PrizeBean.
                    final String[] info = obj.getJSONArray("info").toJavaList(String.class).toArray(new String[0]);
                    // Posting to the main looper lets callbacks touch views; each request has its
                    // own thread, so replies can arrive in any order.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(obj.getIntValue("code"), obj.getString("msg"), info);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, whether network or parsing, is only logged, and the callback is
                    // never called.
                    Log.e("HttpUtil", url, e);
                }
            }
        }.start();
    }
}
