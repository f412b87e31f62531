/*
 * RecyclerView adapter for a list of invitations. upList loads the items, and onBindViewHolder
 * fills each row and attaches refuse and accept handlers. Each handler sends a request through the
 * owning InviteFragment's invitation object and then reports to an InvitationInterface callback.
 * The request parameters come from parameterMap(), which reads the adapter-wide id field that each
 * handler sets just before building the map. setInvitationInterface must be called before any
 * button is tapped, since the handlers call the interface directly.
 */
package com.lordevia.careplan.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseInvitationList;
import com.lordevia.careplan.ui.message.fragment.InviteFragment;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.lordevia.careplan.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = InviteAdapter.class.getName();
    /**
     * The adapter's own backing list, which is filled only through upList, so rows appear only
     * after the first upList call.
     */
    private List<ResponseInvitationList> List = new ArrayList<>();
    private Context context ;
    private InviteFragment inviteFragment;
    private InvitationInterface invitationInterface;
    /**
     * Invitation id for the next request; a row's button handler writes it right before
     * parameterMap() reads it.
     */
    private int   id;
    public void setInvitationInterface(InvitationInterface invitationInterface) {
        this.invitationInterface = invitationInterface;
    }

    public InviteAdapter(Context context, List<ResponseInvitationList> List, InviteFragment inviteFragment) {
        this.context = context;
        this.inviteFragment = inviteFragment;
    }

    /**
     * Copies into the adapter's list instead of keeping mList, so later changes to the caller's
     * list don't show until upList runs again; a null argument empties the list.
     */
    public void upList(List<ResponseInvitationList> mList) {
        List.clear();
        if (mList != null) {
            List.addAll(mList);
        }
       notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inviter_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ResponseInvitationList list = List.get(position);
        final ViewHolder myholder = (ViewHolder) holder;
        Glide.with(context).load(list.getInvited_head())
                .centerCrop()
                .bitmapTransform(new GlideRoundTransform(context))
                .placeholder(R.drawable.user_image)
                .into(myholder.mInviterPicItemImg);
        // The divider is hidden only for the first row and explicitly shown otherwise, because a
        // recycled holder may have been used at position 0.
        if (position == 0) {
            myholder.mMessageLine.setVisibility(View.GONE);
        } else {
            myholder.mMessageLine.setVisibility(View.VISIBLE);
        }
        myholder.mInviterNameItemTv.setText(list.getInvited_name());
        String time = TimeUtil.progressDate(list.getCreate_time()) ;
        myholder.mInviterTimeItemTv.setText(time);
          // Status chooses the wording and whether the refuse/accept bar mInviterLin shows. 0 is
          // pending, shows the bar, and prefixes getName() with invitation text. 1 and 2 hide the
          // bar and prefix the name with accepted or refused text. 3 shows a fixed text. Any other
          // value only hides the bar. For example, status 1 with name X shows the accepted prefix
          // followed by X and no buttons.
          if ( list.getStatus() == 0) {
             myholder.mInviterLin.setVisibility(View.VISIBLE);
              myholder.mInviterTypeItemTv.setText("邀请您成为"+list.getName());
        }else if ( list.getStatus() == 1) {
              myholder.mInviterTypeItemTv.setText("同意成为"+list.getName());
              myholder.mInviterLin.setVisibility(View.GONE);
        }else if ( list.getStatus() == 2) {
              myholder.mInviterTypeItemTv.setText("拒绝成为"+list.getName());
              myholder.mInviterLin.setVisibility(View.GONE);
        }else if ( list.getStatus() == 3) {
              myholder.mInviterTypeItemTv.setText("邀请已失效");
              myholder.mInviterLin.setVisibility(View.GONE);
        }else {
              myholder.mInviterLin.setVisibility(View.GONE);
        }

        // Listeners are reassigned on every bind so that a recycled holder acts on its current
        // item; list and myholder are final so that the handlers can capture them.
        myholder.mInviterNoItemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id must be set before parameterMap() runs, because the map is built from this
                // field and not from the item.
                id = list.getId();
                inviteFragment.invitation.refuseInvitation(parameterMap());
                // 2 means refusal and 1 means acceptance. The callback gets the row's status text
                // view, the name and the button bar, and it is invoked right after the request
                // call returns.
                invitationInterface.itemCheckInvitation(2,myholder.mInviterTypeItemTv,list.getName(),myholder.mInviterLin);
            }
        });
        myholder.mInviterYesItemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = list.getId();
                inviteFragment.invitation.acceptInvitation(parameterMap());
                invitationInterface.itemCheckInvitation(1,myholder.mInviterTypeItemTv,list.getName(),myholder.mInviterLin);
            }
        });
    }
    /**
     * Starts from the application's basic parameter map and adds id as a decimal string, so id 42
     * becomes "42".
     */
    public Map<String, String> parameterMap() {
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("id",""+id);
        return map;
    }
    @Override
    public int getItemCount() {
        return List != null ? List.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id; RecyclerView consults this only when stable ids are
        // enabled.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mInviter_Pic_item_img)
        RoundedImageView mInviterPicItemImg;
        @BindView(R.id.mInviter_Name_item_tv)
        TextView mInviterNameItemTv;
        @BindView(R.id.mInviter_time_item_tv)
        TextView mInviterTimeItemTv;
        @BindView(R.id.mInviter_type_item_tv)
        TextView mInviterTypeItemTv;
        @BindView(R.id.mInvite_Tv)
        TextView mInviteTv;
        @BindView(R.id.mInviter_no_item_Tv)
        TextView mInviterNoItemTv;
        @BindView(R.id.mInviter_yes_item_Tv)
        TextView mInviterYesItemTv;
        @BindView(R.id.mInviter_Lin)
        LinearLayout mInviterLin;
        @BindView(R.id.mMessage_line)
        TextView mMessageLine;
        private View item;

        ViewHolder(View view) {
            super(view);
            this.item = itemView;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives a tapped refuse (type 2) or accept (type 1), together with the row's status text
     * view as bt and its button bar as lin.
     */
    public interface InvitationInterface {
        void itemCheckInvitation(int type, View bt, String name ,  View lin );
    }

}
