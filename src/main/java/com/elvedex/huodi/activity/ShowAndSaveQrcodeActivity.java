package com.elvedex.huodi.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.QrcodeUtil;

/**
 * 验证支付密码后显示付款二维码，可保存到相册
 */
public class ShowAndSaveQrcodeActivity extends BaseActivity {
    /**
     * Kept as a field so the save button stores the same bitmap that onCreate built and displayed.
     */
    private Bitmap qrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_and_save_qrcode);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("付款二维码");
        actionBar.setDisplayHomeAsUpEnabled(true);

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.youka_logo);
        // The payload is "user_id=<UserId>&pay_type=<payType extra>", drawn at 300x300 with the
        // logo. If the extra is missing, Java string concatenation writes "null" into the payload.
        qrcode = QrcodeUtil.createWithLogo("user_id=" + UserId + "&pay_type=" + getIntent().getStringExtra("payType"), logo, 300, 300);
        ((ImageView) findViewById(R.id.img_qrcode)).setImageBitmap(qrcode);
        findViewById(R.id.btn_save_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserts into the system gallery with title "qrcode" and an empty description.
                MediaStore.Images.Media.insertImage(getContentResolver(), qrcode, "qrcode", "");
                Toast.makeText(mContext, "二维码已保存到相册", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
