/*
 * Robolectric tests of the profile screens: editing the profile, setting the introduction with
 * labels, and choosing an area. Popups are started by the screen under test, driven directly, and
 * their results are delivered back by answer(). Each test signs in a user through WalletFixture
 * and then checks the user's record or the label records in the test server's store after the
 * save.
 */
package com.elvedex.huodi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.elvedex.huodi.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.ProfileEditActivity;
import com.elvedex.huodi.activity.SetMyAreaActivity;
import com.elvedex.huodi.activity.SetMyIntroActivity;
import com.elvedex.huodi.activity.popup.PopupAddLabelActivity;
import com.elvedex.huodi.activity.popup.PopupAgeSelectActivity;
import com.elvedex.huodi.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Delivers the popup's result code and result intent to the opener, using the popup's own
     * starting intent so the shadow can match the original request.
     */
    private static void answer(Activity from, Activity popup) {
        ShadowActivity shadow = shadowOf(popup);
        shadowOf(from).receiveResult(popup.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void editSavesAgeCompanyAndPortrait() throws Exception {
        JSONObject user = WalletFixture.signIn("0.00");
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        TestSupport.waitFor(() -> "张三".equals(WalletFixture.text(edit, R.id.et_real_name)));

        edit.findViewById(R.id.tv_age).performClick();
        PopupAgeSelectActivity age = next(edit, PopupAgeSelectActivity.class);
        // Confirming without changing the selection keeps the popup's default age, whose text ends
        // in "后".
        age.findViewById(R.id.btnCheckOk).performClick();
        answer(edit, age);
        String chosen = WalletFixture.text(edit, R.id.tv_age);
        assertTrue(chosen.endsWith("后"));

        ((EditText) edit.findViewById(R.id.et_company_name)).setText("速达物流");
        ((EditText) edit.findViewById(R.id.et_real_name)).setText("张小三");
        // Saving through the menu item sends age, company and real name together, so all three are
        // checked against the stored user.
        shadowOf(edit).clickMenuItem(R.id.action_save);
        TestSupport.waitFor(() -> "速达物流".equals(user.getString("company_name")));
        assertEquals("张小三", user.getString("real_name"));
        assertEquals(chosen, user.getString("user_age"));

        // The crop result carries a 20 by 20 bitmap in the "data" extra, and the portrait counts
        // as uploaded once the stored URL points at the test server.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        shadowOf(edit).callOnActivityResult(edit.cropRequestCode, Activity.RESULT_OK, cropped);
        String server = TestSupport.server().url();
        TestSupport.waitFor(() -> user.getString("portrait").startsWith(server));
    }

    @Test
    public void introSavesTextAndChosenLabelsWithAnAddedOne() throws Exception {
        JSONObject user = WalletFixture.signIn("0.00");
        SetMyIntroActivity intro = Robolectric.buildActivity(SetMyIntroActivity.class).setup().get();
        ViewGroup labels = (ViewGroup) intro.findViewById(R.id.layout_label_box);
        // The label box starts with four children once the labels have loaded.
        TestSupport.waitFor(() -> labels.getChildCount() == 4);
        ((CheckBox) labels.getChildAt(1)).setChecked(true);

        intro.findViewById(R.id.btn_add_label).performClick();
        PopupAddLabelActivity add = next(intro, PopupAddLabelActivity.class);
        ((EditText) add.findViewById(R.id.et_label_name)).setText("夜间配送");
        add.findViewById(R.id.btn_pos_label).performClick();
        // The popup finishes only after the new label has been created, so its result is delivered
        // after that.
        TestSupport.waitFor(add::isFinishing);
        answer(intro, add);
        // The added label appears as a fifth child in the box.
        assertEquals(5, labels.getChildCount());

        ((EditText) intro.findViewById(R.id.et_intro)).setText("专跑杭州到上海");
        shadowOf(intro).clickMenuItem(R.id.action_save);
        TestSupport.waitFor(() -> "专跑杭州到上海".equals(user.getString("introduce")));
        String added = TestSupport.server().store.find("label", "user_id", user.getString("id")).getString("id");
        // label_ids joins the ids of the chosen labels with commas: the checked label stored as
        // "s2" first, then the newly added label's id.
        assertEquals("s2," + added, TestSupport.server().store.find("intro_label", "user_id", user.getString("id")).getString("label_ids"));
    }

    @Test
    public void areaIsChosenFromTheCityList() throws Exception {
        WalletFixture.signIn("0.00");
        SetMyAreaActivity area = Robolectric.buildActivity(SetMyAreaActivity.class).setup().get();
        ListView list = (ListView) area.findViewById(R.id.city_list_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Tapping row 1 finishes the screen with result code 88 and stores the chosen city_id in
        // preferences as well as in the result intent.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(88, shadowOf(area).getResultCode());
        assertEquals(shadowOf(area).getResultIntent().getStringExtra("city_id"), PreferencesUtil.getPrefString(area, "city_id", ""));
    }
}
