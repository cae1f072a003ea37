/*
 * Runs the Alipay payment for a winning bid off the main thread and hands the outcome back to the
 * activity. It reads payTask and payResultHandler through the owning callback's activity, blocks
 * on payV2 with payParams, and posts a message with what set to 1 whose obj carries the translated
 * status.
 */
package com.elvedex.huodi.activity;

import android.os.Message;
import android.util.Log;

import com.elvedex.huodi.pay.PayResult;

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
        Log.i(this.owner.activity.TAG, result.toString());
        // PayResultHandler 以 "0" 为支付成功、"-2" 为用户取消
        String resultStatus = new PayResult(result).getResultStatus();
        Message msg = new Message();
        msg.what = 1;
        // Only the two statuses are translated; any other status string is forwarded to the
        // handler unchanged.
        msg.obj = "9000".equals(resultStatus) ? "0" : "6001".equals(resultStatus) ? "-2" : resultStatus;
        this.owner.activity.payResultHandler.sendMessage(msg);
    }

}
