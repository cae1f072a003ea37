package com.elvedex.huodi.activity.youka;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

//邀请好友
public class YoukaInvitationActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_share_qrcode)
    ImageView imgShareQrcode;
    @BindView(R.id.btn_share_session)
    Button btnShareSession;
    @BindView(R.id.btn_share_timeline)
    Button btnShareTimeline;
    @BindView(R.id.btn_download_qrcode)
    Button btnDownloadQrcode;

    /**
     * Stays empty until the link loads. onViewClicked refuses every button while it is empty.
     */
    String shareUrl = "";
    private IWXAPI wxApi;

    private void loadShareUrl() {
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiAppUser.GetInvitationUrl");
        params.put("user_account", UserName);
        // Posts to a different base URL than the payment requests, and identifies the user by
        // UserName rather than UserId.
        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new QrcodeResponseCallback(this));
    }

    /**
     * 分享邀请链接到微信好友或朋友圈
     */
    private void shareToWeChat(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "邀请您开通星途加油卡";
        message.description = "扫码或点击链接开通油卡，加油更优惠！";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp keeps the transaction id distinct from one share to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_invitation);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("邀请好友");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Created before loadShareUrl, so it exists before any share button can act.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        loadShareUrl();
    }

    @OnClick({R.id.btn_share_session, R.id.btn_share_timeline, R.id.btn_download_qrcode})
    public void onViewClicked(View view) {
        // The guard covers saving the QR code too, since the link is stored as the image
        // description.
        if (TextUtils.isEmpty(shareUrl)) {
            Toast.makeText(mContext, "邀请链接未读取到，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_share_session:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.btn_share_timeline:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.btn_download_qrcode:
                // Requires the image view to hold a BitmapDrawable. Any other drawable throws
                // ClassCastException, and no drawable throws NullPointerException.
                Bitmap qrcode = ((BitmapDrawable) imgShareQrcode.getDrawable()).getBitmap();
                MediaStore.Images.Media.insertImage(getContentResolver(), qrcode, "youka_qrcode", shareUrl);
                Toast.makeText(mContext, "二维码已保存到相册！", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
