// Stand-in for the Banner library's Transformer (ProGuard name com.youth.banner.k; g is its
// DepthPage): the stand-in banner turns pages without animation.
package com.youth.banner;

public final class k {
    public static final k g = new k();

    private k() {
    }
}
