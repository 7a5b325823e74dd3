/*
 * Builds a ProgressDialog with the given message but does not show it; the caller shows and
 * dismisses it.
 */
package com.garredex.phonelive.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUitl {

    public static Dialog loadingDialog(Context context, String text) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        return dialog;
    }
}
