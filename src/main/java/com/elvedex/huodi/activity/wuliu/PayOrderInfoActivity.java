/*
 * Shows the fee details for a scanned waybill payment code. onCreate reads the "scan_url" extra
 * and accepts it only if it contains "elvedex" and a query string. It picks a pay type from the
 * URL path and copies query values into a PartyInfo. loadPayOrderInfo maps that PartyInfo onto
 * request parameters and posts them with PayOrderInfoCallback, while PayClickListener handles the
 * pay button. A result code of 10010 from a started activity is passed back to the caller and
 * closes this screen.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayOrderInfoActivity extends BaseWuLiu {


    @BindView(R.id.btnPay)
    Button btnPay;

    @BindView(R.id.tvFBasic)
    TextView tvFBasic;
    @BindView(R.id.tvFTID)
    TextView tvFTID;
    @BindView(R.id.tvFTotal)
    TextView tvFTotal;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;

    @BindView(R.id.tvPayStatus)
    TextView tvPayStatus;
    @BindView(R.id.tvWeight)
    TextView tvWeight;

    @BindView(R.id.tvTotalFGTransfer)
    TextView tvTotalFGTransfer;
    @BindView(R.id.tvTotalactualDiscount)
    TextView tvTotalactualDiscount;
    @BindView(R.id.tvTotalFDelive)
    TextView tvTotalFDelive;
    @BindView(R.id.tvTotalFISafe)
    TextView tvTotalFISafe;


    List<String> ftIdList = new ArrayList<>();
    String scanUrl = "";

    String batchSn = "";

    /**
     * 获取运单支付信息
     */
    private void loadPayOrderInfo(PartyInfo orderInfo) {
        // PartyInfo's general-purpose fields carry the order values set in onCreate: name holds
        // the ftid or batchsn, city the pay type, phone and province the current user, district,
        // address and zipCode the employee, email the reset flag, and remark and company the
        // fdelive and fgtransfer values.
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiOrder.GetPayOrderInfo");
        params.put("FTID", orderInfo.getName());
        params.put("UserId", orderInfo.getPhone());
        params.put("UserName", orderInfo.getProvince());
        params.put("PayType", orderInfo.getCity());
        params.put("EmployeeUserName", orderInfo.getDistrict());
        params.put("EmployeeRealName", orderInfo.getAddress());
        params.put("EmployeeId", orderInfo.getZipCode());
        params.put("Reset", orderInfo.getEmail());
        params.put("FDelive", orderInfo.getRemark() + "");
        params.put("FGTransfer", orderInfo.getCompany() + "");

        Log.d(TAG, "params:" + params.toString());

        loading.show("加载中…");

        httpClient.post(baseUrl, params, new PayOrderInfoCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10010 is handled, and the request code is ignored: it is forwarded to
        // whatever started this activity and the screen finishes.
        switch (resultCode) {
            case 10010:
                setResult(10010);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_info);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("示例快运运单费用详情");
        actionBar.setDisplayHomeAsUpEnabled(true);

        ftIdList.clear();
        //获得传递过来的值
        if (getIntent().getExtras() != null) {

            // Reached only when the intent has extras; without them no request is sent and the pay
            // button gets no listener.
            String scanUrl = getIntent().getStringExtra("scan_url");

            // 该条形码是否来自支持的运单
            String[] cutStr = scanUrl.split("[?]");
            int prefix_in = scanUrl.indexOf("elvedex");

            if (cutStr.length > 1 && prefix_in > 0) {
                String[] str = cutStr[1].split("&");
                String mPayType = "";
                // The order of these tests matters: "batch_signfor_pay" contains "signfor_pay", so
                // it must be tested first to yield type 3 instead of 2.
                if (scanUrl.indexOf("pay_scan") > 0) {
                    mPayType = "1";
                } else if (scanUrl.indexOf("batch_signfor_pay") > 0) {
                    mPayType = "3";
                } else if (scanUrl.indexOf("signfor_pay") > 0) {
                    mPayType = "2";
                } else {
                    // Unlike the else branch below, this case shows the message but leaves the
                    // activity open.
                    Toast.makeText(mContext, "目前扫一扫只支持示例快运运费支付！", Toast.LENGTH_SHORT).show();
                    return;
                }
                PartyInfo orderInfo = new PartyInfo();
                orderInfo.setCity(mPayType);
                orderInfo.setPhone(UserId);
                orderInfo.setProvince(UserName);
                // 未传 reset 参数时默认为 "0"
                orderInfo.setEmail("0");
                // Each pair is split on "=": a pair with no value such as "ftid=" yields one
                // element and is skipped, and "a=b=c" keeps only "b". If both ftid and batchsn
                // appear, the later one wins.
                for (int i = 0; i < str.length; i++) {
                    String[] param = str[i].split("=");
                    if (param.length < 2) {
                        continue;
                    }
                    if (param[0].equals("ftid") || param[0].equals("batchsn")) {
                        orderInfo.setName(param[1]);
                    }
                    if (param[0].equals("user_name")) {
                        orderInfo.setDistrict(param[1]);
                    }
                    if (param[0].equals("real_name")) {
                        orderInfo.setAddress(param[1]);
                    }
                    if (param[0].equals("user_id")) {
                        orderInfo.setZipCode(param[1]);
                    }
                    if (param[0].equals("reset")) {
                        orderInfo.setEmail(param[1]);
                    }
                    if (param[0].equals("fdelive")) {
                        orderInfo.setRemark(param[1]);
                    }
                    if (param[0].equals("fgtransfer")) {
                        orderInfo.setCompany(param[1]);
                    }
                }

                loadPayOrderInfo(orderInfo);

                // The listener is attached only after a URL is accepted, so a rejected scan leaves
                // the button without a click handler.
                btnPay.setOnClickListener(new PayClickListener(this));

            } else {
                Toast.makeText(mContext, "目前扫一扫只支持示例快运运费支付!", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
    }


}
