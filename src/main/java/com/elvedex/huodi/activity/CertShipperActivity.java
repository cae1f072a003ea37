/*
 * Shipper certification page that collects the real name, ID number and photos of both sides of
 * the ID card. Two listeners on the card images start the picking. onActivityResult shows the
 * chosen image and files its path under frontImagePath or backImagePath according to uploadSide.
 * onCreate requests saved shipper data through CertInfoCallback, and the save button is handled by
 * CertShipperSubmitClickListener. Upload progress is posted back on the public handler.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.SelectPicPopupWindow;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CertShipperActivity extends BaseActivity {
    EditText realNameEdit;
    EditText idNumberEdit;
    ImageView cardImageView;
    SelectPicPopupWindow picPopupWindow;

    /**
     * A cancelled result is ignored entirely, including the super call. Request code 161 displays
     * the file already at currentImagePath, and every other code reads a picked Uri from data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
            if(requestCode == 161) {
                cardImageView.setImageURI(Uri.fromFile(new File(currentImagePath)));
            } else{
                Uri uri = data.getData();
                //获取图片路径
                String[] proj = {MediaStore.Images.Media.DATA};
                // managedQuery lets the activity manage the cursor's lifecycle, which is why it is
                // not closed here.
                Cursor cursor = managedQuery(uri, proj, null, null, null);
                if (cursor == null) {
                    return;
                }
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Returning here skips the side assignment below, so the earlier path for that
                // side is kept.
                if (!cursor.moveToFirst() || column_index < 0) {
                    return;
                }
                currentImagePath = cursor.getString(column_index);//【获取的图片路径】
                cardImageView.setImageURI(uri);
            }

            // The image is already shown in cardImageView; uploadSide now decides which path field
            // keeps it.
            if (uploadSide == "front") {
                frontImagePath = currentImagePath;
            } else {
                backImagePath = currentImagePath;
            }
        }
    }

    String uploadSide;
    String frontImagePath;
    String backImagePath;
    String currentImagePath = null;
    /**
     * Folder under the external storage root. It is computed when the activity object is
     * constructed, before onCreate.
     */
    String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "SZhuodi/";
    /**
     * Public field, built at construction time before onCreate runs.
     */
    public Handler handler = new ShipperUploadHandler(this);
    String frontImageUrl;
    String backImageUrl;

    View.OnClickListener uploadClickListener = new CertPhotoPickClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_shipper);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("完善认证资料");
        actionBar.setDisplayHomeAsUpEnabled(true);

        ImageView imgUserHead = (ImageView)findViewById(R.id.img_user_head);
        imgUserHead.setImageResource(R.drawable.gerenhuozhu);

        Intent intent = getIntent();
        // role_state "-1" turns the header red and appends the stored audit remark, or nothing if
        // none is stored.
        String roleState = intent.getStringExtra("role_state");
        if (roleState != null && roleState.equals("-1")) {
            TextView bar = (TextView) findViewById(R.id.TextView1);
            bar.setTextColor(Color.parseColor("red"));
            bar.setText("认证未通过 " + PreferencesUtil.getPrefString(mContext, "audit_remark", ""));
        }

        Button btnSkip = (Button)findViewById(R.id.btn_skip);
        Button btnReSelect = (Button)findViewById(R.id.btn_reselect);
        btnSkip.setOnClickListener(new CertMainClickListener(this));
        btnReSelect.setOnClickListener(new CertShipperHomeListener(this));

        ImageView btnUploadCardIDFront = (ImageView)findViewById(R.id.btnUploadCardIDFront);
        // Each card image's listener receives the clicked ImageView along with the activity.
        btnUploadCardIDFront.setOnClickListener(new FrontImagePickListener(this, btnUploadCardIDFront));

        ImageView btnUploadCardIDBack = (ImageView)findViewById(R.id.btnUploadCardIDback);
        btnUploadCardIDBack.setOnClickListener(new BackImagePickListener(this, btnUploadCardIDBack));
        realNameEdit = (EditText)findViewById(R.id.real_name);
        idNumberEdit = (EditText)findViewById(R.id.id_number);

        new HttpClient(mContext);
        Map<String, String>  params = new HashMap<>();
        params.put("service", "Certification.GetShipper");
        params.put("user_id", UserId);
        // The loading dialog is shown before the request; CertInfoCallback gets this activity for
        // the reply.
        loading.show("数据加载中……");
        HttpClient.post("http://203.0.113.10:82/", params, new CertInfoCallback(this));
        Button btnSave = (Button)findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new CertShipperSubmitClickListener(this));
    }

    /**
     * As on the other certification pages, no key event reaches super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 不交给父类处理，返回键不会关闭页面
        return false;
    }
}
