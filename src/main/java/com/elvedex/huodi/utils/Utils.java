/*
 * Assorted helpers: they pick a car type icon, join or trim org.json arrays, and size a ListView
 * or GridView to its full content. The sizing methods measure every adapter item and set the total
 * as the view's layout height, so a list inside a ScrollView shows all its rows. The height is
 * computed once and goes stale when the adapter data changes unless the method is called again.
 */
package com.elvedex.huodi.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elvedex.huodi.R;

import org.json.JSONArray;

/**
 * 通用工具：车型图标、JSON 数组拼接与删除、让滚动视图里的列表按内容定高
 */
public class Utils {

    /** 车型 id 1~4 对应的图标，其余为默认货车图 */
    public static int getCarTypeImg(String carTypeId) {
        // String.valueOf turns null into "null", so a null id falls to the default icon instead of
        // throwing in the string switch.
        switch (String.valueOf(carTypeId)) {
            case "1":
                return R.drawable.cartype_radio_1;
            case "2":
                return R.drawable.cartype_radio_2;
            case "3":
                return R.drawable.cartype_radio_3;
            case "4":
                return R.drawable.cartype_radio_4;
            default:
                return R.drawable.huocheleixing_01;
        }
    }

    /** 两个数组按先后拼成一个数组的 JSON 文字 */
    public static String joinJSONArray(JSONArray first, JSONArray second) {
        JSONArray joined = new JSONArray();
        for (int i = 0; i < first.length(); i++) {
            // opt reads element i without throwing, and each element goes into the new array as it
            // is.
            joined.put(first.opt(i));
        }
        for (int i = 0; i < second.length(); i++) {
            joined.put(second.opt(i));
        }
        return joined.toString();
    }

    public static JSONArray jsonArrayRemove(JSONArray array, int index) {
        // Removes in place; the same array object is returned, not a copy.
        array.remove(index);
        return array;
    }

    /** ListView 放在 ScrollView 中时，按所有行的高度之和定高 */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item view is built fresh through getView, so every row is inflated once per
            // call.
            height += measureHeight(adapter.getView(i, null, listView), listView);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows; e.g. 3 rows of 100 px with a 2 px divider give 304 px.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** GridView 放在 ScrollView 中时，按行数和每行最高的格子定高 */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A column count below one is treated as one, so the row loop still advances.
        int columns = Math.max(1, gridView.getNumColumns());
        int height = 0;
        // Rows are walked in steps of the column count; e.g. 7 items in 3 columns give rows 0–2,
        // 3–5 and 6.
        for (int row = 0; row * columns < adapter.getCount(); row++) {
            int rowHeight = 0;
            for (int i = row * columns; i < Math.min(adapter.getCount(), (row + 1) * columns); i++) {
                rowHeight = Math.max(rowHeight, measureHeight(adapter.getView(i, null, gridView), gridView));
            }
            // Vertical spacing sits only between rows, so it is added from the second row on.
            height += rowHeight + (row > 0 ? gridView.getVerticalSpacing() : 0);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }

    private static int measureHeight(View item, ViewGroup parent) {
        // measure needs layout params on the item, and a view from getView may have none when it
        // was inflated without a parent.
        if (item.getLayoutParams() == null) {
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Once the parent has been laid out, its width caps the item's width. Before that the
        // width is unconstrained, and wrapping text can measure fewer lines.
        int width = parent.getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST) : View.MeasureSpec.UNSPECIFIED;
        item.measure(width, View.MeasureSpec.UNSPECIFIED);
        return item.getMeasuredHeight();
    }
}
