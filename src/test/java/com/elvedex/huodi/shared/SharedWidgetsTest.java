/*
 * Exercises four shared widgets inside a Robolectric activity: the pull-to-refresh list and scroll
 * view, the countdown button and the pay password box. Each test builds a widget and attaches a
 * listener that records into the shared calls list. It then lays the widget out at a fixed 480x800
 * through show and drives it with synthetic drags, clicks, looper time or typed characters.
 * Finally it compares what calls holds. setUp gives every test a fresh activity, and JUnit makes a
 * new instance per test, so calls starts empty each time.
 */
package com.elvedex.huodi.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.elvedex.huodi.ui.PayPwdEditText;
import com.elvedex.huodi.ui.TimeButton;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {

    private Activity activity;
    /**
     * Ordered log of listener callbacks; tests compare its toString, so the order of entries is
     * part of each assertion, e.g. [refresh, more].
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Attaches the view and forces measure and layout at 480x800, so the widget has nonzero size
     * and positions before any touch is dispatched to it.
     */
    private void show(View view) {
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Sends one complete gesture at x 100, with events 10 ms apart: down, a short first move, a
     * move to toY, then up at toY.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // The first move steps 30 px in the drag's direction; for example, a drag from 100 to 500
        // lands at 130 and one from 600 to 100 at 570, before the long move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY > fromY ? 30 : -30), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void listRefreshesOnPullDownAndLoadsMoreOnPullUp() {
        PullToRefreshListView list = new PullToRefreshListView(activity, null);
        list.setMode(PullToRefreshBase.Mode.BOTH);
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add(refreshView.isHeaderShown() ? "refresh" : "more");
            }
        });
        show(list);

        // A 40 px pull (100 to 140) must not trigger the callback, while a 400 px pull (100 to
        // 500) does; isHeaderShown tells the listener which end was pulled.
        drag(list, 100, 140);
        assertTrue("a short pull does not refresh", calls.isEmpty());
        drag(list, 100, 500);
        assertEquals("[refresh]", calls.toString());
        // Pulling up from 600 to 100 while the refresh is still running records nothing; only
        // after onRefreshComplete does the same drag record more.
        drag(list, 600, 100);
        assertEquals("a second pull waits for onRefreshComplete", "[refresh]", calls.toString());
        list.onRefreshComplete();
        drag(list, 600, 100);
        assertEquals("[refresh, more]", calls.toString());
    }

    @Test
    public void scrollViewCallsPullDownAndPullUpOfListener2() {
        PullToRefreshScrollView scroll = new PullToRefreshScrollView(activity, null);
        // OnRefreshListener2 splits the callback by direction; each handler calls
        // onRefreshComplete itself, so the next drag is not held back by a running refresh.
        scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                calls.add("down");
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                calls.add("up");
                refreshView.onRefreshComplete();
            }
        });
        show(scroll);

        // In the scroll view's starting mode this upward drag records nothing; after setMode(BOTH)
        // both directions reach the listener.
        drag(scroll, 600, 100);
        assertTrue("pulling up needs Mode.BOTH", calls.isEmpty());
        scroll.setMode(PullToRefreshBase.Mode.BOTH);
        drag(scroll, 100, 500);
        drag(scroll, 600, 100);
        assertEquals("[down, up]", calls.toString());
    }

    @Test
    public void timeButtonCountsDownAndIsEnabledAgain() {
        TimeButton button = new TimeButton(activity, null);
        // Sets the idle label, the suffix shown after the seconds left, and a length of 3000 ms,
        // which shows 3 at the start and 2 after one second.
        button.setTextBefore("获取验证码").setTextAfter("秒后重新获取").setLenght(3000L);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("sms");
            }
        });
        show(button);

        // The click runs the test's listener and starts the countdown: the button disables itself
        // and shows the seconds left.
        button.performClick();
        assertEquals("[sms]", calls.toString());
        assertFalse(button.isEnabled());
        assertEquals("3秒后重新获取", button.getText().toString());
        // Advancing the main looper fires the pending ticks; after 1 s the label reads 2, and
        // after a further 2 s (3 s in all) the button is enabled with the idle label back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2秒后重新获取", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void payPasswordBoxTakesSixDigitsAndReportsCompletion() {
        PayPwdEditText box = new PayPwdEditText(activity, null);
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the text only when it is six characters long, so a single entry shows
                // that completion was reached once.
                if (s.length() == 6) {
                    calls.add(s.toString());
                }
            }
        });
        show(box);

        // Types 12a3456789 one character at a time: the letter is rejected and input stops at six
        // digits, leaving 123456, with the trailing 7, 8 and 9 dropped.
        for (char c : "12a3456789".toCharArray()) {
            box.append(String.valueOf(c));
        }
        assertEquals("[123456]", calls.toString());
        assertEquals("123456", box.getText().toString());
    }
}
