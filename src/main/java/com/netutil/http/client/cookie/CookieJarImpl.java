/*
 * Adapter that lets OkHttp use a CookieStore. OkHttp calls loadForRequest for each outgoing URL
 * and saveFromResponse with cookies from a reply, and both calls go straight to the store. The
 * constructor passes a null store to Utils.illegalArgument.
 */
package com.netutil.http.client.cookie;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import com.netutil.http.client.cookie.store.CookieStore;
import com.netutil.http.client.utils.Utils;

import java.util.List;

public class CookieJarImpl implements CookieJar
{
    private CookieStore cookieStore;

    public CookieJarImpl(CookieStore cookieStore)
    {
        if (cookieStore == null) Utils.illegalArgument("cookieStore can not be null.");
        this.cookieStore = cookieStore;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url)
    {
        return cookieStore.loadCookies(url);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies)
    {
        cookieStore.saveCookies(url, cookies);
    }
}
