/*
 * Shows one freight demand to a driver and lets the driver act on it. onCreate reads demand_id
 * from the launching intent and binds the views and three click listeners in initViews. It then
 * calls loadDetail, which posts a detail request whose callback is given this activity.
 * showPassRoutes and showRaceDrivers turn JSON from that response into rows under two container
 * layouts. toggleFocus and submitOffer post follow/unfollow and offer requests built from
 * focusStatus, demandId, offerAmount and vehicleId, so those fields must hold the intended values
 * before either is called.
 */
package com.elvedex.huodi.activity.driver;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.utils.ImageUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DemandDetailActivity extends BaseActivity {
    /**
     * Containers filled at runtime: passRouteBox gets a divider and a row for each pass stop, and
     * raceDriverBox gets one inflated item for each bidding driver.
     */
    private LinearLayout passRouteBox, raceDriverBox;
    /**
     * Starts empty; onCreate replaces it with the bundle's demand_id, which is null when the
     * bundle lacks that key.
     */
    private String demandId = "";
    /**
     * Assigned in onCreate before loadDetail runs, so it is ready when showRaceDrivers inflates
     * driver items.
     */
    private LayoutInflater inflater;
    TextView orderSn, orderDistance, carType, goodsInfo, otherService, remark, startArea, startContact,
            endArea, endContact, deliverTime, flTime, price, insurancePrice, shipperName, shipperArea,
            myRace, vehicleInfo;
    TextView biddingCount;
    ImageView carTypeImage, portraitImage;
    ImageView callShipperButton;
    Button focusShipperButton;
    Button racePriceButton;
    /**
     * Fields without an access modifier can be read and written by other classes in this package.
     * toggleFocus uses focusStatus to choose between follow and unfollow. submitOffer sends
     * offerAmount and vehicleId as they stand, empty strings included.
     */
    String focusStatus = "";
    String offerAmount = "";
    String vehicleId = "";


    /**
     * Must run after setContentView, because findViewById finds nothing before the layout is set.
     * Each listener is built with this activity so it can call back into it.
     */
    private void initViews() {
        passRouteBox = (LinearLayout) this.findViewById(R.id.passRouteBox);
        raceDriverBox = (LinearLayout) this.findViewById(R.id.listRaceDriverBox);
        orderSn = (TextView) this.findViewById(R.id.tv_order_sn);
        orderDistance = (TextView) this.findViewById(R.id.tv_order_distance);
        carType = (TextView) this.findViewById(R.id.tv_car_type);
        goodsInfo = (TextView) this.findViewById(R.id.tv_goods_info);
        otherService = (TextView) this.findViewById(R.id.tv_other_service);
        remark = (TextView) this.findViewById(R.id.tv_remark);
        startArea = (TextView) this.findViewById(R.id.tv_start_area);
        startContact = (TextView) this.findViewById(R.id.tv_start_contact);
        endArea = (TextView) this.findViewById(R.id.tv_end_area);
        endContact = (TextView) this.findViewById(R.id.tv_end_contact);
        deliverTime = (TextView) this.findViewById(R.id.tv_deliver_time);
        flTime = (TextView) this.findViewById(R.id.tv_fl_time);
        price = (TextView) this.findViewById(R.id.tv_price);
        insurancePrice = (TextView) this.findViewById(R.id.tv_insurance_price);
        shipperName = (TextView) this.findViewById(R.id.tv_shipper_name);
        shipperArea = (TextView) this.findViewById(R.id.tv_shipper_area);
        myRace = (TextView) this.findViewById(R.id.tv_my_race);
        vehicleInfo = (TextView) this.findViewById(R.id.tv_vehicleinfo);
        biddingCount = (TextView) this.findViewById(R.id.tv_bidding_count);
        carTypeImage = (ImageView) this.findViewById(R.id.img_car_type);
        portraitImage = (ImageView) this.findViewById(R.id.img_portrait);
        callShipperButton = (ImageView) this.findViewById(R.id.btn_call_shipper);
        focusShipperButton = (Button) this.findViewById(R.id.btn_focus_shipper);
        racePriceButton = (Button) this.findViewById(R.id.btn_race_price);

        callShipperButton.setOnClickListener(new CallShipperClickListener(this));
        focusShipperButton.setOnClickListener(new DemandTagClickListener(this));
        racePriceButton.setOnClickListener(new GrabOrderClickListener(this));
    }

    /**
     * 渲染通过站点
     */
    void showPassRoutes(String pathRoute) {
        // pathRoute must not be null, since equals is called on it. An empty string skips the
        // whole section and leaves passRouteBox's visibility as the layout set it.
        if (!pathRoute.equals("")) {
            try {
                // The box is not cleared first, so each call appends rows after any that are
                // already there.
                passRouteBox.setVisibility(View.VISIBLE);
                JSONArray jsonArray = new JSONArray(pathRoute);
                // Each stop adds two children to passRouteBox: a divider 1 pixel high, then a
                // horizontal row with an icon column and an address column. Every view built for
                // stop i uses i as its id.
                for (int i = 0; i < jsonArray.length(); i++) {
                    ImageView line = new ImageView(mContext);
                    line.setId(i);
                    line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    line.setBackgroundColor(Color.parseColor("#e8e8e8"));
                    passRouteBox.addView(line);

                    ImageView icon = new ImageView(mContext);
                    icon.setId(i);
                    // The width set after construction replaces 110, so the icon ends up 80 wide
                    // and 110 high.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(110, 110);
                    layoutParams.width = 80;
                    icon.setLayoutParams(layoutParams);
                    icon.setImageResource(R.drawable.icon_d_tu);

                    LinearLayout iconHorizontalLinearLayout = new LinearLayout(mContext);
                    iconHorizontalLinearLayout.setId(i);
                    // Both columns carry weight 1, so the horizontal row shares its width between
                    // icon and address.
                    iconHorizontalLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                    iconHorizontalLinearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                    iconHorizontalLinearLayout.setPadding(0, 10, 0, 10);
                    iconHorizontalLinearLayout.addView(icon);

                    TextView address = new TextView(mContext);
                    address.setId(i);
                    LinearLayout.LayoutParams addressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f);
                    addressLayoutParams.setMargins(0, 10, 10, 0);
                    address.setLayoutParams(addressLayoutParams);
                    // Four fields of stop i form three lines: map address, detailed address, then
                    // consignee name and phone joined by a space. For example, pass_map_address A,
                    // address B, pass_consignee C and pass_consignee_phone D give "A\r\nB\r\nC D".
                    // A missing key throws JSONException.
                    String addressText = jsonArray.getJSONObject(i).getString("pass_map_address")
                            + "\r\n" + jsonArray.getJSONObject(i).getString("address")
                            + "\r\n" + jsonArray.getJSONObject(i).getString("pass_consignee")
                            + " " + jsonArray.getJSONObject(i).getString("pass_consignee_phone");
                    address.setText(addressText);

                    LinearLayout addressHorizontalLinearLayout = new LinearLayout(mContext);
                    addressHorizontalLinearLayout.setId(i);
                    addressHorizontalLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                    addressHorizontalLinearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                    addressHorizontalLinearLayout.addView(address);

                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
                    linearLayout.setId(i);
                    linearLayout.addView(iconHorizontalLinearLayout);
                    linearLayout.addView(addressHorizontalLinearLayout);
                    passRouteBox.addView(linearLayout);
                }

            } catch (JSONException e) {
                // A parse error or a missing key ends the loop at that stop, and rows already
                // added stay on screen.
                e.printStackTrace();
            }
        }
    }

    void showRaceDrivers(final JSONArray driversJsonArray) {
        // Clearing first makes a repeated call replace the list instead of adding to it.
        raceDriverBox.removeAllViews();
        for (int j = 0; j < driversJsonArray.length(); j++) {
            // The try sits inside the loop, so a malformed entry skips only that driver and the
            // rest are still shown.
            try {
                JSONObject driverJsonObject = driversJsonArray.getJSONObject(j);
                // With attachToRoot false the item gets layout parameters suited to raceDriverBox,
                // but it is only attached by the addView below.
                View driverPaydGoodsView = this.inflater.inflate(R.layout.item_list_user_portarit_name, raceDriverBox, false);
                ImageView portrait = (ImageView) driverPaydGoodsView.findViewById(R.id.img_driver_portrait);
                ImageUtil.display(driverJsonObject.getString("portrait"), portrait);
                TextView name = (TextView) driverPaydGoodsView.findViewById(R.id.tv_driver_name);
                name.setText(driverJsonObject.getString("real_name"));
                raceDriverBox.addView(driverPaydGoodsView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows the loading indicator and posts the detail request. DemandDetailCallback handles the
     * reply and is given this activity.
     */
    final void loadDetail() {
        loading.show("加载中…");
        // 装配请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("service", "SupplyGoods.GetSupplyGoodsDetails");
        postParams.put("demand_id", demandId);
        postParams.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", postParams, new DemandDetailCallback(this));
    }

    final void toggleFocus(final String message) {
        loading.show("请稍候…");
        String url = null;
        String toastMsg = null;
        // Only the exact string "0" sends AddFocus. Any other value, including the initial empty
        // string, sends CancelFocusShipper. For example, focusStatus "1" unfollows and hands the
        // unfollow success text to the callback.
        if (focusStatus.equals("0")) {
            url = "UserCenter.AddFocus";  // 关注
            toastMsg = "关注成功！";
        } else {
            url = "UserCenter.CancelFocusShipper";
            toastMsg = "取消关注成功！";
        }
        // 装配请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("service", url);
        // The method's argument, not a field, is sent as focus_id.
        postParams.put("focus_id", message);
        postParams.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", postParams, new ShowMessageCallback(this, toastMsg));
    }

    /**
     * Posts an offer for demandId with the current offerAmount and vehicleId and an empty
     * leave_word. Unlike loadDetail and toggleFocus, it does not show the loading indicator
     * itself.
     */
    final void submitOffer() {
        // 装配请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("service", "SupplyGoods.Offer");
        postParams.put("car_owner_user_id", UserId);
        postParams.put("demand_id", demandId);
        postParams.put("amount", offerAmount);
        postParams.put("vehicle_id", vehicleId);
        postParams.put("leave_word", "");
        httpClient.post("http://203.0.113.10:82/", postParams, new GrabOrderCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_detail);
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen shows a toast and closes. The return keeps initViews and
        // loadDetail from running on a finishing activity.
        if (bundle == null) {
            Toast.makeText(mContext, "查看货源详情缺少参数！", 3000).show();
            this.finish();
            return;
        }
        demandId = bundle.getString("demand_id");
        // The inflater and views are set up before loadDetail, so the response handlers have them
        // ready to fill.
        inflater = LayoutInflater.from(this);
        initViews();
        loadDetail();
    }
}
