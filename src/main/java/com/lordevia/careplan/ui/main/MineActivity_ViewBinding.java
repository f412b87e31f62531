/*
 * Connects the views of the MineActivity layout to the activity's fields and routes clicks on many
 * of them to the activity's single onClick method, using ButterKnife's lookup helpers. The
 * constructor looks each view up by id in the source view and checks its type before storing it on
 * the target. For each clickable view it also keeps the raw View in a private field and attaches a
 * debouncing listener. unbind undoes this: it clears every field it set on the target, detaches
 * the listeners through the stored views and drops the target reference, and it may run only once
 * per instance.
 */
package com.lordevia.careplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T is bounded by MineActivity so a subclass of the activity can be bound with the same code;
 * because the binding assigns the target's fields directly, each bound field must be visible from
 * this package, not private.
 */
public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is what unbind checks to detect
   * a second call.
   */
  protected T target;

  /**
   * Raw view behind the target's mGobackLin, kept so unbind can still remove its click listener
   * after the target's field is cleared; each of the private View fields below plays the same role
   * for one clickable view.
   */
  private View mGobackLinView;

  private View mSouSuoLinView;

  private View mMineTouxiangImgView;

  private View mMineNameTvView;

  private View mMineAlterRelView;

  private View mMineDongtaiLinView;

  private View mMineChengyaunLinView;

  private View mMineGuanzhuLinView;

  private View mMineFensiLinView;

  private View mMineJinxingLinView;

  private View mMineWanchengLinView;

  private View mMineFenxiangLinView;

  private View mMineShoucangView;

  private View mMineJianchaView;

  private View mMineShoppingView;

  private View mMineOrderView;

  private View mMineCouponView;

  private View mMineBindingView;

  private View mMineXiugaiView;

  private View mMineCepingView;

  private View mMineSquareView;

  private View mMineYouhuicarView;

  private View mMineRelationView;

  /**
   * Must be called on the UI thread with a source view that contains every id looked up below; the
   * required-view helpers throw when an id is absent, and the quoted description names the field
   * in that error. A throw part way leaves the target with only the fields assigned before it.
   */
  @UiThread
  public MineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Views that only need a field use findRequiredViewAsType, which finds and casts in one step.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'",
        ImageView.class);
    // Reused for each clickable view: it holds the uncast view long enough to cast it for the
    // target, store it for unbind and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    // castView checks the found view against the expected class and throws with the field
    // description on a mismatch, for example if mGoback_Lin were inflated as a FrameLayout.
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs, so a quick double tap reaches onClick once; doClick passes the clicked view
    // on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler on the target, so the target has to tell
        // them apart by the view it receives; a new clickable view needs both a block like this
        // and handling of its id there.
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mXiaoXiImg = Utils.findRequiredViewAsType(source, R.id.mXiaoXiImg, "field 'mXiaoXiImg'",
        ImageView.class);
    target.mXiaoXiLin = Utils.findRequiredViewAsType(source, R.id.mXiaoXi_lin, "field 'mXiaoXiLin'",
        RelativeLayout.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'",
        ImageView.class);
    view = Utils.findRequiredView(source, R.id.mSouSuo_lin, "field 'mSouSuoLin' and method 'onClick'");
    target.mSouSuoLin = Utils.castView(view, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    mSouSuoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // RoundedImageView comes from an external library, so the layout must declare this id with
    // that class, not a plain ImageView, or castView throws.
    view = Utils.findRequiredView(source, R.id.mMine_touxiang_Img, "field 'mMineTouxiangImg' and method 'onClick'");
    target.mMineTouxiangImg = Utils.castView(view, R.id.mMine_touxiang_Img, "field 'mMineTouxiangImg'", RoundedImageView.class);
    mMineTouxiangImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMine_name_Tv, "field 'mMineNameTv' and method 'onClick'");
    target.mMineNameTv = Utils.castView(view, R.id.mMine_name_Tv, "field 'mMineNameTv'", TextView.class);
    mMineNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMine_alter_Rel, "field 'mMineAlterRel' and method 'onClick'");
    target.mMineAlterRel = Utils.castView(view, R.id.mMine_alter_Rel, "field 'mMineAlterRel'", RelativeLayout.class);
    mMineAlterRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each counter row pairs a TextView bound only as a field with a clickable LinearLayout; the
    // TextView gets no listener of its own, so only the layout's id is delivered to onClick.
    target.mMineDongtaiTv = Utils.findRequiredViewAsType(source, R.id.mMine_dongtai_Tv, "field 'mMineDongtaiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMine_dongtai_Lin, "field 'mMineDongtaiLin' and method 'onClick'");
    target.mMineDongtaiLin = Utils.castView(view, R.id.mMine_dongtai_Lin, "field 'mMineDongtaiLin'", LinearLayout.class);
    mMineDongtaiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineChengyuanTv = Utils.findRequiredViewAsType(source, R.id.mMine_chengyuan_Tv, "field 'mMineChengyuanTv'", TextView.class);
    // The id and field here are spelled differently from the TextView just above, and each must
    // match its layout resource exactly as written.
    view = Utils.findRequiredView(source, R.id.mMine_chengyaun_Lin, "field 'mMineChengyaunLin' and method 'onClick'");
    target.mMineChengyaunLin = Utils.castView(view, R.id.mMine_chengyaun_Lin, "field 'mMineChengyaunLin'", LinearLayout.class);
    mMineChengyaunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineGuanzhuTv = Utils.findRequiredViewAsType(source, R.id.mMine_guanzhu_tv, "field 'mMineGuanzhuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMine_guanzhu_Lin, "field 'mMineGuanzhuLin' and method 'onClick'");
    target.mMineGuanzhuLin = Utils.castView(view, R.id.mMine_guanzhu_Lin, "field 'mMineGuanzhuLin'", LinearLayout.class);
    mMineGuanzhuLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineFensiTv = Utils.findRequiredViewAsType(source, R.id.mMine_fensi_tv, "field 'mMineFensiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMine_fensi_Lin, "field 'mMineFensiLin' and method 'onClick'");
    target.mMineFensiLin = Utils.castView(view, R.id.mMine_fensi_Lin, "field 'mMineFensiLin'", LinearLayout.class);
    mMineFensiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineJinxingTv = Utils.findRequiredViewAsType(source, R.id.mMine_jinxing_Tv, "field 'mMineJinxingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMine_jinxing_Lin, "field 'mMineJinxingLin' and method 'onClick'");
    target.mMineJinxingLin = Utils.castView(view, R.id.mMine_jinxing_Lin, "field 'mMineJinxingLin'", LinearLayout.class);
    mMineJinxingLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineWanchengTv = Utils.findRequiredViewAsType(source, R.id.mMine_wancheng_Tv, "field 'mMineWanchengTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMine_wancheng_Lin, "field 'mMineWanchengLin' and method 'onClick'");
    target.mMineWanchengLin = Utils.castView(view, R.id.mMine_wancheng_Lin, "field 'mMineWanchengLin'", LinearLayout.class);
    mMineWanchengLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineFenxiangTv = Utils.findRequiredViewAsType(source, R.id.mMine_fenxiang_Tv, "field 'mMineFenxiangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMine_fenxiang_Lin, "field 'mMineFenxiangLin' and method 'onClick'");
    target.mMineFenxiangLin = Utils.castView(view, R.id.mMine_fenxiang_Lin, "field 'mMineFenxiangLin'", LinearLayout.class);
    mMineFenxiangLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMine_shoucang, "field 'mMineShoucang' and method 'onClick'");
    target.mMineShoucang = Utils.castView(view, R.id.mMine_shoucang, "field 'mMineShoucang'", LinearLayout.class);
    mMineShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMine_jiancha, "field 'mMineJiancha' and method 'onClick'");
    target.mMineJiancha = Utils.castView(view, R.id.mMine_jiancha, "field 'mMineJiancha'", LinearLayout.class);
    mMineJianchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMine_shopping, "field 'mMineShopping' and method 'onClick'");
    target.mMineShopping = Utils.castView(view, R.id.mMine_shopping, "field 'mMineShopping'", LinearLayout.class);
    mMineShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMine_order, "field 'mMineOrder' and method 'onClick'");
    target.mMineOrder = Utils.castView(view, R.id.mMine_order, "field 'mMineOrder'", LinearLayout.class);
    mMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMine_Coupon, "field 'mMineCoupon' and method 'onClick'");
    target.mMineCoupon = Utils.castView(view, R.id.mMine_Coupon, "field 'mMineCoupon'", LinearLayout.class);
    mMineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four TextViews get no listeners; the order of lookups does not affect the result,
    // since each one only searches the already inflated source tree.
    target.mMineDongtaiJiaTv = Utils.findRequiredViewAsType(source, R.id.mMine_dongtai_jia_tv, "field 'mMineDongtaiJiaTv'", TextView.class);
    target.mMineChengyuanJiaTv = Utils.findRequiredViewAsType(source, R.id.mMine_chengyuan_jia_tv, "field 'mMineChengyuanJiaTv'", TextView.class);
    target.mMineGuanzhuJiaTv = Utils.findRequiredViewAsType(source, R.id.mMine_guanzhu_jia_tv, "field 'mMineGuanzhuJiaTv'", TextView.class);
    target.mMineFensiJiaTv = Utils.findRequiredViewAsType(source, R.id.mMine_fensi_jia_tv, "field 'mMineFensiJiaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMine_binding, "field 'mMineBinding' and method 'onClick'");
    target.mMineBinding = Utils.castView(view, R.id.mMine_binding, "field 'mMineBinding'", LinearLayout.class);
    mMineBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMine_xiugai, "field 'mMineXiugai' and method 'onClick'");
    target.mMineXiugai = Utils.castView(view, R.id.mMine_xiugai, "field 'mMineXiugai'", LinearLayout.class);
    mMineXiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarelogoImg = Utils.findRequiredViewAsType(source, R.id.mCarelogo_Img, "field 'mCarelogoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mMine_ceping, "field 'mMineCeping' and method 'onClick'");
    target.mMineCeping = Utils.castView(view, R.id.mMine_ceping, "field 'mMineCeping'", LinearLayout.class);
    mMineCepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvRightOperation and mBaoCunLin are only stored; no listener is attached to either of them
    // here.
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.mCheck_Tv, "field 'mCheckTv'", TextView.class);
    target.tvRightOperation = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRightOperation'", TextView.class);
    target.mBaoCunLin = Utils.findRequiredViewAsType(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mMine_square, "field 'mMineSquare' and method 'onClick'");
    target.mMineSquare = Utils.castView(view, R.id.mMine_square, "field 'mMineSquare'", LinearLayout.class);
    mMineSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMine_youhuicar, "field 'mMineYouhuicar' and method 'onClick'");
    target.mMineYouhuicar = Utils.castView(view, R.id.mMine_youhuicar, "field 'mMineYouhuicar'", LinearLayout.class);
    mMineYouhuicarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names the field mMine_relation, matching the target's field, while the
    // private holder is mMineRelationView; unbind clears both.
    view = Utils.findRequiredView(source, R.id.mMine_relation, "field 'mMine_relation' and method 'onClick'");
    target.mMine_relation = Utils.castView(view, R.id.mMine_relation, "field 'mMine_relation'", LinearLayout.class);
    mMineRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields releases the bound views from the activity; the activity reads
    // null from any of them afterwards.
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mXiaoXiImg = null;
    target.mXiaoXiLin = null;
    target.mSouSuoImg = null;
    target.mSouSuoLin = null;
    target.mMineTouxiangImg = null;
    target.mMineNameTv = null;
    target.mMineAlterRel = null;
    target.mMineDongtaiTv = null;
    target.mMineDongtaiLin = null;
    target.mMineChengyuanTv = null;
    target.mMineChengyaunLin = null;
    target.mMineGuanzhuTv = null;
    target.mMineGuanzhuLin = null;
    target.mMineFensiTv = null;
    target.mMineFensiLin = null;
    target.mMineJinxingTv = null;
    target.mMineJinxingLin = null;
    target.mMineWanchengTv = null;
    target.mMineWanchengLin = null;
    target.mMineFenxiangTv = null;
    target.mMineFenxiangLin = null;
    target.mMineShoucang = null;
    target.mMineJiancha = null;
    target.mMineShopping = null;
    target.mMineOrder = null;
    target.mMineCoupon = null;
    target.mMineDongtaiJiaTv = null;
    target.mMineChengyuanJiaTv = null;
    target.mMineGuanzhuJiaTv = null;
    target.mMineFensiJiaTv = null;
    target.mMineBinding = null;
    target.mMineXiugai = null;
    target.mCarelogoImg = null;
    target.mMineCeping = null;
    target.mCheckTv = null;
    target.tvRightOperation = null;
    target.mBaoCunLin = null;
    target.mMineSquare = null;
    target.mMineYouhuicar = null;
    target.mMine_relation = null;

    // Listeners are removed through the stored raw views, not the target's fields, because those
    // were just set to null; each anonymous listener captures the target, so leaving it on a view
    // would keep the activity reachable from that view.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mSouSuoLinView.setOnClickListener(null);
    mSouSuoLinView = null;
    mMineTouxiangImgView.setOnClickListener(null);
    mMineTouxiangImgView = null;
    mMineNameTvView.setOnClickListener(null);
    mMineNameTvView = null;
    mMineAlterRelView.setOnClickListener(null);
    mMineAlterRelView = null;
    mMineDongtaiLinView.setOnClickListener(null);
    mMineDongtaiLinView = null;
    mMineChengyaunLinView.setOnClickListener(null);
    mMineChengyaunLinView = null;
    mMineGuanzhuLinView.setOnClickListener(null);
    mMineGuanzhuLinView = null;
    mMineFensiLinView.setOnClickListener(null);
    mMineFensiLinView = null;
    mMineJinxingLinView.setOnClickListener(null);
    mMineJinxingLinView = null;
    mMineWanchengLinView.setOnClickListener(null);
    mMineWanchengLinView = null;
    mMineFenxiangLinView.setOnClickListener(null);
    mMineFenxiangLinView = null;
    mMineShoucangView.setOnClickListener(null);
    mMineShoucangView = null;
    mMineJianchaView.setOnClickListener(null);
    mMineJianchaView = null;
    mMineShoppingView.setOnClickListener(null);
    mMineShoppingView = null;
    mMineOrderView.setOnClickListener(null);
    mMineOrderView = null;
    mMineCouponView.setOnClickListener(null);
    mMineCouponView = null;
    mMineBindingView.setOnClickListener(null);
    mMineBindingView = null;
    mMineXiugaiView.setOnClickListener(null);
    mMineXiugaiView = null;
    mMineCepingView.setOnClickListener(null);
    mMineCepingView = null;
    mMineSquareView.setOnClickListener(null);
    mMineSquareView = null;
    mMineYouhuicarView.setOnClickListener(null);
    mMineYouhuicarView = null;
    mMineRelationView.setOnClickListener(null);
    mMineRelationView = null;

    // Set last, so a second unbind stops at the check at the top instead of dereferencing the
    // already nulled View fields.
    this.target = null;
  }
}
