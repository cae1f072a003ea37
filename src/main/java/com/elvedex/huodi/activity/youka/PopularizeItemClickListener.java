/*
 * Opens another YoukaMyPopularizeActivity for the tapped row and passes that row's user id and
 * name as parentUserId and parentUserName. PopularizeListCallback attaches this listener after it
 * binds the rows.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;

class PopularizeItemClickListener implements AdapterView.OnItemClickListener {
    final PopularizeListCallback activity;

    PopularizeItemClickListener(PopularizeListCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View rowView, int rowPos, long id) {
        TextView tvRealName = (TextView) rowView.findViewById(R.id.tv_real_name);
        Log.d(activity.activity.TAG, "realName=" + tvRealName.getText() + "|ID=" + tvRealName.getTag());
        Intent intent = new Intent();

        // The id comes from the tag PopularizeListAdapter sets on tv_real_name. It is read from
        // the clicked row view rather than looked up by rowPos.
        intent.putExtra("parentUserId", tvRealName.getTag().toString());
        intent.putExtra("parentUserName", tvRealName.getText().toString());
        intent.setClass(activity.activity.mContext, YoukaMyPopularizeActivity.class);
        activity.activity.startActivity(intent);
    }
}
