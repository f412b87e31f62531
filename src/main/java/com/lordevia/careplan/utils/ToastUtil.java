/*
 * Shows short and long toasts through a custom layout, keeping three static Toast instances that
 * are created lazily on first use and reused afterwards. Each instance fixes its gravity, duration
 * and 0.7 alpha when built; later calls only replace the text and call show. Both customToastLong
 * overloads share one instance, so text and resource messages go through the same toast. A null
 * context makes every method do nothing.
 */
package com.lordevia.careplan.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.lordevia.careplan.R;

public class ToastUtil {

    /**
     * Shared by both customToastLong overloads; whichever runs first builds it.
     */
    private static Toast toastLong;

    private static Toast toastShort;

    private static Toast toastShort2;

    public static void customMsgToastShort(Context context, String message) {
        if (context != null) {
            if (toastShort == null) {
                // Inflated and built from the application context, since the cached toast lives in
                // a static field beyond any single screen.
                View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);

                toastShort = new Toast(context.getApplicationContext());
                // Stretched full width along the bottom, 320 pixels up, unlike the centred toasts
                // of the other methods.
                toastShort.setGravity(Gravity.FILL_HORIZONTAL|Gravity.BOTTOM, 0, 320);
                toastShort.setDuration(Toast.LENGTH_SHORT);
                toastShort.setView(layout);
                toastShort.getView().setAlpha(0.7f);
            }
            toastShort.setText(message);
            toastShort.show();
        }
    }

    public static void customToastShort(Context context, @StringRes int message) {
        if (context != null) {
            if (toastShort2 == null) {
                View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);
                toastShort2 = new Toast(context.getApplicationContext());
                toastShort2.setGravity(Gravity.CENTER, 0, 0);
                toastShort2.setDuration(Toast.LENGTH_SHORT);
                toastShort2.setView(layout);
                toastShort2.getView().setAlpha(0.7f);
            }
            // The string resource is resolved on each call, so the same cached toast can show any
            // message.
            toastShort2.setText(context.getResources().getText(message));
            toastShort2.show();
        }
    }

    public static void customToastLong(Context context, @StringRes int message) {
        if (context != null) {
            if (toastLong == null) {
                View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);
                toastLong = new Toast(context.getApplicationContext());
                toastLong.setGravity(Gravity.CENTER, 0, 0);
                toastLong.setDuration(Toast.LENGTH_LONG);
                toastLong.setView(layout);
                toastLong.getView().setAlpha(0.7f);
            }
            toastLong.setText(context.getResources().getText(message));
            toastLong.show();
        }
    }

    public static void customToastLong(Context context, String message) {
        if (context != null) {
            if (toastLong == null) {
                View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);
                toastLong = new Toast(context.getApplicationContext());
                toastLong.setGravity(Gravity.CENTER, 0, 0);
                toastLong.setDuration(Toast.LENGTH_LONG);
                toastLong.setView(layout);
                toastLong.getView().setAlpha(0.7f);
            }
            toastLong.setText(message);
            toastLong.show();
        }
    }

}
