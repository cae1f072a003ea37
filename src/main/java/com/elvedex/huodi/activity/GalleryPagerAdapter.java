/*
 * Pager adapter for the splash gallery: one page per entry of SplashActivity.imageIds. Each page
 * is a fresh center-cropped ImageView that is added to the container and returned as its own key.
 */
package com.elvedex.huodi.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class GalleryPagerAdapter extends PagerAdapter {

	final SplashActivity activity;

	public GalleryPagerAdapter(SplashActivity activity) {
		this.activity = activity;
	}


	@Override
	public int getCount() {
		return activity.imageIds.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imgView = new ImageView(activity);
		imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imgView.setImageResource(activity.imageIds[position]);
		container.addView(imgView);

		return imgView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so an identity check is enough to match a page
		// to its key.
		return view == object;
	}
}
