/*
 * Holds the server base address that UploadUtil posts its forms to.
 */
package com.elvedex.huodi.utils;

/**
 * 接口地址
 */
public class StaticUtil {

	public static final String API_URL = "http://203.0.113.10:82/";
}
