/*
 * Robolectric test of exchanging coupon codes on the shipper coupon screen, against the test
 * server's store. A wrong code must raise an alert dialog and store nothing, while valid codes add
 * coupons to the list. It also checks that a row view first bound to a used coupon is fully reset
 * when reused for a usable one.
 */
package com.elvedex.huodi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.ShipperCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void exchangesACodeIntoTheListAndRefusesAWrongOne() throws Exception {
        JSONObject user = WalletFixture.signIn("0.00");
        ShipperCouponActivity activity = Robolectric.buildActivity(ShipperCouponActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_view_shipper_coupon);
        EditText code = (EditText) activity.findViewById(R.id.etCouponCode);

        // An unknown code must end in a SweetAlertDialog with no coupon stored for the user.
        code.setText("NOSUCHCODE");
        activity.findViewById(R.id.btnGetCouponCode).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(0, TestSupport.server().store.findAll("coupon", "user_id", user.getString("id")).size());

        // A valid code adds one coupon of amount 50 and clears the input field.
        code.setText("SUDA50");
        activity.findViewById(R.id.btnGetCouponCode).performClick();
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("", code.getText().toString());
        assertEquals("50", WalletFixture.text(list.getAdapter().getView(0, null, list), R.id.item_tv_amount));

        // a used coupon's row, reused for a usable one, no longer shows it as used
        JSONObject used = (JSONObject) TestSupport.server().store.find("coupon", "coupons_code", "SUDA50").clone();
        used.put("coupons_code", "USED10");
        used.put("state", "3");
        TestSupport.server().store.insert("coupon", used);
        code.setText("SUDA2024");
        activity.findViewById(R.id.btnGetCouponCode).performClick();
        // Three rows are expected: the used copy, the first coupon and the newly exchanged one.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        // The view built for position 2, the used coupon, is passed as the convertView for
        // position 0, so the adapter must undo the used styling: accent text colour and no back
        // image.
        View row = list.getAdapter().getView(0, list.getAdapter().getView(2, null, list), list);
        assertEquals(activity.getResources().getColor(R.color.colorAccent), ((TextView) row.findViewById(R.id.item_tv_amount)).getCurrentTextColor());
        assertNull(((ImageView) row.findViewById(R.id.item_coupon_back_img)).getDrawable());
    }
}
