/*
 * A BaseAdapter that uses one row layout for every item. getView gets or reuses a
 * BaseAdapterHelper for the row and calls convert with the item, where subclasses fill the row's
 * views.
 */
package com.elvedex.huodi.ui.quickadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：每行用同一个布局，子类在 convert 中通过 BaseAdapterHelper 把数据填入行内控件。
 * 直接显示传入的 List，列表内容变化后调用 notifyDataSetChanged 即可刷新。
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    /**
     * Stored as passed, not copied. Changes to the list show after notifyDataSetChanged.
     */
    protected final List<T> data;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem itself has no null check.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The helper inflates the layout only when no row is being recycled.
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);
}
