/*
 * Searches members by a keyword taken from the launching intent and lists the results in a
 * pull-to-refresh list, either replacing the list or appending pages to it. The first search runs
 * from onCreate. Later searches run from the keyboard search action, pull to refresh and load
 * more. Each one builds its request through paraSouMap, which reads the shared page counter index,
 * so callers set index and flag first. Results handed to registerMemerListView either fill the
 * list or show the empty frame, and they record totalPage, which bounds load more.
 */
package com.lordevia.careplan.ui.dynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.lordevia.careplan.view.RecycleViewDivider;
import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.PhoneNumber;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;
import java.util.Map;

/**
 * 朋友搜索
 */
public class SearchActivity extends BaseActivity implements MemerListView, AttentionView, XRecyclerView.LoadingListener {
    @BindView(R.id.mAddFriends_Rv)
    XRecyclerView mAddFriendsRv;
    @BindView(R.id.mSear_Edt)
    PowerfulEditText mSear_Edt;
    @BindView(R.id.mSear_Flt)
    FrameLayout mSear_Flt;
    private int index = 1;//页码
    private GetMemberListImpl memberList;
    private MineConcernAdapter adapter;//查询结果适配器
    public AttentionOrEscAttentionImpl attention;//取关
    private int totalPage;//总页数
    private StringBuffer builder = new StringBuffer();//通讯录电话号码，逗号分隔

    /**
     * ButterKnife.bind has to run before both init methods, because they use the bound view
     * fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        intiView();
        initAdaper();
    }

    /**
     * 控件相关
     */
    private void intiView() {
        // The launching intent must carry a "key" string extra; if it is missing, key is null and
        // key.length() throws.
        String key = getIntent().getStringExtra("key");
        mSear_Edt.setText(key);
        mSear_Edt.setSelection(key.length());//光标移到末尾
        //添加进行判断的数据
        List<Contact> contacts = Contacts.getQuery().find();
        // Gathers every phone number of every device contact into builder, with spaces removed and
        // each number followed by a comma, so "12 34" becomes "1234,".
        for (Contact data : contacts) {
            if (data.getPhoneNumbers().size() != 0 && data.getPhoneNumbers() != null) {
                for (PhoneNumber phone : data.getPhoneNumbers()) {
                    builder.append("")
                            .append(phone.getNumber().replace(" ", "")).
                            append(",");
                }
            }
        }
        memberList = new GetMemberListImpl(this);//查询
        // The first search sends the intent keyword with all whitespace removed, as page 1,
        // because index starts at 1.
        memberList.reisgterStepM(paraSouMap(key.replaceAll("\\s", "")));
        attention = new AttentionOrEscAttentionImpl(this);
        /**
         * 输入框键盘的监听
         */
        mSear_Edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // lets their default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索内容trim()去掉空格，再匹配正则去掉所有空白符(包含空格、换行、制表符)
                    String trim = mSear_Edt.getText().toString().trim().replaceAll("\\s", "");
                    // A new search resets to a replacing first page; otherwise its results would
                    // be appended after the pages of the previous query.
                    flag = true;
                    index = 1;
                    memberList.reisgterStepM(paraSouMap(trim));
                    //软键盘消失
                    EditTextUtils.hideKeyboard(v.getWindowToken(), SearchActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdaper() {
        mAddFriendsRv.setArrowImageView(R.drawable.login_57);// 刷新头部的箭头
        mAddFriendsRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);// 刷新头部的风格
        adapter = new MineConcernAdapter(this,null,this);
        mAddFriendsRv.setAdapter(adapter);
        mAddFriendsRv.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        mAddFriendsRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mAddFriendsRv.setLoadingListener(this);//回调
    }

    /**
     * 参数
     * 查询的参数
     *
     * @return
     */
    public Map<String, String> paraSouMap(String parameter) {
        // Starts from the base parameter map from MyApplication and adds the keyword and paging.
        // pageNum is read from the current index, so the caller must update index before calling.
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("key", parameter);
        map.put("type", "4");
        map.put("pageNum", index + "");
        map.put("pageSize", "15");
        map.put("usernames", "");
        return map;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void registerMemerListView(ResponseMemberList responseMemberList) {
        // totalPage is stored from every response and is the upper bound checked in onLoadMore.
        totalPage = responseMemberList.getTotalPage();//总页数
        // A non-empty page shows the list and re-enables load more, and flag decides whether the
        // page replaces the list (search or refresh) or is appended (load more). An empty or
        // missing list shows the empty frame and turns load more off, even when a load-more
        // request returned it.
        if (responseMemberList.getList() != null && responseMemberList.getList().size() > 0) {
            mAddFriendsRv.setVisibility(View.VISIBLE);
            mSear_Flt.setVisibility(View.GONE);
            mAddFriendsRv.setLoadingMoreEnabled(true);
            if (flag) {
                adapter.upList(responseMemberList.getList());
                mAddFriendsRv.refreshComplete();
            } else {
                adapter.addList(responseMemberList.getList());
                mAddFriendsRv.loadMoreComplete();
            }
        } else {
            mSear_Flt.setVisibility(View.VISIBLE);
            mAddFriendsRv.setVisibility(View.GONE);
            mAddFriendsRv.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void attentionSuccess() {

    }

    /**
     * True means the next result replaces the list and false means it is appended. onRefresh,
     * onLoadMore and a new search set it before each request.
     */
    private boolean flag = true;//刷新加载标识

    @Override
    public void onRefresh() {
        // Waits 500 ms on the list's handler, then resets to page 1 and reissues the current text
        // with whitespace removed as a replacing search.
        mAddFriendsRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                index = 1;
                memberList.reisgterStepM(paraSouMap(mSear_Edt.getText().toString().trim().replaceAll("\\s", "")));
                mAddFriendsRv.refreshComplete();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        mAddFriendsRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // index is advanced first and stepped back when it passes totalPage, so it keeps
                // pointing at the last loaded page. With totalPage 3 and index 3, it becomes 4, is
                // set back to 3, and the spinner stops without a request. Before any response
                // totalPage is 0, so every load more stops here.
                flag = false;
                index += 1;
                if (index > totalPage) {
                    index -= 1;
                    mAddFriendsRv.loadMoreComplete();
                    return;
                } else {
                    memberList.reisgterStepM(paraSouMap(mSear_Edt.getText().toString().trim().replaceAll("\\s", "")));
                }
            }
        }, 500);
    }
}
