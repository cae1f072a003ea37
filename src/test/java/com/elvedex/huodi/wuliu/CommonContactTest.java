/*
 * Checks adding, editing and deleting a common contact. A contact saved from FaHuoContactActivity
 * with the save box checked becomes a wuliu_contact row holding the name in text2. The list's edit
 * button opens the same form already filled in, and saving updates that row rather than adding
 * one. The delete button asks for confirmation and then removes the row. setUp signs in a user
 * through Wuliu.login and keeps its id for the store queries.
 */
package com.elvedex.huodi.wuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.wuliu.FaHuoCommonContactActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoContactActivity;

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
public class CommonContactTest {

    private StubServer server;
    private String userId;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        userId = Wuliu.login("0", "").getString("id");
    }

    /**
     * Reads the rows straight from the server store, so the checks do not depend on what the
     * screens display.
     */
    private List<JSONObject> contacts() {
        return server.store.findAll("wuliu_contact", "user_id", userId);
    }

    @Test
    public void addEditAndDeleteACommonContact() throws Exception {
        // add: the contact form with "save as common contact" checked
        FaHuoContactActivity form = Robolectric.buildActivity(FaHuoContactActivity.class,
                new Intent().putExtra("toLabel", "csige")).setup().get();
        ((EditText) form.findViewById(R.id.et_username)).setText("李四");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900000002");
        ((EditText) form.findViewById(R.id.et_address)).setText("天河路2号");
        // The save-as-common box must be checked before the save button is tapped, or no contact
        // row is written.
        Wuliu.click(form.findViewById(R.id.checkbox_save));
        Wuliu.click(form.findViewById(R.id.button3));
        TestSupport.waitFor(() -> contacts().size() == 1);
        assertEquals("李四", contacts().get(0).getString("text2"));

        // edit: from the list's edit button
        FaHuoCommonContactActivity list = Robolectric.buildActivity(FaHuoCommonContactActivity.class).setup().get();
        ListView rows = Wuliu.rows(list);
        TestSupport.waitFor(() -> Wuliu.count(rows) == 1);
        Wuliu.click(Wuliu.firstRow(rows).findViewById(R.id.btnEdit));
        // The edit button starts FaHuoContactActivity from the list. The form comes up filled with
        // the stored name.
        FaHuoContactActivity edit = Wuliu.open(list, FaHuoContactActivity.class);
        assertEquals("李四", ((EditText) edit.findViewById(R.id.et_username)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_username)).setText("李四四");
        Wuliu.click(edit.findViewById(R.id.button3));
        // Waiting for the form to finish shows the save is done. A count that stays at 1 shows the
        // row was updated, not duplicated.
        TestSupport.waitFor(() -> edit.isFinishing());
        assertEquals("李四四", contacts().get(0).getString("text2"));
        assertEquals(1, contacts().size());
        Wuliu.back(list, edit);

        // delete: confirm in the dialog
        TestSupport.waitFor(() -> Wuliu.count(rows) == 1);
        // Waits for the list's single row again after coming back to it, then taps that row's
        // delete button.
        Wuliu.click(Wuliu.firstRow(rows).findViewById(R.id.btnDelete));
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        Wuliu.click(confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        TestSupport.waitFor(() -> contacts().isEmpty());
        // Waits for the list's loading dialog to close after the delete, so the test ends once the
        // reload has run.
        TestSupport.waitFor(() -> !list.loading.isShowing());
        assertTrue(contacts().isEmpty());
    }
}
