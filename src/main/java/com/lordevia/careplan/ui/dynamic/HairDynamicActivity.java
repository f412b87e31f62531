/*
 * Lets the user compose and publish a post made of text, up to nine images or a single video, an
 * optional family plan and mentioned users. Media arrive through the PopupWindows picker callback
 * or through an activity result with request code 1. The plan arrives on request code 0 and
 * mentions on request code 2. On publish, each selected file is uploaded to Qiniu with the token
 * held in `token`, and its returned key is appended to `buffer`. When the count of finished
 * uploads equals the number of selected items, parameterMap builds the request and
 * PublishDynamicImpl sends it; a text-only post skips uploading and is sent with type "3".
 */
package com.lordevia.careplan.ui.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.GetQiNiuBean;
import com.lordevia.careplan.presenter.impl.GetQiniuTokenImpl;
import com.lordevia.careplan.presenter.impl.PublishDynamicImpl;
import com.lordevia.careplan.ui.dynamic.adapter.GridImageAdapter;
import com.lordevia.careplan.ui.main.fragment.MainFragment;
import com.lordevia.careplan.ui.share.PopupWindows;
import com.lordevia.careplan.ui.view.GetQiniuTokenView;
import com.lordevia.careplan.ui.view.PublishDynamicView;
import com.lordevia.careplan.utils.ConstantValues;
import com.lordevia.careplan.utils.EditTextUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.luck.picture.lib.model.PictureConfig;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to layout changes of the root view to react to the soft keyboard, and receives the
 * publish and Qiniu token results as their presenters' view.
 */
public class HairDynamicActivity extends BaseActivity implements View.OnLayoutChangeListener, PublishDynamicView,GetQiniuTokenView {
    private static final String TAG = MainFragment.class.getSimpleName();
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mHair_status)
    CheckBox mHairStatus;
    @BindView(R.id.mHair_edt)
    EditText mHairEdt;
    @BindView(R.id.mHair_it)
    RelativeLayout mHairIt;
    @BindView(R.id.mHair_label)
    LinearLayout mHairLabel;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.tv_right_operation)
    TextView mBaoCunTv;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mHair_Lin2)
    LinearLayout mHairLin2;
    @BindView(R.id.mHair_photo)
    RelativeLayout mHairPhoto;
    @BindView(R.id.mHair_plan_tv)
    TextView mHairPlanTv;
    private boolean flag = true;
    /**
     * Current media list, handed to the adapter with setList. resultCallback replaces it with a
     * new list object, so the adapter must be given the list again after that.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    private int screenHeight = 0; //屏幕高度
    /**
     * One fifth of the screen height, used by onLayoutChange as the jump in layout bottom that
     * counts as the keyboard opening or closing. For example, 1920 / 5 = 384.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度
    private int selectType = 1; //1 图片, 2 视频
    private View activityRootView;
    private PopupWindows popupWindows;
    /**
     * is_publish is 1 for public and 0 for private, and stays 0 until the checkbox is toggled; pid
     * is 0 until a plan is chosen.
     */
    private int push_target, pid, is_publish;
    private GridImageAdapter adapter;
    private String path;
    private PublishDynamicImpl publishDynamic;
    /**
     * Comma-terminated list of the Qiniu keys uploaded in the current publish, such as "k1,k2,".
     * parameterMap removes the last comma in place.
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Collects the "mid" values returned from the mention screen. parameterMap sends it without
     * its last character as push_target.
     */
    private StringBuffer bufferUserId = new StringBuffer();
    //七牛云
    private UploadManager uploadManager;
    private GetQiniuTokenImpl qiniuToken;
    private String token;
    /**
     * Count of successful uploads in the current publish. It is reset when publish is tapped and
     * after a successful publish.
     */
    private int index = 0;
    private boolean isVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hairdynamic);
        // Views must be bound before initView and initAdapter, because both use the bound fields.
        ButterKnife.bind(this);
        initView();
        initAdapter();
    }

    private void initAdapter() {
        // Four-column grid for the selected media thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(HairDynamicActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(HairDynamicActivity.this, onAddPicClickListener);
        adapter.setList(selectMedia);
        recycler.setAdapter(adapter);
        // Preview depends on the current selectType. Images open the gallery preview at the tapped
        // position with the whole list, and a video plays the path of the tapped item.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //预览图片或视频
                switch (selectType) {
                    case 1:
                        PictureConfig.getInstance().externalPicturePreview(HairDynamicActivity.this, position, selectMedia);
                        break;
                    case 2:
                        if (selectMedia.size() > 0) {
                            PictureConfig.getInstance().externalPictureVideo(HairDynamicActivity.this, selectMedia.get(position).getPath());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //获取七牛云
        qiniuToken = new GetQiniuTokenImpl(this);
        // The token comes back through getQiniuToken; uploads started before then run with a null
        // token.
        qiniuToken.reisgterStepK();
    }


    private void initView() {
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mTitle.setText(R.string.fadongtai);
        mBaoCunTv.setText(R.string.fabu);
        mBaoCunLin.setVisibility(View.VISIBLE);
        popupWindows = new PopupWindows(HairDynamicActivity.this);
        popupWindows.setIfcut(false);
        activityRootView = findViewById(R.id.mHair_Lin);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // For example, a 1920-pixel screen gives a threshold of 384.
        keyHeight = screenHeight / 5;
        publishDynamic = new PublishDynamicImpl(this);
        //点击时的监听事件
        mHairStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mHairStatus.setTextColor(getResources().getColor(R.color.dialog_tv));
                    mHairStatus.setText(R.string.gongkai);
                    is_publish = 1;
                } else {
                    mHairStatus.setTextColor(getResources().getColor(R.color.care));
                    mHairStatus.setText(R.string.simi);
                    is_publish = 0;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard detection starts here and works through onLayoutChange resizing mHairLin2.
        activityRootView.addOnLayoutChangeListener(this);
    }

    @OnClick({R.id.mGoback_Lin, R.id.mHair_photo, R.id.mHair_it, R.id.mHair_label, R.id.mBaoCun_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mHair_photo:
                //跳转到相册选择
                if (selectMedia.size() <= 8) {
                    EditTextUtils.hideKeyboard(mHairEdt.getWindowToken(), this);
                    popupWindows.getselectMedia(selectMedia);
                    popupWindows.getDialog(HairDynamicActivity.this, recycler, resultCallback);
                } else {
                    ToastUtil.customMsgToastShort(this, "您最多只能选择9张图片");
                }
                break;
            case R.id.mHair_it:
                //跳转到接关注的页面
                Intent intent = new Intent(this, DynamicFamilyActivity.class);
                // Request code 2 matches the mention branch of onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.mHair_label:
                //家庭计划的列表
                Intent intent2 = new Intent(this, AddFamilyPlanActivity.class);
                // Request code 0 matches the plan branch of onActivityResult.
                startActivityForResult(intent2, 0);
                break;
            case R.id.mBaoCun_Lin:
                //点击完成的时候传值
                buffer.delete(0, buffer.length());
                index = 0;
                // Each upload runs asynchronously. An uncompressed item, such as a video, sends
                // its original path with type "2", and a compressed image sends its compressed
                // path with type "1". The request is sent with the type of whichever upload
                // finishes last.
                for (LocalMedia media : selectMedia) {
                    if (!media.isCompressed()) {//未压缩
                        //未压缩上传的是原地址
                        goQiNiu(media.getPath(), "2");
                    } else {
                        //压缩过就用压缩后的地址
                        goQiNiu(media.getCompressPath(), "1");
                    }
                }
                //上传文字
                int size = selectMedia.size();
                String context = mHairEdt.getText().toString().toString();
                // With no media nothing is uploaded, so buffer stays empty and only the text is
                // sent as type "3".
                if (!TextUtils.isEmpty(context) &&
                        size == 0 && "".equals(buffer.toString())) {
                    //表示只有文字
                    flag = false;
                    publishDynamic.publishDynamic(parameterMap("3"));
                    flag = true;
                }
                if (size == 0 && !"".equals(buffer.toString())) {
                    publishDynamic.publishDynamic(parameterMap("3"));
                }
                break;
        }
    }


    /**
     * Delete taps (types 0 and 1) remove the item at that position. Once the list is empty, the
     * picker allows choosing a media type again and the add-photo button is shown.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0:
                case 1:
                    //删除该项
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    if (adapter.list.size() == 0) {
                        popupWindows.setselectType(true);
                        mHairPhoto.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
    /**
     * 图片回调方法
     */
    public PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Expects at least one item, because the first item decides below whether the
            // selection is images or a video.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            LocalMedia media = resultList.get(0);
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                media.getCutPath();
            } else if ((!media.isCompressed() && !(media.isCut() && media.isCompressed()))) {
                // 原图
                media.getPath();
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                media.getCompressPath();
            }
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
            // A compressed first item means images, allowing nine with the add button shown.
            // Otherwise it is treated as a video, limited to one, and the add button is hidden.
            if (resultList.get(0).isCompressed()) {
                selectType = 1;
                adapter.setSelectMax(9);
                mHairPhoto.setVisibility(View.VISIBLE);
            } else {
                // 视频
                selectType = 2;
                // 视频只能选一个
                adapter.setSelectMax(1);
                mHairPhoto.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSelectSuccess(LocalMedia media) {
            // Appends a single pick to the current list rather than replacing it.
            selectMedia.add(media);
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
    /***
     * 上传需要的字段
     */
    public Map<String, String> parameterMap(String type) {
        // Starts from the application's shared base parameters and adds the post fields to them.
        Map<String, String> params = MyApplication.getInstance().generateBasicMap();
        params.put("is_publish", String.valueOf(is_publish));
        params.put("type", type);
        /**
         * 选填
         */
        if (!TextUtils.isEmpty(String.valueOf(pid)))
            params.put("p_id", String.valueOf(pid));
        if (!TextUtils.isEmpty(bufferUserId.toString())) {
            params.put("push_target", bufferUserId.substring(0, bufferUserId.length() - 1));
        }
        if (!TextUtils.isEmpty(buffer.toString())) {
            // Trims buffer itself, for example "k1,k2," becomes "k1,k2", so after this call buffer
            // no longer ends in a comma.
            buffer.deleteCharAt(buffer.length() - 1);
            params.put("files", String.valueOf(buffer));
        }
        String context = mHairEdt.getText().toString().trim();
        // The text is trimmed and then URL-encoded before it is put under "context".
        String finalUser = ConstantValues.toURLEncoded(context);
        params.put("context", finalUser);
        return params;
    }

    /***
     * 接收返回的消息
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Plan picker result: a result code of 0 gives the plan title to show and the pid that is
        // sent as p_id.
        if (requestCode == 0 && data != null) {
            if (resultCode == 0) {
                String title = data.getStringExtra("title");
                pid = data.getExtras().getInt("pid");
                mHairPlanTv.setText(title);
            }
        } else if (requestCode == 1 && data != null) {
            if (resultCode == 1) {
                path = data.getStringExtra("path");
                if (path != null) {
                    isVideo = data.getExtras().getBoolean("isVideo");
                    // A video replaces everything. It is stored as a single uncompressed item of
                    // type 2, so publish uploads its original path with type "2", and the add
                    // button is hidden.
                    if (isVideo) {
                        selectType = 2;
                        selectMedia.clear();
                        adapter.notifyItemRemoved(0);
                        // 视频只加一个
                        LocalMedia select = new LocalMedia();
                        select.setPath(path);
                        select.setType(2);
                        select.setCompressed(false);
                        selectMedia.add(select);
                        adapter.setSelectMax(1);
                        adapter.setList(selectMedia);
                        adapter.notifyDataSetChanged();
                        mHairPhoto.setVisibility(View.GONE);
                    } else {
                        selectType = 1;
                        LocalMedia select = new LocalMedia();
                        // An image is marked as compressed, with its path also used as the
                        // compressed path, so publish uploads it with type "1". It is added only
                        // while fewer than nine items exist.
                        if (selectMedia.size() <= 8) {
                            select.setCompressPath(path);
                            select.setPath(path);
                            select.setType(1);
                            select.setCompressed(true);
                            selectMedia.add(select);
                            adapter.setSelectMax(9);
                            adapter.setList(selectMedia);
                            adapter.notifyDataSetChanged();
                        }
                        mHairPhoto.setVisibility(View.VISIBLE);
                    }
                }
            }
            //接收@的名字
        } else if (requestCode == 2 && data != null && resultCode == 2) {
            // Adds the mentioned user's id for push_target and appends the name to the trimmed
            // text.
            bufferUserId.append(data.getStringExtra("mid"));
            String name = data.getStringExtra("name");
            String context = mHairEdt.getText().toString().trim();
            mHairEdt.setText(context + name);
            flag = true;
        }
    }

    /****
     * 软件盘弹起后所占屏幕高度
     ***/
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The layout bottom shrinking by more than keyHeight means the keyboard opened, so
        // mHairLin2 is capped at keyHeight. Growing by more than keyHeight means it closed, so
        // wrap-content is restored. A bottom of zero, as on first layout, is ignored. For example,
        // with keyHeight 384, a bottom moving from 1920 to 1100 drops 820 and caps the panel.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHairLin2.getLayoutParams();
            params.height = keyHeight;
            mHairLin2.setLayoutParams(params);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHairLin2.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            mHairLin2.setLayoutParams(params);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showError(String errMsg) {
        // Logs the presenter's message and shows it to the user.
        Log.e(TAG, "showError: " + errMsg );
        ToastUtil.customMsgToastShort(HairDynamicActivity.this, errMsg);
    }

    @Override
    public void publishDynamicView() {
        // Resets the upload state so that a later publish starts from no keys.
        buffer.delete(0, buffer.length());
        index = 0;
        ToastUtil.customMsgToastShort(HairDynamicActivity.this, "发布成功");
        // Closes half a second after the toast, returning result code 0 with "tongzhi" set to 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //通知动态界面刷新数据
                Intent intent = new Intent();
                intent.putExtra("tongzhi", 0);
                setResult(0, intent);
                finish();
            }
        }, 500);
    }

    @Override
    public void getQiniuToken(GetQiNiuBean getQiNiuBean) {
        // Every later goQiNiu call uses this token.
        token = getQiNiuBean.getToken();
    }


    /***
     * 上传七牛云
     */
    private void goQiNiu(String path, final String type) {
        // Builds a new UploadManager on each call, with the upload zone picked automatically.
        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone)
                .build();
        uploadManager = new UploadManager(config);
        File file = new File(path);
        // No key is passed, so the stored name is read back from the response's "key" field.
        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // On status 200, the key and a comma are appended and the counter advances. When
                // the counter equals selectMedia.size(), this call's type is used to publish. A
                // failed upload only shows a toast and does not advance the counter, so that
                // publish attempt is never sent.
                if (info.statusCode == 200) {//上传成功
                    try {
                        buffer.append(res.getString("key"))
                                .append(",");
                        index++;
                        if (index == selectMedia.size()) {//判读次数和最终的集合长度一致的时候上传
                            publishDynamic.publishDynamic(parameterMap(type));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {//上传失败
                    ToastUtil.customMsgToastShort(HairDynamicActivity.this, "上传失败");
                }

            }
        }, null);
    }

}
