/*
 * Shows the payment-password popup for a logistics order. onCreate reads the order ids, amount,
 * encryption code and pay type from the launching Intent and displays the amount. It then wires
 * the close, cancel, password-input and forgot-password listeners, each of which receives this
 * activity.
 */
package com.elvedex.huodi.activity.wuliu;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.PayPwdEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 快递下单支付弹出窗口
 *
 */
public class PopupPayWuLiuOrderActivity extends BaseWuLiu {

    private LinearLayout payTipBox; // 弹出款视图
    PayPwdEditText payPwdEditText; // 自定义的支付密码控件

    private TextView boxTitle; // 弹出款标题视图
    private TextView payNumView; // 支付金额视图
    private TextView forgotPwdView; // 忘记密码视图

    String ftidsText = "";
    /**
     * Filled from the FTIDS extra in onCreate; stays empty when the extra is absent or empty.
     */
    List<String> ftIds = new ArrayList<>();

    String payNum = "";

    String encryptionCode=""; //加密校验码
    String payType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_pay_wu_liu_order);

        // 设置单击事件
        LinearLayout popuTopParent = (LinearLayout) findViewById(R.id.topLayout);
        popuTopParent.setOnClickListener(new PopupCloseClickListener(this));

        Button cancelBtn = (Button) findViewById(R.id.btnClose);
        cancelBtn.setOnClickListener(new PopupCancelClickListener(this));

        payPwdEditText = (PayPwdEditText) findViewById(R.id.etPayPwd);
        boxTitle = (TextView) findViewById(R.id.tv_box_title);
        payNumView = (TextView) findViewById(R.id.tv_pay_num);
        forgotPwdView = (TextView) findViewById(R.id.btnForGotPwd);
        payTipBox = (LinearLayout) findViewById(R.id.layout_pay_tip_box); // 包含支付提示的弹出框
        payNum = "";

        //获得传递过来的值
        Log.d(TAG,"FTIDS="+getIntent().getStringExtra("FTIDS"));
        // Without extras, every field keeps its empty default.
        if (getIntent().getExtras() != null) {
            String str = getIntent().getStringExtra("FTIDS");

            if(!TextUtils.isEmpty(str)){
                // Strips brackets and splits on commas, so "[12,34]" yields "12" and "34"; with
                // "[12, 34]" the second id keeps its leading space.
                str = str.replace("[","").replace("]","");
                String[] idStr = str.split(",");
                for (int i= 0;i<idStr.length;i++){
                    ftIds.add(idStr[i]);
                }
            }

            payNum = getIntent().getStringExtra("payNum");

            encryptionCode = getIntent().getStringExtra("encryption_code");
            payType = getIntent().getStringExtra("PayType");
        }

        //设置支付金额
        DecimalFormat df = new DecimalFormat("#0.00");
        // Formats to two decimals, e.g. payNum "12.5" shows as ¥12.50. The launching Intent must
        // carry a numeric payNum, since Float.valueOf fails on the empty default or a missing
        // extra and nothing here catches that.
        payNumView.setText("¥" + df.format(Float.valueOf(payNum)));

        // 设置密码编辑控件输入监听器
        payPwdEditText.addTextChangedListener(new PayPasswordWatcher(this));

        // 忘记密码按钮单击事件
        forgotPwdView.setOnClickListener(new ResetPayPasswordClickListener(this));

    }
}
