/*
 * Popup for entering a contact's name and phone number, prefilled from intent extras or filled
 * from the device's contacts. onCreate wires the close, cancel, contact-picker and confirm
 * listeners and copies any consignor or consignee extras into the two edit fields. When a pick
 * returns with request code 0 and RESULT_OK, onActivityResult reads the chosen contact's display
 * name and ID. It then looks up that contact's phone rows and writes the name and number into the
 * same fields.
 */
package com.elvedex.huodi.activity.popup;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;

public class PopupAddDemandContactActivity extends BaseActivity {
	private static final String[] CONTACT_PROJECTION = {
			"display_name", "data1", "photo_id",
			"contact_id"};
	/**
	 * Package-private, so listener classes in this package that receive the activity can reach
	 * these fields.
	 */
	EditText nameEdit;
	EditText phoneEdit;

	@Override
	protected void onActivityResult(int intRequestCode, int intResultCode,
			final Intent data) {
		super.onActivityResult(intRequestCode, intResultCode, data);
		
		// Any other request code, or a cancelled pick, leaves both fields untouched.
		if (intRequestCode == 0 && intResultCode == RESULT_OK) {
			
		try {
			ContentResolver reContentResolverol = getContentResolver();  
            //uri是所选中的联系人uri
            Cursor contactCursor = managedQuery(data.getData(), null, null, null, null);
			
            if (contactCursor != null && contactCursor.getCount() > 0) {
                contactCursor.moveToFirst();
                
                String name = contactCursor.getString(contactCursor.getColumnIndex(android.provider.ContactsContract.Contacts.DISPLAY_NAME));
                // 取得联系人ID
                String id = contactCursor.getString(contactCursor.getColumnIndex(android.provider.ContactsContract.Contacts._ID));
                // Phone numbers are stored in a separate table keyed by contact ID, so a second
                // query filters Phone rows by CONTACT_ID.
                Cursor phone = reContentResolverol.query(Phone.CONTENT_URI, null,  
                        Phone.CONTACT_ID + " = " + id, null, null);  
                
                // Each phone row overwrites both fields, so the last row wins: a contact with two
                // numbers ends up showing whichever one the query returns second.
                while (phone.moveToNext())  
                {  
                    String usernumber = phone.getString(phone.getColumnIndex(Phone.NUMBER));
                    
                    nameEdit.setText(name);
                    phoneEdit.setText(usernumber);
                }  
            }
			else {
				ContentResolver cr = mContext.getContentResolver();   		
				cr.query(Phone.CONTENT_URI,
						null, null,null, null);
				// A null or empty cursor for the picked contact is reported as missing permission
				// to read contacts, and the user is asked to type the details by hand.
				Toast.makeText(mContext,
						"读取联系人权限不足，请手动填写！",
						Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception exception) {
			throw exception;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_add_demand_contact);

		LinearLayout popupLayoutLeft = (LinearLayout) findViewById(R.id.topLayout);
		popupLayoutLeft
				.setOnClickListener(new DemandContactCloseListener(this));

		LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		bottomLayout.setOnClickListener(new AddDemandContactCloseListener(this));

		LinearLayout btnClose = (LinearLayout) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new AddDemandContactCancelListener(
				this));
		
		ContentResolver reContentResolverol = mContext.getContentResolver(); 
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        //查询联系人，结果未使用
        reContentResolverol.query(uri, null, null, null, null);  
        
        
        nameEdit = (EditText) findViewById(R.id.editText1);
		phoneEdit = (EditText) findViewById(R.id.editText2);
		// With no extras at all, both fields keep their layout defaults.
		if (getIntent().getExtras() != null)
		{
			String consignor="", consignor_phone="";
			// When "consignor" is present, "consignor_phone" must be present too, because toString
			// is called on it without a null check.
			if (getIntent() .getStringExtra("consignor") != null) {
				consignor = getIntent().getStringExtra("consignor").toString();
				consignor_phone = getIntent().getStringExtra("consignor_phone").toString();
			}
			
			// Consignee extras are checked second, so if both pairs are sent the consignee pair
			// wins.
			if (this.getIntent().getStringExtra("consignee") != null) {
				consignor = this.getIntent().getStringExtra("consignee"); 
				consignor_phone = this.getIntent().getStringExtra("consignee_phone"); 
			}
			
			nameEdit.setText(consignor);
			phoneEdit.setText(consignor_phone);
		}
		
		TextView btnToSelectContact = (TextView) findViewById(R.id.btnToSelectContact);
		btnToSelectContact
				.setOnClickListener(new SelectContactClickListener(this));
		
		Button btnCheckOk=(Button)findViewById(R.id.btnCheckOk);
			
		btnCheckOk.setOnClickListener(new AddDemandContactConfirmListener(this));
	}
}
