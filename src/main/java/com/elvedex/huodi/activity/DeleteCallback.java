/*
 * Handles the server's answer to deleting a frequent contact. On code "0" it clears the name and
 * phone fields, removes the row with animation and closes the warning dialog. Otherwise it shows a
 * retry toast and leaves the dialog open. It reaches SelectContactActivity through
 * DeleteConfirmListener, ContactActionListener and ContactListCallback.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteCallback extends ResponseHandler{
    final DeleteConfirmListener outer;
    final SweetAlertDialog dialog;

    DeleteCallback(DeleteConfirmListener outer, SweetAlertDialog sweetAlertDialog) {
        this.outer = outer;
        dialog=sweetAlertDialog;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            String code = data.getString("code");
            if (code.equals("0")){
                //这里需要设置Name和Phone为空
                this.outer.outer.parent.activity.etName.setText("");
                this.outer.outer.parent.activity.etPhone.setText("");
                // view and position are the ones captured at the long press.
                this.outer.outer.parent.activity.contactAdapter.removeWithAnimation(this.outer.view, this.outer.position);
                //取消该dialog
                this.dialog.dismiss();
            }else {
                Toast.makeText(this.outer.outer.parent.activity.mContext, "删除失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
