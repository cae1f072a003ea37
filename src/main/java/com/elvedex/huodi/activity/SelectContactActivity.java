package com.elvedex.huodi.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.adapter.ContactAdapter;
import com.elvedex.huodi.db.entity.ContactEntity;
import com.elvedex.huodi.ui.SlideListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择联系人：从常用联系人或手机通讯录中选择，结果10020带回contactName和contactPhone
 */
public class SelectContactActivity extends BaseActivity {
    ContactEntity contact;
    List<ContactEntity> contactList = new ArrayList<>();
    ContactAdapter contactAdapter;
    SlideListView contactListView;
    EditText etName, etPhone;

    void setContact(String name, String phone) {
        etName.setText(name);
        etPhone.setText(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                while (phone != null && phone.moveToNext()) {
                    setContact(name, phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle("选择联系人");
        this.actionBar.setDisplayHomeAsUpEnabled(true);

        this.etName = (EditText) findViewById(R.id.et_contact_name);
        this.etPhone = (EditText) findViewById(R.id.et_contact_phone);
        this.contactListView = (SlideListView) findViewById(R.id.contact_list_view);
        ((TextView) findViewById(R.id.btnToSelectContact)).setOnClickListener(new ContactPickClickListener(this));
        ((Button) findViewById(R.id.btnCheckOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("contactName", etName.getText().toString());
                intent.putExtra("contactPhone", etPhone.getText().toString());
                setResult(10020, intent);
                finish();
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("service", "SupplyGoods.GetFrequentContacts");
        params.put("user_id", UserId);
        params.put("pages", "1");
        params.put("maxperpage", "100");
        this.loading.show("加载中…");
        this.httpClient.post("http://203.0.113.10:82/", params, new ContactListCallback(this));
    }
}
