/*
 * List adapter that binds each NoticeAd to a row: title, abstract and cover image URL go into
 * views. The ad id and target URL are stored as view tags, so the row click handler can read them
 * from the clicked view instead of from the data list.
 */
package com.elvedex.huodi.activity;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.NoticeAd;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class NoticeAdapter extends QuickAdapter {
    final NoticeCallback callback;

    NoticeAdapter(NoticeCallback callback, Context context, int layoutResId, List<NoticeAd> data) {
        super(context, layoutResId, data);
        this.callback = callback;
    }

    protected void fillItem(BaseAdapterHelper helper, NoticeAd notice) {
        helper.setText(R.id.item_tv_title, notice.getAdName());
        helper.setText(R.id.item_tv_intro, notice.getAdAbstract());
        helper.setImageUrl(R.id.item_img_cover, notice.getAdImg());
        // NoticeItemClickListener reads these tags from the clicked row. The title view carries
        // both its display text and the ad URL as its tag.
        helper.setTag(R.id.item_tv_btn_view, notice.getId());
        helper.setTag(R.id.item_tv_title, notice.getAdUrl());
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The cast is unchecked, so the list passed in must hold only NoticeAd objects; otherwise
        // binding throws ClassCastException.
        fillItem(helper, (NoticeAd) item);
    }
}
