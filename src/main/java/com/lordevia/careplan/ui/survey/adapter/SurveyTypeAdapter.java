/*
 * Lists survey types in a RecyclerView. Each row shows an image, a name, a total survey count and
 * a finished count taken from a ResponseSurveyType.ListBean. upList replaces the rows, addList
 * appends to them, and refreshList adds one to the finished count of the types whose id matches.
 * Tapping a row starts SurveyActivity with the type's name and its id as text.
 */
package com.lordevia.careplan.ui.survey.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseSurveyType;
import com.lordevia.careplan.ui.survey.SurveyActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SurveyTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ResponseSurveyType.ListBean> list;

    public SurveyTypeAdapter(Context context, List<ResponseSurveyType.ListBean> list) {
        this.context = context;
        // Starts as a new empty list that is never reassigned. Rows arrive only through upList or
        // addList.
        this.list = new ArrayList<>();
    }


    public void upList(List<ResponseSurveyType.ListBean> list) {
        // Clearing first means a null argument leaves the adapter empty. Every row is then
        // redrawn.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<ResponseSurveyType.ListBean> list) {
        // The old size becomes the insertion start. For example, 4 rows plus 2 new ones notify an
        // insertion at index 4 with count 2. Null input sends no notification.
        int index = this.list.size();
        if (list != null) {
            this.list.addAll(list);
            notifyItemRangeInserted(index, list.size());
        }
    }

    /**
     * 刷新问卷类型数量
     */
    public void refreshList(String id){
        // Matches id against each row's id as text, so id must be non-null. Each matching row
        // gains one, for example 3 becomes 4, and repeat calls add one again. All rows are redrawn
        // afterwards.
        for(int i = 0 ; i < list.size() ; i++){
            if(id.equals(list.get(i).getId() + "")){
                list.get(i).setFinish_num(list.get(i).getFinish_num() + 1);
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_survey_type, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder myholder = (ViewHolder) holder;
        final ResponseSurveyType.ListBean listBean = list.get(position);

        // The image is loaded as a Bitmap into a BitmapImageViewTarget whose setResource puts the
        // bitmap straight onto the holder's image view. Placeholder and error use the same
        // drawable, so a failed load looks like one still pending.
        Glide.with(context).load(listBean.getPic()).asBitmap()
                .placeholder(R.drawable.onsultation_shu)
                .error(R.drawable.onsultation_shu)
                .into(new BitmapImageViewTarget(myholder.surveyTypeImg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        myholder.surveyTypeImg.setImageBitmap(resource);
                    }
                });
        myholder.surveyTypeTitle.setText(listBean.getName());
        // The empty string turns the count into text. TextView.setText with a bare int would be
        // read as a string resource id.
        myholder.surveyTypeCount.setText(listBean.getSum_survey() + "");
        myholder.surveyTypeNum.setText(listBean.getFinish_num() + "");
        myholder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,SurveyActivity.class);
                intent.putExtra("name",listBean.getName());
                // The id is sent as text under the key surveyId, next to the type's name under
                // name.
                intent.putExtra("surveyId",listBean.getId() + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * As a non-static inner class, each holder also keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.survey_type_img)
        RoundedImageView surveyTypeImg;
        @BindView(R.id.survey_type_title)
        TextView surveyTypeTitle;
        @BindView(R.id.survey_type_count)
        TextView surveyTypeCount;
        @BindView(R.id.survey_type_num)
        TextView surveyTypeNum;
        private View item;
        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps the row's root view so the whole row can take the click listener.
            item = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
