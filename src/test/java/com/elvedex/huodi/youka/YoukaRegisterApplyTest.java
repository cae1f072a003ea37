/*
 * Tests the fuel-card sign-up and the card application. An unregistered user who opens the home is
 * sent to registration, and registering marks the member and returns to the home. Applying needs
 * every form field and a licence image. A complete form stores an oil_apply row with an uploaded
 * picture, and the profile then shows the application under review. An empty name or a missing
 * image stops at a message, and no row is stored.
 */
package com.elvedex.huodi.youka;

import static com.elvedex.huodi.youka.YoukaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.youka.YoukaApplyActivity;
import com.elvedex.huodi.activity.youka.YoukaMainActivity;
import com.elvedex.huodi.activity.youka.YoukaProfileActivity;
import com.elvedex.huodi.activity.youka.YoukaRegisterActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Registering for the fuel card from its home, applying for a card, and the rules of the form. */
@RunWith(RobolectricTestRunner.class)
public class YoukaRegisterApplyTest {

    @Test
    public void unregisteredUserRegistersAndComesBackToTheHome() throws Exception {
        JSONObject user = login("13900000101");
        YoukaMainActivity home = start(YoukaMainActivity.class);
        // Without a registered member the home only redirects, and the test follows that redirect.
        assertEquals(YoukaRegisterActivity.class.getName(), next(home).getComponent().getClassName());

        YoukaRegisterActivity register = start(YoukaRegisterActivity.class);
        register.findViewById(R.id.btn_register).performClick();
        confirm(dialog("油卡开通成功！"));
        assertEquals("1", member(user).getString("registered"));
        assertEquals(YoukaMainActivity.class.getName(), next(register).getComponent().getClassName());
    }

    @Test
    public void applicationWithTheLicenceImageIsSentAndShownOnTheProfile() throws Exception {
        JSONObject user = login("13900000102");
        YoukaApplyActivity apply = start(YoukaApplyActivity.class);
        fill(apply, "张三", "13900000102", "1000113200001234", "A12345");
        // An 8×8 PNG in a temp file is enough for the upload. Its path goes into the upload
        // button's tag in place of a photo picked by the user.
        File image = File.createTempFile("licence", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        apply.findViewById(R.id.layoutBtnUploadImg).setTag(image.getPath());
        // The checkbox is ticked before submitting. The third test shows that the name check fires
        // even before it is ticked.
        apply.findViewById(R.id.checkBox).performClick();
        TestSupport.waitFor(() -> true);
        apply.findViewById(R.id.button).performClick();

        confirm(dialog("申请资料提交成功！"));
        JSONObject row = server().store.find("oil_apply", "user_id", user.getString("id"));
        assertEquals("张三", row.getString("contact_name"));
        // The stored picture path contains /uploads/ and not the local temp path, which shows the
        // file went through the upload.
        assertTrue(row.getString("vehicle_license_picture").contains("/uploads/"));
        assertEquals(10010, org.robolectric.Shadows.shadowOf(apply).getResultCode());

        YoukaProfileActivity profile = start(YoukaProfileActivity.class);
        // The profile's apply button changes to the under-review text once it has loaded this
        // user's application.
        TestSupport.waitFor(() -> ((Button) profile.findViewById(R.id.btnApplyOilCard)).getText().toString().equals("已提交申请（审核中…）"));
    }

    @Test
    public void anEmptyFieldOrNoImageShowsTheMessageAndSendsNothing() throws Exception {
        JSONObject user = login("13900000103");
        StubServer server = TestSupport.server();
        YoukaApplyActivity apply = start(YoukaApplyActivity.class);
        fill(apply, "", "13900000103", "1000113200001235", "A12346");
        apply.findViewById(R.id.button).performClick();
        // The name check comes first: the box is unticked and no image is set, yet only the name
        // message appears.
        assertEquals("请填写联系人姓名！", dialog("系统消息").getContentText());

        fill(apply, "李四", "13900000103", "1000113200001235", "A12346");
        apply.findViewById(R.id.checkBox).performClick();
        TestSupport.waitFor(() -> true);
        apply.findViewById(R.id.button).performClick();
        // With every field filled and the box ticked, only the image is missing. Neither attempt
        // stores an oil_apply row for this user.
        assertEquals("请选择要上传的行驶证照片！", dialog("系统消息").getContentText());
        assertTrue(server.store.findAll("oil_apply", "user_id", user.getString("id")).isEmpty());
    }

    /**
     * The owner field falls back to "车主" when the name is empty, so an empty name leaves only the
     * contact name blank.
     */
    private static void fill(YoukaApplyActivity apply, String name, String mobile, String card, String plate) {
        ((android.widget.EditText) apply.findViewById(R.id.etRealName)).setText(name);
        ((android.widget.EditText) apply.findViewById(R.id.etMobile)).setText(mobile);
        ((android.widget.EditText) apply.findViewById(R.id.etOilCardSn)).setText(card);
        ((android.widget.EditText) apply.findViewById(R.id.etPlate)).setText(plate);
        ((android.widget.EditText) apply.findViewById(R.id.etOwner)).setText(name.isEmpty() ? "车主" : name);
    }
}
