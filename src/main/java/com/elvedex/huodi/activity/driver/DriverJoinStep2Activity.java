/*
 * Collects the driver's real name, ID number and ID-card photo, filling all three from a
 * "cert_info" JSON extra when one is passed in. Tapping the upload area and the next button are
 * handled by listener objects that are given this activity. When a picture comes back from the
 * album, its file path is read from the media store, compressed, and posted with the user id on a
 * background thread through DriverJoinStep2UploadTask. Result code 10010 from a later screen is
 * passed back to the caller, and this screen closes.
 */
package com.elvedex.huodi.activity.driver;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseUploadActivity;
import com.elvedex.huodi.utils.BitmapUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverJoinStep2Activity extends BaseUploadActivity {

    ImageView photoView;
    EditText realNameEdit, carIdEdit;
    LinearLayout uploadLayout;
    private Button nextButton;
    /**
     * Stays null unless the "cert_info" extra parses as JSON.
     */
    JSONObject certInfo = null;
    Handler handler = new DriverJoinStep2Handler(this);

    /**
     * Sets both clickability and background color, so the button's look always matches whether it
     * can be pressed.
     */
    private void setNextEnabled(boolean enable) {
        if (enable) {
            nextButton.setEnabled(true);
            nextButton.setBackgroundResource(R.color.btn_blue_pressed);
        } else {
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.color.gray_btn_bg_color);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_join_step2);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("车主认证第一步");
        actionBar.setDisplayHomeAsUpEnabled(true);

        realNameEdit = (EditText) findViewById(R.id.et_real_name);
        carIdEdit = (EditText) findViewById(R.id.et_carid_number);
        uploadLayout = (LinearLayout) findViewById(R.id.layout_btn_upload_img);
        photoView = (ImageView) findViewById(R.id.img_user_photo);
        nextButton = (Button) findViewById(R.id.btn_to_step_3);

        uploadLayout.setOnClickListener(new Step2ConfirmClickListener(DriverJoinStep2Activity.this));
        nextButton.setOnClickListener(new Step2NextClickListener(DriverJoinStep2Activity.this));

        // 加载已保存的数据
        Intent intent = getIntent();
        // getString throws when a key is missing. The first missing key therefore stops the
        // remaining fills: if "id_number" is absent, the name is shown but the photo is not loaded
        // and the button is not enabled.
        if (intent.getStringExtra("cert_info")!=null){
            try {
                certInfo = new JSONObject(intent.getStringExtra("cert_info").toString());
                realNameEdit.setText(certInfo.getString("real_name"));
                carIdEdit.setText(certInfo.getString("id_number"));
                Picasso.with(mContext).load(certInfo.getString("front_id_card")).into(photoView);
                // Tag 1 marks the upload area as already holding an image from saved data.
                uploadLayout.setTag(1);
                setNextEnabled(true);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }

    }

    /**
     * Expects imagePath to have been set by the caller. The compressed copy is sent as the single
     * file field "front_id_card", and the network call runs on its own thread, not the UI thread,
     * after the loading dialog is shown.
     */
    private void uploadIdCard(){
        loading.show("图片上传中…");
        Map<String, String> params = new HashMap<>();
        params.put("service","Certification.CarOwnerIdCard");
        params.put("user_id", UserId);
        Map<String, File> files = new HashMap<>();
        File file = new File(BitmapUtil.compressImageUpload(imagePath));
        files.put("front_id_card", file);
        // 自定义线程上传
        new Thread(new DriverJoinStep2UploadTask(DriverJoinStep2Activity.this, params, files)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK ends here without an upload. 10010 is forwarded to this
        // screen's caller before finishing, so a chain of screens can close together.
        if (resultCode != RESULT_OK){
            if (resultCode == 10010) {
                setResult(10010);
                finish();
            }
            return;
        }
        // Returns early without uploading if the cursor is null or empty, lacks the DATA column,
        // or holds a null path. The finally block closes the cursor on those returns as well.
        if (requestCode == albumRequestCode) {
            if (data != null) {
                Uri photoUri = data.getData();
                // 获取游标
                String[] proj = {MediaStore.Images.Media.DATA};
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(photoUri, proj, null, null, null);
                if (cursor == null) {
                    return;
                }
                try {
                    int index = cursor.getColumnIndex(proj[0]);
                    if (!cursor.moveToFirst() || index < 0 || cursor.getString(index) == null) {
                        return;
                    }
                    imagePath = cursor.getString(index);
                } finally {
                    cursor.close();
                }
            }
        } else if (requestCode == cameraRequestCode) {
        }
        // Runs for every OK result, using whatever imagePath holds at that moment. The next button
        // is enabled as soon as the upload thread starts, not when the upload completes.
        uploadIdCard();
        setNextEnabled(true);
    }

}
