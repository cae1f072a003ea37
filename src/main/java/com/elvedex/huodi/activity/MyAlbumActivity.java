/*
 * Photo album screen. loadUserPhotos and InitAlbumDeleteHttpClient post list and delete requests
 * whose callbacks receive this activity. The header button turns delete mode on and off in the
 * adapter. A result with request code 10010 and RESULT_OK clears the photos and reloads them. Grid
 * taps and pull-to-refresh in both directions go to separate listener classes.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.adapter.AlbumAdapter;
import com.elvedex.huodi.db.entity.AlbumImage;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的图册：上传、查看、删除图片
 */
public class MyAlbumActivity extends BaseActivity implements View.OnClickListener {
    GridView albumListView;
    AlbumAdapter picAdapter;
    AlbumImage currentImage;
    List<AlbumImage> photos = new ArrayList<>();
    /**
     * Starts off and is flipped by each tap on the header button.
     */
    boolean deleteMode = false;

    /**
     * replaceAdapter is passed to the callback unchanged; every call shown here passes true.
     */
    final void loadUserPhotos(boolean replaceAdapter) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "UserCenter.GetMyPhotoAlbum");
        params.put("user_id", UserId);

        loading.show("加载中…");
        httpClient.post("http://203.0.113.10:82/", params, new AlbumListCallback(this, replaceAdapter));
    }

    /**
     * 删除一张图片
     */
    final void InitAlbumDeleteHttpClient(String imageId) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "UserCenter.DelMyPhotoAlbum");
        params.put("user_id", UserId);
        params.put("id", imageId);

        loading.show("删除中…");
        httpClient.post("http://203.0.113.10:82/", params, new AlbumDeleteCallback(this));
    }

    @Override
    public void onClick(View v) {
        // 切换删除模式
        deleteMode = !deleteMode;
        // picAdapter can still be null before the first list has loaded; the flag and the label
        // change either way.
        if (picAdapter != null) {
            picAdapter.setDeleteMode(deleteMode);
        }
        // The label names what the next tap does: cancel while deleting, edit otherwise.
        btnHeaderMsg.setText(deleteMode ? "取消" : "编辑");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            // 上传成功后重新加载
            photos.clear();
            loadUserPhotos(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的图册");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // btnHeaderMsg is an inherited field assigned here, and onClick uses it.
        btnHeaderMsg = (Button) findViewById(R.id.btnHeaderMsg);
        btnHeaderMsg.setOnClickListener(this);
        albumListView = (GridView) findViewById(R.id.grid_view_album);
        albumListView.setOnItemClickListener(new AlbumItemClickListener(this));
        PullToRefreshScrollView refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pullToRefreshScrollView);
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new MyAlbumRefreshListener(this));

        loadUserPhotos(true);
    }
}
