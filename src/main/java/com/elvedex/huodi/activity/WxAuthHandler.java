/*
 * Receives the result of a WeChat authorization and reacts for RefoundSetActivity. Only messages
 * with what 2 are acted on. A zero errCode whose state matches the activity's wxState leads to
 * requestAccessToken with the returned code, the other known codes show a toast, and the loading
 * dialog is closed.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class WxAuthHandler extends Handler {

    final RefoundSetActivity activity;

    public WxAuthHandler(RefoundSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every message must carry a Bundle in obj, because it is read before what is checked.
        Bundle data = (Bundle) msg.obj;
        String errCode = data.getString("errCode");
        String state = data.getString("state");
        String code = data.getString("code");
        switch (msg.what) {
            case 2:
                // 微信授权结果
                if (errCode.equals("0")) {
                    // Comparing state against wxState ties the reply to the request the activity
                    // sent; a mismatch shows a toast and no token is requested.
                    if (activity.wxState.equals(state)) {
                        Toast.makeText(this.activity.mContext, "绑定成功！", Toast.LENGTH_SHORT).show();
                        activity.requestAccessToken(code);
                    } else {
                        Toast.makeText(this.activity.mContext, "请求码和返回码不一致！", Toast.LENGTH_SHORT).show();
                    }
                } else if (errCode.equals("-4")) {
                    Toast.makeText(this.activity.mContext, "您拒绝了微信登录授权！", Toast.LENGTH_SHORT).show();
                } else if (errCode.equals("-2")) {
                    Toast.makeText(this.activity.mContext, "您取消了微信登录授权！", Toast.LENGTH_SHORT).show();
                }
                // Any other errCode shows nothing but still reaches this line and closes the
                // loading dialog.
                activity.loading.dismiss();
                break;
            default:
                break;
        }
    }
}
