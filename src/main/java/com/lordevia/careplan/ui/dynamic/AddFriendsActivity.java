/*
 * Shows members matched against the phone numbers in the device contacts, with a search box and
 * two header entries: one opens the address book and one shares an app link. Once READ_CONTACTS is
 * granted, initView joins the contact numbers into builder and asks GetMemberListImpl for page 1.
 * registerMemerListView then replaces or extends the adapter's list, depending on flag. onRefresh
 * resets to page 1 and onLoadMore steps index up to totalPage, and both share index, flag and
 * builder with parameterMap. The permission answer arrives through a callback, so initView runs
 * again on every resume to pick it up.
 */
package com.lordevia.careplan.ui.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseMemberList;
import com.lordevia.careplan.presenter.impl.AttentionOrEscAttentionImpl;
import com.lordevia.careplan.presenter.impl.GetMemberListImpl;
import com.lordevia.careplan.ui.mine.concern.MineConcernAdapter;
import com.lordevia.careplan.ui.view.AttentionView;
import com.lordevia.careplan.ui.view.MemerListView;
import com.lordevia.careplan.utils.EditTextUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.PhoneNumber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 添加好友页面
 * */
public class AddFriendsActivity extends BaseActivity implements MemerListView, AttentionView, View.OnClickListener, XRecyclerView.LoadingListener {
    public static final String TAG = AddFriendsActivity.class.getName();
    /**
     * Rebuilt in each initView call; this activity receives its callbacks as the AttentionView.
     */
    public AttentionOrEscAttentionImpl attention;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mAddFriends_Rv)
    XRecyclerView mAddFriendsRv;
    private LinearLayout mAddFriendsAddress;
    private LinearLayout mAddFriendsWechat;
    private PowerfulEditText mAddFriendsSearchEdt;
    /**
     * The contact numbers with spaces removed, each followed by a comma; for example, numbers "138
     * 0000" and "139" give "1380000,139,". It is sent as usernames.
     */
    private StringBuffer builder = new StringBuffer();
    private GetMemberListImpl memberList;
    /**
     * The page to request next, starting at 1. Refresh resets it to 1 and each load-more call adds
     * one.
     */
    private int index = 1;
    /**
     * When true, the next response replaces the list, as on the first load or a refresh. When
     * false, the response is appended.
     */
    private boolean flag = true;
    /**
     * Taken from the latest response; onLoadMore stops requesting once index passes it.
     */
    private int totalPage;
    private MineConcernAdapter adapter;
    /**
     * Written only by the permission callback, and false until an answer arrives.
     */
    private boolean isGrantedAll;
    /**
     * The device model read in initView and checked by the share click.
     */
    private String model;
    /**
     * Set in onCreate by installClient and never reset to false.
     */
    private boolean isPackageWei;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriends);
        // The header is inflated against the content view only for its layout params and is not
        // attached, because XRecyclerView adds it as a header. Its child views are therefore
        // looked up inside it rather than bound by ButterKnife.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View headerLayout = LayoutInflater.from(this).inflate(R.layout.addfriends_recyclerview_header,
                (ViewGroup) findViewById(android.R.id.content), false);
        headerLayout.setLayoutParams(lp);
        ButterKnife.bind(this);
        mAddFriendsRv.addHeaderView(headerLayout);
        mAddFriendsSearchEdt = (PowerfulEditText) headerLayout.findViewById(R.id.mAddFriends_Search_Edt);
        mAddFriendsAddress = (LinearLayout) headerLayout.findViewById(R.id.mAddFriends_address);
        mAddFriendsWechat = (LinearLayout) headerLayout.findViewById(R.id.mAddFriends_wechat);
        mAddFriendsAddress.setOnClickListener(this);
        mAddFriendsWechat.setOnClickListener(this);
        // The search action hides the keyboard and opens SearchActivity with the trimmed text
        // under "key". Other editor actions return false, so default handling goes on.
        mAddFriendsSearchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EditTextUtils.hideKeyboard(v.getWindowToken(), AddFriendsActivity.this);
                    String key = mAddFriendsSearchEdt.getText().toString().trim();
                    Intent intent = new Intent(AddFriendsActivity.this, SearchActivity.class);
                    intent.putExtra("key", key);
                    startActivity(intent);
                    handled = true;
                }
                return handled;
            }
        });
        // The permission request starts before initView, but its answer comes through a callback.
        // If the answer is not in yet, initView skips the contact load and the next onResume does
        // it.
        requestPermissionList(this);
        installClient();
        initView();
        initAdaper();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume this rebuilds the presenters and, with permission granted, rereads the
        // contacts and reloads page 1.
        initView();
    }

    private void initAdaper() {
        mAddFriendsRv.setArrowImageView(R.drawable.login_57);
        mAddFriendsRv.setLoadingMoreProgressStyle(4);
        mAddFriendsRv.setRefreshProgressStyle(22);
        // Starts with a null list; registerMemerListView fills it through upList or addList.
        adapter = new MineConcernAdapter(this, null, this);
        mAddFriendsRv.setAdapter(adapter);
        mAddFriendsRv.setLayoutManager(new LinearLayoutManager(this));
        mAddFriendsRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mAddFriendsRv.setLoadingListener(this);
    }

    private void initView() {
        model = android.os.Build.MODEL;
        mTitle.setText(getString(R.string.tianjiahaoyou));
        mGobackImg.setImageResource(R.mipmap.minegoback);
        memberList = new GetMemberListImpl(this);
        // Without permission no request is sent, and the list keeps what it already shows.
        if (isGrantedAll) {
            // Cleared first so that repeated resumes don't append the same numbers again.
            builder.setLength(0);
            List<Contact> phonenumber = Contacts.getQuery().find();
            for (Contact data : phonenumber) {
                if (!(data.getPhoneNumbers().size() == 0) && data.getPhoneNumbers() != null) {
                    for (PhoneNumber list : data.getPhoneNumbers()) {
                        // Spaces are stripped, and every number, the last one included, is
                        // followed by a comma.
                        builder.append("" + list.getNumber().replace(" ", "")).append(",");
                    }
                }
            }
            // Resetting index and flag makes the response replace the list as page 1.
            index = 1;
            flag = true;
            memberList.reisgterStepM(parameterMap());
        }
        attention = new AttentionOrEscAttentionImpl(this);
    }

    /**
     * 好友列表请求参数
     */
    public Map<String, String> parameterMap() {
        // Adds type 4, the current page, a page size of 15 and the joined contact numbers to the
        // application's basic map; for example, after two load-more calls pageNum is "3".
        Map<String, String> params = MyApplication.getInstance().generateBasicMap();
        params.put("type", "4");
        params.put("pageNum", "" + index);
        params.put("pageSize", "15");
        params.put("usernames", String.valueOf(builder));
        return params;
    }

    @OnClick(R.id.mGoback_Lin)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    /**
     * Handles the two header entries whose listeners are set in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mAddFriends_address:
                // Without permission, the click asks for it again instead of opening
                // AddressActivity.
                if (isGrantedAll) {
                    startActivity(new Intent(this, AddressActivity.class));
                } else {
                    requestPermissionList(this);
                }
                break;
            case R.id.mAddFriends_wechat:
                // A matching device model shares straight away without the installed-package
                // check. Other models share only if installClient found the package, and otherwise
                // a toast asks the user to download the client.
                if (model.contains("HUAWEI")) {
                    share(SHARE_MEDIA.WEIXIN);
                } else if (isPackageWei) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.customMsgToastShort(this, "请下载客户端");
                }
                break;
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
        ToastUtil.customMsgToastShort(this, errMsg);
    }

    /**
     * Every share outcome except onStart shows a short toast: success, failure or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.customMsgToastShort(AddFriendsActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.customMsgToastShort(AddFriendsActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.customMsgToastShort(AddFriendsActivity.this, "分享取消");
        }
    };

    private void share(SHARE_MEDIA share_media) {
        // Shares a web link titled with the send_sms string and the app logo as thumbnail, and
        // reports the outcome to umShareListener.
        UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.lordevia.careplan&fromcase=40003");
        web.setTitle(getString(R.string.send_sms));
        web.setThumb(new UMImage(this, R.mipmap.logo));//缩略图
        new ShareAction(AddFriendsActivity.this).setPlatform(share_media).withMedia(web).setCallback(umShareListener).share();
    }

    /**
     * 判断是安装了客户端
     */
    private void installClient() {
        // Scans every installed package for com.tencent.mm. A match sets isPackageWei, and no
        // later entry clears it.
        List<PackageInfo> pinfo = MyApplication.getInstance().getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    isPackageWei = true;
                }
            }
        }
    }

    @Override
    public void registerMemerListView(ResponseMemberList responseMemberList) {
        // Logs the number of items, or 0 when the list is null.
        Log.e(TAG, "" + (responseMemberList.getList() == null ? 0 : responseMemberList.getList().size()));
        // totalPage is taken from every response, so onLoadMore compares against the latest count.
        totalPage = responseMemberList.getTotalPage();
        // A null or empty page turns load more off and leaves the adapter as it is.
        if (responseMemberList.getList() != null && responseMemberList.getList().size() > 0) {
            mAddFriendsRv.setLoadingMoreEnabled(true);
            // flag chooses between replacing the list (page 1) and appending to it (later pages).
            if (flag) {
                adapter.upList(responseMemberList.getList());
                mAddFriendsRv.refreshComplete();
            } else {
                adapter.addList(responseMemberList.getList());
                mAddFriendsRv.loadMoreComplete();
            }
        } else {
            mAddFriendsRv.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void attentionSuccess() {

    }

    @Override
    public void onRefresh() {
        // After 500 ms this resets to page 1 with flag true and requests again. The refresh
        // indicator is closed right away and does not wait for the response.
        mAddFriendsRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                index = 1;
                memberList.reisgterStepM(parameterMap());
                mAddFriendsRv.refreshComplete();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        // After 500 ms this steps index and requests that page only while it is within totalPage.
        // For example, with totalPage 3 the call that makes index 4 just closes the footer.
        // Setting flag to false makes the response append.
        mAddFriendsRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = false;
                index++;
                if (index <= totalPage) {
                    memberList.reisgterStepM(parameterMap());
                } else {
                    mAddFriendsRv.loadMoreComplete();
                }
            }
        }, 500);
    }

    /**
     * Each call subscribes anew. isGrantedAll takes the latest READ_CONTACTS answer, true only when
     * it is granted.
     */
    private void requestPermissionList(AddFriendsActivity paymentActivity) {
        RxPermissions rxPermissions = new RxPermissions(paymentActivity);
        rxPermissions
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            isGrantedAll = true;
                        } else {
                            isGrantedAll = false;
                        }
                    }
                });
    }
}
