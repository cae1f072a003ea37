package com.elvedex.huodi.activity;

import android.util.Log;

import java.util.Map;

/**
 * 在子线程中调用支付宝支付接口
 */
class WinningBidderAlipayPayRunnable implements Runnable {
    final WinningBidderAlipayOrderCallback owner;
    final String payParams;

    WinningBidderAlipayPayRunnable(WinningBidderAlipayOrderCallback owner, String payParams){
        this.owner = owner;
        this.payParams = payParams;
    }

    @Override
    public void run() {
        // 调用支付接口，获取支付结果
        Map<String, String> result = this.owner.activity.payTask.payV2(payParams,true);
        // The result map is only logged; nothing on screen is updated from here.
        Log.i(this.owner.activity.TAG, result.toString());
    }

}
