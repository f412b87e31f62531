/*
 * Binds PdfActivity's PDF view, title, two text views and the mPdf_aircraft layout with its image
 * into the activity's fields, and gives the back button a debounced listener that forwards to
 * onClick. The back button has no activity field; unbind removes its listener through the
 * binding's own reference.
 */
package com.lordevia.careplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.lidong.pdf.PDFView;

/**
 * Binds PdfActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class PdfActivity_ViewBinding<T extends PdfActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the back button, since no activity field receives it.
   */
  private View viewmGoback_Lin;

  @UiThread
  public PdfActivity_ViewBinding(T target) {
    // Resolves views from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mPdfNumberTv = Utils.findRequiredViewAsType(source, R.id.mPdf_number_tv, "field 'mPdfNumberTv'", TextView.class);
    target.mPdfRowTv = Utils.findRequiredViewAsType(source, R.id.mPdf_Row_tv, "field 'mPdfRowTv'", TextView.class);
    target.mPdf_aircraft = Utils.findRequiredViewAsType(source, R.id.mPdf_aircraft, "field 'mPdf_aircraft'", RelativeLayout.class);
    target.aircraftImage = Utils.findRequiredViewAsType(source, R.id.mPdf_aircraft_image, "field 'aircraftImage'", ImageView.class);
    // The description names only the method because no field is bound; a missing id still throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "method 'onClick'");
    viewmGoback_Lin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pdfView = null;
    target.mTitle = null;
    target.mPdfNumberTv = null;
    target.mPdfRowTv = null;
    target.mPdf_aircraft = null;
    target.aircraftImage = null;

    // Detaching the listener stops the view from holding target through the anonymous class.
    viewmGoback_Lin.setOnClickListener(null);
    viewmGoback_Lin = null;

    this.target = null;
  }
}
