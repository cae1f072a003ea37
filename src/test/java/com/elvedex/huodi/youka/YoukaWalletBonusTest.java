package com.elvedex.huodi.youka;

import static com.elvedex.huodi.youka.YoukaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.youka.YoukaBonusWithdrawActivity;
import com.elvedex.huodi.activity.youka.YoukaMyBonusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Topping up the 油点 wallet with the pay password; the referrer's bonus, its withdrawal and share-out. */
@RunWith(RobolectricTestRunner.class)
public class YoukaWalletBonusTest {

    @Test
    public void withdrawalMustBeAMultipleOfAHundredWithinTheBalance() throws Exception {
        JSONObject user = login("13900000303");
        YoukaSupport.start(YoukaMyBonusActivity.class);
        TestSupport.waitFor(() -> member(user) != null);
        member(user).put("user_commission", "250.00");
        YoukaBonusWithdrawActivity withdraw = start(YoukaBonusWithdrawActivity.class);
        TestSupport.waitFor(() -> "250.00".equals(((TextView) withdraw.findViewById(R.id.tv_balance)).getText().toString()));
        EditText amount = (EditText) withdraw.findViewById(R.id.et_withdraw_num);
        amount.setText("150");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("提现金额必须大于100元，且必须是100的倍数！", dialog("错误消息").getContentText());
        amount.setText("300");
        TestSupport.waitFor(() -> true);
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        dialog("分红提现失败，请重试！");
        amount.setText("200");
        TestSupport.waitFor(() -> true);
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        confirm(dialog("分红提现成功！"));
        assertEquals("50.00", member(user).getString("user_commission"));
        assertEquals(10010, shadowOf(withdraw).getResultCode());
    }
}
