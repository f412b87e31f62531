/*
 * Wraps a Dialog built from view_alertdialog in a chained builder style. builder must run first,
 * because it inflates the view and creates the Dialog that every setter and show use. Each button
 * click runs the given listener, then dismisses the dialog.
 */
package com.lordevia.careplan.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lordevia.careplan.R;

/**
 * 确认对话框：标题、内容、确定和取消按钮。按钮点击先回调，再关闭对话框
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnPos;
    private TextView btnNeg;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Inflates the layout, keeps the four text views and creates a Dialog without a title bar. It
     * must be called before any setter or show.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        txtTitle = (TextView) view.findViewById(R.id.alertdialog_title);
        txtMsg = (TextView) view.findViewById(R.id.alertdialog_msg);
        btnPos = (TextView) view.findViewById(R.id.alertdialog_pos);
        btnNeg = (TextView) view.findViewById(R.id.alertdialog_neg);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    /**
     * Another name for builder.
     */
    public AlertDialog builderDialog() {
        return builder();
    }

    /**
     * Sets the title text and makes the title visible.
     */
    public AlertDialog setTitle(@StringRes int title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Resolves the string resource, then goes through the String overload.
     */
    public AlertDialog setMsg(@StringRes int msg) {
        return setMsg(context.getString(msg));
    }

    /**
     * Same as setMsg(String).
     */
    public AlertDialog setOutMsg(String msg) {
        return setMsg(msg);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    public AlertDialog setPositiveButton(@StringRes int text, View.OnClickListener listener) {
        return setButton(btnPos, context.getString(text), listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    public AlertDialog setNegativeButton(@StringRes int text, View.OnClickListener listener) {
        return setButton(btnNeg, context.getString(text), listener);
    }

    /**
     * Fills in the button, shows it and wraps the listener. On a click the listener runs first,
     * then the dialog is dismissed. The listener is called without a null check.
     */
    private AlertDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Shows the dialog built by builder.
     */
    public void show() {
        dialog.show();
    }
}
