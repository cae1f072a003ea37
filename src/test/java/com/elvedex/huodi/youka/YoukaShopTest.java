/*
 * Exercises the points shop from the goods list through to consumption. The detail screen keeps
 * the quantity between 1 and 2. Buying before a pay password exists leads through resetting it
 * with an SMS code. The pay-password popup's answer is fed back through receiveResult. Too few
 * points gives an error and stores nothing, while 100 points buys two items for 60 and leaves 40.
 * The order list and the consumption list then show the purchase.
 */
package com.elvedex.huodi.youka;

import static com.elvedex.huodi.youka.YoukaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;
import com.elvedex.huodi.activity.popup.PopupResetPayPasswordActivity;
import com.elvedex.huodi.activity.youka.ShopDetailActivity;
import com.elvedex.huodi.activity.youka.ShopMainActivity;
import com.elvedex.huodi.activity.youka.ShopOrderListActivity;
import com.elvedex.huodi.activity.youka.YoukaMyConsumptionActivity;
import com.elvedex.huodi.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The points shop: list, detail and its quantity rules, buying with the pay password, orders, consumption. */
@RunWith(RobolectricTestRunner.class)
public class YoukaShopTest {

    @Test
    public void buyingSpendsPointsAndShowsInOrdersAndConsumption() throws Exception {
        JSONObject user = login("13900000501");
        ShopMainActivity shop = start(ShopMainActivity.class);
        ListView goods = (ListView) shop.findViewById(R.id.listView);
        TestSupport.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        // The first goods row opens its detail with id "1".
        clickItem(goods, 0);
        Intent detailIntent = next(shop);
        assertEquals("1", detailIntent.getStringExtra("id"));

        ShopDetailActivity detail = start(ShopDetailActivity.class, detailIntent);
        TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.tvGoodsName)).getText().length() > 0);
        EditText number = (EditText) detail.findViewById(R.id.etNum);
        // At quantity 1 the minus button refuses with a toast instead of going down to 0.
        detail.findViewById(R.id.tvBtnNum1).performClick();
        assertEquals("不能再少啦！", ShadowToast.getTextOfLatestToast());
        // After the field is cleared, tapping plus starts again from 1, then goes to 2. A third
        // plus is refused, so 2 is the upper limit for this item.
        number.setText("");
        TestSupport.waitFor(() -> true);
        detail.findViewById(R.id.tvBtnNum2).performClick();
        assertEquals("1", number.getText().toString());
        TestSupport.waitFor(() -> true);
        detail.findViewById(R.id.tvBtnNum2).performClick();
        assertEquals("2", number.getText().toString());
        TestSupport.waitFor(() -> true);
        detail.findViewById(R.id.tvBtnNum2).performClick();
        assertEquals("不能再多啦！", ShadowToast.getTextOfLatestToast());

        TestSupport.waitFor(() -> true);
        // Here the first buy opens the reset popup rather than the confirm dialog. Once the
        // password is reset, the same button asks for confirmation.
        detail.findViewById(R.id.btnBuy).performClick();
        Intent resetIntent = next(detail);
        assertEquals(PopupResetPayPasswordActivity.class.getName(), resetIntent.getComponent().getClassName());
        PopupResetPayPasswordActivity reset = start(PopupResetPayPasswordActivity.class, resetIntent);
        reset.findViewById(R.id.btnGetSms).performClick();
        // The SMS code is stored on the member as pay_validation, which the test reads back and
        // types into the popup.
        TestSupport.waitFor(() -> !member(user).getString("pay_validation").isEmpty());
        ((EditText) reset.findViewById(R.id.etNewPayPwd)).setText(PAY_PASSWORD);
        ((EditText) reset.findViewById(R.id.etPhoneSms)).setText(member(user).getString("pay_validation"));
        reset.findViewById(R.id.btnResetOk).performClick();
        confirm(dialog("操作成功"));
        // The server keeps the MD5 of the new password, the same value the popup result below
        // carries.
        assertEquals(StringUtils.md5(PAY_PASSWORD), member(user).getString("pay_password"));
        TestSupport.waitFor(() -> true);
        detail.findViewById(R.id.btnBuy).performClick();
        confirm(dialog("确定要兑换此商品吗？"));
        Intent popup = next(detail);
        assertEquals(PopupPayPasswordActivity.class.getName(), popup.getComponent().getClassName());
        Intent password = new Intent().putExtra("pay_password", StringUtils.md5(PAY_PASSWORD));

        // Delivers the popup's answer to the detail screen as if it had closed with 10010 and the
        // hashed password. With the member's points as they stand, the exchange fails and no
        // oil_exchange row is kept.
        shadowOf(detail).receiveResult(popup, 10010, password);
        assertEquals("积分不足", dialog("错误").getContentText());
        assertTrue(server().store.findAll("oil_exchange", "user_id", user.getString("id")).isEmpty());

        // With 100 points, the same popup answer succeeds: two items cost 60, which leaves 40, as
        // the order row text below confirms.
        member(user).put("integral", "100");
        shadowOf(detail).receiveResult(popup, 10010, password);
        dialog("礼品兑换成功！");
        assertEquals(ShopOrderListActivity.class.getName(), next(detail).getComponent().getClassName());
        assertEquals("40", member(user).getString("integral"));

        ShopOrderListActivity orders = start(ShopOrderListActivity.class);
        ListView orderRows = (ListView) orders.findViewById(R.id.listView);
        TestSupport.waitFor(() -> orderRows.getAdapter() != null && orderRows.getAdapter().getCount() == 1);
        assertEquals("消费：60积分，数量：2", ((TextView) orderRows.getAdapter().getView(0, null, orderRows).findViewById(R.id.item_tv_price1)).getText().toString());

        YoukaMyConsumptionActivity consumption = start(YoukaMyConsumptionActivity.class);
        ListView rows = listOf(consumption.findViewById(R.id.pullToRefreshListView));
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
    }
}
