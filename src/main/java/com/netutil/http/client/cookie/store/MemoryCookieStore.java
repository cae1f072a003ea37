/*
 * In-memory CookieStore that groups cookies by host name only, so path and domain rules are not
 * applied here and everything is lost when the process ends. Both methods are synchronized on the
 * store. saveCookies expects loadCookies to have created the host's list already, which holds
 * because OkHttp loads cookies for a request before saving cookies from its response.
 */
package com.netutil.http.client.cookie.store;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemoryCookieStore implements CookieStore
{
    private final HashMap<String, List<Cookie>> cookieMap = new HashMap<String, List<Cookie>>();

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url)
    {
        // The first lookup for a host stores an empty list so later saves have a list to update.
        // The returned copy lets callers change it without touching the store.
        List<Cookie> cookies = cookieMap.get(url.host());
        if (cookies == null)
        {
            cookies = new ArrayList<Cookie>();
            cookieMap.put(url.host(), cookies);
        }
        return new ArrayList<Cookie>(cookies);
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies)
    {
        List<Cookie> cookieMapsCookies = cookieMap.get(url.host());
        List<Cookie> newCookies = new ArrayList<Cookie>();
        // Stored cookies whose name matches an incoming one are replaced: stored [a=1, b=2] plus
        // incoming [a=3] leaves [b=2, a=3].
        for (Cookie cookie : cookies)
        {
            for (Cookie cookie1 : cookieMapsCookies)
            {
                if (cookie.name().equals(cookie1.name()))
                {
                    newCookies.add(cookie1);
                }
            }
        }
        cookieMapsCookies.removeAll(newCookies);
        cookieMapsCookies.addAll(cookies);
    }
}
