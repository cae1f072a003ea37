/*
 * QR scan screen: onCreate hands this activity to the ZXingView, and the two a methods implement
 * the declared interface, one logging an error and one receiving a scan result. A non-empty result
 * is sent as order_sn to YoukaScanOrderActivity with request code 100. When that screen returns,
 * this one finishes, passing result 10010 on to its own caller if it received it. The lifecycle
 * methods call the view in a fixed pairing: b then d on start, c on stop, g before destruction.
 */
package com.elvedex.huodi.activity.youka;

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

/**
 * 扫一扫支付加油订单
 */
public class YoukaScanActivity extends YoukaBaseActivity implements cn.bingoogolapple.qrcode.a.l {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.zx_view)
    ZXingView zxView;

    /**
     * 摄像头打开错误
     */
    @Override
    public void a() {
        Log.e(TAG, "打开相机出错");
    }

    /**
     * 扫码结果回调
     */
    @Override
    public void a(String result) {
        Log.i(TAG, "scan_result:" + result);
        // Vibrates for 100 ms on every result, including an empty one.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
        zxView.e();
        // Empty text shows a toast and calls zxView.d(), the same call onStart makes; non-empty
        // text goes straight to the order screen with no further checks.
        if (!TextUtils.isEmpty(result)) {
            zxView.c();
            Intent intent = new Intent(mContext, YoukaScanOrderActivity.class);
            intent.putExtra("order_sn", result);
            startActivityForResult(intent, 100);
        } else {
            Toast.makeText(this, "内容为空,请重新扫描", Toast.LENGTH_SHORT).show();
            zxView.d();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 10010 result from the order screen is forwarded so YoukaMainActivity, which starts
        // this screen with code 100, reloads its data.
        if (resultCode == 10010) {
            setResult(10010);
        }
        // Finishes on every return, whatever the result, so the user lands back on the caller
        // rather than on a new scan.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_scan);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("扫码加油");
        actionBar.setDisplayHomeAsUpEnabled(true);
        zxView.a(this);
    }

    @Override
    protected void onDestroy() {
        zxView.g();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxView.b();
        zxView.d();
    }

    @Override
    protected void onStop() {
        zxView.c();
        super.onStop();
    }
}
