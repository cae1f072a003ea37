/*
 * Robolectric tests of the splash screen's two start paths, chosen by the firstTimeUse preference.
 * On first use the pager shows three pages, no activity starts and the preference is stored as
 * false; the home button on the last page opens the first login step. When the preference is
 * already false, the splash opens the login step and finishes itself.
 */
package com.elvedex.huodi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elvedex.huodi.activity.LoginStep1Activity;
import com.elvedex.huodi.activity.SplashActivity;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start job: the splash shows the guide pages on first use, otherwise goes on to login. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private SplashActivity startSplash() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // Runs the main looper past two seconds of delayed posts, so any timed step of the splash
        // has happened before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void firstUseShowsGuidePagesThenLogin() {
        SplashActivity activity = startSplash();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        View home = activity.findViewById(R.id.btnHome);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The read defaults to true, so this passes only if the splash stored false.
        assertFalse(PreferencesUtil.getPrefBoolean(activity, "firstTimeUse", true));

        // Index 2 is the third and last guide page, where the home button has to be visible.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, home.getVisibility());
        home.performClick();
        assertEquals(LoginStep1Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterUseGoesToLoginAndFinishes() {
        // Written through the application before the activity starts, so the splash reads it when
        // it is created.
        PreferencesUtil.setPrefBoolean(RuntimeEnvironment.getApplication(), "firstTimeUse", false);
        SplashActivity activity = startSplash();
        assertEquals(LoginStep1Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
