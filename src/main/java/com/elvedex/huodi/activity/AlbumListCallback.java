/*
 * Parses the album list reply and appends each entry of data.info to the activity's shared photos
 * list. It then either attaches a new AlbumAdapter over that list or refreshes the existing
 * adapter. Once the list is bound, it resizes the list view to its children and sets
 * AlbumDeleteListener as the item click handler, so every successful load wires deletion to the
 * adapter in use. A non-zero code shows the server message instead. The loading dialog is
 * dismissed after a network failure and after every reply.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.adapter.AlbumAdapter;
import com.elvedex.huodi.db.entity.AlbumImage;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlbumListCallback extends ResponseHandler {
    final MyAlbumActivity albumActivity;
    /**
     * True when the caller wants a new adapter rather than a refresh of the current one.
     */
    final boolean replaceAdapter;

    AlbumListCallback(MyAlbumActivity myAlbumActivity, boolean flag)
    {
        albumActivity = myAlbumActivity;
        replaceAdapter = flag;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException ioexception)
    {
        super.onFailure(call, ioexception);
        albumActivity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response)
    {
        super.onSuccess(response);
        try
        {
            JSONObject jsonobject = new JSONObject(response);
            String code = jsonobject.getJSONObject("data").getString("code");
            String msg = jsonobject.getJSONObject("data").getString("msg");
            if (code.equals("0"))
            {
                JSONArray jsonarray = jsonobject.getJSONObject("data").getJSONArray("info");
                int i = 0;
                while (i < jsonarray.length())
                {
                    // currentImage is an activity field used as scratch. Each pass assigns a new
                    // object, so the entries added to photos stay distinct.
                    albumActivity.currentImage = new AlbumImage();
                    albumActivity.currentImage.setId(jsonarray.getJSONObject(i).getString("id"));
                    albumActivity.currentImage.setAddTime(jsonarray.getJSONObject(i).getString("add_time"));
                    albumActivity.currentImage.setImgUrl(jsonarray.getJSONObject(i).getString("img_url"));
                    albumActivity.currentImage.setUserId(jsonarray.getJSONObject(i).getString("user_id"));
                    albumActivity.photos.add(albumActivity.currentImage);
                    i++;
                }
                // A new adapter is built and attached only when the list's adapter is replaced.
                if (true == replaceAdapter || albumActivity.picAdapter == null)
                {
                    albumActivity.picAdapter = new AlbumAdapter(albumActivity.mContext, albumActivity.photos);
                    albumActivity.albumListView.setAdapter(albumActivity.picAdapter);
                }
                else
                    albumActivity.picAdapter.notifyDataSetChanged();
                // Runs after the adapter change, so the height is measured with the new rows in
                // place.
                Utils.setListViewHeightBasedOnChildren(albumActivity.albumListView);
                albumActivity.picAdapter.setOnItemClickListener(new AlbumDeleteListener(this));
            } else
            {
                Toast.makeText(albumActivity.mContext, (new StringBuilder()).append("").append(msg).toString(), 3000).show();
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        albumActivity.loading.dismiss();
    }
}
