package com.garredex.phonelive;

import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garredex.phonelive.activity.PrizeDetailsActivity;
import com.garredex.phonelive.activity.PrizeListActivity;
import com.garredex.phonelive.bean.PrizeCategoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The start (run alone: -Dtest=AppStart#start): prints the list of category -Dcategory=ID of stubs/data.json, then its first prize. */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends PrizeScreensTest {

    @Test
    public void start() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/data.json")), "UTF-8");
        for (PrizeCategoryBean category : JSON.parseObject(data).getJSONArray("categories").toJavaList(PrizeCategoryBean.class)) {
            if (category.getId().equals(System.getProperty("category"))) {
                PrizeListActivity.forward(category, getApplication());
            }
        }
        Activity list = open(PrizeListActivity.class);
        await(() -> false);
        print(list.getWindow().getDecorView());
        ((ViewGroup) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.container)).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        Activity details = open(PrizeDetailsActivity.class);
        await(() -> false);
        print(details.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        } else if (view instanceof TextView) {
            System.out.println(text(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
