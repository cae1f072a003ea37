/*
 * Helpers that the account tests share. addUser seeds a user row into the StubServer's store, and
 * code reads back the SMS code row the server recorded. nextIntent and next follow the activity a
 * screen starts, and dialog, text and confirm find, read and click SweetAlertDialogs. Each waiting
 * helper hands a condition to TestSupport.waitFor and then reads the same state that the condition
 * checked, so its result is taken only after the condition has held.
 */
package com.elvedex.huodi.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.utils.StringUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** What the account tests share: users on the stand-in server, the codes it sent, the next screen, dialogs. */
final class Accounts {

    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private Accounts() {
    }

    /**
     * Builds a fastjson JSONObject whose true argument keeps key insertion order, and fills it
     * with every column of a user row. It returns what store.insert gives back; callers read its
     * "id" and later compare its password fields.
     */
    static JSONObject addUser(StubServer server, String mobile, String password, String role, String state) throws Exception {
        JSONObject user = new JSONObject(true);
        user.put("user_account", mobile);
        // Only the md5 hash is stored, so tests compare user_password against StringUtils.md5 of
        // the plain text, never against the plain text.
        user.put("user_password", StringUtils.md5(password));
        user.put("pay_password", "");
        user.put("real_name", "");
        user.put("user_role", role);
        user.put("role_state", state);
        user.put("audit_remark", "");
        return server.store.insert("user", user);
    }

    /** The code that the server last sent to the mobile for this kind, once it is sent. */
    static JSONObject code(StubServer server, String mobile, String kind) throws InterruptedException {
        // A one-element array lets the lambda hand its match out, since a captured local must be
        // effectively final.
        JSONObject[] row = new JSONObject[1];
        TestSupport.waitFor(() -> {
            // The table is iterated under the store's monitor, so writers that lock the same
            // object cannot change it mid-loop.
            synchronized (server.store) {
                // The loop does not stop at the first match: the last matching row in table order
                // wins, so a re-sent code replaces an earlier one.
                for (JSONObject code : server.store.table("sms_code")) {
                    if (mobile.equals(code.getString("mobile")) && kind.equals(code.getString("kind"))) {
                        row[0] = code;
                    }
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * peekNextStartedActivity only looks, while getNextStartedActivity takes the intent off the
     * queue, so a second call sees the following start. An intent for another class fails the
     * assertEquals.
     */
    static Intent nextIntent(Activity from, Class<?> type) throws InterruptedException {
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // setup() drives the built activity through create, start and resume with the intent that
        // the previous screen sent.
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    /** Waits for a message dialog other than the one given to show, and gives it. */
    static SweetAlertDialog dialog(Dialog before) throws InterruptedException {
        // The before argument lets a caller skip a dialog that may still be the latest one, while
        // null accepts any showing SweetAlertDialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        // The id must name a TextView inside the dialog, or the cast throws.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void confirm(Dialog dialog) {
        // Clicks the view with id confirm_button in the dialog's layout.
        dialog.findViewById(R.id.confirm_button).performClick();
    }
}
