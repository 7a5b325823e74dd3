/*
 * Base screen: onCreate sets mContext and the layout from getLayoutId, then calls main. So main
 * can find views, but it runs inside super.onCreate, before any code a subclass writes after that
 * call.
 */
package com.garredex.phonelive.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class AbsActivity extends Activity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        main();
    }

    protected abstract int getLayoutId();

    protected abstract void main();
}
