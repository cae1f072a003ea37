package com.c.a.a.cookie.store;

import a.ac;
import a.r;

import java.util.List;

/**
 * Cookie存储
 */
public interface CookieStore
{
    void saveCookies(ac url, List<r> cookies);

    List<r> loadCookies(ac url);
}
