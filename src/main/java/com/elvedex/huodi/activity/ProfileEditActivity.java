/*
 * Edits the signed-in user's profile. On creation it inflates the layout, wires the click
 * listeners and posts a request for the current profile, which a load callback receives. Tapping
 * the portrait or its button opens the inherited image picker. The chosen album or camera image is
 * compressed, cropped, saved as a JPEG and uploaded on a background thread. The age popup's label
 * is written into the age text, the save action posts every form field in one request, and back or
 * home finishes with result code 80000.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.popup.PopupAgeSelectActivity;
import com.elvedex.huodi.utils.BitmapUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Uses members it does not declare (loading dialog, HTTP client, UserId, mContext, imagePath and
 * the album, camera and crop request codes), so it depends on the base class supplying them.
 */
public class ProfileEditActivity extends BaseUploadActivity implements View.OnClickListener {

    ImageView portraitView;
    ImageView certIcon;
    TextView certStateText;
    EditText realNameEdit;
    TextView ageText;
    EditText companyNameEdit;
    EditText introEdit;
    private Button editPortraitButton;
    RadioGroup genderGroup;
    private boolean loaded = false;
    /**
     * Empty until the crop branch of onActivityResult sets it to the saved JPEG's path.
     */
    String photoPath = "";
    Handler handler = new ProfileEditHandler(this);

    /**
     * 上传头像
     */
    private void uploadPortrait(String photoPath){
        this.loading.show("图片上传中…");

        Map<String, String> params = new HashMap();
        params.put("service", "UserCenter.HeadPortrait");
        params.put("user_id", UserId);

        Map<String, File> files = new HashMap();
        // The image goes up under the part name portrait, next to the service and user_id text
        // fields.
        files.put("portrait", new File(photoPath));

        // A new thread keeps the file transfer off the UI thread. The runnable gets this activity
        // along with both maps.
        Runnable runnable = new ProfileUploadRunnable(this, params, files);
        new Thread(runnable).start();
    }

    /**
     * Must run after setContentView, because findViewById only searches the inflated layout. All
     * three clickable views share this activity's onClick.
     */
    private void findViews() {
        this.portraitView = (ImageView)findViewById(R.id.user_portrait);
        this.editPortraitButton = (Button) findViewById(R.id.btn_edit_portrait);
        this.certIcon = (ImageView)findViewById(R.id.img_cert_icon);
        this.certStateText = (TextView)findViewById(R.id.tv_cert_state);
        this.realNameEdit = (EditText)findViewById(R.id.et_real_name);
        this.ageText = (TextView)findViewById(R.id.tv_age);
        this.companyNameEdit = (EditText)findViewById(R.id.et_company_name);
        this.introEdit = (EditText)findViewById(R.id.et_intro);
        this.genderGroup = (RadioGroup) findViewById(R.id.radio_group_gender);

        this.editPortraitButton.setOnClickListener(this);
        this.portraitView.setOnClickListener(this);
        this.ageText.setOnClickListener(this);
    }

    /**
     * 加载个人资料数据
     */
    private void loadUserInfo(){
        loading.show("加载中…");

        // The service entry chooses the server operation. The callback gets this activity so it
        // can fill the views once the response arrives.
        Map requestData = new HashMap();
        requestData.put("service", "User.GetUserInfo");
        requestData.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", requestData, new ProfileEditLoadCallback(this));
    }

    private void submitUserInfo(){
        int genderId = this.genderGroup.getCheckedRadioButtonId();
        RadioButton genderButton = (RadioButton)findViewById(genderId);
        // The sex value sent to the server is the checked button's tag, not its visible text.
        String userSex = genderButton.getTag().toString();
        // Age is sent as whatever text the age view shows, such as a label returned by the age
        // popup.
        String age = this.ageText.getText().toString();
        String companyName = this.companyNameEdit.getText().toString();
        String introduce = this.introEdit.getText().toString();

        loading.show("提交中…");

        Map requestData = new HashMap();
        requestData.put("service", "UserCenter.EditUserInfo");
        requestData.put("user_id", UserId);
        requestData.put("real_name", this.realNameEdit.getText().toString());
        requestData.put("user_sex", userSex);
        requestData.put("user_age", age);
        requestData.put("company_name", companyName);
        requestData.put("introduce", introduce);

        // Same endpoint as the profile load; only the service name and the fields differ.
        httpClient.post("http://203.0.113.10:82/", requestData, new ProfileSaveCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if(requestCode == albumRequestCode && data != null) {
                // 得到图片的全路径
                Uri uri = data.getData();
                // The media DATA column gives a file path for a content URI. The finally block
                // closes the cursor on every path out of the try.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if (cursor == null) {
                    return;
                }
                String path = null;
                try {
                    if (cursor.moveToFirst()) {
                        // 获取图片的路径：
                        int column_index = cursor.getColumnIndex(proj[0]);
                        if (column_index >= 0) {
                            path = cursor.getString(column_index);
                        }
                    }
                } finally {
                    cursor.close();
                }
                // A pick that does not resolve to a path is dropped without a message.
                if (path == null) {
                    return;
                }
                // Stored in the inherited imagePath so the album and camera branches compress from
                // the same field.
                this.imagePath = path;
                Uri tempuri = Uri.fromFile(new File(BitmapUtil.compressImageUpload(imagePath)));
                cropImage(tempuri);
            } else if (requestCode == cameraRequestCode) {
                // The intent data is not read here, so imagePath must have been set before the
                // camera was launched.
                Uri tempuri = Uri.fromFile(new File(BitmapUtil.compressImageUpload(imagePath)));
                cropImage(tempuri);
            } else if (requestCode == cropRequestCode) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The cropped bitmap comes back inline under the data extra.
                    Bitmap photo = extras.getParcelable("data");
                    // The timestamp makes each crop a new file: at time 1000 the path is the
                    // storage root plus /SZhuodi/1000.jpg.
                    this.photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SZhuodi/" + System.currentTimeMillis() + ".jpg";
                    try {
                        BitmapUtil.saveFile(photo, this.photoPath);
                        // The upload starts only after the save succeeds. An IOException skips it
                        // and shows a toast instead.
                        this.uploadPortrait(this.photoPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this.mContext, "图片上传失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (resultCode == 10010) {
            String labelName = data.getStringExtra("label_name");
            this.ageText.setText(labelName);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.user_portrait:
                showImagePicker();
                break;
            case R.id.btn_edit_portrait:
                showImagePicker();
                break;
            case R.id.tv_age:
                Intent intent = new Intent();
                intent.setClass(this.mContext, PopupAgeSelectActivity.class);
                // Request code 100 is never checked on return; onActivityResult matches the
                // popup's result code 10010 instead.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("编辑资料");
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.findViews();
        // Runs after findViews so the load callback has views to fill.
        this.loadUserInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save, menu);
        // Returning true makes the inflated save item appear.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key and the home arrow both report 80000 to the caller before finishing.
            this.setResult(80000);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        int id = item.getItemId();

        if(id == android.R.id.home) {
            this.setResult(80000);
            finish();
        } else if (id == R.id.action_save) {
            this.submitUserInfo();
        } else {
            // Any other item goes to the base handler, and its return value is passed on.
            flag = super.onOptionsItemSelected(item);
        }

        return flag;
    }
}
