/*
 * Tests the shipping booking screen. The main test fills all four parts from their own screens: a
 * typed sender whose address is picked on the map, a receiver taken from the common contacts, the
 * goods and a remark. It then books and checks the status screen's verification code and the order
 * fields stored on the server. A second test fills in only the sender and receiver and checks that
 * booking is refused with nothing stored. A third checks the goods screen's four type radios and
 * its refusal when none is picked. setUp signs in through Wuliu.login and builds a new
 * FaHuoActivity for each test.
 */
package com.elvedex.huodi.wuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.MapActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoCommonContactActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoContactActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoGoodsInfoActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoRemarkActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoStatusActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShipGoodsTest {

    private StubServer server;
    private String userId;
    private FaHuoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        userId = Wuliu.login("0", "").getString("id");
        activity = Robolectric.buildActivity(FaHuoActivity.class).setup().get();
    }

    /**
     * Sets the text directly, without a tap, unlike the withdrawal test's typing.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Orders are matched on the "UserId" column, not the "user_id" used by the contact rows.
     */
    private List<JSONObject> orders() {
        return server.store.findAll("wuliu_order", "UserId", userId);
    }

    @Test
    public void shipGoodsFromTypedSenderCommonReceiverGoodsAndRemark() throws Exception {
        // sender: typed, its address and region from a place searched on the map, where the device is located
        Wuliu.click(activity.findViewById(R.id.layoutBtnShipper));
        FaHuoContactActivity sender = Wuliu.open(activity, FaHuoContactActivity.class);
        type(sender, R.id.et_username, "张三");
        type(sender, R.id.et_mobile, "13800000001");
        Wuliu.click(sender.findViewById(R.id.img_region));
        // The property is set before MapActivity is built. The finally block clears it so no later
        // test sees it.
        System.setProperty("huodi.location", "22.54,113.95,广东省,深圳市,南山区");
        try {
            MapActivity map = Wuliu.open(sender, MapActivity.class);
            // Typing a search gives exactly one tip. Tapping it fills the place hint with
            // province, city and district joined by "<>".
            type(map, R.id.et_search_address, "22.55,113.94");
            ListView tips = (ListView) map.findViewById(R.id.list_search);
            TestSupport.waitFor(() -> tips.getAdapter() != null && tips.getAdapter().getCount() == 1);
            tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
            TextView place = (TextView) map.findViewById(R.id.txt_check_map_address);
            TestSupport.waitFor(() -> "广东省<>深圳市<>南山区".equals(String.valueOf(place.getHint())));
            Wuliu.click(map.findViewById(R.id.btnCheckOk));
            Wuliu.back(sender, map);
        } finally {
            System.clearProperty("huodi.location");
        }
        Wuliu.click(sender.findViewById(R.id.button3));
        Wuliu.back(activity, sender);
        // The shipper address is the three region parts with no separators, followed by the
        // searched text: "广东省" + "深圳市" + "南山区" + "22.55,113.94".
        String address = "广东省深圳市南山区22.55,113.94";
        assertEquals(address, ((TextView) activity.findViewById(R.id.txtShipperAddress)).getText().toString());

        // receiver: from the common contacts
        server.store.insert("wuliu_contact", new JSONObject().fluentPut("user_id", userId).fluentPut("text2", "李四")
                .fluentPut("text3", "13900000002").fluentPut("text4", "天河路2号").fluentPut("text5", "广东省")
                .fluentPut("text6", "广州市").fluentPut("text7", "天河区").fluentPut("text8", "").fluentPut("text9", ""));
        Wuliu.click(activity.findViewById(R.id.txtBtnCsige));
        FaHuoCommonContactActivity contacts = Wuliu.open(activity, FaHuoCommonContactActivity.class);
        ListView list = Wuliu.rows(contacts);
        TestSupport.waitFor(() -> Wuliu.count(list) == 1);
        // Picking the row closes the list and returns that contact to the booking screen as the
        // receiver.
        list.performItemClick(Wuliu.firstRow(list), 1, 1);
        Wuliu.back(activity, contacts);

        // goods and remark
        Wuliu.click(activity.findViewById(R.id.txtBtnGoodsInfo));
        FaHuoGoodsInfoActivity goods = Wuliu.open(activity, FaHuoGoodsInfoActivity.class);
        // radioButton2 gives "服装鞋帽", as the table in the last test also shows.
        Wuliu.click(goods.findViewById(R.id.radioButton2));
        type(goods, R.id.et_goods_num, "2");
        type(goods, R.id.et_goods_weight, "3.5");
        type(goods, R.id.et_goods_volume, "0.2");
        Wuliu.click(goods.findViewById(R.id.button));
        Wuliu.back(activity, goods);
        Wuliu.click(activity.findViewById(R.id.txtBtnRemark));
        FaHuoRemarkActivity remark = Wuliu.open(activity, FaHuoRemarkActivity.class);
        type(remark, R.id.etDemandRemark, "易碎，轻放");
        // The remark is confirmed through the options menu item, not a button.
        shadowOf(remark).clickMenuItem(R.id.action_remark_ok);
        Wuliu.back(activity, remark);

        Wuliu.click(activity.findViewById(R.id.button));
        // Booking starts FaHuoStatusActivity for a result. Its VerificationCode extra must match
        // the code stored with the new order.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent status = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FaHuoStatusActivity.class.getName(), status.getComponent().getClassName());
        JSONObject order = orders().get(0);
        assertEquals(order.getString("VerificationCode"), status.getStringExtra("VerificationCode"));
        // the booking request's fields, as the server stored them
        assertEquals("张三|13800000001|广东省|深圳市|南山区|" + address, String.join("|", order.getString("Shipper"),
                order.getString("ShipPhone"), order.getString("ShipProvince"), order.getString("ShipCity"),
                order.getString("ShipArea"), order.getString("ShipAddress")));
        assertEquals("李四|13900000002|广东省|广州市|天河区|天河路2号", String.join("|", order.getString("Csige"),
                order.getString("CsigPhone"), order.getString("CsigProvince"), order.getString("CsigCity"),
                order.getString("CsigArea"), order.getString("CsigAddress")));
        // IsReceipt is "0" because no receipt option is set in this test.
        assertEquals("服装鞋帽|2|3.5|0.2|易碎，轻放|0", String.join("|", order.getString("GoodsType"),
                order.getString("Qty"), order.getString("Weight"), order.getString("Volume"),
                order.getString("Remark"), order.getString("IsReceipt")));
    }

    @Test
    public void bookingWithoutGoodsShowsTheMessageAndSendsNothing() throws Exception {
        // Both parts are answered with code 10010 and the toLabel the form was started with.
        // Province, city and area are left empty, and no goods are given.
        for (int button : new int[]{R.id.layoutBtnShipper, R.id.layoutBtnCsige}) {
            Wuliu.click(activity.findViewById(button));
            Intent form = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(form, 10010, new Intent().putExtra("toLabel", form.getStringExtra("toLabel"))
                    .putExtra("realName", "张三").putExtra("mobile", "13800000001").putExtra("province", "")
                    .putExtra("city", "").putExtra("area", "").putExtra("address", "科技园路1号"));
        }
        // Without goods the booking screen shows the must-fill alert, starts no screen and sends
        // no order.
        Wuliu.click(activity.findViewById(R.id.button));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发货人、收货人和货物信息都必须填写！",
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void eachGoodsRadioGivesItsTypeAndNoneIsRefused() {
        // expected[i] is the GoodsType for radios[i].
        String[] expected = {"日用品", "服装鞋帽", "电子产品", "其他"};
        int[] radios = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4};
        for (int i = 0; i < radios.length; i++) {
            FaHuoGoodsInfoActivity goods = Robolectric.buildActivity(FaHuoGoodsInfoActivity.class).setup().get();
            Wuliu.click(goods.findViewById(radios[i]));
            type(goods, R.id.et_goods_num, "1");
            type(goods, R.id.et_goods_weight, "1");
            type(goods, R.id.et_goods_volume, "1");
            Wuliu.click(goods.findViewById(R.id.button));
            // A complete goods form finishes with result code 10011 and returns the chosen type as
            // GoodsType.
            assertEquals(10011, shadowOf(goods).getResultCode());
            assertEquals(expected[i], shadowOf(goods).getResultIntent().getStringExtra("GoodsType"));
        }
        // With no type picked, the form shows a dialog and stays open instead of finishing.
        FaHuoGoodsInfoActivity none = Robolectric.buildActivity(FaHuoGoodsInfoActivity.class).setup().get();
        type(none, R.id.et_goods_num, "1");
        type(none, R.id.et_goods_weight, "1");
        type(none, R.id.et_goods_volume, "1");
        Wuliu.click(none.findViewById(R.id.button));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(none.isFinishing());
    }
}
