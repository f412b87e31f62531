/*
 * Connects FindFragment's @BindView fields and @OnClick method to the views under a given root,
 * following ButterKnife's Unbinder contract. The constructor looks each view up by id and assigns
 * it to the target. The three clickable views also get a DebouncingOnClickListener that forwards
 * to target.onClick, and they are kept in fields so unbind can remove those listeners. unbind
 * clears every target field and listener and may run only once.
 */
package com.lordevia.careplan.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131690217;

  private View view2131690120;

  private View view2131690121;

  @UiThread
  public FindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mGobackLin = Utils.findRequiredViewAsType(source, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSouSuo_lin, "field 'mSouSuoLin' and method 'onClick'");
    target.mSouSuoLin = Utils.castView(view, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    view2131690217 = view;
    // The debouncing listener drops clicks that come in quick succession, so a rapid double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightOperation = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRightOperation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mFind_News_Lin, "field 'mFindNewsLin' and method 'onClick'");
    target.mFindNewsLin = Utils.castView(view, R.id.mFind_News_Lin, "field 'mFindNewsLin'", LinearLayout.class);
    view2131690120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFind_Mall_Lin, "field 'mFindMallLin' and method 'onClick'");
    target.mFindMallLin = Utils.castView(view, R.id.mFind_Mall_Lin, "field 'mFindMallLin'", LinearLayout.class);
    view2131690121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFindXRv = Utils.findRequiredViewAsType(source, R.id.mFind_XRecyclerView, "field 'mFindXRv'", XRecyclerView.class);
    target.mCarelogoImg = Utils.findRequiredViewAsType(source, R.id.mCarelogo_Img, "field 'mCarelogoImg'", ImageView.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of passing silently, so FindFragment.onDestroyView must unbind
    // exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackLin = null;
    target.mTitle = null;
    target.mSouSuoLin = null;
    target.tvRightOperation = null;
    target.mFindNewsLin = null;
    target.mFindMallLin = null;
    target.mFindXRv = null;
    target.mCarelogoImg = null;
    target.mSouSuoImg = null;

    // Listeners are removed so the views no longer call back into the fragment.
    view2131690217.setOnClickListener(null);
    view2131690217 = null;
    view2131690120.setOnClickListener(null);
    view2131690120 = null;
    view2131690121.setOnClickListener(null);
    view2131690121 = null;

    this.target = null;
  }
}
