/*
 * Opens UploadActivity for the album with a field name extra when the clicked position is the last
 * child, and waits for a result under request code 10010.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener
{
    final MyAlbumActivity albumActivity;
    AlbumItemClickListener(MyAlbumActivity myAlbumActivity)
    {
        albumActivity = myAlbumActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // only the last item opens the upload screen
        if (position == -1 + parent.getChildCount())
        {
            Intent intent = new Intent();
            intent.putExtra("fieldName", "UploadMyPhotoAlbum");
            intent.setClass(albumActivity.mContext, UploadActivity.class);
            albumActivity.startActivityForResult(intent, 10010);
        }
    }
}
