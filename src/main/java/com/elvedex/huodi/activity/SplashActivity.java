/*
 * Launch screen. onCreate shows the splash layout, registers the activity with AppManager and, two
 * seconds later, runs SplashNavigator with the stored firstTimeUse flag, which defaults to true
 * when never saved. initViews builds the intro gallery: a ViewPager over the three images with a
 * circle indicator, plus a login button.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.elvedex.huodi.R;
import com.elvedex.huodi.app.AppManager;
import com.elvedex.huodi.ui.viewpagerindicator.CirclePageIndicator;
import com.elvedex.huodi.utils.PreferencesUtil;

/**
 * 用户进入应用时启动页
 */
public class SplashActivity extends FragmentActivity {
	
	Button homeButton;
	private CirclePageIndicator pageIndicator;
	private ViewPager viewPager;
	private GalleryPagerAdapter pagerAdapter;
	/**
	 * The adapter's page count is this array's length, so adding a drawable here adds a gallery
	 * page.
	 */
	int[] imageIds = new int[] { R.drawable.newer01, R.drawable.newer03,
			R.drawable.newer04 };
	
	final void initViews() {
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fadein);

		homeButton = (Button) findViewById(R.id.btnHome);
		homeButton.setOnClickListener(new SplashLoginListener(this));

		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		pageIndicator.setVisibility(View.VISIBLE);

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setVisibility(View.VISIBLE);

		pagerAdapter = new GalleryPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

		// The indicator is attached to the pager before its page-change listener is set, and
		// SplashPageListener receives the fade-in animation loaded at the top of initViews.
		pageIndicator.setViewPager(viewPager);

		pageIndicator.setOnPageChangeListener(new SplashPageListener(this ,  fadeInAnimation));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
		AppManager.getInstance().addActivity(this);

		boolean isFirstTimeUse = PreferencesUtil.getPrefBoolean(this, "firstTimeUse", true);
		new Handler().postDelayed(new SplashNavigator(this , isFirstTimeUse), 2000);
	}

}
