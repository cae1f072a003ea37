/*
 * Shared setup for the driver tests. Users are inserted straight into the StubServer's Store, and
 * driver() also signs that driver in through the app's preferences, so every screen started
 * afterwards acts for the last driver created. Orders move forward through post(), which sends the
 * same form requests the apps send. The tests treat rows from store().find as the store's own
 * objects, reading and editing them in place. The other helpers reach into screens: the ListView
 * inside a pull-to-refresh view and its data rows, a photo picked through the Album content
 * provider, and SweetAlert dialogs found by title.
 */
package com.elvedex.huodi.driver;

import static com.elvedex.huodi.TestSupport.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.app.Dialog;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.BaseUploadActivity;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** What the driver tests share: rows on the stand-in server, the signed-in driver, screens, dialogs. */
final class DriverSupport {

    /**
     * Used for the pay_password stored by user() and for the BalancePay request, both sent as its
     * MD5, so the wallet payment's password matches.
     */
    static final String PAY_PASSWORD = "123456";
    /**
     * Counter behind unique account numbers; it is never reset, so accounts stay unique across all
     * tests in one JVM.
     */
    private static int accounts = 0;

    private DriverSupport() {
    }

    /**
     * Store of the server that TestSupport.server() returns; users, certificates and orders are
     * read and written here.
     */
    static Store store() throws Exception {
        return TestSupport.server().store;
    }

    /** A shipper with the pay password and a wallet balance. */
    static JSONObject shipper() throws Exception {
        // Role "2" is the shipper, as "1" is the driver in driver(). The two balance fields fund
        // chooseAndPay's wallet payment.
        JSONObject user = user("2");
        user.put("money", "1000.00");
        user.put("wallet_amount", "1000.00");
        return user;
    }

    /** A user signed in as a driver; certified with a car of the catalogue's type 1 when asked. */
    static JSONObject driver(boolean certified) throws Exception {
        JSONObject user = user("1");
        if (certified) {
            // JSONObject(true) keeps insertion order in fastjson. The plate includes the user's
            // id, so id 7 gives "浙A7888" and each driver's plate differs.
            JSONObject cert = new JSONObject(true);
            cert.put("user_id", user.getString("id"));
            cert.put("real_name", user.getString("real_name"));
            cert.put("license_plate", "浙A" + user.getString("id") + "888");
            cert.put("vehicle_length", "4.2");
            cert.put("vehicle_load", "2");
            cert.put("vehicle_class_id", "1");
            cert.put("submit_time", "1700000000");
            store().insert("cert_car_owner", cert);
        }
        // Signing in means writing user_id and user_name to preferences; city_id and
        // isToDemandWait are set to "1" as well.
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtil.setPrefString(context, "user_id", user.getString("id"));
        PreferencesUtil.setPrefString(context, "user_name", user.getString("user_account"));
        PreferencesUtil.setPrefString(context, "city_id", "1");
        PreferencesUtil.setPrefString(context, "isToDemandWait", "1");
        return user;
    }

    private static JSONObject user(String role) throws Exception {
        JSONObject user = new JSONObject(true);
        // Account numbers are "138" plus the counter padded to eight digits, so the first user
        // gets "13800000001"; real_name follows the same counter.
        user.put("user_account", "138" + String.format("%08d", ++accounts));
        user.put("real_name", "用户" + accounts);
        user.put("portrait", "");
        user.put("pay_password", StringUtils.md5(PAY_PASSWORD));
        user.put("user_role", role);
        user.put("role_state", "1");
        // insert returns the stored row carrying the id the store assigned, which callers read as
        // "id".
        return store().insert("user", user);
    }

    /** The shipper's side, as its screens post it: choose the driver's bid and pay from the wallet. */
    static JSONObject chooseAndPay(JSONObject demand, JSONObject driver) throws Exception {
        // The shipper's user_id is the demand's owner, and coupons_id is sent empty; the new
        // order's id comes back in the reply's info.
        JSONObject chosen = post("SupplyGoods.SelectWinningBidder", "user_id", demand.getString("user_id"),
                "demand_id", demand.getString("id"), "car_owner_user_id", driver.getString("id"), "coupons_id", "");
        String orderId = chosen.getJSONObject("info").getString("order_id");
        // Payment sends the MD5 of PAY_PASSWORD, matching the hash stored by user().
        post("Wallet.BalancePay", "user_id", demand.getString("user_id"), "order_id", orderId,
                "pay_password", StringUtils.md5(PAY_PASSWORD));
        // The order is returned as the store's row, so tests can change its order_state in place.
        return store().find("order", "id", orderId);
    }

    /** Posts a service to the stand-in server as the app does, and returns the reply's "data". */
    static JSONObject post(String service, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("service", service);
        // Arguments are read as key, value pairs; the i + 1 bound drops a trailing key that has no
        // value. Each value is URL-encoded before it goes into the form.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        Request request = new Request.Builder().url(TestSupport.server().url() + "/").post(form.build()).build();
        // The reply body must be JSON with a "data" object; that object is returned and the rest
        // of the envelope is dropped.
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data");
    }

    /** The ListView inside a pull-to-refresh list. */
    static ListView listIn(View pullToRefresh) {
        // Returns the first ListView child, looking one level deep only; a view with no ListView
        // child fails the test.
        ViewGroup group = (ViewGroup) pullToRefresh;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ListView) {
                return (ListView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /** The rows that a list's adapter holds, without its header and footer. */
    static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter gives an empty list. Positions whose item is null are skipped, which the
        // tests take as the header and footer.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) {
                rows.add(adapter.getItem(i));
            }
        }
        return rows;
    }

    /** Row n's view as the adapter draws it (its click handlers bound). */
    static View row(ListView list, int n) {
        ListAdapter adapter = list.getAdapter();
        // n counts only positions with a non-null item, the same ones rows() keeps, so row(list,
        // 0) matches rows(list).get(0) even when a header sits at position 0. getView with no view
        // to reuse builds a new one.
        for (int i = 0, seen = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null && seen++ == n) {
                return adapter.getView(i, null, list);
            }
        }
        throw new AssertionError("no row " + n);
    }

    /** The album: one picture, whose file path the screens read from the DATA column. */
    public static class Album extends ContentProvider {
        /**
         * Set by pickPhoto before each pick; it is static because Robolectric creates the provider
         * instance itself.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever its URI or selection, gets a single row whose DATA column is
            // the current path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks a picture from the album through the upload popup and returns it to the screen. */
    static void pickPhoto(BaseUploadActivity screen) throws Exception {
        // A real 40 by 30 JPEG is written to the screen's cache directory, so the screen reads and
        // uploads an actual file.
        File photo = File.createTempFile("photo", ".jpg", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Album.path = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Album.class, "album");
        // Precondition: the caller has already clicked an upload button, so the latest popup is
        // the screen's upload popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_pop_album).performClick();
        // The album button starts a picker for result. Robolectric does not run it, so its result
        // is delivered straight back as RESULT_OK with the album URI.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album/1")));
    }

    /** Waits for a SweetAlertDialog with this title to be showing (a loading dialog may be over it), and returns it. */
    static SweetAlertDialog dialog(String title) throws InterruptedException {
        SweetAlertDialog[] found = new SweetAlertDialog[1];
        TestSupport.waitFor(() -> {
            // Every shown dialog is checked on each poll, and the last match wins. A dialog counts
            // only while it is showing and only if its title equals the text exactly.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof SweetAlertDialog && dialog.isShowing() && title.equals(((SweetAlertDialog) dialog).getTitleText())) {
                    found[0] = (SweetAlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void cancel(SweetAlertDialog dialog) {
        // Clicks the SweetAlert dialog's own cancel button.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
    }
}
