/*
 * Loads each banner slide through Picasso. The banner passes the path as an Object, and
 * String.valueOf turns it into the address.
 */
package com.elvedex.huodi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * 广告轮播图的图片加载：用 Picasso 显示图片地址
 */
public class PicassoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Picasso.with(context).load(String.valueOf(path)).into(imageView);
    }
}
