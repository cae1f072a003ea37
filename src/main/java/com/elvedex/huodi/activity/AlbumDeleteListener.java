/*
 * Answers a click on an album item by showing a warning dialog with cancel and confirm buttons.
 * Only the confirm button gets a listener here: an AlbumDeleteConfirmListener that keeps the
 * clicked position and reaches the activity through this listener's parent callback.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import com.elvedex.huodi.adapter.OnItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

class AlbumDeleteListener
    implements OnItemClickListener
{
    final AlbumListCallback parent;
    AlbumDeleteListener(AlbumListCallback albumListCallback)
    {
        parent = albumListCallback;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        (new SweetAlertDialog(parent.albumActivity.mContext, SweetAlertDialog.WARNING_TYPE)).showCancelButton(true).setTitleText("\u786E\u5B9A\u8981\u5220\u9664\u6B64\u56FE\u7247\uFF1F").setConfirmText("\u786E\u5B9A").setCancelText("\u53D6\u6D88").setConfirmClickListener(new AlbumDeleteConfirmListener(this, position)).show();
    }
}
