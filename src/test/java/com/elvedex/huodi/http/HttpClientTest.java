/*
 * Checks HttpClient against the shared StubServer. An echo service returns the path and form
 * fields it received, and a stored message row lets the unread-count service answer. A stopped
 * server shows the failure path. The handler collects replies in one list: parsed "data" objects
 * on success and the Request on failure. Each test waits until the list reaches the expected size.
 */
package com.elvedex.huodi.http;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.TestSupport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private StubServer server;
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        server.on("Http.Echo", request -> StubServer.ok("", "path", request.path, "params", request.params));
        // The client is constructed once before the static post and get calls below; the instance
        // itself is not kept.
        new HttpClient(RuntimeEnvironment.getApplication());
    }

    private ResponseHandler handler() {
        return new ResponseHandler() {
            @Override
            public void onSuccess(String responseBody) {
                replies.add(JSON.parseObject(responseBody).getJSONObject("data"));
            }

            @Override
            public void onFailure(Request request, IOException e) {
                replies.add(request);
            }
        };
    }

    @Test
    public void postAndGetReachTheServerThroughTheSetting() throws Exception {
        JSONObject message = new JSONObject();
        message.put("user_id", "7");
        message.put("is_read", "0");
        server.store.insert("message", message);
        Map<String, String> params = new HashMap<>();
        params.put("service", "Http.Echo");
        params.put("name", "张 三+1%&=");
        // This URL's host is not the StubServer's, yet the echo arrives with the same path. So
        // requests are expected to go to the server named by the huodi.server property, keeping
        // the path. The name with a space, plus, percent, ampersand and equals sign must come back
        // unchanged.
        HttpClient.post("http://203.0.113.10:8555/Public/", params, handler());
        TestSupport.waitFor(() -> replies.size() == 1);
        JSONObject echo = (JSONObject) replies.get(0);
        assertEquals("/Public/", echo.getString("path"));
        assertEquals("张 三+1%&=", echo.getJSONObject("params").getString("name"));

        params.put("service", "SystemMessage.GetUnreadMessageQuantity");
        params.put("user_id", "7");
        HttpClient.get("http://api.fuelcard.example/Api/Public/", params, handler());
        TestSupport.waitFor(() -> replies.size() == 2);
        // The single unread message inserted for user 7 makes the count "1", this time reached
        // with get.
        assertEquals("1", ((JSONObject) replies.get(1)).getString("info"));
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        // Port 0 takes any free port; stopping the server leaves a URL that refuses connections.
        StubServer stopped = StubServer.start(0);
        stopped.stop();
        System.setProperty("huodi.server", stopped.url());
        try {
            Map<String, String> params = new HashMap<>();
            params.put("service", "User.GetUserInfo");
            HttpClient.post("http://203.0.113.10:82/", params, handler());
            TestSupport.waitFor(() -> replies.size() == 1);
        } finally {
            // Restored in finally, so later tests reach the shared server again even if the wait
            // fails.
            System.setProperty("huodi.server", server.url());
        }
        // The failed Request still carries the host of the URL the caller gave, not the stopped
        // server's.
        assertEquals("203.0.113.10", ((Request) replies.get(0)).url().host());
    }
}
