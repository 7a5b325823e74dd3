package com.garredex.phonelive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garredex.phonelive.activity.PrizeDetailsActivity;
import com.garredex.phonelive.bean.PrizeCategoryBean;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The start: prints the prize list of category -Dcategory=ID of stubs/data.json, then its first prize. */
public class AppStart extends PrizeScreensTest {

    @Test
    public void start() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/data.json")), "UTF-8");
        for (PrizeCategoryBean category : JSON.parseObject(data).getJSONArray("categories").toJavaList(PrizeCategoryBean.class)) {
            if (category.getId().equals(System.getProperty("category"))) {
                ViewGroup list = openList(category);
                print(mActivity.getWindow().getDecorView());
                list.getChildAt(0).performClick();
                View details = open(PrizeDetailsActivity.class).getWindow().getDecorView();
                await(() -> false);
                print(details);
            }
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(text(view));
        } else if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
