// Stand-in for the HUAWEI HMS SDK class of this name (see README): only what the game calls.
package com.huawei.hms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class HwAds {
    public static final int AD_SUCCESS = 0;
    public static final int AD_INNER_ERROR = 1;
    public static final int AD_INVALID_REQUEST = 2;
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
        Log.i("HwAds", "ads SDK initialised for " + context.getPackageName());
    }

    // What a load of that ad id answers: it needs the SDK initialised and an ad id.
    public static int loadCode(String adId) {
        if (!initialized) {
            return AD_INNER_ERROR;
        }
        return adId == null || adId.isEmpty() ? AD_INVALID_REQUEST : AD_SUCCESS;
    }

    // A full-screen ad is a plain dialog; closing it calls onClose.
    public static Dialog showAd(Context context, String text, DialogInterface.OnDismissListener onClose) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(33, 33, 33));
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(onClose);
        dialog.show();
        return dialog;
    }
}
