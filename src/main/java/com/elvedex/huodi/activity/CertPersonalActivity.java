/*
 * Shipper real-name certification with the name, ID number and an ID card photo. onCreate fills
 * the form from a cert_info JSON extra when one is given, then always requests the server copy
 * through PersonalInfoCallback. A picked image flows from onActivityResult to uploadIdCard, which
 * compresses it and posts it on a background thread through PersonalUploadTask. submitShipperCert
 * sends only the two text fields, with PersonalSubmitCallback handling the reply.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.BitmapUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CertPersonalActivity extends BaseUploadActivity {
    ImageView userPhoto;
    LinearLayout uploadLayout;
    EditText realNameEdit;
    EditText idNumberEdit;
    private Button nextStepButton;
    /**
     * Parsed cert_info extra. It stays null when the extra is absent, and also when the extra is
     * not valid JSON.
     */
    private JSONObject certInfo = null;
    private void loadCertInfo() {
        loading.show("加载中…");
        Map<String, String> params = new HashMap();
        params.put("service", "Certification.GetShipper");
        params.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", params, new PersonalInfoCallback(this));
    }

    /**
     * Built when the activity object is constructed, so it exists before onCreate and before any
     * upload starts.
     */
    Handler handler = new PersonalUploadHandler(this);

    final void submitShipperCert() {
        loading.show("提交中…");
        Map<String, String> params = new HashMap();
        params.put("service", "Certification.Shipper");
        params.put("user_id", UserId);
        params.put("id_number", idNumberEdit.getText().toString());
        params.put("real_name", realNameEdit.getText().toString());
        httpClient.post("http://203.0.113.10:82/", params, new PersonalSubmitCallback(this));
    }

    /**
     * imagePath comes from BaseUploadActivity and must already be set. The compressed copy's path,
     * not the original, is sent as front_id_card.
     */
    private void uploadIdCard() {
        loading.show("图片上传中…");
        final Map<String, String> params = new HashMap();
        params.put("service", "Certification.ShipperIdCard");
        params.put("user_id", UserId);
        final Map<String, File> files = new HashMap();
        files.put("front_id_card", new File(BitmapUtil.compressImageUpload(imagePath)));
        // The upload runs on a new thread, off the UI thread. The task gets the activity, the
        // service parameters and the file map.
        new Thread(new PersonalUploadTask(this, params, files)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Every OK result ends in an upload. The camera branch changes nothing, so the upload uses
        // whatever imagePath already holds.
        if(resultCode == RESULT_OK) {
            if(requestCode == albumRequestCode && imageReturnedIntent != null) {
                Uri selectedImage = imageReturnedIntent.getData();
                String[] filePathColumn = new String[]{"_data"};
                // Asks the content resolver for the file path column of the picked Uri.
                Cursor csr = this.getContentResolver().query(selectedImage, filePathColumn, (String)null, (String[])null, (String)null);
                if(csr == null) {
                    return;
                }
                try {
                    int col = csr.getColumnIndex(filePathColumn[0]);
                    // An empty cursor, a missing column or a null path returns without uploading.
                    // The finally block still closes the cursor on these early returns.
                    if(!csr.moveToFirst() || col < 0 || csr.getString(col) == null) {
                        return;
                    }
                    this.imagePath = csr.getString(col);
                } finally {
                    csr.close();
                }
            } else if(requestCode == cameraRequestCode) {
                ;
            }

            this.uploadIdCard();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_personal);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);//设置导航图标
        actionBar.setTitle("个人实名认证");//设置标题
        actionBar.setDisplayHomeAsUpEnabled(true);//返回键可用

        realNameEdit = (EditText)findViewById(R.id.et_real_name);
        idNumberEdit = (EditText)findViewById(R.id.et_carid_number);
        uploadLayout = (LinearLayout)findViewById(R.id.layout_btn_upload_img);
        userPhoto = (ImageView)findViewById(R.id.img_user_photo);
        nextStepButton = (Button)findViewById(R.id.btn_to_step_3);

        uploadLayout.setOnClickListener(new CertPersonalSubmitListener(this));
        nextStepButton.setOnClickListener(new CertPersonalValidateListener(this));
        Intent intent = getIntent();
        // If the JSON lacks one of the keys, getString throws. The fields after it stay unset, and
        // the error is only logged.
        if(intent.getStringExtra("cert_info") != null){
            try {
                certInfo = new JSONObject(intent.getStringExtra("cert_info").toString());

                realNameEdit.setText(certInfo.getString("real_name"));
                idNumberEdit.setText(certInfo.getString("id_number"));
                Picasso.with(mContext).load(certInfo.getString("front_id_card")).into(userPhoto);
                // The tag is set to 1 only when all three keys were read without an exception.
                uploadLayout.setTag(1);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }

        // Runs even when cert_info was supplied, so the server copy is always requested.
        loadCertInfo();
    }
}
