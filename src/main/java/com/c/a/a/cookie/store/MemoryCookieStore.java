package com.c.a.a.cookie.store;

import a.ac;
import a.r;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemoryCookieStore implements CookieStore
{
    private final HashMap<String, List<r>> cookieMap = new HashMap<String, List<r>>();

    @Override
    public List<r> loadCookies(ac url)
    {
        List<r> cookies = cookieMap.get(url.f());
        if (cookies == null)
        {
            cookies = new ArrayList<r>();
            cookieMap.put(url.f(), cookies);
        }
        return cookies;
    }

    @Override
    public void saveCookies(ac url, List<r> cookies)
    {
        List<r> cookieMapsCookies = cookieMap.get(url.f());
        List<r> newCookies = new ArrayList<r>();
        for (r cookie : cookies)
        {
            for (r cookie1 : cookieMapsCookies)
            {
                if (cookie.a().equals(cookie1.a()))
                {
                    newCookies.add(cookie1);
                }
            }
        }
        cookieMapsCookies.removeAll(newCookies);
        cookieMapsCookies.addAll(cookies);
    }
}
