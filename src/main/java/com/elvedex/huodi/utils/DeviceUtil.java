/*
 * Reads the platform's ANDROID_ID setting through the content resolver and returns it as this
 * device's id.
 */
package com.elvedex.huodi.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtil {

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
