/*
 * Contract for saving the cookies received from a URL and loading the ones to send to it.
 */
package com.netutil.http.client.cookie.store;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.List;

/**
 * Cookie存储
 */
public interface CookieStore
{
    void saveCookies(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookies(HttpUrl url);
}
