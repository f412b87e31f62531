/*
 * Shows surveys in a RecyclerView, one row per ResponseSurveyList.ListBean with a name, a picture
 * and a finished marker. upList replaces the rows and addList appends to them. refreshState marks
 * matching unfinished surveys as finished, posts a MessageSurverFinsh on the default EventBus for
 * each, and redraws every row. Tapping a row starts GoSurveyActivity with that survey's id and
 * name.
 */
package com.lordevia.careplan.ui.survey.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.MessageSurverFinsh;
import com.lordevia.careplan.bean.ResponseSurveyList;
import com.lordevia.careplan.ui.survey.GoSurveyActivity;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SurveyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private static final String TAG = SurveyListAdapter.class.getName();
    /**
     * Backing data for every row. It is created here and never reassigned, only cleared and
     * refilled.
     */
    private List<ResponseSurveyList.ListBean> List = new ArrayList<>();
    public SurveyListAdapter(Context context, List<ResponseSurveyList.ListBean> beanList) {
        this.context = context;

    }


    /**
     * Clears before adding, so a null argument leaves zero rows. Every row is then redrawn.
     */
    public void upList(List<ResponseSurveyList.ListBean> list) {
        List.clear();
        if (list != null) {
            List.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the inserted range is announced. For example, 10 rows plus 5 new ones notify an
     * insertion at index 10 with count 5. A null argument changes nothing and sends no
     * notification.
     */
    public void addList(List<ResponseSurveyList.ListBean> list) {
        int index = List.size();
        if (list != null) {
            List.addAll(list);
            notifyItemRangeInserted(index, list.size());
        }
    }

    /**
     * 刷新ui状态
     * @param id
     */
    public void refreshState(String id){
        // Compares id with each row's id turned to text, so id must be non-null. Only unfinished
        // rows are flipped, so a repeat call for the same id posts no second event. Each event
        // carries the row's survey type as text. All rows are redrawn even when none match.
        for(int i = 0 ; i < List.size(); i++){
            if(id.equals(List.get(i).getId() + "") && List.get(i).is_finish() == false){
                List.get(i).setIs_finish(true);
                EventBus.getDefault().post(new MessageSurverFinsh(List.get(i).getSurvey_type()+"","type"));
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.main_adapter_evaluationlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ResponseSurveyList.ListBean list = List.get(position);
        ViewHolder myholder = (ViewHolder) holder;
        // Holders are reused, so both branches are needed. Without the GONE branch, a recycled row
        // could keep the finished marker of an earlier survey.
        if(list.is_finish()){
            myholder.mEvaluationSurveyFinsh.setVisibility(View.VISIBLE);
        }else {
            myholder.mEvaluationSurveyFinsh.setVisibility(View.GONE);
        }
        // A picture is loaded centre-cropped and rounded by GlideRoundTransform, with the
        // placeholder shown while it loads.
        if(list.getPic() != null){
            Glide.with(context).load(list
                    .getPic())
                    .centerCrop().bitmapTransform(new GlideRoundTransform(context))
                    .placeholder(R.drawable.onsultation_shu)
                    .into(((ViewHolder) holder).mEvaluationPicItem);
        }else {
            // Clearing cancels any load still pending on this reused view, so a late image from an
            // earlier row cannot replace the placeholder.
            Glide.clear(myholder.mEvaluationPicItem);
            myholder.mEvaluationPicItem.setImageResource(R.drawable.onsultation_shu);
        }
        myholder.mEvaluationSurveyNameItem.setText(list.getSurvey_name());
        // The listener captures this row's bean. Rebinding the holder installs a new listener for
        // the new bean.
        myholder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoSurveyActivity.class);
                intent.putExtra("id", list.getId());
                intent.putExtra("survey_name", list.getSurvey_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return List != null ? List.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder   {
        @BindView(R.id.mEvaluation_survey_name_item)
        TextView mEvaluationSurveyNameItem;
        @BindView(R.id.mEvaluation_pic_item)
        RoundedImageView mEvaluationPicItem;
        private View item;
        @BindView(R.id.mEvaluation_survey_finsh)
        TextView mEvaluationSurveyFinsh;

        ViewHolder(View view) {
            super(view);
            // Keeps the row's root view so a click on the whole row can be handled.
            item = view;
            ButterKnife.bind(this, view);
        }
    }
}
