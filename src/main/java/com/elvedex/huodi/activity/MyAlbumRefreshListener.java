/*
 * Pull-to-refresh for the album. Pulling in either direction clears the photos and reloads them
 * through loadUserPhotos(true), so there is no separate paging behaviour.
 */
package com.elvedex.huodi.activity;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class MyAlbumRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final MyAlbumActivity activity;

    MyAlbumRefreshListener(MyAlbumActivity myAlbumActivity) {
        this.activity = myAlbumActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.photos.clear();
        activity.loadUserPhotos(true);
        // The refresh indicator is completed as soon as loadUserPhotos returns, without waiting
        // for any later result.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.photos.clear();
        activity.loadUserPhotos(true);
        refreshView.onRefreshComplete();
    }
}
