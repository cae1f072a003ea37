package com.elvedex.huodi.http;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cookies are keyed by url.host() and the last saved list replaces the earlier one. The map is
 * unsynchronised.
 */
final class CookieStore implements CookieJar{
	private final HashMap<String, List<Cookie>> cookies = new HashMap<String, List<Cookie>>();

	@Override
	public List<Cookie> loadForRequest(HttpUrl url) {
		List<Cookie> cookies = this.cookies.get(url.host());
		// An unknown key gets a new empty list rather than null.
		return cookies != null ? cookies : new ArrayList<Cookie>();
	}

	@Override
	public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
		this.cookies.put(url.host(), cookies);
	}
}
