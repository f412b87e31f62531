/*
 * Shows a PDF read from local storage, with path and display name taken from the intent extras
 * "pdf" and "pdfName", and keeps a current page and page count on screen. onCreate binds the
 * views, starts a storage permission request and begins loading when both extras are non-empty.
 * onResume shows an animated overlay until loadComplete sets isLoaded and hides it. The activity
 * itself receives the viewer's callbacks.
 */
package com.lordevia.careplan.ui.main;

import android.Manifest;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class PdfActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mPdf_number_tv)
    TextView mPdfNumberTv;
    @BindView(R.id.mPdf_Row_tv)
    TextView mPdfRowTv;
    @BindView(R.id.mPdf_aircraft)
    RelativeLayout mPdf_aircraft;
    @BindView(R.id.mPdf_aircraft_image)
    ImageView aircraftImage;
    /**
     * Written by the permission callback; requestEach emits one result per requested permission,
     * so this holds the result of whichever one was delivered last.
     */
    private boolean isGrantedAll;
    /**
     * Set by loadComplete and never reset, so onResume calls after loading skip the overlay.
     */
    private boolean isLoaded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        intiView();
        String pdf = getIntent().getStringExtra("pdf");
        String pdfName = getIntent().getStringExtra("pdfName");
        Log.i("TAG", "onCreate: pdf" + pdf + "  " + pdfName);
        // TextUtils.isEmpty treats null as empty, so a missing extra skips loading; the overlay
        // shown in onResume then stays up because loadComplete never runs.
        if (!TextUtils.isEmpty(pdf) && !TextUtils.isEmpty(pdfName)) {
            showPdf(pdf, pdfName);
        }

    }

    private void intiView() {
        requestPermissionList(PdfActivity.this);
        mTitle.setText("检查报告");
    }

    private void showPdf(String pdf, String name) {
        displayFromFile1(pdf, name);
    }

    /**
     * Bound by ButterKnife.bind in onCreate; only the back row is routed here, and it closes the
     * screen.
     */
    @OnClick({R.id.mGoback_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            default:
                break;
        }
    }

    private void displayFromFile1(String fileUrl, String fileName) {
        // The activity is passed both as context and as the listener arguments, so the library's
        // callbacks arrive at the methods below.
        pdfView.fileFromLocalStorage(PdfActivity.this, this, this, fileUrl, fileName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoaded) {
            return;
        }
        mPdf_aircraft.setVisibility(View.VISIBLE);
        aircraftImage.setImageResource(R.drawable.lottery_animlist);
        AnimationDrawable animationDrawable = (AnimationDrawable) aircraftImage.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Concatenating with "" passes a String, whereas setText(int) would treat the number as a
        // string resource id; for page 3 of 12 the views show "3" and "12".
        mPdfNumberTv.setText(page + "");
        mPdfRowTv.setText(pageCount + "");
    }

    @Override
    public void loadComplete(int nbPages) {
        isLoaded = true;
        mPdf_aircraft.setVisibility(View.GONE);
        aircraftImage.setImageResource(R.drawable.lottery_animlist);
        AnimationDrawable animationDrawable = (AnimationDrawable) aircraftImage.getDrawable();
        animationDrawable.stop();
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    private void requestPermissionList(final Activity activity) {
        new RxPermissions(activity)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            isGrantedAll = true;
                        } else {//存在没权限的
                            isGrantedAll = false;
                        }
                    }
                });
    }
}
