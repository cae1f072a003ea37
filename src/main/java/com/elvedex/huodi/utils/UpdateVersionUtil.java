/*
 * Asks the server for the newest app version, compares its version code with the installed one and
 * reports a status code to the caller's listener; showDialog then offers the download. The request
 * is a form post with service and platform fields. The reply's data.code must be "0", and
 * data.info carries the version fields. JSON errors, a failed package lookup and network failures
 * are reported as status codes instead of being thrown.
 */
package com.elvedex.huodi.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.elvedex.huodi.db.entity.VersionInfo;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.http.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 检查更新：向服务器取最新版本（Common.GetAppVersion），与本机 versionCode 比较后回调状态，
 * 有新版本时 showDialog 提示并打开下载地址
 */
public class UpdateVersionUtil {

    /** 已是最新版本 */
    private static final int UPDATE_NO = 1;
    /** 有新版本，当前为 wifi */
    private static final int UPDATE_WIFI = 2;
    /** 连接超时 */
    private static final int UPDATE_TIMEOUT = 3;
    /** 有新版本，当前不是 wifi */
    private static final int UPDATE_NOWIFI = 4;
    /** 检测失败 */
    private static final int UPDATE_ERROR = -1;

    /**
     * Receives one of the status codes above. The VersionInfo is null for error and timeout, and
     * filled for up to date and for both new-version cases.
     */
    public interface UpdateListener {
        void onUpdateReturned(int updateStatus, VersionInfo info);
    }

    public static void checkVersion(final Context context, final UpdateListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Common.GetAppVersion");
        params.put("platform", "android");
        new HttpClient(context);
        HttpClient.post("http://203.0.113.10:82/", params, new ResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    // Any code other than "0" counts as a failed check, not as up to date.
                    if (!data.getString("code").equals("0")) {
                        listener.onUpdateReturned(UPDATE_ERROR, null);
                        return;
                    }
                    JSONObject info = data.getJSONObject("info");
                    // version_code, version_name and download_url are required; a missing one
                    // throws JSONException, which is reported as an error. update_content is
                    // optional and becomes an empty string when absent.
                    VersionInfo version = new VersionInfo(info.getInt("version_code"), info.getString("version_name"),
                            info.optString("update_content"), info.getString("download_url"));
                    // The installed versionCode, looked up by this app's own package name.
                    int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    // An equal or lower server code means up to date. With 12 installed, a server
                    // 12 gives UPDATE_NO and a server 13 gives a new-version status.
                    if (version.getVersionCode() <= current) {
                        listener.onUpdateReturned(UPDATE_NO, version);
                    } else {
                        // The network type only chooses between the two new-version statuses, so
                        // the caller can tell whether the device is on wifi.
                        listener.onUpdateReturned(isWifi(context) ? UPDATE_WIFI : UPDATE_NOWIFI, version);
                    }
                } catch (JSONException | PackageManager.NameNotFoundException e) {
                    listener.onUpdateReturned(UPDATE_ERROR, null);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Only a socket timeout maps to UPDATE_TIMEOUT; any other IOException is
                // UPDATE_ERROR.
                listener.onUpdateReturned(e instanceof SocketTimeoutException ? UPDATE_TIMEOUT : UPDATE_ERROR, null);
            }
        });
    }

    private static boolean isWifi(Context context) {
        // getActiveNetworkInfo is null when no network is connected, and that counts as not wifi.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Shows a dialog titled with the new version name and carrying its update text. Confirming
     * opens download_url with ACTION_VIEW; the negative button only closes the dialog. The context
     * needs to be an activity, both for the dialog window and for starting the view intent without
     * a new-task flag.
     */
    public static void showDialog(final Context context, final VersionInfo info) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + info.getVersionName())
                .setMessage(info.getUpdateContent())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadUrl())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
