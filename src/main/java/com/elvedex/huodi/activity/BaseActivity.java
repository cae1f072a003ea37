/*
 * Base activity that subclasses extend to get the signed-in user's cached state, an HTTP client, a
 * loading dialog and common menu handling. onCreate reads city and user fields from preferences,
 * builds the dialog and client, parses the cached user JSON, may ask the server once for the last
 * unfinished demand, and registers the activity with AppManager. Subclasses must call
 * super.onCreate before touching mContext, httpClient or the user fields, since those are null
 * until then. resetPreferenceUserInfo writes new user data back to the same preference keys that
 * onCreate reads, so later screens pick it up.
 */
package com.elvedex.huodi.activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.app.AppManager;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.LoadingAlertDialog;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    public String TAG = "APP_LOG";
    public Context mContext;
    /**
     * Page size held as text, matching the String-only parameter maps used for requests.
     */
    public String PrePageSize = "10";

    public Button btnHeaderMsg;
    public Button btnHeaderBack;
    public TextView headerTitle;
    public ActionBar actionBar;
    public Button btnHeaderSelectCity;
    public HttpClient httpClient;
    public int ScreenWidth;
    public int ScreenHeight;
    public float ScreenDensity;
    public int ScreenDensityDpi;

    public String CityId;
    public String CityName;
    public String UserId;
    public String UserName;
    public String UserRealName = "";
    public String waitDemandId = "";
    public String jpush_regid = "";
    /**
     * Null until onCreate parses login_user_info, and it stays null if that stored text is not
     * valid JSON, which is why BindAlipayActivity checks it before use.
     */
    public JSONObject jsonUserInfo = null;
    public LoadingAlertDialog loading;
    public View topMsgLayout;
    public View headTopMsgBox;
    public TextView txtTopMsgTotalNum;

    public boolean isExit = false;
    public double userGpsLat = 0;
    public double userGpsLng = 0;

    /**
     * Posts a fixed new-message notification that opens MessageTypeActivity when tapped and
     * removes itself on tap; it is static so any Context can call it, not only an activity.
     */
    public static void showNotifictionIcon(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Intent intent = new Intent(context, MessageTypeActivity.class);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.home_icon_msg);
        builder.setDefaults(1);
        builder.setTicker("[速达]消息提醒");
        builder.setContentText("您有新的消息，请注意查收");

        builder.setContentTitle("[速达]消息提醒");

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 for this Intent
        // and creates a fresh one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(contentIntent);
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes a second call replace the shown notification instead of adding
        // another.
        manager.notify(1, builder.build());
    }

    /**
     * Follows the same pattern as showNotifictionIcon but uses id 0, so both notifications can be
     * shown side by side. FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its
     * extras.
     */
    private void simpleNotify(){
        //其中Intent是用来打开另一个Activity的
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                new Intent(this, MessageTypeActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        //创建一个通知
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.icon_notice_new)
                .setDefaults(1)
                .setContentTitle("速达系统消息通知标题")
                .setContentText("速达系统消息描述简介信息")
                .setContentIntent(pi);
        manager.notify(0, builder.build());
    }

    public Handler mHandler = new ActivityHandler(this);

    /**
     * 请求等待is完成的需求ID
     */
    public void getLastUndoneDemandId() {
        // Asks the server for this user's last unfinished demand; DemandStatusCallback handles the
        // reply.
        Map<String, String> prames = new HashMap<>();
        prames.put("service", "SupplyGoods.GetLastUndoneDemandId");
        prames.put("user_id", UserId);
        // The flag is saved before the request goes out, so onCreate in later activities skips
        // this call even if the request fails. It stays "1" until other code changes that
        // preference.
        PreferencesUtil.setPrefString(mContext, "isToDemandWait", "1");
        httpClient.post("http://203.0.113.10:82/", prames, new DemandStatusCallback(this));
    }

    /**
     * 请求通知数量
     */
    public void getSystemMessageCount() {
        // Asks for the unread system-message count for UserId; TopMsgCountCallback receives the
        // reply.
        Map<String, String> prames = new HashMap<String, String>();
        prames.put("service", "SystemMessage.GetUnreadMessageQuantity");
        prames.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", prames, new TopMsgCountCallback(this));
    }

    public void resetPreferenceUserInfo(String actionType, String userInfoStr){
        // An empty userInfoStr means the user must be fetched: actionType is sent as the user_id
        // and UserInfoCallback handles the reply. Otherwise userInfoStr must be user JSON and is
        // stored directly. It must not be null, since equals is called on it.
        if(userInfoStr.equals("")){
            Map<String, String> pushParams = new HashMap<String, String>();
            pushParams.put("service", "User.GetUserInfo");
            pushParams.put("user_id", actionType);
            httpClient.post("http://203.0.113.10:82/", pushParams, new UserInfoCallback(this));
        }else{
            try {
                // Values are written in order. If id, user_account, real_name, role_state or
                // user_role is missing, getString throws; writes before it stay and the rest are
                // skipped. For example, JSON without real_name still updates jsonUserInfo,
                // isUpdateUserInfo, login_user_info, user_id and user_name.
                JSONObject retVal = new JSONObject(userInfoStr);
                jsonUserInfo = retVal;
                PreferencesUtil.setPrefString(mContext, "isUpdateUserInfo", "1");
                PreferencesUtil.setPrefString(mContext, "login_user_info", retVal.toString());
                PreferencesUtil.setPrefString(mContext, "user_id", retVal.getString("id"));
                PreferencesUtil.setPrefString(mContext, "user_name", retVal.getString("user_account"));
                PreferencesUtil.setPrefString(mContext, "user_real_name", retVal.getString("real_name"));
                PreferencesUtil.setPrefString(mContext, "role_state", retVal.getString("role_state"));
                PreferencesUtil.setPrefString(mContext, "user_role", retVal.getString("user_role"));
                PreferencesUtil.setPrefString(mContext, "audit_remark", "");
                //更换了之后。要清空首次登录标记
                PreferencesUtil.setPrefBoolean(mContext, "firstTimeUse", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is locked to portrait unless it changes the orientation later.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mContext = this;

        //加载配置文件
        CityId = PreferencesUtil.getPrefString(mContext, "city_id", "");
        CityName = PreferencesUtil.getPrefString(mContext, "city_name", "");
        UserId = PreferencesUtil.getPrefString(mContext, "user_id", "");
        UserName = PreferencesUtil.getPrefString(mContext, "user_name", "");
        UserRealName = PreferencesUtil.getPrefString(mContext, "user_real_name", "");

        //初始化加载等待框
        loading = new LoadingAlertDialog(mContext);
        httpClient = new HttpClient(mContext);
        try {
            // If the stored text is not valid JSON, the exception is only printed and jsonUserInfo
            // keeps its previous value.
            jsonUserInfo = new JSONObject(PreferencesUtil.getPrefString(mContext, "login_user_info", "") );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 　请求是否页面是完成的需求ID
        String isToDemandWait = PreferencesUtil.getPrefString(mContext, "isToDemandWait", "");
        // The request runs only when the flag is not "1" and a user is known. For example, flag ""
        // with UserId "42" sends it, while flag "1" or an empty UserId skips it.
        if(!isToDemandWait.equals("1") && !TextUtils.isEmpty(UserId))
            getLastUndoneDemandId();

        // Registration comes last, after every field above is ready.
        AppManager.getInstance().addActivity(this);
    }

    protected Runnable runnable = new HeartbeatTask(this);


    /**
     * Handles the toolbar's up arrow and the message button, returning true for those two and the
     * superclass result for anything else.
     */
    public boolean onOptionsItemSelected(MenuItem pid) {
        boolean flag = true;
        Intent intent;
        switch (pid.getItemId()) {
            case android.R.id.home:
                // The result code is set before finish so the calling activity receives it in
                // onActivityResult.
                this.setResult(80000);
                this.finish();
                break;
            case R.id.action_msg:
                intent = new Intent();
                intent.setClass(mContext, MessageTypeActivity.class);
                startActivity(intent);
                break;

            default:
                flag = super.onOptionsItemSelected(pid);
                break;
        }
        return flag;
    }
}
