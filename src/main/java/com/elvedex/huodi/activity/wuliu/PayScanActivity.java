/*
 * Runs a camera scan screen for paying freight. The scanner view reports back through a(String),
 * which vibrates and then either opens PayOrderInfoActivity with the scanned text or asks for a
 * rescan when the text is empty. Lifecycle callbacks drive the scanner view. Whatever
 * PayOrderInfoActivity returns closes this screen, and a 10010 result is passed up to the caller.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;

/**
 * 扫一扫支付运费界面
 *
 */
public class PayScanActivity extends BaseActivity implements cn.bingoogolapple.qrcode.a.l {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.zx_view)
    ZXingView zxView;


    /**
     * 扫码后震动提示
     */
    private void vibrateAndLog() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 100 milliseconds as feedback that a code was read.
        vibrator.vibrate(100);
        Log.e(TAG, "扫码:05");
    }

    /**
     * 摄像头打开错误
     */
    @Override
    public void a() {
        Log.e(TAG, "打开相机出错");
        Log.e(TAG, "扫码:07");
    }

    /**
     * 扫码结果回调
     */
    @Override
    public void a(String result) {

        Log.i(TAG, "scan_result:" + result);

        vibrateAndLog();

        zxView.e();

        // A non-empty result opens the order page with the text in the scan_url extra and request
        // code 100; an empty one shows a toast and calls zxView.d without leaving this screen.
        if (!TextUtils.isEmpty(result)) {
            zxView.c();
            zxView.g();
            //如果符合条件
            Intent intent = new Intent(mContext, PayOrderInfoActivity.class);
            intent.putExtra("scan_url", result);
            startActivityForResult(intent, 100);
        } else {
            Toast.makeText(this, "内容为空,请重新扫描", Toast.LENGTH_SHORT).show();
            zxView.d();
        }
        Log.e(TAG, "扫码:06");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10010 is forwarded with setResult; any other result still reaches the
        // finish below, so returning from the order page always ends the scan screen.
        switch (resultCode) {
            case 10010:
                setResult(10010);
                this.finish();
        }
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_scan);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("扫描支付示例快运运费");
        actionBar.setDisplayHomeAsUpEnabled(true);

        //把当前扫码结果回调的监听器设置为自己
        zxView.a(this);

        zxView.d();
    }


    @Override
    protected void onDestroy() {
        zxView.g();
        super.onDestroy();
        Log.e(TAG, "扫码:04");
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxView.b();
        zxView.d();
        Log.e(TAG, "扫码:02");
    }

    @Override
    protected void onStop() {
        zxView.c();
        super.onStop();
        Log.e(TAG, "扫码:03");
    }

}
