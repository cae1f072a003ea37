// Stand-in for the Banner library's com.youth.banner.Banner (served by no registry), under the
// ProGuard names its callers use: shows its images one at a time through the image loader, turns
// to the next on its delay while auto play is on, and reports a click with the page's index.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.a.b;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private b listener;
    private int current;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setImageLoader */
    public Banner a(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    /** setImages */
    public Banner a(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    /** setBannerAnimation */
    public Banner a(k transformer) {
        // Ignored here; the library turns its pages with this transformer.
        return this;
    }

    /** isAutoPlay */
    public Banner a(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    /** setDelayTime, in milliseconds */
    public Banner a(int delay) {
        delayTime = delay;
        return this;
    }

    /** setIndicatorGravity: the stand-in draws no indicator. */
    public Banner b(int gravity) {
        return this;
    }

    /** setOnBannerListener */
    public Banner a(b bannerListener) {
        listener = bannerListener;
        return this;
    }

    /** start: one page per image, the first shown. */
    public Banner a() {
        c();
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), page);
            final int index = i;
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.a(index);
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        b();
        return this;
    }

    /** startAutoPlay */
    public void b() {
        c();
        if (autoPlay && getChildCount() > 1) {
            handler.postDelayed(turn, delayTime);
        }
    }

    /** stopAutoPlay */
    public void c() {
        handler.removeCallbacks(turn);
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }
}
