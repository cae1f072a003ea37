/*
 * Edits one contact for a shipment: name, phone, region, address and map point. The form starts
 * empty or is prefilled from a JSON StringFieldBean passed as dataStr. Name and phone can be
 * picked from the device contacts, and region and address from MapActivity; both come back through
 * onActivityResult. The region hint stores province<>city<>area and the address hint stores
 * lat,log. The confirm button splits those hints into a StringFieldBean whose Text1 to Text9 carry
 * id, name, phone, address, province, city, area, longitude and latitude. In edit mode it posts an
 * edit request; otherwise it may post an add request, then returns the fields with result code
 * 10010.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.MapActivity;
import com.elvedex.huodi.db.entity.textbean.StringFieldBean;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class FaHuoContactActivity extends BaseWuLiu {

  @BindView(R.id.et_username)
  EditText etUsername;
  @BindView(R.id.et_mobile)
  EditText etMobile;
  @BindView(R.id.img_contact)
  ImageView imgContact;
  @BindView(R.id.et_region)
  EditText etRegion;
  @BindView(R.id.img_region)
  ImageView imgRegion;
  @BindView(R.id.et_address)
  EditText etAddress;
  @BindView(R.id.button3)
  Button button3;
  @BindView(R.id.checkbox_save)
  CheckBox checkboxSave;
  private String toLabel = "";
  /**
   * Id from the intent; used as Text1 only when editing.
   */
  private String contactId = "";
  /**
   * A non-empty value means edit mode; checked in onCreate to prefill the form and again on
   * confirm to choose between editing and returning data.
   */
  private String dataStr = "";
  private StringFieldBean contact;
  /**
   * Switched to the edit prefix in onCreate before the toolbar title is set, so the title reflects
   * the mode.
   */
  private String titlePrefix = "添加";

  /**
   * Maps Text1..Text9 onto the Id, Name, Phone, Address, Province, City, Area, LongiTude and
   * LatiTude parameters; unlike addContact it sends Id, and neither method shows the loading
   * dialog.
   */
  private void editContact(StringFieldBean data) {
    //编辑常用联系人
    Map<String, String> params = new HashMap<>();
    params.put("service", "HuoDiOrder.EditCommonContact");
    params.put("UserId", UserId);
    params.put("Id", data.getText1());
    params.put("Name", data.getText2());
    params.put("Phone", data.getText3());
    params.put("Address", data.getText4());
    params.put("Province", data.getText5());
    params.put("City", data.getText6());
    params.put("Area", data.getText7());
    params.put("LongiTude", data.getText8());
    params.put("LatiTude", data.getText9());
    Log.d(TAG, "params:" + params.toString());
    httpClient.post(baseUrl, params, new EditContactCallback(this));
  }

  /**
   * Same parameter mapping as editContact minus Id; the reply goes to AddCommonContactCallback.
   */
  private void addContact(StringFieldBean data) {
    //添加常用联系人
    Map<String, String> params = new HashMap<>();
    params.put("service", "HuoDiOrder.AddCommonContact");
    params.put("UserId", UserId);
    params.put("Name", data.getText2());
    params.put("Phone", data.getText3());
    params.put("Address", data.getText4());
    params.put("Province", data.getText5());
    params.put("City", data.getText6());
    params.put("Area", data.getText7());
    params.put("LongiTude", data.getText8());
    params.put("LatiTude", data.getText9());
    Log.d(TAG, "params:" + params.toString());
    httpClient.post(baseUrl, params, new AddCommonContactCallback(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 0 is the contact picker started from img_contact.
    if (requestCode == 0 && resultCode == RESULT_OK) {
      try {
        String UserId = null;
        String UserName = null;
        String PhoneNumber = null;
        ContentResolver reContentResolverol = getContentResolver();
        Uri contactData = data.getData();
        @SuppressWarnings("deprecation")
        Cursor cursor = managedQuery(contactData, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
          cursor.moveToFirst();
          UserName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
          UserId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
          // Phone numbers live in a separate table, so they are queried by the contact id just
          // read.
          Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
              ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{UserId}, null);

          // Each phone row overwrites both fields, so with several numbers the last one returned
          // stays in etMobile; with no phone rows, neither name nor phone is filled.
          while (phone.moveToNext()) {
            PhoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            etUsername.setText(UserName);
            etMobile.setText(PhoneNumber);
          }
        } else {
          // A null or empty cursor is treated as missing contacts permission: a phone query is
          // issued and a toast asks the user to type the details.
          mContext.getContentResolver()
              .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
                  null);
          Toast.makeText(mContext, "读取联系人权限不足，请手动填写！",
              Toast.LENGTH_SHORT).show();
        }
      } catch (Exception e) {
        throw e;
      }
    }
    // Runs after the picker branch for every result, but acts only on result code 10010, which
    // carries the checkMap extras.
    switch (resultCode) {
      case 10010:
        String mapPoint = "";
        String mapAddress = "";
        String shortAddress = "";
        if (data.getExtras() != null) {
          mapPoint = data.getStringExtra("checkMapPoint");
          mapAddress = data.getStringExtra("checkMapAddress");
          shortAddress = data.getStringExtra("checkMapRegion");
        }
        // Expects province<>city<>area with at least two parts, as address[1] is read; e.g.
        // "A<>B<>C" shows "AB" while the hint keeps the full string.
        String[] address = shortAddress.split("<>");
        etRegion.setText(address[0] + address[1]);
        // Hints serve as hidden storage: the region hint keeps the delimited form and the address
        // hint keeps the coordinate pair, and both are read back on confirm.
        etRegion.setHint(shortAddress);
        etAddress.setText(mapAddress);
        etAddress.setHint(mapPoint);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fa_huo_contact);
    ButterKnife.bind(this);

    // All three extras are read only when extras exist; any that is absent comes back null.
    if (getIntent().getExtras() != null) {
      toLabel = getIntent().getStringExtra("toLabel");
      contactId = getIntent().getStringExtra("Id");
      dataStr = getIntent().getStringExtra("dataStr");
      // Edit mode: the form is filled from the bean, and the hints are rebuilt in the same
      // delimited formats the map result uses.
      if (!StringUtils.isEmpty(dataStr)) {
        contact = JsonUtil.jsonToBean(dataStr, StringFieldBean.class);
        etUsername.setText(contact.getText2());
        etMobile.setText(contact.getText3());
        // E.g. Text5..7 of "A", "B", "C" show "ABC", with hint "A<>B<>C".
        etRegion.setText(contact.getText5() + contact.getText6() + contact.getText7());
        etRegion.setHint(contact.getText5() + "<>" + contact.getText6() + "<>" + contact.getText7());
        etAddress.setText(contact.getText4());
        // The hint keeps the point as "lat,log" (Text9 is the latitude, Text8 the longitude), as
        // the map screen gives it and the save path reads it.
        etAddress.setHint(contact.getText9() + "," + contact.getText8());
        titlePrefix = "编辑";
        //编辑，禁用保存联系人选框
        checkboxSave.setChecked(false);
        checkboxSave.setVisibility(View.GONE);
      }
    }
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    this.actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
    actionBar.setTitle(titlePrefix + "联系人信息");
    actionBar.setDisplayHomeAsUpEnabled(true);
    // The query result is not kept; any exception it raises is rethrown unchanged and leaves
    // onCreate.
    try {
      mContext.getContentResolver()
          .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
              null);

    } catch (Exception e) {
      throw e;
    }
  }

  @OnClick({R.id.img_contact, R.id.img_region, R.id.checkbox_save, R.id.button3})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_contact:
        // Opens the system contact picker; its reply arrives in onActivityResult with request code
        // 0.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/contact");
        startActivityForResult(intent, 0);
        break;
      case R.id.img_region:
        // Started with request 100, but onActivityResult does not check that code and handles the
        // reply only by its result code.
        intent = new Intent();
        intent.setClass(mContext, MapActivity.class);
        intent.putExtra("setCityLimit", "0");
        startActivityForResult(intent, 100);
        break;
      case R.id.button3:
        //接收
        StringFieldBean data = new StringFieldBean();
        String realName = etUsername.getText().toString();
        String mobile = etMobile.getText().toString();
        // Region and coordinates come from the hints, not the visible text, so they hold whatever
        // the prefill or map result stored there.
        String shortAddress = etRegion.getHint().toString();
        String province = "";
        String city = "";
        String region = "";
        String contactAddress = etAddress.getText().toString();
        String commonAddress = etAddress.getHint().toString();
        String log = "";
        String lat = "";
        //验证
        if (StringUtils.isEmpty(realName) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(contactAddress)
            || StringUtils.isEmpty(commonAddress)) {
          SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
              .setCancelText("确定")
              .setTitleText("错误信息")
              .setContentText("联系人姓名、电话、地址都必须填写！")
              .showCancelButton(false)
              .setConfirmClickListener(new ContactCancelDialogListener(this));
          pDialog.show();
        } else {
          // indexOf > 0 needs the delimiter after at least one character; e.g. "A<>B" gives
          // province A, city B and an empty area.
          if (!StringUtils.isEmpty(shortAddress) && shortAddress.indexOf("<>") > 0) {//地址不为空
            String[] ss = shortAddress.split("<>");
            province = ss[0];
            city = ss.length >= 2 ? ss[1] : "";
            region = ss.length >= 3 ? ss[2] : "";
          }
          // The hint is "lat,log", so index 0 is latitude and index 1 longitude; e.g. "30.5,114.3"
          // gives lat 30.5 and log 114.3.
          if (!StringUtils.isEmpty(commonAddress) && commonAddress.indexOf(",") > 0) {
            String[] ss = commonAddress.split(",");
            log = ss[1];
            lat = ss[0];
          }
          data.setText2(realName);
          data.setText3(mobile);
          data.setText5(province);
          data.setText6(city);
          data.setText7(region);
          data.setText4(contactAddress);
          // Text8 gets the longitude and Text9 the latitude, matching how onCreate rebuilds the
          // hint from them.
          data.setText8(log);
          data.setText9(lat);
          if (!StringUtils.isEmpty(dataStr)) {//如果是编辑
            data.setText1(contactId);//设置编辑的常用联系人ID
            editContact(data);//提交编辑
          } else {
            // The save checkbox is hidden in edit mode; here the data is returned whether or not
            // the add request is sent.
            if (checkboxSave.isChecked()) {//勾选保存时添加为常用联系人
              addContact(data);
            }
            Intent retData = new Intent();
            retData.putExtra("realName", realName);
            retData.putExtra("mobile", mobile);
            // Unlike the hint, region here is province plus city only, without the area.
            retData.putExtra("region", province + city);
            retData.putExtra("province", province);
            retData.putExtra("city", city);
            retData.putExtra("area", region);
            retData.putExtra("address", contactAddress);
            retData.putExtra("addressPoint", commonAddress);
            retData.putExtra("toLabel", toLabel);
            // Returns with result code 10010 and closes; in edit mode nothing in this method
            // finishes the screen.
            setResult(10010, retData);
            finish();
          }
        }
        break;
    }
  }
}
