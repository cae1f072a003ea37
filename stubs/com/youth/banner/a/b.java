// Stand-in for the Banner library's OnBannerListener (ProGuard name com.youth.banner.a.b): a(int)
// is told the index of the page clicked.
package com.youth.banner.a;

public interface b {
    void a(int position);
}
