/*
 * Binds the 36 view fields of CreatePlanActivity from one layout and sends taps on ten of them to
 * the activity's single onClick(View), which has to branch on the clicked view. For each of the
 * ten, the view is also kept in a private field here. That lets unbind clear the activity's fields
 * first and still detach every listener afterwards. Every lookup is required, so a layout missing
 * any id, or holding a view of the wrong class, fails in the constructor. Construction and unbind
 * each run once, on the UI thread.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds CreatePlanActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class CreatePlanActivity_ViewBinding<T extends CreatePlanActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. That null is what rejects a repeat
   * unbind.
   */
  protected T target;

  /**
   * These ten saved views match the ten ids that get listeners one for one. Each is set in the
   * constructor and nulled in unbind after its listener is removed.
   */
  private View mTitleView;

  private View ibPublicView;

  private View tvPlanDateView;

  private View btnAddView;

  private View llPlanMembersView;

  private View btnCompleteView;

  private View mGobackLinView;

  private View llCommentView;

  private View llAddMyPlanView;

  private View llPlanDescriptionView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public CreatePlanActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // mTitle takes clicks on this screen, so it follows the clickable pattern every such id below
    // repeats: find it as a plain View, cast it for the field, save it, then attach the listener.
    view = Utils.findRequiredView(source, R.id.mTitle, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, R.id.mTitle, "field 'mTitle'", TextView.class);
    mTitleView = view;
    // All ten listeners forward to the same onClick. The debouncing guard is shared across bound
    // views, so two fast taps, even on different views, reach onClick only once until the main
    // thread's next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only, so it has no listener and no saved view.
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.mTitle2, "field 'mTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_public, "field 'ibPublic' and method 'onClick'");
    target.ibPublic = Utils.castView(view, R.id.ib_public, "field 'ibPublic'", ImageButton.class);
    ibPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan_date, "field 'tvPlanDate' and method 'onClick'");
    target.tvPlanDate = Utils.castView(view, R.id.tv_plan_date, "field 'tvPlanDate'", TextView.class);
    tvPlanDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here through llFollow the views are bound without listeners, so unbind only nulls their
    // fields.
    target.tvPlanDesc = Utils.findRequiredViewAsType(source, R.id.tv_plan_desc, "field 'tvPlanDesc'", TextView.class);
    // The typed lookup casts to CircleImageView. A layout that puts another view class at this id
    // throws with the field's description.
    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", CircleImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.llAuthorInfo = Utils.findRequiredViewAsType(source, R.id.ll_author_info, "field 'llAuthorInfo'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.planMemberCount = Utils.findRequiredViewAsType(source, R.id.plan_member_count, "field 'planMemberCount'", TextView.class);
    // container must be a FrameLayout. Any other class at this id makes the typed lookup throw.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_plan_members, "field 'llPlanMembers' and method 'onClick'");
    target.llPlanMembers = Utils.castView(view, R.id.ll_plan_members, "field 'llPlanMembers'", LinearLayout.class);
    llPlanMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivDescMore = Utils.findRequiredViewAsType(source, R.id.iv_desc_more, "field 'ivDescMore'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btnReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.frameBar = Utils.findRequiredViewAsType(source, R.id.frameBar, "field 'frameBar'", FrameLayout.class);
    // This is the same id MinePushActivity's binding uses for its switch. Which view is found
    // depends only on the layout this activity inflates.
    target.mPushTixingBut = Utils.findRequiredViewAsType(source, R.id.mPush_tixing_But, "field 'mPushTixingBut'", SwitchButton.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The back row is one of the ten clickable views. As with the others, its tap goes to onClick
    // rather than being handled here.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCompleteOpenPlan = Utils.findRequiredViewAsType(source, R.id.mComplete_open_plan, "field 'mCompleteOpenPlan'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_my_plan, "field 'llAddMyPlan' and method 'onClick'");
    target.llAddMyPlan = Utils.castView(view, R.id.ll_add_my_plan, "field 'llAddMyPlan'", LinearLayout.class);
    llAddMyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a plain View, so any view class at this id is accepted.
    target.llDummy = Utils.findRequiredViewAsType(source, R.id.ll_dummy, "field 'llDummy'", View.class);
    // Despite its prefix, this id must hold a TextView, or the typed lookup throws.
    target.llAddMyYouzan = Utils.findRequiredViewAsType(source, R.id.ll_add_my_youzan, "field 'llAddMyYouzan'", TextView.class);
    target.llCommentAndAddPlay = Utils.findRequiredViewAsType(source, R.id.ll_comment_and_add_play, "field 'llCommentAndAddPlay'", LinearLayout.class);
    target.llMemberContainer = Utils.findRequiredViewAsType(source, R.id.ll_member_container, "field 'llMemberContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_plan_description, "field 'llPlanDescription' and method 'onClick'");
    target.llPlanDescription = Utils.castView(view, R.id.ll_plan_description, "field 'llPlanDescription'", LinearLayout.class);
    llPlanDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.tvGenfeng = Utils.findRequiredViewAsType(source, R.id.tv_genfeng, "field 'tvGenfeng'", TextView.class);
    // Must be the support NestedScrollView. A plain ScrollView at this id fails the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws. Proceeding would fail anyway, since the saved views are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 36 fields are cleared, the clickable ones included, so the activity holds none of these
    // views afterwards.
    target.ivBg = null;
    target.mTitle = null;
    target.mTitle2 = null;
    target.ibPublic = null;
    target.tvPlanDate = null;
    target.tvPlanDesc = null;
    target.ivAuthorAvatar = null;
    target.tvAuthorName = null;
    target.llAuthorInfo = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.btnAdd = null;
    target.tvComment = null;
    target.planMemberCount = null;
    target.container = null;
    target.llPlanMembers = null;
    target.ivDescMore = null;
    target.ivMore = null;
    target.btnReport = null;
    target.btnComplete = null;
    target.frameBar = null;
    target.mPushTixingBut = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mCompleteOpenPlan = null;
    target.llComment = null;
    target.llAddMyPlan = null;
    target.llDummy = null;
    target.llAddMyYouzan = null;
    target.llCommentAndAddPlay = null;
    target.llMemberContainer = null;
    target.llPlanDescription = null;
    target.rlBar = null;
    target.tvGenfeng = null;
    target.scrollView = null;

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above. Removing them drops each listener's reference to the activity.
    mTitleView.setOnClickListener(null);
    mTitleView = null;
    ibPublicView.setOnClickListener(null);
    ibPublicView = null;
    tvPlanDateView.setOnClickListener(null);
    tvPlanDateView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    llPlanMembersView.setOnClickListener(null);
    llPlanMembersView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llAddMyPlanView.setOnClickListener(null);
    llAddMyPlanView = null;
    llPlanDescriptionView.setOnClickListener(null);
    llPlanDescriptionView = null;

    // Cleared last, because it is the marker the guard at the top checks.
    this.target = null;
  }
}
