// Stand-in for JPush's cn.jpush.android.api.JPushInterface (a push server, served by no registry):
// registers nowhere; the registration id is the system property huodi.jpush.regid, else "".
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return System.getProperty("huodi.jpush.regid", "");
    }
}
