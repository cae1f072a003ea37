/*
 * Shared helpers for the wallet tests. signIn creates a user row in the test server's store and
 * writes the preference keys that mark that user as signed in on the device. galleryPicture and
 * the Gallery provider play the device gallery's part, so a picked picture resolves to a real JPEG
 * file. store() and the text() overloads give short access to the server's store and to the text
 * of a view.
 */
package com.elvedex.huodi.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.utils.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A signed-in user on the stand-in server for the wallet tests. */
final class WalletFixture {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private WalletFixture() {
    }

    /** A new user with the given balance and login and pay password "123456", signed in on the device. */
    static JSONObject signIn(String balance) throws Exception {
        StubServer server = TestSupport.server();
        // fastjson's ordered flag keeps the keys in the order they are put.
        JSONObject user = new JSONObject(true);
        // "139" is followed by nanoTime modulo 10^8, which gives up to eight more digits. This
        // makes a new account for each call, so tests that share the server do not collide.
        user.put("user_account", "139" + System.nanoTime() % 100000000);
        user.put("user_password", "e14fcd72fc01736928c70c08a0328de5");
        user.put("pay_password", "e14fcd72fc01736928c70c08a0328de5");
        user.put("real_name", "张三");
        user.put("role_state", "0");
        user.put("user_role", "0");
        user.put("audit_remark", "");
        user.put("user_sex", "0");
        user.put("user_age", "");
        user.put("company_name", "");
        user.put("introduce", "");
        user.put("user_state", "0");
        user.put("portrait", "");
        user.put("wallet_amount", balance);
        // The insert gives the user its "id". Every read of "id" below and in the tests depends on
        // running after it.
        server.store.insert("user", user);
        android.content.Context context = RuntimeEnvironment.getApplication();
        PreferencesUtil.setPrefString(context, "user_id", user.getString("id"));
        PreferencesUtil.setPrefString(context, "user_name", user.getString("user_account"));
        PreferencesUtil.setPrefString(context, "user_real_name", "张三");
        // The whole user is stored as one JSON string taken at this moment, so later changes to
        // the returned object do not reach this preference.
        PreferencesUtil.setPrefString(context, "login_user_info", user.toJSONString());
        PreferencesUtil.setPrefString(context, "isToDemandWait", "1");
        return user;
    }

    /** A picture the gallery hands back: a content address whose "_data" is a JPEG file. */
    static android.net.Uri galleryPicture() throws java.io.IOException {
        // Writes a 40 × 30 bitmap as a JPEG at quality 90 to a new temporary file, so the app has
        // a real picture to decode.
        java.io.File file = java.io.File.createTempFile("gallery_", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers Gallery under the "wallet.gallery" authority. The returned URI carries the
        // file's path as its path, which the provider's query hands back as "_data".
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "wallet.gallery");
        return android.net.Uri.parse("content://wallet.gallery" + file.getPath());
    }

    /** The gallery's side of galleryPicture(). */
    public static class Gallery extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with a single row whose "_data" column is the URI's path. The
            // projection, selection and sort order are not used.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Reports a JPEG type for every URI.
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Wraps the checked exception of TestSupport.server(), so callers, including the waitFor
     * conditions, need not declare it.
     */
    static stubserver.Store store() {
        try {
            return TestSupport.server().store;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity form, but for views such as adapter rows that are not part of an
     * activity.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}
