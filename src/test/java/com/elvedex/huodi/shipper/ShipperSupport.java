package com.elvedex.huodi.shipper;

import static com.elvedex.huodi.TestSupport.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.StringUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** What the shipper tests share: rows on the stand-in server, the signed-in shipper, screens, dialogs. */
final class ShipperSupport {

    static final String PAY_PASSWORD = "123456";
    /**
     * Counts users across the run so each account is distinct: 139 and eight digits, e.g.
     * 13900000001 for the first.
     */
    private static int accounts = 0;

    private ShipperSupport() {
    }

    static Store store() throws Exception {
        return TestSupport.server().store;
    }

    /** A new shipper on the server with the pay password and this wallet balance, signed in. */
    static JSONObject shipper(String balance) throws Exception {
        JSONObject user = user("2");
        user.put("wallet_amount", balance);
        Context context = RuntimeEnvironment.getApplication();
        // Being signed in means having the id and account in the preferences the app reads; city 1
        // is set as well.
        PreferencesUtil.setPrefString(context, "user_id", user.getString("id"));
        PreferencesUtil.setPrefString(context, "user_name", user.getString("user_account"));
        PreferencesUtil.setPrefString(context, "city_id", "1");
        PreferencesUtil.setPrefString(context, "isToDemandWait", "1");
        return user;
    }

    /** A certified driver: a user with a car owner certification of the catalogue's car type. */
    static JSONObject driver(String name, String vehicleClassId) throws Exception {
        JSONObject user = user("1");
        JSONObject cert = new JSONObject(true);
        cert.put("user_id", user.getString("id"));
        cert.put("real_name", name);
        // The plate embeds the user id, so no two drivers share a plate.
        cert.put("license_plate", "粤B" + user.getString("id") + "888");
        cert.put("vehicle_length", "4.2");
        cert.put("vehicle_load", "2");
        cert.put("vehicle_class_id", vehicleClassId);
        store().insert("cert_car_owner", cert);
        return user;
    }

    private static JSONObject user(String role) throws Exception {
        JSONObject user = new JSONObject(true);
        user.put("user_account", "139" + String.format("%08d", ++accounts));
        user.put("real_name", "用户" + accounts);
        user.put("portrait", "");
        // The stored pay password is the MD5 of PAY_PASSWORD, so entering PAY_PASSWORD passes and
        // any other text is refused.
        user.put("pay_password", StringUtils.md5(PAY_PASSWORD));
        user.put("user_role", role);
        user.put("role_state", "1");
        return store().insert("user", user);
    }

    /** A posted demand taking bids, as ShipperServices keeps it. */
    static JSONObject demand(JSONObject shipper, String totalAmount) throws Exception {
        return TestSupport.demand(shipper, "1", totalAmount, "12", 1700000000L);
    }

    static JSONObject bid(JSONObject demand, JSONObject driver) throws Exception {
        JSONObject bid = new JSONObject(true);
        bid.put("demand_id", demand.getString("id"));
        bid.put("car_owner_user_id", driver.getString("id"));
        bid.put("amount", "");
        bid.put("vehicle_id", "");
        bid.put("leave_word", "马上到");
        bid.put("state", "0");
        bid.put("submit_time", "1700000100");
        return store().insert("bid", bid);
    }

    /** The list inside a pull-to-refresh view (or the list itself). */
    static ListView list(Activity activity, int id) {
        // Null when the view holds no ListView.
        return find(activity.findViewById(id));
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth-first; the first ListView found wins, and a view that is not a group ends the loop
        // at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Answers the pay-password popup that the screen opened for a result: the popup checks the
     * password with the server and its result goes back to the screen.
     */
    static void payPassword(Activity from, String password) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        PopupPayPasswordActivity popup = start(PopupPayPasswordActivity.class, request.intent);
        // The dialog showing before typing, so an older dialog is not taken for the popup's
        // refusal.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.etPayPwd)).setText(password);
        // Done when the popup finishes (accepted) or a new SweetAlertDialog shows (refused); &&
        // binds before ||.
        TestSupport.waitFor(() -> popup.isFinishing() || ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        // Only a finished popup has a result to hand back; after a refusal the screen gets
        // nothing.
        if (popup.isFinishing()) {
            shadowOf(from).receiveResult(request.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        }
    }

    /** Waits for a SweetAlertDialog with this title to be showing, and returns it. */
    static SweetAlertDialog dialog(String title) throws InterruptedException {
        TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof SweetAlertDialog && dialog.isShowing() && title.equals(((SweetAlertDialog) dialog).getTitleText());
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }
}
