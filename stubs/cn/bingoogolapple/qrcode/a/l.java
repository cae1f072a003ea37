// Stand-in for BGAQRCode's QRCodeView.Delegate (ProGuard name cn.bingoogolapple.qrcode.a.l): a(String)
// is given a scan result, a() told that the camera failed to open.
package cn.bingoogolapple.qrcode.a;

public interface l {
    void a(String result);

    void a();
}
