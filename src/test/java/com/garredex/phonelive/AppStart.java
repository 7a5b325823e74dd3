package com.garredex.phonelive;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * The start: opens the prize list of the sample data's category -Dcategory=ID and prints it, then
 * taps the first prize and prints its details. Run: mvn test -Dtest=AppStart -Dcategory=1
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ApiStub {

    @Test
    public void start() throws Exception {
        PrizeCategoryBean category = null;
        for (PrizeCategoryBean bean : JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), "UTF-8"))
                .getJSONArray("categories").toJavaList(PrizeCategoryBean.class)) {
            category = bean.getId().equals(System.getProperty("category")) ? bean : category;
        }
        PrizeListActivity.forward(category, caller());
        Activity list = open(PrizeListActivity.class);
        await(() -> false);
        print(list.getWindow().getDecorView());
        ViewGroup prizes = list.findViewById(R.id.container);
        if (prizes.getChildCount() > 0) {
            ((ViewGroup) ((ViewGroup) prizes.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
            Activity details = open(PrizeDetailsActivity.class);
            await(() -> false);
            print(details.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(((ImageView) view).getDrawable() == null ? "[no image]" : "[image]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
