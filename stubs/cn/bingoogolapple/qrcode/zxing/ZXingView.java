// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.zxing.ZXingView (a camera scanner, served by no
// registry), under the ProGuard names its caller uses: a plain view with no camera; while it is
// spotting, a test's call of scanForTest(text) hands text to the delegate as a scan result.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.bingoogolapple.qrcode.a.l;

public class ZXingView extends View {
    private l delegate;
    private boolean spotting;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setDelegate */
    public void a(l scanDelegate) {
        delegate = scanDelegate;
    }

    /** startCamera: there is no preview to show. */
    public void b() {
    }

    /** stopCamera: spotting stops too. */
    public void c() {
        spotting = false;
    }

    /** startSpotAndShowRect */
    public void d() {
        spotting = true;
    }

    /** stopSpot */
    public void e() {
        spotting = false;
    }

    /** onDestroy */
    public void g() {
        c();
        delegate = null;
    }

    /** For tests only: the scan of a code holding text; true when it reached the delegate. */
    public boolean scanForTest(String text) {
        if (!spotting || delegate == null) {
            return false;
        }
        delegate.a(text);
        return true;
    }
}
