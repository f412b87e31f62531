/*
 * Shows selectable members as rows with an avatar and a checkbox, and keeps the selection as two
 * running strings: buffer holds "@nickname" entries back to back, and bufferId holds "id,"
 * entries. Tapping either the checkbox or the avatar adds the member's entry to both strings, or
 * removes it through getString, and then passes both buffers to the GetTrId listener. Each bind
 * recomputes the checked state from bufferId, so recycled rows show the right state. setGetTrId
 * must be called before any row is tapped, because getTrId is used without a null check.
 */
package com.lordevia.careplan.ui.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseMessageTargetList;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DynamicFamilyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private GetTrId getTrId;
    private List<ResponseMessageTargetList> beanList;
    private StringBuilder builder = new StringBuilder();
    //姓名分割集合
    private StringBuffer buffer = new StringBuffer();
    //ID分割集合
    private StringBuffer bufferId = new StringBuffer();
    //定义计数的变量
    private int num = 0;
    private String userName;
    private String mid;
    private boolean flag = true;
    private int positionNum = -1;

    public DynamicFamilyAdapter(Context context, List<ResponseMessageTargetList> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public void setGetTrId(GetTrId getTrId) {
        this.getTrId = getTrId;
    }

    /**
     * beanList must be non-null here, since clear is called on it; a null list argument just
     * leaves the list empty.
     */
    public void upList(List<ResponseMessageTargetList> list) {
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_member_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        positionNum = position;
        final ViewHolder myholder = (ViewHolder) holder;
        final ResponseMessageTargetList item = beanList.get(position);
        // Falls back to the user_image drawable when the avatar URL fails to load.
        Glide.with(holder.itemView.getContext()).load(item.getHead_pic()).asBitmap().error(R.drawable.user_image).into(myholder.memberPicImg);
        myholder.memberBox.setText(item.getNickname());
        // Prefixing a comma makes each id match only as a whole entry. For example, bufferId
        // "12,5," becomes ",12,5,", which contains ",5," but not ",2,", so id 2 stays unchecked.
        myholder.memberBox.setChecked(("," + bufferId).indexOf("," + item.getM_id() + ",") >= 0);
        //选择事件
        myholder.memberBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before calling its click listener, so isChecked already
                // holds the new state: true means the member was just selected.
                if (myholder.memberBox.isChecked()) {
                    buffer.append("@" + item.getNickname());
                    bufferId.append(item.getM_id()).append(",");
                    getTrId.getId(bufferId, buffer);
                } else {
                    String allName = buffer.toString();
                    String allId = bufferId.toString();
                    String nb = "@" + item.getNickname();
                    String idstrings = item.getM_id() + ",";
                    String names = getString(allName, nb);
                    String idstring = getString(allId, idstrings);
                    // The buffers are emptied and refilled in place rather than replaced, so the
                    // listener always receives the same StringBuffer objects.
                    buffer.delete(0, buffer.length());
                    bufferId.delete(0, bufferId.length());
                    buffer.append(names);
                    bufferId.append(idstring);
                    getTrId.getId(bufferId, buffer);
                }
            }
        });
        //点击头像事件
        myholder.memberPicImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked does not fire the checkbox's click listener, so the avatar tap
                // repeats the add or remove bookkeeping itself.
                if (myholder.memberBox.isChecked()) {
                    myholder.memberBox.setChecked(false);
                    //选中后的取消
                    //选中后的取消选中
                    String allName = buffer.toString();
                    String allId = bufferId.toString();
                    String nb = "@" + item.getNickname();
                    String idstrings = item.getM_id() + ",";
                    String names = getString(allName, nb);
                    String idstring = getString(allId, idstrings);
                    buffer.delete(0, buffer.length());
                    bufferId.delete(0, bufferId.length());
                    buffer.append(names);
                    bufferId.append(idstring);
                    getTrId.getId(bufferId, buffer);
                } else {
                    myholder.memberBox.setChecked(true);
                    String id = item.getM_id();
                    buffer.append("@" + item.getNickname());
                    bufferId.append(item.getM_id()).append(",");
                    getTrId.getId(bufferId, buffer);
                }
            }
        });
    }

    /**
     * 1.需要剔除的字符串在需要处理的字符串中的位置
     * 2.length = 需要剔除的字符串的长度
     * 3.Length = 需要处理的字符串的长度
     * subring(开始位置，结束位置) 前面包后面不包含
     * 需要处理的字符串剔除后的长度是Length-length*/
    public String getString(String source, String need){
        //1
        int postion = need.startsWith("@") ? (source + "@").indexOf(need + "@") : ("," + source).indexOf("," + need);
        //2
        int length = need.length();
        //3
        int Length = source.length();
        // Removes only the first whole entry equal to need (a name runs to the next "@", an id
        // starts after a comma), so "@Ann" leaves "@Annie" alone. For example, source "@Ann@Bob"
        // and need "@Bob" give index 4, length 4 and total 8, so the result is "@Ann". need must
        // occur in source, otherwise indexOf returns -1 and substring throws.
        String string = source.substring(0, postion) + source.substring(postion + length, Length);
        // The id branch works the same way. For source "12,5," and need "5,", the search in
        // ",12,5," for ",5," gives 3, which is also where "5," starts in source, so the result is
        // "12,".
        return string;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, but upList still needs a non-null list.
        return beanList != null ? beanList.size() : 0;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the inflated row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.member_pic_img)
        RoundedImageView memberPicImg;
        @BindView(R.id.member_box)
        CheckBox memberBox;
        @BindView(R.id.member_pic_relat)
        RelativeLayout memberPicRelat;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receivers get the adapter's own StringBuffer objects, which keep changing on later taps;
     * toString keeps a snapshot.
     */
    public interface GetTrId {
        void getId(StringBuffer idbuffer, StringBuffer bufferName);
    }
}
