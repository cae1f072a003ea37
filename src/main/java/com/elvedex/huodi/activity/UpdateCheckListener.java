/*
 * Reacts to the result of an app version check by its status code. Status 2 shows the update
 * dialog, and 3 reports a connection timeout. Status 4 warns that the network is not Wi-Fi and
 * still shows the dialog. Status -1 reports a failed check, and any other status does nothing.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.db.entity.VersionInfo;
import com.elvedex.huodi.utils.UpdateVersionUtil;
import com.elvedex.huodi.utils.UpdateVersionUtil.UpdateListener;

//检查应用更新的回调
class UpdateCheckListener implements UpdateListener {

    final MainActivity activity;

    UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, VersionInfo info) {
        switch (updateStatus) {
            case 2:
                UpdateVersionUtil.showDialog(activity, info);
                break;
            case 3:
                Toast.makeText(activity.mContext, "链接超时，请检查网络设置!",
                        Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(activity.mContext, "有新版本需更新，但当前非wifi网络，请注意流量情况！",
                        Toast.LENGTH_SHORT).show();
                // The non-Wi-Fi warning toast is shown first, and the update dialog is still
                // offered right after it.
                UpdateVersionUtil.showDialog(activity.mContext, info);
                break;
            case -1:
                Toast.makeText(activity.mContext, "检测失败，请稍后重试！",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
