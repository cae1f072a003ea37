/*
 * Checks that the wallet screen shows the balance and the ten latest records. It also checks that
 * the full record list loads ten rows first and the remaining two after an upward drag at the end
 * of the list. Twelve 5.00 deposit records with rising operation_time are inserted before either
 * screen opens.
 */
package com.elvedex.huodi.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.MyWalletActivity;
import com.elvedex.huodi.activity.MyWalletRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Counts data rows only, taking away any header and footer views that the list adds to its
     * adapter count.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void walletShowsTheBalanceAndRecordsLoadPageByPage() throws Exception {
        JSONObject user = WalletFixture.signIn("88.50");
        // Twelve records are inserted, so a ten-row page leaves exactly two for the next load.
        for (int i = 0; i < 12; i++) {
            JSONObject record = new JSONObject();
            for (String key : new String[]{"operation_amount", "operation_ip", "product_id", "title", "consumption_sn"}) {
                record.put(key, "");
            }
            record.put("user_id", user.getString("id"));
            record.put("amount", "5.00");
            record.put("operation_state", "1");
            // The times run from 1700000000 to 1700000011, one second apart, so each record has a
            // distinct time.
            record.put("operation_time", String.valueOf(1700000000 + i));
            record.put("remark", "钱包充值");
            record.put("type", "3");
            WalletFixture.store().insert("wallet_record", record);
        }
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ListView recent = (ListView) wallet.findViewById(R.id.list_view_wallet_record);
        TestSupport.waitFor(() -> "88.50".equals(WalletFixture.text(wallet, R.id.tv_wallet_amount)));
        // The wallet screen shows ten of the twelve records. Its first row prefixes the 5.00
        // amount with a plus sign.
        assertEquals(10, recent.getAdapter().getCount());
        assertEquals("+5.00", WalletFixture.text(recent.getAdapter().getView(0, null, recent), R.id.item_tv_operation_amount));

        wallet.findViewById(R.id.tv_wallet_record_all).performClick();
        Intent open = shadowOf(wallet).getNextStartedActivity();
        MyWalletRecordActivity records = Robolectric.buildActivity(MyWalletRecordActivity.class, open).setup().get();
        View pull = records.findViewById(R.id.list_view_wallet_record);
        ListView list = null;
        // The view with this id is a container here. The loop keeps its ListView child, and if
        // there were several it would keep the last one.
        for (int i = 0; i < ((ViewGroup) pull).getChildCount(); i++) {
            if (((ViewGroup) pull).getChildAt(i) instanceof ListView) {
                list = (ListView) ((ViewGroup) pull).getChildAt(i);
            }
        }
        ListView shown = list;
        TestSupport.waitFor(() -> shown.getAdapter() != null && rows(shown) == 10);
        // a tall screen shows the whole first page, so the list is at its end
        pull.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // The layout uses the same 480 × 4000 size as the measure call above, so the list's
        // geometry matches the tall screen.
        pull.layout(0, 0, 480, 4000);
        long t = SystemClock.uptimeMillis();
        // An upward drag from y 600 to y 100 is sent as a down event, two moves and an up event
        // with rising times. At the end of the list this asks for the next page.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 570, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        TestSupport.waitFor(() -> rows(shown) == 12);
    }
}
