/*
 * Covers the referral flow. A second user adds the first as referrer, and the add screen rejects a
 * malformed number and then an unknown one before it accepts the referrer's own account. After
 * that, the referrer's popularize list shows the fan. A separate test checks only that the
 * invitation and profile screens each end up with a bitmap QR code.
 */
package com.elvedex.huodi.youka;

import static com.elvedex.huodi.youka.YoukaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.youka.YoukaAddReferrerActivity;
import com.elvedex.huodi.activity.youka.YoukaInvitationActivity;
import com.elvedex.huodi.activity.youka.YoukaMyPopularizeActivity;
import com.elvedex.huodi.activity.youka.YoukaProfileQrcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a referrer, the referrer's popularize list, and the invitation and profile QR codes. */
@RunWith(RobolectricTestRunner.class)
public class YoukaReferralTest {

    @Test
    public void addedReferrerListsTheFanInPopularize() throws Exception {
        JSONObject referrer = login("13900000401");
        // The second login is the one the add screen acts for, so the fan is the user who adds a
        // referrer, as the referrer_user_id check below shows.
        JSONObject fan = login("13900000402");
        YoukaAddReferrerActivity add = start(YoukaAddReferrerActivity.class);
        EditText mobile = (EditText) add.findViewById(R.id.et_mobile);
        // Seven digits fail the number check. The next number is well formed but matches no user
        // created by this test, so the add fails with a different message.
        mobile.setText("1390000");
        add.findViewById(R.id.btn_ok).performClick();
        dialog("推荐人手机号码填写错误！");
        mobile.setText("13900000409");
        TestSupport.waitFor(() -> true);
        add.findViewById(R.id.btn_ok).performClick();
        dialog("推荐人添加失败，请重试！");
        mobile.setText(referrer.getString("user_account"));
        TestSupport.waitFor(() -> true);
        add.findViewById(R.id.btn_ok).performClick();
        confirm(dialog("推荐人添加成功！"));
        // 10010 is the result code that the add screen sets on success, the same code the other
        // fuel-card screens in these tests set after a successful step.
        assertEquals(10010, shadowOf(add).getResultCode());
        assertEquals(referrer.getString("id"), member(fan).getString("referrer_user_id"));

        // Logging in with the referrer's number again makes the referrer the current user before
        // the popularize list opens.
        login("13900000401");
        YoukaMyPopularizeActivity popularize = start(YoukaMyPopularizeActivity.class);
        ListView rows = listOf(popularize.findViewById(R.id.pullToRefreshListView));
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // Every row is scanned, and rows without a mobile view are skipped, so the check depends
        // neither on the fan's position nor on rows that lack that view.
        boolean listed = false;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            TextView account = (TextView) row.findViewById(R.id.tv_mobile);
            listed |= account != null && fan.getString("user_account").equals(account.getText().toString());
        }
        assertTrue(listed);
    }

    @Test
    public void invitationAndProfileShowTheirQrCodes() throws Exception {
        login("13900000403");
        YoukaInvitationActivity invitation = start(YoukaInvitationActivity.class);
        ImageView invitationCode = (ImageView) invitation.findViewById(R.id.img_share_qrcode);
        // Passes once the image view holds a BitmapDrawable. The profile code below is also
        // checked to carry a real bitmap.
        TestSupport.waitFor(() -> invitationCode.getDrawable() instanceof BitmapDrawable);

        YoukaProfileQrcodeActivity profile = start(YoukaProfileQrcodeActivity.class);
        ImageView profileCode = (ImageView) profile.findViewById(R.id.img_share_qrcode);
        TestSupport.waitFor(() -> profileCode.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) profileCode.getDrawable()).getBitmap());
    }
}
