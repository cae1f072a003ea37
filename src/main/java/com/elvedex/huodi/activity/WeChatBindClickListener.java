/*
 * Starts WeChat authorization when the WeChat row shows the bind prompt; otherwise it asks for
 * confirmation of an unbind, which WeChatUnbindConfirmListener carries out.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import com.elvedex.huodi.app.HuodiApplication;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

class WeChatBindClickListener implements View.OnClickListener {

    final RefoundSetActivity activity;

    WeChatBindClickListener(RefoundSetActivity refoundSetActivity) {
        this.activity = refoundSetActivity;
    }

    @Override
    public void onClick(View v) {
        if(activity.wechatText.getText().equals("立即绑定")){
            activity.loading.show("打开微信中…");

            // 回调
            WxAuthHandler wxAuthHandler = new WxAuthHandler(activity);
            // The handler is registered on the application before the request is sent, so it is
            // already in place when the authorization result comes back.
            HuodiApplication.getInstance().setOrderPage(wxAuthHandler);

            // 微信授权登录请求
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // wxState goes out as the request state, and the snsapi_userinfo scope asks for the
            // user profile that WeChatTokenCallback later fetches.
            req.state = activity.wxState;
            activity.wxApi.sendReq(req);

        } else {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("确定要取消绑定此微信？")
                    .showCancelButton(true)
                    .setCancelText("取消")
                    .setConfirmClickListener(new WeChatUnbindConfirmListener(this))
                    .show();
        }
    }
}
