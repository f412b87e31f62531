/*
 * Builds two dialogs. One is a loading dialog that the caller must close. The other is a home-page
 * ad dialog that shows an image loaded by Glide and opens YouzanActivity when the image is tapped.
 */
package com.lordevia.careplan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.find.YouzanActivity;

/**
 * 加载中对话框和首页广告对话框
 */
public class LoadingDialogUtil {

    /**
     * 显示加载中对话框，返回已显示的对话框，由调用方关闭
     */
    public static Dialog showLogin(Context context, @StringRes int text) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_loadingdialog, null);
        ((TextView) view.findViewById(R.id.loadingdialog_tv)).setText(text);
        // Uses a plain Dialog with no title bar and the inflated view as its content.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The back key cannot dismiss it, so the returned Dialog must be dismissed by the caller.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * 首页广告：点击图片打开广告页，点击关闭按钮关闭
     */
    public static void showBannerDialg(String pic, final Activity activity, final String url) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_bannerdialog, null);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        ImageView img = (ImageView) view.findViewById(R.id.bannerdialog_img);
        // The image loads asynchronously and may appear after the dialog is already showing.
        Glide.with(activity).load(pic).into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ad page with urlType "homeBanner" and the given url, then closes the
                // dialog.
                Intent intent = new Intent(activity, YouzanActivity.class);
                intent.putExtra("urlType", "homeBanner");
                intent.putExtra("url", url);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        // The close button only dismisses the dialog and opens nothing.
        view.findViewById(R.id.bannerdialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
