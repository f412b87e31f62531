/*
 * Confirmation screen shown after a successful binding, with the title set to "绑定成功". Tapping
 * either the content area or the back area applies the same rule to the "result" extra. When the
 * extra is null the screen just closes. Otherwise it brings MainActivity to the front with
 * SINGLE_TOP and CLEAR_TOP and then closes.
 */
package com.lordevia.careplan.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.ui.main.MainActivity;

public class BindingExplainActivity extends BaseActivity {

    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mScroll)
    ScrollView mScroll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_explain);
        ButterKnife.bind(this);
        intiView();
    }

    private void intiView() {
        // Read once and captured by both click listeners below.
        String result = getIntent().getStringExtra("result");
        mTitle.setText("绑定成功");

        liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True only when result is null. An empty string fails the null test and takes the
                // MainActivity branch.
                if (TextUtils.isEmpty(result) && result == null) {
                    finish();
                } else {
                    Intent intent = new Intent(BindingExplainActivity.this, MainActivity.class);
                    // CLEAR_TOP removes activities above an existing MainActivity. SINGLE_TOP
                    // reuses that instance rather than creating a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            }
        });
        mGobackLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same null-only test as the content-area listener, so both taps behave
                // identically.
                if (TextUtils.isEmpty(result) && result == null) {
                    finish();
                } else {
                    Intent intent = new Intent(BindingExplainActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }
}
