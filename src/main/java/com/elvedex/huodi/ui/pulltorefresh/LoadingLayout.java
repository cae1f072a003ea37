/*
 * A collapsible text area placed above or below the pulled content. PullToRefreshBase resizes it
 * through setHeight and switches its text with pull, release and refreshing. It starts at height 0
 * with the pull text showing.
 */
package com.elvedex.huodi.ui.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 列表头部（下拉）或底部（上拉）的提示区，高度随拉动距离变化
 */
class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private final TextView label;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;

    LoadingLayout(Context context, boolean header) {
        super(context);
        // The header flag picks the pull-down or pull-up texts. The refreshing text is the same
        // for both.
        pullLabel = context.getString(header ? com.elvedex.huodi.R.string.ptr_pull_label : com.elvedex.huodi.R.string.ptr_pull_up_label);
        releaseLabel = context.getString(header ? com.elvedex.huodi.R.string.ptr_release_label : com.elvedex.huodi.R.string.ptr_release_up_label);
        refreshingLabel = context.getString(com.elvedex.huodi.R.string.ptr_refreshing_label);
        label = new TextView(context);
        label.setTextColor(Color.GRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts collapsed. AbsListView parameters let it be added directly as a ListView header
        // or footer.
        setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        pull();
    }

    /**
     * Needs layout params to already be set; the constructor always sets them.
     */
    void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    void pull() {
        label.setText(pullLabel);
    }

    void release() {
        label.setText(releaseLabel);
    }

    void refreshing() {
        label.setText(refreshingLabel);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        // The new pull text shows at once. The other two setters only store their text, which
        // appears at the next release() or refreshing().
        pull();
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }
}
