/*
 * Lists the prizes of one category passed in as a Serializable extra: the title comes from the
 * category name and a PrizeListViewHolder, built with the category id parsed to int, is added to
 * the container and loads its data. Tapping a prize opens PrizeDetailsActivity by its id, and the
 * add button opens AddPrizeActivity; the holder is released in onDestroy.
 */
package com.garredex.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garredex.phonelive.R;
import com.garredex.phonelive.bean.PrizeBean;
import com.garredex.phonelive.bean.PrizeCategoryBean;
import com.garredex.phonelive.interfaces.OnItemClickListener;
import com.garredex.phonelive.views.PrizeListViewHolder;

public class PrizeListActivity extends AbsActivity implements OnItemClickListener<PrizeBean> {

    private PrizeCategoryBean mPrizeCategoryBean;
    private PrizeListViewHolder mPrizeListViewHolder;
    private TextView tvTitleView;

    /**
     * The extra key is the class's simple name, the same key main uses to read the category back.
     */
    public static void forward(PrizeCategoryBean bean, Context context) {
        Intent intent = new Intent(context, PrizeListActivity.class);
        intent.putExtra(PrizeCategoryBean.class.getSimpleName(), bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize_list;
    }

    @Override
    protected void main() {
        tvTitleView = findViewById(R.id.titleView);
        //添加奖品
        findViewById(R.id.tv_add_prize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddPrizeActivity.class);
                startActivity(intent);
            }
        });

        mPrizeCategoryBean = (PrizeCategoryBean) getIntent().getSerializableExtra(PrizeCategoryBean.class.getSimpleName());
        // Without the extra the title stays as laid out and no list is created or loaded.
        if (mPrizeCategoryBean != null) {
            tvTitleView.setText(mPrizeCategoryBean.getCat_name());
            // The listener is attached before the holder is added and loads, so taps on loaded
            // items reach onItemClick.
            mPrizeListViewHolder = new PrizeListViewHolder(mContext, findViewById(R.id.container), Integer.parseInt(mPrizeCategoryBean.getId()));
            mPrizeListViewHolder.setPrizeBeanOnItemClickListener(this);
            mPrizeListViewHolder.addToParent();
            mPrizeListViewHolder.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPrizeListViewHolder != null) {
            mPrizeListViewHolder.release();
        }
    }

    @Override
    public void onItemClick(PrizeBean bean, int position) {
        //跳转到详情
        PrizeDetailsActivity.forward(bean.getId(),mContext);
    }
}
