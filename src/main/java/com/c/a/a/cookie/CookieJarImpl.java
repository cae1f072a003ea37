package com.c.a.a.cookie;

import a.ac;
import a.r;
import a.s;

import com.c.a.a.cookie.store.CookieStore;
import com.netutil.http.client.utils.Utils;

import java.util.List;

public class CookieJarImpl implements s
{
    private CookieStore cookieStore;

    public CookieJarImpl(CookieStore cookieStore)
    {
        if (cookieStore == null) Utils.illegalArgument("cookieStore can not be null.");
        this.cookieStore = cookieStore;
    }

    @Override
    public List<r> a(ac url)
    {
        return cookieStore.loadCookies(url);
    }

    @Override
    public void a(ac url, List<r> cookies)
    {
        cookieStore.saveCookies(url, cookies);
    }
}
