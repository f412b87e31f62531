/*
 * Runs a camera QR scanner and an album picker, and sends the decoded text to the next screen.
 * onCreate places a CaptureFragment using the my_camera layout into fl_my_container and gives it
 * analyzeCallback; initView wires the back, album and flashlight controls. The live scan and a
 * picked image both go through getZhengZe. A letter followed by eleven digits opens
 * BindingAddUserActivity with that text, and any other text opens YouzanActivity with the success
 * extras. A failed decode opens YouzanActivity with the failure extras, and each of these callback
 * paths finishes this activity.
 */
package com.lordevia.careplan.ui.main.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.ui.binding.BindingAddUserActivity;
import com.lordevia.careplan.ui.find.YouzanActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecondActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request code passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 112;
    private CaptureFragment captureFragment;
    private ImageView mFlashLighe;
    /**
     * Static, so every instance shares the flash flag. initView resets the flag and the icon to
     * off, so each new scanner screen starts in the off state.
     */
    public static boolean isOpen =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // Decode results from the live camera arrive in analyzeCallback.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        initView();

    }

    /**
     * 初始化按钮布局
     */
    private void initView(){
        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.linear1);
            LinearLayout mGobackLin = (LinearLayout) findViewById(R.id.mGoback_Lin);
        LinearLayout mSecondAlbum = (LinearLayout) findViewById(R.id.mSecond_album);
         mFlashLighe = (ImageView) findViewById(R.id.mFlash_lighe);
         mFlashLighe.setImageResource(R.mipmap.flash_light_no);
        isOpen =false;
        mGobackLin.setOnClickListener(this);
        mSecondAlbum.setOnClickListener(this);
        // Each tap flips isOpen and sets the icon and the light to match. The flag, not the
        // hardware, decides which way the next tap goes.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen){
                     mFlashLighe.setImageResource(R.mipmap.flash_light);
                    CodeUtils.isLightEnable(true);
                    isOpen =true;
                }else {
                     mFlashLighe.setImageResource(R.mipmap.flash_light_no);
                    CodeUtils.isLightEnable(false);
                    isOpen =false;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mSecond_album:
                /**
                 * 选择系统图片并解析
                 */
                Intent intent = new Intent();
                // Opens the system picker limited to images; the chosen item returns to
                // onActivityResult under REQUEST_IMAGE.
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
        }
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // For example, "A12345678901" matches and goes to binding, while a URL does not match
            // and goes to YouzanActivity.
            boolean user = getZhengZe(result);
           if (user){
               Intent intent = new Intent(SecondActivity.this,BindingAddUserActivity.class);
               intent.putExtra("result",result);
               startActivity(intent);
               finish();
           }else {
               // These extras use the same keys and values that QrResultActivity reads: type
               // "success" with result_type 1 carries the decoded text.
               Intent resultIntent = new Intent(SecondActivity.this, YouzanActivity.class);
               resultIntent.putExtra("urlType", "qrCode");
               resultIntent.putExtra("type", "success");
               resultIntent.putExtra("result_type", 1);
               resultIntent.putExtra("result_string", result);
               startActivity(resultIntent);
               finish();
           }
        }

        @Override
        public void onAnalyzeFailed() {
            // Type "failed" with result_type 2 and an empty string; QrResultActivity shows its QR
            // panel for this case.
            Intent resultIntent = new Intent(SecondActivity.this, YouzanActivity.class);
            resultIntent.putExtra("urlType", "qrCode");
            resultIntent.putExtra("type", "failed");
            resultIntent.putExtra("result_type", 2);
            resultIntent.putExtra("result_string", "");
            startActivity(resultIntent);
            finish();
        }
    };

    /**
     * 选择系统图片并解析
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request is handled, and nothing happens when the picker returns no
        // data.
        if (requestCode == REQUEST_IMAGE) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // ImageUtil turns the picked content Uri into a file path, and that file is
                    // decoded. Both outcomes are routed exactly as in analyzeCallback.
                    CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            boolean user = getZhengZe(result);
                            if (user){
                                Intent intent = new Intent(SecondActivity.this,BindingAddUserActivity.class);
                                intent.putExtra("result",result);
                                startActivity(intent);
                                finish();
                            }else {
                                Intent resultIntent = new Intent(SecondActivity.this, YouzanActivity.class);
                                resultIntent.putExtra("urlType", "qrCode");
                                resultIntent.putExtra("type", "success");
                                resultIntent.putExtra("result_type", 1);
                                resultIntent.putExtra("result_string", result);
                                startActivity(resultIntent);
                                finish();
                            }
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Intent resultIntent = new Intent(SecondActivity.this, YouzanActivity.class);
                            resultIntent.putExtra("urlType", "qrCode");
                            resultIntent.putExtra("type", "failed");
                            resultIntent.putExtra("result_type", 2);
                            resultIntent.putExtra("result_string", "");
                            startActivity(resultIntent);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 判断结果是否为一个字母加11位数字的编号
     */
    private boolean getZhengZe(String code){
        // matches() plus the ^ and $ anchors require the whole text to fit. "b00000000000" passes,
        // since lowercase is allowed, and "B123" fails. The pattern is compiled again on every
        // call.
        String regEx="^[a-zA-Z][0-9]{11}$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(code);
        boolean rs = m.matches();
        return  rs;
    }
}
