/*
 * Stand-in for com.netutil.http.client.utils.Utils (published nowhere).
 */
package com.netutil.http.client.utils;

public class Utils {

    public static void illegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }
}
