/*
 * Shows a network image in an ImageView through Picasso and falls back to the bundled default
 * image.
 */
package com.elvedex.huodi.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.elvedex.huodi.R;
import com.squareup.picasso.Picasso;

/**
 * 网络图片显示到 ImageView，加载中和失败时显示默认图
 */
public class ImageUtil {

    public static void display(String url, ImageView imageView) {
        // The literal text "null" counts as no address. The pending Picasso request for this view
        // is cancelled first, so an earlier load cannot finish later and replace the default
        // image.
        if (TextUtils.isEmpty(url) || url.equals("null")) {
            Picasso.with(imageView.getContext()).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.default_image);
            return;
        }
        Picasso.with(imageView.getContext()).load(url).placeholder(R.drawable.default_image)
                .error(R.drawable.default_image).into(imageView);
    }
}
