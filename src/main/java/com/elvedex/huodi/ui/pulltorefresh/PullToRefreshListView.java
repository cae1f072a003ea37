/*
 * A PullToRefreshBase over a ListView whose loading areas are the list's own header and footer, so
 * they scroll with the rows. Its edge tests compare the first and last visible children with the
 * list's padding. Because the header takes position 0, item-click positions are one larger than
 * data indexes.
 */
package com.elvedex.huodi.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的 ListView。提示区作为 ListView 的头部和尾部，
 * 所以 OnItemClickListener 收到的 position 比数据下标大 1（头部占第 0 项）。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected void addLoadingLayouts(View header, View footer) {
        // The false flag makes the loading areas unselectable rows.
        refreshableView.addHeaderView(header, null, false);
        refreshableView.addFooterView(footer, null, false);
        // Replaces the base layout entirely; the loading areas are not added to the outer
        // LinearLayout.
        addViewInternal(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFooterHeightChanged() {
        // Selecting the last position, which is the footer, keeps the growing footer in view.
        refreshableView.setSelection(refreshableView.getCount() - 1);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        View first = refreshableView.getChildAt(0);
        // With no children the list counts as at its top. Otherwise row 0 must be visible with its
        // top at or below the top padding.
        return first == null || (refreshableView.getFirstVisiblePosition() == 0 && first.getTop() >= refreshableView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Same rule at the bottom: the last position visible and its bottom within the bottom
        // padding.
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        return last == null || (refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
                && last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom());
    }
}
