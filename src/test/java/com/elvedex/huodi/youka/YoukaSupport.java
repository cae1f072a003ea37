/*
 * Shared helpers for the fuel-card Robolectric tests. login finds or creates a user row in the
 * StubServer store, then writes that row's id, name and JSON into app preferences, so screens
 * started afterwards act as that user; calling it for another account switches the user. start
 * runs an activity through its full setup. dialog, next and the tests' own checks poll through
 * TestSupport.waitFor until the expected state appears.
 */
package com.elvedex.huodi.youka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.StringUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** What the fuel-card tests share: a signed-in user of the stand-in server, dialogs, screens. */
final class YoukaSupport {

    /**
     * Only the md5 of this value is stored in the row, and tests hand that md5 back as the
     * pay-password popup's result.
     */
    static final String PAY_PASSWORD = "123456";

    private YoukaSupport() {
    }

    /** A user row on the server (made once per account) and the app signed in as it. */
    static JSONObject login(String account) throws Exception {
        // An existing row is reused unchanged, so logging in again keeps its wallet and
        // commission. A new row gets real_name from the last four characters, e.g. "13900000301"
        // gives "用户0301", so an account shorter than four characters throws.
        StubServer server = TestSupport.server();
        JSONObject user = server.store.find("user", "user_account", account);
        if (user == null) {
            user = new JSONObject(true);
            user.put("user_account", account);
            user.put("real_name", "用户" + account.substring(account.length() - 4));
            user.put("portrait", "");
            user.put("referrer_mobile", "");
            user.put("pay_password", StringUtils.md5(PAY_PASSWORD));
            user.put("wallet_amount", "1000.00");
            user.put("role_state", "1");
            user.put("user_role", "1");
            server.store.insert("user", user);
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The id is read from the row after find or insert, so this must come after the insert.
        // Overwriting these keys is what switches the signed-in user.
        PreferencesUtil.setPrefString(context, "user_id", user.getString("id"));
        PreferencesUtil.setPrefString(context, "user_name", account);
        PreferencesUtil.setPrefString(context, "user_real_name", user.getString("real_name"));
        PreferencesUtil.setPrefString(context, "login_user_info", user.toJSONString());
        PreferencesUtil.setPrefString(context, "isToDemandWait", "1");
        PreferencesUtil.setPrefString(context, "youka_city_id", "1");
        return user;
    }

    /** The fuel-card row of a user on the server (made on the first fuel-card call). */
    static JSONObject member(JSONObject user) {
        // Gives null until the app's first fuel-card call has made the row, so callers wait for it
        // before using it.
        return server().store.find("oil_member", "user_id", user.getString("id"));
    }

    /**
     * Wraps the checked exception so member and test lambdas can call this without declaring it.
     */
    static StubServer server() {
        try {
            return TestSupport.server();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass replaces any component already on the intent. setup() takes the activity
        // through create, start and resume, so its views exist on return.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** Waits for a SweetAlertDialog with this title to be showing, and returns it. */
    static SweetAlertDialog dialog(String title) throws InterruptedException {
        TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // All three checks are needed: an older dialog, a dismissed one, or one with another
            // title must not satisfy the wait.
            return dialog instanceof SweetAlertDialog && dialog.isShowing() && title.equals(((SweetAlertDialog) dialog).getTitleText());
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static void confirm(SweetAlertDialog dialog) throws InterruptedException {
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> true);
    }

    /** The next activity that this one started, once there is one. */
    static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out what it found. getNextStartedActivity
        // removes the intent from Robolectric's queue, so each call yields the following start.
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The list inside a pull-to-refresh list. */
    static ListView listOf(View pullToRefresh) {
        // Only direct children are searched and the first ListView wins; having none fails the
        // test with AssertionError.
        for (int i = 0; i < ((ViewGroup) pullToRefresh).getChildCount(); i++) {
            if (((ViewGroup) pullToRefresh).getChildAt(i) instanceof ListView) {
                return (ListView) ((ViewGroup) pullToRefresh).getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    static void clickItem(AdapterView<?> list, int position) {
        shadowOf(list).performItemClick(position);
    }
}
