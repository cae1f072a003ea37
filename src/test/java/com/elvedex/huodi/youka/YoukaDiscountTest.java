/*
 * Walks one user through the discount set meals from start to finish. The meal grid loads two
 * meals, and buying needs a chosen meal. The buy screen needs a pay method, and a paid purchase
 * opens the list of bought meals, where a second purchase is refused. Each screen is started from
 * the intent the previous one fired, so the steps must run in this order.
 */
package com.elvedex.huodi.youka;

import static com.elvedex.huodi.youka.YoukaSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.youka.HandleDiscountActivity;
import com.elvedex.huodi.activity.youka.HandleDiscountBuyActivity;
import com.elvedex.huodi.activity.youka.HandleDiscountListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Discount set meals: choose, buy, list. */
@RunWith(RobolectricTestRunner.class)
public class YoukaDiscountTest {

    /**
     * Runs after each test so that the paid flag switched on during the purchase does not carry
     * over into other tests that use PayTask.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void setMealIsChosenBoughtAndListed() throws Exception {
        login("13900000701");
        HandleDiscountActivity discount = start(HandleDiscountActivity.class);
        GridView meals = (GridView) discount.findViewById(R.id.grd_setmeal);
        TestSupport.waitFor(() -> meals.getAdapter() != null && meals.getAdapter().getCount() == 2);
        discount.findViewById(R.id.btn_by_set_meal).performClick();
        // A tap before any meal is chosen only brings up this message, so no next screen is
        // expected yet.
        dialog("请选择优惠套餐！");
        // Position 1 is the second of the two meals, which the assertion below identifies by
        // setmeal_id "2".
        clickItem(meals, 1);
        // The condition already holds, so the wait does nothing but separate the choice from the
        // next tap on the buy button.
        TestSupport.waitFor(() -> true);
        discount.findViewById(R.id.btn_by_set_meal).performClick();
        Intent buyIntent = next(discount);
        assertEquals("2", buyIntent.getStringExtra("setmeal_id"));

        HandleDiscountBuyActivity buy = start(HandleDiscountBuyActivity.class, buyIntent);
        assertEquals("50", ((EditText) buy.findViewById(R.id.et_pay_num)).getText().toString());
        buy.findViewById(R.id.btnPay).performClick();
        dialog("请选择支付方式！");
        // The paid flag goes on before Alipay is chosen, so the next tap on pay completes the
        // purchase and moves on to the list screen.
        PayTask.setPaidForTest(true);
        buy.findViewById(R.id.rbAlipay).performClick();
        buy.findViewById(R.id.btnPay).performClick();
        Intent listIntent = next(buy);
        assertEquals(HandleDiscountListActivity.class.getName(), listIntent.getComponent().getClassName());
        TestSupport.waitFor(buy::isFinishing);

        HandleDiscountListActivity list = start(HandleDiscountListActivity.class, listIntent);
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("半年优惠套餐", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_setmeal_title)).getText().toString());
        // A fresh discount screen for the same user, who now holds a meal, refuses another
        // purchase with its own message.
        HandleDiscountActivity again = start(HandleDiscountActivity.class);
        GridView mealsAgain = (GridView) again.findViewById(R.id.grd_setmeal);
        TestSupport.waitFor(() -> mealsAgain.getAdapter() != null);
        again.findViewById(R.id.btn_by_set_meal).performClick();
        dialog("您已办理过优惠套餐！");
    }
}
