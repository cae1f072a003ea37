/*
 * Shows the user's profile screen and the state of two certifications, a personal real-name one
 * and a vehicle one. onCreate binds the views through findViews and then calls loadCertStatus,
 * which posts a status query to the server and hands the reply to ProfileLoadCallback.
 * setCertState turns a status code and a type into an icon and a label on one of the two rows. The
 * edit menu item opens ProfileEditActivity. Any screen that returns here with result code 80000
 * makes this screen query the status again, and leaving through the home button sets that same
 * code for the caller.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

public class ProfileActivity extends BaseActivity  {
    TextView userNameText;
    private TextView carCertText;
    TextView personalCertText;
    EditText introEdit;
    ImageView portraitView;
    private ImageView carCertIcon;
    private ImageView personalCertIcon;
    LinearLayout carCertLayout;
    LinearLayout personalCertLayout;
    String authType;
    String authStatus;

    /**
     * 设置用户认证状态的信息
     */
    final String setCertState(String authStatus, String authType){
        // The result stays empty on every path; callers get the effect from the view updates
        // below, not from the returned string.
        String authString = "";
        // Switching on a String needs authStatus to be non-null. A code not listed here, for
        // example "3", matches no case and leaves both rows as they were.
        switch (authStatus) {
            case "0":
                // Only the exact type "real_name_cert" targets the personal row; every other type
                // value, including an empty one, updates the car row instead.
                if(authType.equals("real_name_cert")) {
                    this.personalCertIcon.setImageResource(R.mipmap.weirenzheng);
                    this.personalCertText.setText("未认证");
                } else {
                    this.carCertIcon.setImageResource(R.mipmap.weirenzheng);
                    this.carCertText.setText("未认证");
                }
                break;
            case "-1":
                if(authType.equals("real_name_cert")) {
                    this.personalCertIcon.setImageResource(R.mipmap.weirenzheng);
                    this.personalCertText.setText("认证失败");
                } else {
                    this.carCertIcon.setImageResource(R.mipmap.weirenzheng);
                    this.carCertText.setText("认证失败");
                }
                break;
            // Worked case: ("1", "real_name_cert") sets the personal icon to the checked mark and
            // its text to 已认证, while the car row is left alone.
            case "1":
                if(authType.equals("real_name_cert")) {
                    this.personalCertIcon.setImageResource(R.mipmap.zhifu_pay_yuanquan_on);
                    this.personalCertText.setText("已认证");
                } else {
                    this.carCertIcon.setImageResource(R.mipmap.zhifu_pay_yuanquan_on);
                    this.carCertText.setText("已认证");
                }
                break;
            // The under-review state reuses the uncertified icon, so for codes 0, -1 and 2 only
            // the text tells them apart.
            case "2":
                if(authType.equals("real_name_cert")) {
                    this.personalCertIcon.setImageResource(R.mipmap.weirenzheng);
                    this.personalCertText.setText("审核中");
                } else {
                    this.carCertIcon.setImageResource(R.mipmap.weirenzheng);
                    this.carCertText.setText("审核中");
                }
                break;
        }
        return authString;
    }

    /**
     * Must run after setContentView and before setCertState can be used, because setCertState
     * writes to the cert icons and texts looked up here.
     */
    private void findViews() {
        this.personalCertLayout = (LinearLayout) findViewById(R.id.layout_cert_personal);
        this.carCertLayout = (LinearLayout) findViewById(R.id.layout_cert_car);
        this.userNameText = (TextView)findViewById(R.id.tv_user_name);
        this.introEdit = (EditText)findViewById(R.id.tv_user_intro);
        this.personalCertText = (TextView)findViewById(R.id.tv_cert_personal);
        this.carCertText = (TextView)findViewById(R.id.tv_cert_car);
        this.portraitView = (ImageView)findViewById(R.id.user_portrait);
        this.personalCertIcon = (ImageView)findViewById(R.id.img_cert_personal);
        this.carCertIcon = (ImageView)findViewById(R.id.img_cert_car);
    }

    /**
     * 加载个人资料数据
     */
    private void loadCertStatus(){
        loading.show("加载中…");

        // 查询用户的认证信息
        Map requestData = new HashMap();
        requestData.put("service", "Certification.GetIsRealNameAuthentication");
        requestData.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", requestData, new ProfileLoadCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch is on the result code, not the request code. Any screen started from here
        // that finishes with 80000 triggers a reload, whichever screen it was.
        switch(resultCode) {
            case 80000:
                // 重新加载用户的认证信息
                this.loadCertStatus();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("个人资料");
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.findViews();
        // Called after findViews, so the view fields are bound before the status query starts.
        this.loadCertStatus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        int id = item.getItemId();

        if(id == android.R.id.home) {
            // Sets 80000 before finishing so the calling screen receives it as the result code.
            this.setResult(80000);
            finish();
        } else if (id == R.id.action_edit) {
            Intent intent = new Intent();
            intent.setClass(this.mContext, ProfileEditActivity.class);
            // Request code 100 is never checked on return; whether to reload depends only on the
            // result code.
            startActivityForResult(intent, 100);
        } else {
            // Unhandled items go to the superclass; items handled here report true.
            flag = super.onOptionsItemSelected(item);
        }

        return flag;
    }
}
