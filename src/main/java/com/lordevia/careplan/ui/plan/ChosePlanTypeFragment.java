/*
 * Lists plan types fetched from ISignBaseModelImpl.planFamilyList and lets the user add one by
 * tapping its row. The fragment owns the list request and its loading dialog. The nested
 * PlanTypeAdapter shows the rows and, on a tap, calls addPlan, which requires the row's context to
 * be a ConfigUserInfoActivity. A successful add stores the plan in ConfigInstance and opens
 * CreatePlanActivity. The fragment stays on the default EventBus from onCreate to onDestroy, and
 * an EventAddPlanSuccess event finishes the host activity.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseFamilyPlanList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.ui.plan.bean.EventAddPlanSuccess;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChosePlanTypeFragment extends BaseFragment {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  Unbinder unbinder;

  private PlanTypeAdapter planTypeAdapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration spans the whole fragment life rather than the view's, so events still arrive
    // after the view is destroyed.
    EventBus.getDefault().register(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated with a null root, so the layout_ attributes on the layout's root view are ignored.
    View view = inflater.inflate(R.layout.chose_plan_type, null);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    planTypeAdapter = new PlanTypeAdapter();
    recyclerView.setAdapter(planTypeAdapter);
    // The divider height is the margin_padding_10dp dimension in whole pixels.
    int height = getContext().getResources().getDimensionPixelSize(R.dimen.margin_padding_10dp);
    recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, height, -1));
    // Loading starts only after the adapter is attached, because the response goes straight to
    // planTypeAdapter.setList.
    loadPlanList();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void loadPlanList() {
    // The loading dialog is dismissed by onCompleted or onError. The basic map from MyApplication
    // is extended with fixed filters and a single page request of pageNum 1 with pageSize 10; this
    // code never requests later pages.
    showDialogLoading();
    Map<String, String> map = MyApplication.getInstance().generateBasicMap();
    map.put("publish_state", "2");
    map.put("is_charge", "0");
    map.put("is_share", "0");
    map.put("type", "1");
    map.put("pageNum", "1");
    map.put("pageSize", "10");
    // The request runs on the io scheduler and its callbacks run on the main thread, so onNext can
    // update the adapter directly.
    new ISignBaseModelImpl().planFamilyList(map)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<ResponseBase<ResponseFamilyPlanList>>() {
          @Override
          public void onCompleted() {
            dismissDialogLoading();
          }

          @Override
          public void onError(Throwable e) {
            // A failure hides the loading dialog and tells the user; the list stays empty.
            dismissDialogLoading();
            e.printStackTrace();
            ToastUtil.customMsgToastShort(getContext(), "加载失败，请检查网络");
          }

          @Override
          public void onNext(ResponseBase<ResponseFamilyPlanList> responsePlanListResponseBase) {
            // The whole list is replaced; a null list leaves getItemCount at 0.
            planTypeAdapter.setList(responsePlanListResponseBase.getRs().getList());
          }
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventAddPlanSuccess eventAddPlanSuccess) {
    // Any EventAddPlanSuccess posted on the default bus finishes the host activity;
    // ThreadMode.MAIN delivers it on the UI thread.
    getActivity().finish();
  }

  /**
   * Static nested class, so it holds no reference to the fragment; addPlan reaches the loading
   * dialog through the host activity instead.
   */
  static class PlanTypeAdapter extends RecyclerView.Adapter<PlanTypeAdapter.Holder> {
    private List<PlanListBean> list;

    /**
     * Stores the given list reference as is and redraws every row.
     */
    public void setList(List<PlanListBean> list) {
      this.list = list;
      notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chose_plan_type_item, parent, false);
      return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
      // Each bind replaces the row's click listener, so a recycled holder adds the plan at its
      // current position. The title is wrapped in brackets, e.g. Diet becomes [Diet], and the
      // picture falls back to default_care_bg when loading fails.
      final PlanListBean planListBean = list.get(position);
      holder.tvPlanName.setText(String.format(Locale.getDefault(), "[%s]", planListBean.getTitle()));
      Glide.with(holder.itemView.getContext()).load(planListBean.getPic())
          .error(R.drawable.default_care_bg)
          .into(holder.rvPlanTypeBg);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          addPlan(holder.itemView.getContext(), String.valueOf(planListBean.getId()), planListBean);
        }
      });
    }

    private void addPlan(Context context, String pid, final PlanListBean planListBean) {
      // Requires the row's context to be a ConfigUserInfoActivity; any other host makes this cast
      // throw ClassCastException.
      final ConfigUserInfoActivity activity = (ConfigUserInfoActivity) context;
      activity.showDialogLoading();
      Map<String, String> map = MyApplication.getInstance().generateBasicMap();
      map.put("p_id", pid);
      // Runs on the io scheduler with results on the main thread, as in loadPlanList.
      new ISignBaseModelImpl().addPlan(map)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Subscriber<ResponseBase<PlanListBean>>() {
            @Override
            public void onCompleted() {
              activity.dismissDialogLoading();
            }

            @Override
            public void onError(Throwable e) {
              // On error, only the dialog is hidden.
              activity.dismissDialogLoading();
            }

            @Override
            public void onNext(ResponseBase<PlanListBean> planListBeanResponseBase) {
              // Code 0 counts as success. The returned plan takes its begin and end from the
              // tapped list item before it is saved, and then CreatePlanActivity opens with the
              // flags given and the establish tag. Any other code shows the server's message.
              if (planListBeanResponseBase.getCode() == 0) {
                ConfigInstance.getInstance().setCreate(true);
                ConfigInstance.getInstance().setShowComment(false);
                planListBeanResponseBase.getRs().setBegin(planListBean.getBegin());
                planListBeanResponseBase.getRs().setEnd(planListBean.getEnd());
                ConfigInstance.getInstance().savePlan(planListBeanResponseBase.getRs());
                CreatePlanActivity.navigationTo(activity, false, false, true, false, false, true, "establish");
              } else {
                ToastUtil.customMsgToastShort(activity, planListBeanResponseBase.getMsg());
              }
            }
          });
    }

    @Override
    public int getItemCount() {
      // Returns 0 until setList supplies a list, so onBindViewHolder never reads a null list.
      return list == null ? 0 : list.size();
    }

    /**
     * Binds its fields in the constructor, so tvPlanName and rvPlanTypeBg are set before
     * onBindViewHolder uses them.
     */
    static class Holder extends RecyclerView.ViewHolder {
      @BindView(R.id.tv_plan_name)
      TextView tvPlanName;
      @BindView(R.id.rv_plan_type_bg)
      ImageView rvPlanTypeBg;

      public Holder(View view) {
        super(view);
        ButterKnife.bind(this, view);
      }
    }
  }
}
