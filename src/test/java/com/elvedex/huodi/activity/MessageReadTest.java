/*
 * One Robolectric test that reads a message, starting from a screen's message button. It seeds a
 * message for a user, opens the list of message kinds with their unread counts, opens the list of
 * messages for one kind, and then the detail. It checks that opening the detail marks the message
 * as read in the store.
 */
package com.elvedex.huodi.activity;

import static org.junit.Assert.assertEquals;
import static com.elvedex.huodi.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.BaseServices;
import stubserver.StubServer;

/** Reading a message from a screen's message button: kinds with unread counts, the list, the detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageReadTest {

    /**
     * Looks only at the direct children of the group and returns the first ListView, or null if
     * there is none.
     */
    private static ListView listIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ListView) {
                return (ListView) group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void readsAMessageFromTheMessageButton() throws Exception {
        StubServer server = TestSupport.server();
        // Seeds a message for user "reader" of kind "2", which the test below finds at position 1
        // of the kinds list.
        JSONObject message = BaseServices.addMessage(server.store, "reader", "2", "新的报价", "司机已对您的货源报价");
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "user_id", "reader");

        // A bare BaseActivity is enough, since the message button is handled in
        // onOptionsItemSelected.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_msg));
        MessageTypeActivity types = next(screen, MessageTypeActivity.class);
        // Two kinds are listed, and the second has one unread message.
        TestSupport.waitFor(() -> types.listView.getCount() == 2);
        assertEquals(1, (int) types.messageTypes.get(1).getUnread());

        shadowOf(types.listView).performItemClick(1);
        MessageActivity list = next(types, MessageActivity.class);
        // The activity's listView is a container, so the real ListView is taken from its children.
        ListView rows = listIn(list.listView);
        TestSupport.waitFor(() -> list.messages.size() == 1);
        assertEquals(View.GONE, list.emptyView.getVisibility());
        // populateItems creates the rows without a layout pass, so findViewById works on them.
        shadowOf(rows).populateItems();
        assertEquals("新的报价", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Row index 1 is both the one read above and the one clicked.
        shadowOf(rows).performItemClick(1);
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        TestSupport.waitFor(() -> detail.contentView.getText().toString().equals("司机已对您的货源报价"));
        assertEquals("新的报价", detail.titleView.getText().toString());
        // Opening the detail sets is_read to "1" on the store's row.
        assertEquals("1", message.getString("is_read"));
    }
}
