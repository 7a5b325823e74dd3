package com.garredex.phonelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garredex.phonelive.activity.AddPrizeActivity;
import com.garredex.phonelive.activity.PrizeDetailsActivity;
import com.garredex.phonelive.activity.PrizeListActivity;
import com.garredex.phonelive.bean.PrizeCategoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrizeListActivityTest extends ApiStub {

    private PrizeListActivity mActivity;
    private RecyclerView mList;

    private void openList() throws InterruptedException {
        PrizeListActivity.forward(JSON.parseObject("{id:'1',cat_name:'数码'}", PrizeCategoryBean.class), caller());
        mActivity = open(PrizeListActivity.class);
        mList = (RecyclerView) ((ViewGroup) ((ViewGroup) mActivity.findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        assertTrue(await(() -> mList.getChildCount() == 4));
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCategorysPrizes() throws Exception {
        openList();
        assertEquals("数码", text(R.id.titleView));
        assertEquals("耳机  进行中", ((TextView) mList.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("音箱  已结束", ((TextView) mList.getChildAt(3).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void tappedPrizeOpensItsDetails() throws Exception {
        openList();
        mList.getChildAt(1).performClick();
        assertEquals(2, open(PrizeDetailsActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void addButtonOpensAddPrize() throws Exception {
        openList();
        mActivity.findViewById(R.id.tv_add_prize).performClick();
        open(AddPrizeActivity.class);
    }
}
