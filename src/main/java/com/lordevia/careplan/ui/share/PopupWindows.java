/*
 * Shows a full-screen popup at the bottom of the screen with camera, gallery, video and cancel
 * entries, and sends each choice either to the PictureConfig picker or to CameraActivity. Private
 * fields hold the picker settings. setIfcut switches cropping and also decides the camera path
 * and, when getDialog runs, whether the video entry is visible. setselectType switches between
 * photo and video limits, and getselectMedia supplies items already chosen. For the video entry to
 * match, setIfcut must be called before getDialog. getoptions builds a FunctionOptions from the
 * current fields on every call.
 */
package com.lordevia.careplan.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.lordevia.careplan.ui.dynamic.CameraActivity;
import com.lordevia.careplan.utils.ToastUtil;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PopupWindows extends PopupWindow {
    /**
     * Never assigned in this class, so these three colors reach the picker as 0.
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
     * Overwritten by setselectType: 9 for photos, 1 for video. The camera path keeps whatever the
     * last gallery or video click left.
     */
    private int maxSelectNum = 9;
    /**
     * Items already chosen elsewhere. The gallery and video buttons check only its first element
     * to refuse mixing types.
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

    public PopupWindows(Context context) {
        super(context);
        this.previewColor = ContextCompat.getColor(context, R.color.care);
        this.completeColor = ContextCompat.getColor(context, R.color.care);
        this.themeStyle = ContextCompat.getColor(context, R.color.care);
    }

    /**
     * mSharePopWindow only anchors the popup to its window. listener receives results from the
     * gallery and video pickers, but not from either camera path.
     */
    public void getDialog(Activity activity, View mSharePopWindow, PictureConfig.OnSelectResultCallback listener){
        View view = View.inflate(activity, R.layout.item_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_ins));// 弹出了动画效果
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_2));

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // An empty background drawable lets this focusable, outside-touchable popup be dismissed
        // by a touch outside it or by the back key.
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
        // Visibility is fixed from ifcut when the dialog is built. A later setIfcut changes the
        // camera path, which reads ifcut on click, but not this visibility.
        if (ifcut) {
            bt3.setVisibility( View.GONE );
        }else{
            bt3.setVisibility( View.VISIBLE );
        }
        bt1.setOnClickListener(new View.OnClickListener() {
            // With cutting on, the library camera opens with the current options. Otherwise
            // CameraActivity starts with request code 1, so its result arrives in the calling
            // activity's onActivityResult and not in listener.
            public void onClick(View v) {
                //相机
                if (ifcut) {
                    PictureConfig.getInstance().init(getoptions()).startOpenCamera(activity);

                } else {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    activity.startActivityForResult(intent,1);
                }
                dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册
                setselectType(true);
                //验证选择类型
                if (selectMedia != null && selectMedia.size() != 0) {
                    // Only the first existing item is checked. If it reports not compressed, the
                    // toast about not mixing images and video is shown and no picker opens. A null
                    // or empty list opens the photo picker with up to 9 items.
                    if (!selectMedia.get(0).isCompressed()) {
                        ToastUtil.customMsgToastShort(activity,"不能同时上传图片和视频");
                        PopupWindows.this.dismiss();
                    } else {
                        getphoto(activity, listener);
                        PopupWindows.this.dismiss();
                    }

                } else {
                    getphoto(activity, listener);
                    PopupWindows.this.dismiss();
                }
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //视频
                setselectType(false);
                if (selectMedia != null && selectMedia.size() != 0) {
                    // This mirrors the gallery check. Example: a list holding one item that
                    // reports compressed gives the toast and no picker; an empty list opens the
                    // picker with type 2 and one item.
                    if (selectMedia.get(0).isCompressed()) {
                        ToastUtil.customMsgToastShort(activity,"不能同时上传图片和视频");
                        PopupWindows.this.dismiss();
                    } else {
                        getphoto(activity, listener);
                        PopupWindows.this.dismiss();
                    }
                } else {
                    getphoto(activity, listener);
                    PopupWindows.this.dismiss();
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
     * Builds fresh options from the current fields and opens the picker on mActivity, which
     * delivers the chosen items to listener.
     */
    public void getphoto(Activity mActivity, PictureConfig.OnSelectResultCallback listener) {
        PictureConfig.getInstance().init(getoptions()).openPhoto(mActivity,  listener);
    }
    /**
     * Stores the caller's list reference itself, so the next click sees any later changes to that
     * list.
     */
    public void getselectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia;
    }

    /**
     * With cutting on, selectMode becomes 2 and cropping is enabled. ifcut is also read by
     * getDialog and the camera button.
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
     * true gives type 1, up to 9 items and isVideo true; false gives type 2, one item and isVideo
     * false. getoptions passes isVideo to setShowCamera.
     */
    public void setselectType(boolean Type) {
        if (Type) {
            //选择照片
            this.selectType = 1;
            this.maxSelectNum = 9;
            this.isVideo = true;
        } else {
            //选择视频
            this.selectType = 2;
            this.maxSelectNum = 1;
            this.isVideo = false;
        }
    }

    /**
     * Each call creates a new builder from the fields as they are now. Crop size 500 by 500,
     * circular cut, a minimum of 0 and compress quality 100 are fixed.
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
