/*
 * Shows a full-screen popup at the bottom of the screen with camera, gallery and cancel entries,
 * and hands the choice to the PictureConfig picker library; the video entry is always hidden. The
 * picker settings live in private fields. setIfcut and setselectType change them, getselectMedia
 * supplies the items already chosen, and getoptions turns the current values into a
 * FunctionOptions each time it is called. The click handlers read these fields when a button is
 * clicked, so changes made after getDialog still apply. Each button dismisses the popup after
 * acting.
 */
package com.lordevia.careplan.ui.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordevia.careplan.R;
import com.lordevia.careplan.utils.ToastUtil;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PopupFix extends PopupWindow {
    /**
     * These three colors are never assigned in this class, so getoptions always passes their
     * default of 0.
     */
    private int previewBottomBgColor;
    private int previewTopBgColor;
    private int bottomBgColor;
    private int checkedBoxDrawable;
    /**
     * Set only through setIfcut, together with enableCrop: 1 without cropping, 2 with cropping.
     */
    private int selectMode = 1;
    private boolean ifcut = false;
    private boolean enableCrop = false;
    private boolean isVideo = false;
    /**
     * Starts at 9, but setselectType overwrites it. The camera button does not call setselectType,
     * so it uses whatever the last gallery click left, or 9 before any gallery click.
     */
    private int maxSelectNum = 9;
    /**
     * Items already chosen elsewhere. The gallery button checks only the first element, and
     * getoptions passes the whole list to the picker as its current selection.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private int selectType = 1;
    private boolean enablePreview = true;
    private boolean isPreviewVideo = true;
    private boolean theme = false;
    private int themeStyle;
    private boolean selectImageType = false;
    private int previewColor;
    private int completeColor;

    /**
     * All three colors resolve to the same care color resource of the given context.
     */
    public PopupFix(Context context) {
        super(context);
        this.previewColor = ContextCompat.getColor(context, R.color.care);
        this.completeColor = ContextCompat.getColor(context, R.color.care);
        this.themeStyle = ContextCompat.getColor(context, R.color.care);
    }


    /**
     * mSharePopWindow only serves as the anchor whose window the popup attaches to. listener is
     * used only by the gallery path; the camera path never receives it.
     */
    public void getDialog(Activity activity, View mSharePopWindow, PictureConfig.OnSelectResultCallback listener){
        View view = View.inflate(activity, R.layout.item_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_ins));// 弹出了动画效果
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_2));

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // An empty background drawable is set so that this focusable, outside-touchable popup can
        // be dismissed by a touch outside it or by the back key.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(mSharePopWindow, Gravity.BOTTOM, 0, 0);
        update();

        TextView bt1 = (TextView) view.findViewById(R.id.item_popupwindows_camera);
        TextView bt2 = (TextView) view.findViewById(R.id.item_popupwindows_Photo);
        TextView bt3 = (TextView) view.findViewById(R.id.item_popupwindows_video);
        Button bt4 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        // The video entry is always hidden here, so only camera, gallery and cancel can be
        // reached.
        bt3.setVisibility( View.GONE );
        bt1.setOnClickListener(new View.OnClickListener() {
            // Builds options from the fields as they stand, without calling setselectType first,
            // and opens the library camera without the listener.
            public void onClick(View v) {
                //相机
                PictureConfig.getInstance().init(getoptions()).startOpenCamera(activity);
                dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //相册
                setselectType(true);
                //验证选择类型
                if (selectMedia != null && selectMedia.size() != 0) {
                    // Only the first existing item is checked. If it reports not compressed, the
                    // toast saying images and video cannot be uploaded together is shown and the
                    // picker is not opened. A null or empty list goes straight to the picker, the
                    // same as the compressed case.
                    if (!selectMedia.get(0).isCompressed()) {
                        ToastUtil.customMsgToastShort(activity,"不能同时上传图片和视频");
                        PopupFix.this.dismiss();
                    } else {
                        getphoto(activity, listener);
                        PopupFix.this.dismiss();
                    }
                } else {
                    getphoto(activity, listener);
                    PopupFix.this.dismiss();
                }
            }
        });
        bt4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //取消
                dismiss();
            }
        });

    }

    /**
     * Builds fresh options from the current fields and opens the gallery picker on mActivity,
     * which delivers the chosen items to listener.
     */
    public void getphoto(Activity mActivity, PictureConfig.OnSelectResultCallback listener) {
        PictureConfig.getInstance().init(getoptions()).openPhoto(mActivity,  listener);
    }
    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * are seen by the next click.
     */
    public void getselectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia;
    }

    /**
     * With cutting on, selectMode becomes 2 and cropping is enabled; with it off, selectMode
     * becomes 1 and cropping is disabled.
     */
    public void setIfcut(boolean ifcut) {
        this.ifcut = ifcut;
        if (ifcut) {
            this.selectMode = 2;
            this.enableCrop = true;
        } else {
            this.selectMode = 1;
            this.enableCrop = false;
        }
    }

    /**
     * true gives type 1, at most 3 items and isVideo true; false gives type 2, one item and
     * isVideo false. isVideo is what getoptions passes to setShowCamera.
     */
    public void setselectType(boolean Type) {
        if (Type) {
            //选择照片
            this.selectType = 1;
            this.maxSelectNum = 3;
            this.isVideo = true;
        } else {
            //选择视频
            this.selectType = 2;
            this.maxSelectNum = 1;
            this.isVideo = false;
        }
    }

    /**
     * Each call builds a new options object from the fields as they are now. The other values are
     * fixed: a 500 by 500 circular crop, a minimum of 0, compress quality 100, four columns, and
     * 10 for both recording-second settings.
     */
    public FunctionOptions getoptions() {
        FunctionOptions options = new FunctionOptions.Builder()
                .setType(selectType)
                .setCropMode(0)
                .setCompress(true)
                .setEnablePixelCompress(true)
                .setEnableQualityCompress(true)
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(0)
                .setSelectMode(selectMode)
                .setShowCamera(isVideo)
                .setEnablePreview(enablePreview)
                .setEnableCrop(enableCrop)
                .setCircularCut(true)
                .setPreviewVideo(isPreviewVideo)
                .setRecordVideoDefinition(1)
                .setRecordVideoSecond(10)
                .setCustomQQ_theme(0)
                .setGif(false)
                .setCropW(500)
                .setCropH(500)
                .setMaxB(100*1012)
                .setPreviewColor(previewColor)
                .setCompleteColor(completeColor)
                .setPreviewBottomBgColor(previewBottomBgColor)
                .setPreviewTopBgColor(previewTopBgColor)
                .setBottomBgColor(bottomBgColor)
                .setGrade(3)
                .setCheckNumMode(true)
                .setCompressQuality(100)
                .setImageSpanCount(4)
                .setVideoS(10)
                .setSelectMedia(selectMedia)
                .setCompressFlag(1)
                .setThemeStyle(themeStyle)
                .setNumComplete(false)
                .setClickVideo(false)
                .setFreeStyleCrop(false)
                .create();
        return options;
    }
}
