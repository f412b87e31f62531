/*
 * Fills one row per goods user from beanList, which only upList changes, and on each tap builds an
 * Intent for BindingUserActivity from that row's fields. The adapter keeps its own list and copies
 * elements into it, so later edits to the caller's list do not show until upList runs again.
 */
package com.lordevia.careplan.ui.binding.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseGoods_user;
import com.lordevia.careplan.ui.binding.BindingUserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the goods users of the account, one name per row. A tap opens the user's summary
 * (BindingUserActivity, type "1"). Rows come only from upList.
 */
public class BindingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<ResponseGoods_user> beanList = new ArrayList<>();

    /**
     * The constructor keeps only the context; the list argument is not stored.
     */
    public BindingAdapter(Context context, List<ResponseGoods_user> beanList) {
        this.context = context;
    }

    /**
     * Replaces every row and redraws the whole list. A null argument leaves the adapter empty.
     */
    public void upList(List<ResponseGoods_user> beanList) {
        // Clearing before adding means that upList(null) or an empty list empties the rows; three
        // rows followed by upList(null) leave zero.
        this.beanList.clear();
        if (beanList != null) {
            this.beanList.addAll(beanList);
        }
        // notifyDataSetChanged rebinds every visible row, with no per-item animation.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.binding_adapter_user_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // user is final so the click listener below can use it; the listener is set again on each
        // bind, so a recycled row never keeps the previous user's tap target.
        final ResponseGoods_user user = beanList.get(position);
        ViewHolder myholder = (ViewHolder) holder;
        myholder.mUserNameTv.setText(user.getName());
        myholder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras BindingUserActivity reads in type "1"; the goods user's id is both
                // user_id and u_id.
                Intent intent = new Intent(context, BindingUserActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("name", user.getName());
                intent.putExtra("sex", user.getSex());
                intent.putExtra("birthday", user.getBirthday());
                intent.putExtra("identity_num", user.getIdentity_num());
                // The empty-string prefix turns the int id into a String extra, so the receiver
                // must read it as a string.
                intent.putExtra("u_id", "" + user.getId());
                intent.putExtra("user_id", "" + user.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View item;
        TextView mUserNameTv;

        ViewHolder(View view) {
            super(view);
            item = view;
            // The name view is looked up once per holder and reused on every later bind of that
            // holder.
            mUserNameTv = (TextView) view.findViewById(R.id.mUser_name_tv);
        }
    }
}
