package com.elvedex.huodi.http;

import a.ac;
import a.r;
import a.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cookies are keyed by url.f() and the last saved list replaces the earlier one. The map is
 * unsynchronised.
 */
final class CookieStore implements s{
	private final HashMap<String, List<r>> cookies = new HashMap<String, List<r>>();

	@Override
	public List<r> a(ac url) {
		List<r> cookies = this.cookies.get(url.f());
		// An unknown key gets a new empty list rather than null.
		return cookies != null ? cookies : new ArrayList<r>();
	}

	@Override
	public void a(ac url, List<r> cookies) {
		this.cookies.put(url.f(), cookies);
	}
}
