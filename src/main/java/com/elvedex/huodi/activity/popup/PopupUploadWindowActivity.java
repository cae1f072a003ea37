/*
 * Shows the upload layout and handles results for two request codes. On RESULT_OK from the album,
 * it looks up the returned image's file path column through the content resolver.
 */
package com.elvedex.huodi.activity.popup;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;

public class PopupUploadWindowActivity extends BaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeAlbum && data != null) {
                //打开相册的处理
                Uri uri = data.getData();

                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // The query may return null or an empty cursor, so both are checked before
                // reading.
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor != null) {
                    // getColumnIndex gives -1 when the column is absent, which the columnIndex >=
                    // 0 check excludes.
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            } else if (requestCode == requestCodeCamera) {
                //打开相机的处理
            }
        }
    }

    /**
     * Request codes 1 and 2 separate album returns from camera returns; whatever starts those
     * pickers must use the same values.
     */
    private int requestCodeAlbum = 1;
    private int requestCodeCamera = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_upload_window);
    }
}
