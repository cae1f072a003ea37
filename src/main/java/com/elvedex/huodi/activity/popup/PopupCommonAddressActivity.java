package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.http.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 从常用地址中选择一个地址，结果10010带回checkMapPoint和checkMapAddress
 */
public class PopupCommonAddressActivity extends BaseActivity {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_common_address);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("常用地址");
        actionBar.setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.list_common_address);

        Map<String, String> params = new HashMap<>();
        params.put("service", "SupplyGoods.GetFrequentContacts");
        params.put("user_id", UserId);
        // Requests only the first page of at most 100 contacts; any beyond that are not listed.
        params.put("pages", "1");
        params.put("maxperpage", "100");
        loading.show("加载中…");
        // The reply arrives later in the callback. The click listener below is attached at once
        // and only sees rows after the adapter is set.
        httpClient.post("http://203.0.113.10:82/", params, new ResponseHandler() {
            @Override
            public void onFailure(Request call, IOException e) {
                super.onFailure(call, e);
                // Only the dialog is closed on failure; the list stays empty.
                loading.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // A missing data, info or row field drops the whole list, but the dialog is
                    // still dismissed.
                    JSONArray info = new JSONObject(result).getJSONObject("data").getJSONArray("info");
                    List<Map<String, String>> listItem = new ArrayList<>();
                    for (int i = 0; i < info.length(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", info.getJSONObject(i).getString("map_address"));
                        // The name and phone are joined by one space.
                        map.put("text", info.getJSONObject(i).getString("contact_name") + " " + info.getJSONObject(i).getString("contact_phone"));
                        // The coordinate is bound to the hidden hideCheckPoint view so the click
                        // handler can read it back from the row.
                        map.put("check_point", info.getJSONObject(i).getString("map_coordinate"));
                        listItem.add(map);
                    }
                    listView.setAdapter(new SimpleAdapter(mContext, listItem, R.layout.item_list_map_common_address,
                            new String[]{"title", "text", "check_point"},
                            new int[]{R.id.item_sec_name, R.id.item_sec_district, R.id.hideCheckPoint}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loading.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Reads the values from the clicked row's views, not from the adapter's maps.
                intent.putExtra("checkMapAddress", ((TextView) view.findViewById(R.id.item_sec_name)).getText().toString());
                intent.putExtra("checkMapPoint", ((TextView) view.findViewById(R.id.hideCheckPoint)).getText().toString());
                // Uses result code 10010 rather than RESULT_OK, so the caller must check for
                // 10010.
                setResult(10010, intent);
                finish();
            }
        });
    }
}
