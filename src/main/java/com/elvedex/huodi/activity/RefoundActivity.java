/*
 * Drives the withdrawal screen, where the user enters an amount, picks WeChat or Alipay and
 * confirms with a payment password. onCreate binds the views, starts three requests for
 * third-party bindings, the wallet balance and the withdrawal rules, and then attaches listeners
 * for the payment way, the rule text and the submit button. The balance, fee, limit and binding
 * fields start at zero or false and hold the state those replies and listeners work from.
 * submitWithdraw is called only from onActivityResult, once a password screen returns a check flag
 * of "1". It then posts money, way and the password together.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class RefoundActivity extends BaseActivity  {
    EditText amountEdit;
    Button refoundButton;
    private TextView ruleText;
    TextView walletBalanceText;
    TextView bindWeixinText;
    TextView bindAlipayText;
    private RadioButton wechatRadio;
    private RadioButton alipayRadio;
    Button refoundAllButton;
    TextView inputTitle;
    private RadioGroup payWayGroup;
    /**
     * submitWithdraw sends money and way as they stand; both start empty.
     */
    String money = "";
    /**
     * Set only from a returning password screen, just before submitWithdraw reads it.
     */
    private String payPassword = "";
    String way = "";
    /**
     * Two fixed decimals with at least one integer digit, e.g. 3 gives "3.00" and 0.5 gives
     * "0.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * The balance is held both as this float and as the Double below; both start at zero.
     */
    float balanceValue = 0f;
    Double walletBalance = 0.0;
    Double feeValue = 0.0;
    Double minValue = 0.0;
    Double maxValue = 0.0;
    Double limitValue = 0.0;
    boolean wechatBound = false;
    boolean alipayBound = false;

    private void findViews() {
        this.amountEdit = (EditText) findViewById(R.id.et_refound_num);
        SpannableString ss = new SpannableString("请填写提现金额");
        // The second argument true makes the hint size 13 dip for the whole hint text, as on the
        // recharge screen.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.amountEdit.setHint(new SpannedString(ss));
        this.payWayGroup = (RadioGroup) findViewById(R.id.payWayBox);
        this.wechatRadio = (RadioButton) findViewById(R.id.rbWechat);
        this.alipayRadio = (RadioButton) findViewById(R.id.rbAlipay);
        this.inputTitle = (TextView)findViewById(R.id.tv_input_title);
        this.ruleText = (TextView) findViewById(R.id.tv_refound_rule);
        this.walletBalanceText = (TextView)findViewById(R.id.tv_wallet_balance);
        this.bindWeixinText = (TextView)findViewById(R.id.tv_btn_bind_weixin);
        this.bindAlipayText = (TextView)findViewById(R.id.tv_btn_bind_alipay);
        this.refoundAllButton = (Button) findViewById(R.id.btn_refound_all);
        this.refoundButton = (Button) findViewById(R.id.btn_refound);
    }

    /**
     * 提现的配置
     */
    private void loadDepositRules() {
        Map requestData = new HashMap();
        requestData.put("service", "Wallet.GetDepositrecordRules");
        requestData.put("user_id", UserId);

        httpClient.post("http://203.0.113.10:82/", requestData, new WithdrawConfigCallback(this));
    }

    /**
     * 加载用户的第三方绑定信息
     */
    private void loadThirdPartyList() {
        Map requestData = new HashMap();
        requestData.put("service", "UserCenter.GetThirdPartyList");
        requestData.put("user_id", UserId);

        httpClient.post("http://203.0.113.10:82/", requestData, new BindStatusCallback(this));
    }

    /**
     * 加载钱包余额数据
     */
    private void loadWalletMoney() {
        Map requestData = new HashMap();
        requestData.put("service", "Wallet.GetWalletMoney");
        requestData.put("user_id", UserId);

        httpClient.post("http://203.0.113.10:82/", requestData, new BalanceCallback(this));
    }

    /**
     * 提交提现申请
     */
    private void submitWithdraw() {
        // The dialog opens before the post, and this method does not close it.
        this.loading.show("提交中…");

        Map requestData = new HashMap();
        requestData.put("service", "Wallet.WithdrawDeposit");
        requestData.put("user_id", UserId);
        requestData.put("money", this.money);
        requestData.put("way", this.way);
        requestData.put("pay_password", this.payPassword);

        httpClient.post("http://203.0.113.10:82/", requestData, new WithdrawSubmitCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode){
            case 10010:
                // A 10010 result must carry data with an isCheckPwd extra. Only the value "1"
                // stores the returned password and submits; any other value does nothing.
                String isCheckPwd = data.getStringExtra("isCheckPwd");
                if(isCheckPwd.equals("1")){
                    this.payPassword = data.getStringExtra("pay_password");
                    this.submitWithdraw();
                }
                break;
            case 10011:
                // 10011 is passed to the caller unchanged before closing, so the caller sees the
                // same code.
                this.setResult(10011);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refound);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("提现");
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.findViews();
        // None of the three loads takes another's result as input, so their order here carries no
        // dependency.
        this.loadThirdPartyList();
        this.loadWalletMoney();
        this.loadDepositRules();

        // Listeners are attached after the loads are started; until a reply is applied, the
        // balance, rule and binding fields keep their zero or false defaults.
        this.payWayGroup.setOnCheckedChangeListener(new RefoundPayTypeListener(this));
        this.ruleText.setOnClickListener(new WithdrawRuleClickListener(this));
        this.refoundButton.setOnClickListener(new WithdrawClickListener(this));
    }
}
