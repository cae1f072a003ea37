/*
 * Walks the shipper's payment for a chosen bid through the wallet, Alipay and WeChat, checking
 * both the screens and the stored shipper, demand, order and coupon records. choose seeds a
 * shipper with a given balance, a demand of 200 and one bid. It optionally passes through the tip
 * flow in tipped, then accepts the bid and returns the pay screen once it shows the balance. The
 * fields it sets are what order and the tests read afterwards. Each test then picks a payment way,
 * presses pay, and asserts on the dialogs, the order's pay_state and the amounts.
 */
package com.elvedex.huodi.shipper;

import static com.elvedex.huodi.TestSupport.confirm;
import static com.elvedex.huodi.TestSupport.next;
import static com.elvedex.huodi.TestSupport.start;
import static com.elvedex.huodi.shipper.ShipperSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.DemandPayActivity;
import com.elvedex.huodi.activity.DemandWaitActivity;
import com.elvedex.huodi.activity.MyDemandBiddingRecordActivity;
import com.elvedex.huodi.activity.MyDemandPayResultActivity;
import com.elvedex.huodi.activity.ShipperCouponActivity;
import com.elvedex.huodi.activity.popup.PopupTipPriceActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShipperPayTest {

    /**
     * Set by choose and read by tipped, order and the assertions, so choose must run first in
     * every test.
     */
    private JSONObject shipper;
    private JSONObject demand;
    private JSONObject driver;

    /** A demand of 200 with a driver's bid; the pay screen opened by choosing that driver (after a tip if asked). */
    private DemandPayActivity choose(String balance, boolean tip) throws Exception {
        shipper = shipper(balance);
        demand = demand(shipper, "200.0");
        driver = driver("王师傅", "1");
        bid(demand, driver);
        // With a tip, the records screen is reached through the wait screen; without one, it is
        // started directly with the untipped pay price 200.0.
        MyDemandBiddingRecordActivity records = tip ? tipped() : start(MyDemandBiddingRecordActivity.class, new Intent()
                .putExtra("demand_id", demand.getString("id")).putExtra("pay_price", "200.0"));
        ListView list = list(records, R.id.list_view_bidding_record);
        // Count 3 is the single bid plus two extra positions, and the accept button sits on row 1.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_btn_ok).performClick();
        DemandPayActivity pay = next(records, DemandPayActivity.class);
        // Waiting until the balance text equals the seeded value, e.g. 500.00, makes sure the pay
        // screen has loaded the account before tests act on it.
        TestSupport.waitFor(() -> ((TextView) pay.findViewById(R.id.tv_balance)).getText().toString().equals(balance));
        return pay;
    }

    /** The wait screen adds the tip that its popup preselects, 10元; reopened, its bid count opens the bidding records. */
    private MyDemandBiddingRecordActivity tipped() throws Exception {
        // Stamps the demand with the stub server's current time before the wait screen reads it.
        demand.put("add_time", StubServer.now());
        // A controller is kept instead of using start, so the screen can be destroyed and a second
        // instance can load the stored tip afresh.
        ActivityController<DemandWaitActivity> waiting = Robolectric.buildActivity(DemandWaitActivity.class,
                new Intent().putExtra("demand_id", demand.getString("id"))).setup();
        DemandWaitActivity wait = waiting.get();
        wait.findViewById(R.id.btn_add_tip).performClick();
        ShadowActivity.IntentForResult request = shadowOf(wait).getNextStartedActivityForResult();
        PopupTipPriceActivity popup = start(PopupTipPriceActivity.class, request.intent);
        // Confirming without changing anything keeps the tip the popup preselects.
        popup.findViewById(R.id.btnCheckOk).performClick();
        shadowOf(wait).receiveResult(request.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        // The tip label's tag is set once the tip has been applied, which is the signal to move
        // on.
        TestSupport.waitFor(() -> wait.findViewById(R.id.tv_tip_price).getTag() != null);
        waiting.destroy();
        // back on the wait screen later: the stored tip shows beside the total, and both go to the pay screen
        waiting = Robolectric.buildActivity(DemandWaitActivity.class, new Intent().putExtra("demand_id", demand.getString("id"))).setup();
        DemandWaitActivity again = waiting.get();
        View count = again.findViewById(R.id.tv_accept_count);
        // On the new instance, both the bid count and the stored tip must be loaded before the
        // count is tapped, so the tip is carried on to the records screen.
        TestSupport.waitFor(() -> count.isShown() && again.findViewById(R.id.tv_tip_price).getTag() != null);
        count.performClick();
        MyDemandBiddingRecordActivity records = next(again, MyDemandBiddingRecordActivity.class);
        waiting.destroy();
        return records;
    }

    private JSONObject order() throws Exception {
        return store().find("order", "demand_id", demand.getString("id"));
    }

    @Test
    public void walletPayWithPasswordAndCoupon() throws Exception {
        DemandPayActivity pay = choose("500.00", false);
        // Passing true makes this fastjson object keep its keys in insertion order.
        JSONObject coupon = new JSONObject(true);
        coupon.put("user_id", shipper.getString("id"));
        coupon.put("coupons_code", "SUDA2024");
        coupon.put("coupons_name", "新用户优惠券");
        coupon.put("coupons_conditions", "满100元可用");
        coupon.put("preferential_amount", "10");
        coupon.put("end_time", "4102444800");
        coupon.put("state", "1");
        // Inserted after choose, so the coupon screen finds it when it loads; the coupon carries
        // the shipper's id.
        store().insert("coupon", coupon);
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_balance)).isChecked());

        // the coupon screen lists the coupons usable for this demand and hands back the one tapped
        pay.findViewById(R.id.layout_coupon).performClick();
        ShadowActivity.IntentForResult couponRequest = shadowOf(pay).getNextStartedActivityForResult();
        ShipperCouponActivity coupons = start(ShipperCouponActivity.class, couponRequest.intent);
        ListView couponList = list(coupons, R.id.list_view_shipper_coupon);
        TestSupport.waitFor(() -> couponList.getAdapter() != null && couponList.getAdapter().getCount() == 1);
        couponList.performItemClick(couponList.getAdapter().getView(0, null, couponList), 0, 0);
        shadowOf(pay).receiveResult(couponRequest.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The coupon's 10 off the 200 price leaves 190.0 to pay.
        assertEquals("¥190.0", ((TextView) pay.findViewById(R.id.tv_pay_num)).getText().toString());

        // paying asks for the pay password first, then pays from the wallet
        pay.findViewById(R.id.btn_pay).performClick();
        payPassword(pay, PAY_PASSWORD);
        pay.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(() -> pay.isFinishing());
        // 500.00 - 190 = 310.00 is left in the wallet, the coupon's state moves from 1 to 3, and
        // the demand's status becomes 2.
        assertEquals("310.00", shipper.getString("wallet_amount"));
        assertEquals("1", order().getString("pay_state"));
        assertEquals("3", coupon.getString("state"));
        assertEquals("2", demand.getString("status"));

        MyDemandPayResultActivity result = next(pay, MyDemandPayResultActivity.class);
        TestSupport.waitFor(() -> ((TextView) result.findViewById(R.id.tv_pay_state)).getText().toString().equals("交易完成"));
        assertEquals("190.00", ((TextView) result.findViewById(R.id.tv_pay_amount)).getText().toString());
    }

    @Test
    public void wrongPasswordOrTooSmallBalanceMovesNothing() throws Exception {
        DemandPayActivity pay = choose("500.00", false);
        pay.findViewById(R.id.btn_pay).performClick();
        // A wrong password brings up an error dialog, and no order is created.
        payPassword(pay, "654321");
        assertTrue(dialog("错误").getContentText().startsWith("支付密码错误"));
        assertNull(order());

        // the balance fell after the screen read it: the server refuses and says why
        pay.findViewById(R.id.btn_pay).performClick();
        payPassword(pay, PAY_PASSWORD);
        // Lowering the stored balance to 100.00 after the screen showed 500.00 makes the server
        // refuse the 200 payment; the order is created but stays unpaid, and the balance is
        // untouched.
        shipper.put("wallet_amount", "100.00");
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals("钱包余额不足，请充值或选择其他支付方式", dialog("错误").getContentText());
        assertEquals("100.00", shipper.getString("wallet_amount"));
        assertEquals("0", order().getString("pay_state"));
    }

    @Test
    public void noPayChoiceOrARefusedOrderStopsWithAMessage() throws Exception {
        // enough balance, but its box unchecked and no other way chosen: nothing is ordered
        DemandPayActivity pay = choose("500.00", false);
        ((CheckBox) pay.findViewById(R.id.cb_balance)).setChecked(false);
        // With the balance box unchecked and no radio button chosen, the screen refuses before an
        // order is created.
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择一种支付方式！", dialog("错误").getContentText());
        assertNull(order());

        // another driver was chosen meanwhile: the server refuses the order, and the spinner goes
        demand.put("status", "2");
        ((RadioButton) pay.findViewById(R.id.rb_alipay)).setChecked(true);
        pay.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "生成订单失败，请重试！".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        assertFalse(pay.loading.isShowing());
    }

    @Test
    public void eachPayChoiceTakesItsPath() throws Exception {
        // without balance Alipay is taken; its stand-in answers unpaid and the order stays unpaid
        DemandPayActivity pay = choose("0.00", true);
        // The 200 price plus the tip added in tipped gives 210.0.
        assertEquals("¥210.0", ((TextView) pay.findViewById(R.id.tv_pay_num)).getText().toString());
        ((RadioButton) pay.findViewById(R.id.rb_alipay)).setChecked(true);
        pay.findViewById(R.id.btn_pay).performClick();
        Store store = store();
        // Polls the store rather than the screen, because the unpaid Alipay answer leaves the
        // screen open; the order exists but pay_state stays 0.
        TestSupport.waitFor(() -> store.find("order", "demand_id", demand.getString("id")) != null);
        assertEquals("0", order().getString("pay_state"));

        // WeChat goes as far as the SDK goes without WeChat installed
        ((RadioButton) pay.findViewById(R.id.rb_wechat)).setChecked(true);
        pay.findViewById(R.id.btn_pay).performClick();
        // Without WeChat installed, the SDK logs its sendReq attempt; that log line shows the
        // request reached the SDK while the order stays unpaid.
        TestSupport.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg != null && log.msg.contains("sendReq")));
        assertEquals("0", order().getString("pay_state"));
        assertTrue(!pay.isFinishing());

        // Alipay paid: its notice settles the order, tip included, and the pay result shows it
        PayTask.setPaidForTest(true);
        try {
            ((RadioButton) pay.findViewById(R.id.rb_alipay)).setChecked(true);
            pay.findViewById(R.id.btn_pay).performClick();
            TestSupport.waitFor(() -> pay.isFinishing());
        } finally {
            PayTask.setPaidForTest(false);
        }
        // pay_way 1 goes with the Alipay choice; the result screen names it and shows 210.00, tip
        // included.
        assertEquals("1", order().getString("pay_way"));
        MyDemandPayResultActivity result = next(pay, MyDemandPayResultActivity.class);
        TestSupport.waitFor(() -> ((TextView) result.findViewById(R.id.tv_pay_state)).getText().toString().equals("交易完成"));
        assertEquals("支付宝", ((TextView) result.findViewById(R.id.tv_pay_way)).getText().toString());
        assertEquals("210.00", ((TextView) result.findViewById(R.id.tv_pay_amount)).getText().toString());
    }
}
