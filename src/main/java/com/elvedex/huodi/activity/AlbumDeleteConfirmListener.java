/*
 * Runs when the user confirms deleting an album picture. It closes the dialog, puts the album
 * activity and its adapter into delete mode, and removes the picture from the shared photos list
 * right away. Only then does it ask the activity to send the delete request with the picture's id.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.db.entity.AlbumImage;
import cn.pedant.SweetAlert.SweetAlertDialog;

class AlbumDeleteConfirmListener
    implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
{

    final AlbumDeleteListener parent;
    final int position;

    AlbumDeleteConfirmListener(AlbumDeleteListener albumDeleteListener, int position)
    {
        parent = albumDeleteListener;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog sweetalertdialog)
    {
        sweetalertdialog.dismiss();
        parent.parent.albumActivity.deleteMode = true;
        parent.parent.albumActivity.picAdapter.setDeleteMode(parent.parent.albumActivity.deleteMode);
        parent.parent.albumActivity.btnHeaderMsg.setText("\u53D6\u6D88");
        // The id is read before remove, because after the removal position no longer points at
        // this picture.
        String imageId = ((AlbumImage)parent.parent.albumActivity.photos.get(position)).getId();
        parent.parent.albumActivity.photos.remove(position);
        parent.parent.albumActivity.picAdapter.notifyDataSetChanged();
        parent.parent.albumActivity.InitAlbumDeleteHttpClient(imageId);
    }
}
