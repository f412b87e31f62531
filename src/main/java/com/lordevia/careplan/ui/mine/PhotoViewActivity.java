/*
 * Full-screen image viewer whose mode is chosen by the type extra. It shows either a single head
 * picture, with or without a text button that returns to the caller, or a swipeable image list
 * with a position counter. onCreate binds the views, and initView then reads the intent once. The
 * three modes share one layout by toggling the visibility of mPhotoViewLin and mPhotoViewImg. The
 * title's back button finishes the activity through the bound click handler.
 */
package com.lordevia.careplan.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.luck.picture.lib.widget.PreviewViewPager;

import java.util.List;

public class PhotoViewActivity extends BaseActivity {


    @BindView(R.id.mleft_back)
    ImageButton mleftBack;
    @BindView(R.id.mpicture_title)
    TextView mpictureTitle;
    @BindView(R.id.mpreview_pager)
    PreviewViewPager mpreviewPager;
    @BindView(R.id.mPhotoView_Img)
    PhotoView mPhotoViewImg;
    @BindView(R.id.mPhotoView_Tv)
    TextView mPhotoViewTv;
    @BindView(R.id.mPhotoView_Lin)
    LinearLayout mPhotoViewLin;
    @BindView(R.id.mrl_title)
    RelativeLayout mrlTitle;
    private ViewPageAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoview);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        String type = getIntent().getStringExtra("type");
            // Types other than headPic, imglist and PersonalheadPic leave every view as the layout
            // inflates it.
            if (type.equals("headPic")) {
                mPhotoViewLin.setVisibility(View.GONE);
                String headimg = getIntent().getStringExtra("headimg");
                // Without a headimg extra nothing is loaded. With one, Glide center-crops it,
                // rounds it with GlideRoundTransform and shows user_image until the image loads.
                if (headimg != null) {
                    Glide.with(this).load(headimg).centerCrop()
                            .bitmapTransform(new GlideRoundTransform(this)).placeholder(R.drawable.user_image).into(mPhotoViewImg);
                }
                mPhotoViewTv.setVisibility(View.VISIBLE);
                // Tapping the text sets result code 0 with extra type "1" on an intent naming
                // PersonalActivity, then closes the viewer.
                mPhotoViewTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PhotoViewActivity.this,PersonalActivity.class);
                        intent.putExtra("type","1");
                        setResult(0,intent);
                        finish();
                    }
                });
            } else if (type.equals("imglist")) {
                mPhotoViewLin.setVisibility(View.VISIBLE);
                mPhotoViewImg.setVisibility(View.GONE);
                // The index extra defaults to 0, the first image.
                int index = getIntent().getIntExtra("index", 0);
                List<String> list = getIntent().getStringArrayListExtra("list");
                // With a missing or empty list, the pager gets no adapter and the counter is left
                // untouched.
                if (list == null || list.size() == 0) {
                    return;
                }
                adapter = new ViewPageAdapter(this,list);
                mpreviewPager.setAdapter(adapter);
                mpreviewPager.setCurrentItem(index);
                // The counter is 1-based: index 2 in a list of 5 shows "3/5".
                mpictureTitle.setText((index + 1) + "/" + list.size());
                mpreviewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each newly selected page rewrites the counter; for example, position 0
                        // of 5 gives "1/5".
                        mpictureTitle.setText((position + 1) + "/" + list.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            } else if (type.equals("PersonalheadPic")){
                // Shows the same head picture as headPic but hides the text button, so this mode
                // sets no result.
                mPhotoViewLin.setVisibility(View.GONE);
                String headimg = getIntent().getStringExtra("headimg");
                if (headimg != null) {
                    Glide.with(this).load(headimg).centerCrop()
                            .bitmapTransform(new GlideRoundTransform(this)).placeholder(R.drawable.user_image).into(mPhotoViewImg);
                }
                mPhotoViewTv.setVisibility(View.GONE);
        }
    }


    /**
     * Bound to the title's back button; it finishes without setting a result.
     */
    @OnClick(R.id.mleft_back)
    public void onViewClicked() {
        finish();
    }
}
