/*
 * Turns payment outcomes posted as messages into toasts and success calls on the pay screen.
 * Message what 1 carries a result map read through PayResult, and only status "9000" reaches
 * onPaySuccess("1"). Message what 2 carries a code, and only "0" reaches onPaySuccess("2"); "-2"
 * and every other code only show toasts. Messages with any other what value are ignored.
 */
package com.elvedex.huodi.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvedex.huodi.pay.PayResult;

import java.util.Map;

public class DemandPayHandler extends Handler {
    final DemandPayActivity activity;

    public DemandPayHandler(DemandPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // This is computed for both cases from String.valueOf of the message object, but only case
        // 2 reads it.
        String respCode = String.valueOf(msg.obj);
        switch (msg.what) {
            case 1:
                // Case 1 expects msg.obj to be a Map of strings; any other object fails this cast.
                final PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                payResult.getResult();
                final String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (resultStatus.equals("9000")) {
                    Toast.makeText(activity.mContext, "\u652f\u4ed8\u5b9d\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                    activity.onPaySuccess("1");
                }
                break;
            case 2:
                if (respCode.equals("0")) {
                    Toast.makeText(activity.mContext, "\u5fae\u4fe1\u652f\u4ed8\u6210\u529f\uFF01", Toast.LENGTH_SHORT).show();
                    activity.onPaySuccess("2");
                } else if (respCode.equals("-2")) {
                    Toast.makeText(activity.mContext, "\u60a8\u53d6\u6d88\u4e86\u8fd0\u5355\u652f\u4ed8\uFF01", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.mContext, "\u5fae\u4fe1\u652f\u4ed8\u9519\u8bef\uFF0C\u8bf7\u91cd\u8bd5\uFF01", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
