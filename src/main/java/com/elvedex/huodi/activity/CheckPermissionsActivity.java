/*
 * Base activity that checks runtime permissions on each resume. It collects which of the listed
 * permissions are not granted and requests only those. If the result for that request holds any
 * denial, it shows a non-cancellable dialog offering to exit or to open this app's settings page.
 * It then stops checking on later resumes.
 */
package com.elvedex.huodi.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查定位、存储和电话权限；被拒绝时提示去设置中打开，或退出
 */
public class CheckPermissionsActivity extends BaseActivity {
    /**
     * The same code is checked in onRequestPermissionsResult to match replies to this request.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Set false only after a denial and never set back in this class. After that, returning from
     * the settings page does not re-request or recheck permissions.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            // Only missing permissions are collected; with all four already granted the list stays
            // empty and no request is made.
            List<String> denied = new ArrayList<>();
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.size() > 0) {
                // The request is asynchronous and its outcome arrives in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, shows no dialog and keeps
            // isNeedCheck true, so the next resume asks again. One denial is enough to show the
            // dialog once.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    showMissingPermissionDialog();
                    isNeedCheck = false;
                    return;
                }
            }
        }
    }

    /**
     * setCancelable(false) forces a choice between the two buttons, whose listeners each receive
     * this activity.
     */
    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击“设置”-“权限”打开所需权限。")
                .setNegativeButton("取消", new PermissionExitClickListener(this))
                .setPositiveButton("设置", new PermissionSettingsClickListener(this))
                .setCancelable(false)
                .show();
    }

    void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the details screen at this app rather than at the list of all
        // apps.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
