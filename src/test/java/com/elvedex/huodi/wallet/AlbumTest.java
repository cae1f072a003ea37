/*
 * Robolectric test of the photo album: a shipper signed in through WalletFixture opens
 * MyAlbumActivity, whose grid starts with one cell. Clicking that cell requests UploadActivity;
 * the test builds it, picks a gallery picture through its popup, uploads, and checks the album row
 * in the store. The upload result is passed back to the album by hand, after which the grid shows
 * two cells, and a delete confirmed in a SweetAlert dialog empties the store and brings the grid
 * back to one.
 */
package com.elvedex.huodi.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.MyAlbumActivity;
import com.elvedex.huodi.activity.UploadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Test
    public void uploadsShowsAndDeletesAPhoto() throws Exception {
        JSONObject user = WalletFixture.signIn("0.00");
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        GridView grid = (GridView) album.findViewById(R.id.grid_view_album);
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 1);

        // The single cell starts the upload screen with the album's upload field name.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals("UploadMyPhotoAlbum", open.getStringExtra("fieldName"));
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, open).setup().get();

        upload.findViewById(R.id.imageView1).performClick();
        // Clicking the image shows a popup window; its pick button starts the gallery request,
        // answered with a fixture picture.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        Intent gallery = shadowOf(upload).getNextStartedActivity();
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(WalletFixture.galleryPicture()));
        upload.findViewById(R.id.btnUpload).performClick();
        TestSupport.waitFor(upload::isFinishing);
        assertEquals(1, WalletFixture.store().findAll("album", "user_id", user.getString("id")).size());

        shadowOf(album).receiveResult(open, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        TestSupport.waitFor(() -> grid.getAdapter().getCount() == 2);

        // The header button is pressed before the delete mark of cell 0 is clicked; confirming the
        // dialog then removes the photo from the store.
        album.findViewById(R.id.btnHeaderMsg).performClick();
        // getView builds cell 0 anew to reach its delete mark.
        View first = grid.getAdapter().getView(0, null, grid);
        first.findViewById(R.id.delete_markView).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> WalletFixture.store().findAll("album", "user_id", user.getString("id")).isEmpty());
        assertEquals(1, grid.getAdapter().getCount());
    }
}
