/*
 * Screen for submitting a completion entry: the user types a description, picks up to three
 * images, and taps submit. A Qiniu upload token is requested once when the grid is set up and
 * stored by getQiniuToken. On submit, each selected image's compressed file is uploaded, and each
 * successful upload appends its returned key plus a comma to a shared buffer and increments a
 * shared counter. When the counter reaches the selection size, or at once when nothing is
 * selected, parameterMap builds the request and GetWanChengPian sends it. getWancheng then resets
 * the buffer and counter and closes the screen after a short delay.
 */
package com.lordevia.careplan.ui.dynamic;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.lordevia.careplan.presenter.impl.GetWanChengPian;
import com.lordevia.careplan.ui.dynamic.adapter.GridImageAdapter;
import com.lordevia.careplan.ui.share.PopupFix;
import com.lordevia.careplan.ui.view.GetQiniuTokenView;
import com.lordevia.careplan.ui.view.GetWanCheng;
import com.lordevia.careplan.utils.ConstantValues;
import com.lordevia.careplan.utils.LoadingDialogUtil;
import com.lordevia.careplan.utils.MySharePreference;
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

public class FixActivity extends BaseActivity implements GetQiniuTokenView,GetWanCheng {
    @BindView(R.id.mCheck_Tv)
    TextView mCheckTv;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mVote_relat)
    RelativeLayout mVoteRelat;
    @BindView(R.id.mFix_edt)
    EditText mFixEdt;
    @BindView(R.id.mHair_photo)
    RelativeLayout mHairPhoto;
    @BindView(R.id.mFix_Lin2)
    LinearLayout mFixLin2;
    @BindView(R.id.mMicro_relative)
    RelativeLayout mMicroRelative;
    @BindView(R.id.mMicrop_lin)
    LinearLayout mMicropLin;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    /**
     * Shared with the adapter and the picker popup. It is replaced outright when the picker
     * returns a list, and appended to by single captures and by the request-code-6 result.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private GridImageAdapter adapter;
    private PopupFix popupWindows;
    /**
     * 1 makes grid taps open the image preview and 2 the video player; only 1 is ever assigned in
     * this class.
     */
    private int selectType = 1;
    private GetQiniuTokenImpl qiniuToken;
    private UploadManager uploadManager;
    /**
     * Qiniu upload token, null until getQiniuToken delivers it; goQiNiu reads whatever it holds at
     * upload time.
     */
    private String token;
    private Dialog dialog;
    /**
     * Comma-terminated list of uploaded keys. For example, after two uploads it holds "k1,k2,",
     * and parameterMap trims the final comma.
     */
    private StringBuffer buffer=new StringBuffer();
    /**
     * Count of successful uploads in the current submit, compared against selectMedia.size() to
     * detect the last one.
     */
    private int index = 0;
    /**
     * Ids read from the launching intent and sent as d_id and c_id.
     */
    private String did,cid;
    private GetWanChengPian getWanChengPian;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix);
        ButterKnife.bind(this);
        intiView();
        initAdapter();
    }

    private void intiView() {
        popupWindows = new PopupFix(this);
        getWanChengPian = new GetWanChengPian(this);
        Intent intent = getIntent();
        did = intent.getStringExtra("did");
        cid = intent.getStringExtra("cid");
    }
    /**
     * Builds the submit request on top of the app's basic map. u_id and m_id both carry the stored
     * user id, and the description is trimmed and URL-encoded before it is sent as desc.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = MyApplication.getInstance().generateBasicMap();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("d_id", did);
        params.put("c_id", cid);
        // Trims the trailing comma in place, so "k1,k2," becomes "k1,k2". Because the buffer
        // itself is changed, each extra call removes one more character. The file entry is left
        // out when no keys were collected.
        if (!TextUtils.isEmpty(buffer.toString())) {
            buffer.deleteCharAt(buffer.length() - 1);
            params.put("file", String.valueOf(buffer));
        }
        String trim = mFixEdt.getText().toString().trim();
        String s = ConstantValues.toURLEncoded(trim);
        params.put("desc",s );
        return params;
    }

    @OnClick({R.id.mHair_photo,R.id.mMicrop_lin,R.id.mGoback_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mMicrop_lin:
                // With nothing typed and nothing selected, the request is still sent, carrying
                // only the ids and an empty desc.
                if (TextUtils.isEmpty(mFixEdt.getText().toString().trim()) && selectMedia.size() == 0) {
                    dialog = LoadingDialogUtil.showLogin(this, R.string.loadingfabumation);
                    getWanChengPian.reisgterStepM(parameterMap());
                } else {
                    dialog = LoadingDialogUtil.showLogin(this, R.string.loadingfabumation);
                    // Clears the keys and counter from any earlier attempt, so index counts only
                    // this round's uploads.
                    buffer.delete(0, buffer.length());
                    index = 0;
                    // Uploads are started one after another without waiting. The request is sent
                    // from the completion of the last successful one, so keys land in the buffer
                    // in completion order.
                    for (LocalMedia localMedia : selectMedia) {
                        goQiNiu(localMedia.getCompressPath());
                    }
                    // Text with no images has no upload to trigger the request, so it is sent
                    // here.
                    if (selectMedia.size() == 0) {
                        getWanChengPian.reisgterStepM(parameterMap());
                    }
                }
                break;
            case R.id.mHair_photo:
                //调用相册
                if (selectMedia.size() <= 2) {
                    popupWindows.getselectMedia(selectMedia);
                    popupWindows.getDialog(this, recycler, resultCallback);
                } else {
                    ToastUtil.customMsgToastShort(this, "您最多只能选择3张图片");
                }
                break;
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    private void initAdapter() {
        // Four-column vertical grid for the selected images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectMedia);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                switch (selectType) {
                    case 1:
                        //预览图片
                        PictureConfig.getInstance().externalPicturePreview(FixActivity.this, position, selectMedia);
                        break;
                    case 2:
                        //预览视频
                        if (selectMedia.size() > 0) {
                            PictureConfig.getInstance().externalPictureVideo(FixActivity.this, selectMedia.get(position).getPath());
                        }
                        break;
                }
            }
        });
        // The token is requested once, here; the reply arrives through getQiniuToken.
        qiniuToken = new GetQiniuTokenImpl(this);
        qiniuToken.reisgterStepK();
    }

    //相册选择结果回调
    public PictureConfig.OnSelectResultCallback resultCallback=new PictureConfig.OnSelectResultCallback() {

        // Picker result: selectMedia now refers to the returned list, which is handed to the
        // adapter and redrawn.
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            //图片回调
            selectMedia = resultList;
            LocalMedia media = resultList.get(0);

            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }else {
                selectType = 1;
                adapter.setSelectMax(3);
                mHairPhoto.setVisibility(View.VISIBLE);
            }
        }

        // A single capture result is appended to the current list instead of replacing it.
        @Override
        public void onSelectSuccess(LocalMedia media) {
            //视频，音频，拍照回调
            selectMedia.add(media);
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//自定义的点击事件
            //点击回调：移除该图片
            switch (type) {
                // Types 0 and 1 both remove the tapped item. When the adapter's list becomes
                // empty, the popup's select type is reset and the add button is shown again.
                case 0:
                case 1:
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 6 returns a serializable list under select_result, which is
                // appended to the current selection.
                case 6://二级回调判断
                    if (data != null) {
                        List<LocalMedia> listMedia = (List<LocalMedia>) data.getSerializableExtra("select_result");
                        selectMedia.addAll(listMedia);
                        if (selectMedia != null) {
                            adapter.setList(selectMedia);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // dialog is only assigned when submit is tapped.
        dialog.dismiss();
    }

    /**
     * Any error shows a "publish failed" toast and closes the progress dialog; the raw message
     * goes to the log.
     */
    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "发布失败");
        dialog.dismiss();
        Log.i("TAG", "showError: "+errMsg);
    }


    @Override
    public void getQiniuToken(GetQiNiuBean getQiNiuBean) {
        token = getQiNiuBean.getToken();
    }

    /**
     * Uploads one file with a new UploadManager on each call, using automatic zone selection. The
     * key is passed as null, so the stored key is read back from the response JSON.
     */
    private void goQiNiu(String path) {
        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone)
                .build();
        uploadManager = new UploadManager(config);
        File file = new File(path);
        uploadManager.put(file, null, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Only HTTP 200 counts toward index. A failed upload shows a toast and
                        // closes the dialog, and because index then never reaches the selection
                        // size, the request is not sent.
                        if (info.statusCode==200){
                            try {
                                buffer.append(res.getString("key")).append(",");
                                index++;
                                // 所有图片上传完成后再提交
                                if (index == selectMedia.size()) {
                                    getWanChengPian.reisgterStepM(parameterMap());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dialog.dismiss();
                            }
                        }else {
                            ToastUtil.customMsgToastShort(FixActivity.this, "上传失败");
                            dialog.dismiss();
                        }
                    }
                }, null
        );
    }

    /**
     * Success resets the shared upload state, so a later submit starts clean.
     */
    @Override
    public void getWancheng() {
        buffer.delete(0,buffer.length());
        index=0;
        ToastUtil.customMsgToastShort(FixActivity.this, "发布成功");
        dialog.dismiss();
        final Handler handler=new Handler();
        // After 500 ms the screen sets result code 0 with the extra tongzhi=0 and finishes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent1 = new Intent();
                intent1.putExtra("tongzhi",0);
                setResult(0,intent1);
                finish();
            }
        },500);

    }
}
