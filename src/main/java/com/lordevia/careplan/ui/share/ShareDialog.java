/*
 * Shows a dialog of share targets at the bottom of the screen and reports the tapped target to an
 * onClickback as an integer code. The two-argument constructor delegates to the five-argument one
 * with the share layout, the MyDialog style, full width and wrap-content height. That constructor
 * sets the content, the window size and the listeners, and show then applies the window animation
 * and bottom gravity.
 */
package com.lordevia.careplan.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lordevia.careplan.R;

public class ShareDialog extends Dialog {
    /**
     * Assigned only by the two-argument constructor, after this(...) returns. The listeners read
     * it only when clicked, so they see that late assignment.
     */
    private onClickback callback;
    public ShareDialog(Context context, onClickback callback) {
        this(context, R.layout.share_popupwindows, R.style.MyDialog,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.callback = callback;
    }

    public ShareDialog(Context context, int layout, int style, int width, int height) {
        super(context, style);
        //设置布局
        setContentView(layout);
        setCanceledOnTouchOutside(true);
        // Width and height go into the window attributes, so the dialog window itself takes the
        // requested size rather than sizing to its content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);
        setListener();
    }

    /**
     * Codes follow the button order: mShare_weixin 1, mShare_pengyouquan 2, mShare_qq 3,
     * mShare_qqkongjian 4, mShare_weibo 5. Each button reports its code before dismissing; cancel
     * dismisses without reporting.
     */
    private void setListener() {
        findViewById(R.id.mShare_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onShare(1);
                dismiss();
            }
        });
        findViewById(R.id.mShare_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onShare(2);
                dismiss();
            }
        });
        findViewById(R.id.mShare_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               callback.onShare(3);
                dismiss();
            }
        });
        findViewById(R.id.mShare_qqkongjian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onShare(4);
                dismiss();
            }
        });
        findViewById(R.id.mShare_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onShare(5);
                dismiss();
            }
        });
        findViewById(R.id.mShare_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        // The animation style and bottom gravity are applied to the window after super.show() on
        // every show.
        super.show();
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * position receives only the codes 1 to 5 sent by the share buttons.
     */
    public interface onClickback {
       void  onShare(int position);
    }

}
