/*
 * Drives the shipper's home screen, where a freight demand is composed and posted: start, end and
 * pass-through addresses, vehicle class, contacts, extra demands, insurance and delivery time are
 * gathered into views and lists, then sent as one form post. Picker activities report back through
 * onActivityResult, which branches first on resultCode and then on requestCode, and writes text
 * and Tag values into the views. Each address change calls planRoute, whose driving-route result
 * arrives asynchronously at a DriveRouteListener. Coordinates live as "latitude,longitude" strings
 * in view Tags, the insurance premium in insuranceIdText's Tag and the scheduled time in
 * laterPostButton's Tag, and postDemand reads all of them back. onCreate starts location tracking,
 * registers receivers, wires the drawer and calls initViews, then loads company users and vehicle
 * classes; onNewIntent clears pass-through rows and reloads either a demand's details or the
 * vehicle classes.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.elvedex.huodi.R;
import com.elvedex.huodi.fragment.NavigationLeftFragment;
import com.elvedex.huodi.service.JPushReceiver;
import com.elvedex.huodi.service.LocationService;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;
import com.elvedex.huodi.utils.StringUtils;
import com.elvedex.huodi.utils.UpdateVersionUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    NavigationLeftFragment navigationLeftFragment;
    Toolbar toolbar;

    /**
     * Hidden until an address is picked; onActivityResult makes the consignor icon visible for
     * request 100 and the consignee icon for request 102.
     */
    ImageView consignorImage, consigneeImage;

    ViewPager viewPager;
    LayoutInflater layoutInflater;
    TabLayout tabLayout;

    private PullToRefreshScrollView pullToRefreshScrollView; //下拉刷新控件
    View contentView;

    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> subtitles = new ArrayList<>();
    ArrayList<String> labels = new ArrayList<>();
    ArrayList<String> tags = new ArrayList<>();
    ArrayList<String> values = new ArrayList<>();
    /**
     * One holder per pass-through address row; editingIndex indexes into this list, and postDemand
     * walks it in order to rebuild the pass-through lists.
     */
    ArrayList<AddressItemHolder> passAddrRows = new ArrayList<>();
    AddressItemHolder holder;
    /**
     * Reset to -1 whenever onNewIntent clears the pass-through rows.
     */
    int selectedIndex = -1;
    /**
     * Must point at an existing row before a picker with request 101 or 10015 returns, because
     * onActivityResult calls passAddrRows.get(editingIndex) and -1 would throw.
     */
    int editingIndex = -1;//正在编辑的途经地行下标
    int counter = 0;

    /**
     * Each Tag holds a "latitude,longitude" string that planRoute splits on the comma and
     * postDemand sends as start_coordinate or end_coordinate.
     */
    TextView startMapAddressView, endMapAddressView;//起点、终点地址文本框，坐标用Tag保存
    TextView carTypeIdText;//选中车型的Id
    TextView checkInsuranceText;//保险显示文本框
    TextView otherDemandText;//其他要求选择文本框，多选
    TextView remarkText; //备注信息要求文本框
    TextView totalPriceText;//总费用
    TextView consignorText;//发货人姓名
    TextView consignorPhoneText;//发货人手机号
    TextView consigneeText;//收货人
    TextView consigneePhoneText;//收货人手机号
    /**
     * A null Tag means no insurance is chosen; while it is set, totalPriceText includes the
     * premium, and postDemand subtracts it again before sending price.
     */
    TextView insuranceIdText;//保险Id，保费用Tag保存
    TextView stepPriceText;//单位公里费用
    TextView totalKmText;//总公里数
    TextView priceDetailText;//费用明细
    private TextView priceTableText;//价格表
    LinearLayout selectConsignorButton;//选择发货人按钮
    LinearLayout selectConsigneeButton;//选择收货人按钮
    private ImageView addPassImage;//添加途经地图标
    private LinearLayout passAddrParentBox;
    LinearLayout clonePassAddrBox; //途经地地址行容器
    private Button laterPostButton;
    private LinearLayout nowPostLayout;

    ArrayList<String> otherItems = new ArrayList<>();
    /**
     * These four lists are cleared and rebuilt from passAddrRows on every postDemand call;
     * passCoordinates is also edited in place by onActivityResult so planRoute can use it.
     */
    ArrayList<String> passMapAddresses = new ArrayList<>();//途经地址
    ArrayList<String> passConsignees = new ArrayList<>();
    ArrayList<String> passConsigneePhones = new ArrayList<>();
    ArrayList<String> passCoordinates = new ArrayList<>();
    /**
     * Numbers are kept as strings: totalDistance "0" blocks posting in postDemand and is also sent
     * as total_km, while totalKmValue is the base for the return-trip price.
     */
    String totalDistance = "0", totalKmValue = "0", expectedKm = "0", fareText = "0", stepPrice = "0.0";

    /**
     * Both receivers are registered in onCreate; onDestroy unregisters locationReceiver.
     */
    private GpsBroadcastReceiver locationReceiver = null;//接收定位广播
    private JPushReceiver pushReceiver = null;

    /**
     * 初始化界面
     */
    private void initViews(){
        // Must run after setContentView, because every lookup here reads from the inflated
        // activity_main layout.
        tabLayout = (TabLayout) findViewById(R.id.tab_car_type);
        viewPager = (ViewPager) findViewById(R.id.viewpager_car_type);

        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pullToRefreshScrollView);

        startMapAddressView = (TextView) findViewById(R.id.btnSelectMapStart);
        endMapAddressView = (TextView) findViewById(R.id.btnSelectMapEnd);
        selectConsignorButton = (LinearLayout) findViewById(R.id.btn_select_consignor);
        selectConsigneeButton = (LinearLayout) findViewById(R.id.btn_select_consignee);
        addPassImage = (ImageView) findViewById(R.id.img_btn_add_pass);

        consignorImage  = (ImageView) findViewById(R.id.img_consignor);//发货人图标
        consigneeImage = (ImageView) findViewById(R.id.img_consignee);//收货人图标

        passAddrParentBox = (LinearLayout) findViewById(R.id.passAddrParentBox);
        clonePassAddrBox = (LinearLayout) findViewById(R.id.clonePassAddrBox);

        carTypeIdText = (TextView) findViewById(R.id.hideCheckCarTypeId);//选中车型的ID
        consignorText =  (TextView) findViewById(R.id.hideConsignor);//发货方
        consignorPhoneText = (TextView) findViewById(R.id.hideConsignor_phone);//发货方手机号
        consigneeText = (TextView) findViewById(R.id.hideConsignee);//收货方
        consigneePhoneText = (TextView) findViewById(R.id.hideConsignee_phone);//收货方手机号
        insuranceIdText = (TextView) findViewById(R.id.hideInsuranceId);
        otherDemandText = (TextView) findViewById(R.id.btnOtherDemand);
        remarkText = (TextView) findViewById(R.id.btnInputRemark);
        checkInsuranceText = (TextView) findViewById(R.id.btnCheckInsurance);

        totalPriceText = (TextView) findViewById(R.id.tv_total_price);//运费合计
        stepPriceText = (TextView) findViewById(R.id.tv_step_price);//单位公里费用
        totalKmText = (TextView) findViewById(R.id.tv_total_km);//总公里数
        priceDetailText = (TextView) findViewById(R.id.tv_view_price_detail);//费用明细
        priceTableText = (TextView) findViewById(R.id.tv_view_price_table);//价格表

        laterPostButton = (Button) findViewById(R.id.btn_later_post);//稍后发布
        nowPostLayout = (LinearLayout) findViewById(R.id.layout_now_post);

        // Each listener is given this activity as its only constructor argument.
        pullToRefreshScrollView.setOnRefreshListener(new ScrollRefreshListener(this));
        startMapAddressView.setOnClickListener(new StartPointClickListener(this));
        endMapAddressView.setOnClickListener(new EndPointClickListener(this));
        addPassImage.setOnClickListener(new AddPassCityClickListener(this));

        selectConsignorButton.setOnClickListener(new ConsignorClickListener(this));//选择发货方
        selectConsigneeButton.setOnClickListener(new ConsigneeClickListener(this));//选择收货方

        otherDemandText.setOnClickListener(new OtherNeedClickListener(this));//选择其他特殊要求
        remarkText.setOnClickListener(new DemandRemarkClickListener(this));//填写备注
        checkInsuranceText.setOnClickListener(new InsuranceClickListener(this));//选择货物保险

        priceTableText.setOnClickListener(new PriceTableClickListener(this));

        // The 10015 branch of onActivityResult stores the chosen time in this button's Tag and
        // then calls postDemand("2").
        laterPostButton.setOnClickListener(new DatePickerClickListener(this));//稍后发布

        nowPostLayout.setOnClickListener(new MainPageClickListener(this));//立即发布
    }

    /**
     * 提交发货信息到系统
     */
    void postDemand(String dv){
        // The progress dialog goes up first, and every validation exit below dismisses it before
        // it shows its own error or login screen.
        loading.show("提交中…");
        //获取表单文本内容
        passMapAddresses.clear();
        passCoordinates.clear();
        passConsignees.clear();
        passConsigneePhones.clear();
        for(int i=0; i<passAddrRows.size(); i++){
            AddressItemHolder holder = passAddrRows.get(i);
            // A row adds an address only when its name text is non-empty, a coordinate only when
            // its Tag is set, and a contact only when tag_1 is set, so the four lists can differ
            // in length. Example: row 0 has a coordinate but no contact and row 1 has both;
            // pass_consignee[0] then belongs to row 1.
            if(!holder.nameView.getText().equals(""))
                passMapAddresses.add(holder.nameView.getText().toString());
            if(holder.nameView.getTag() != null)
                passCoordinates.add(holder.nameView.getTag().toString());
            if(holder.addressView.getTag(R.id.tag_1) != null){
                passConsignees.add(holder.addressView.getTag(R.id.tag_1).toString());
                // tag_2 is read whenever tag_1 exists, because the 10015 branch of
                // onActivityResult always sets the two tags together.
                passConsigneePhones.add(holder.addressView.getTag(R.id.tag_2).toString());
            }
        }
        // An empty user or city id skips the whole form and opens LoginActivity instead.
        if(!UserId.equals("") && !CityId.equals("")) {
            // A view still showing its prompt text means no address was picked for it.
            if (startMapAddressView.getText().equals("输入发货地址")) {
                loading.dismiss();
                new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("发布失败，错误信息：")
                        .setContentText("请选择发货地址！")
                        .show();
            } else if (endMapAddressView.getText().equals("输入收货地址")) {
                loading.dismiss();
                new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("发布失败，错误信息：")
                        .setContentText("请选择目的地！")
                        .show();
            } else if (totalDistance.equals("0")) {//判断是否可规划路线
                loading.dismiss();
                new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("发布失败，错误信息：")
                        .setContentText("起点和终点距离不正确，请重新选择起点终点！")
                        .show();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("service", "SupplyGoods.ReleaseSupplyGoods");
                params.put("user_id", UserId);
                params.put("city_id", CityId);
                params.put("car_type_id", carTypeIdText.getText().toString());
                params.put("start_map_address", startMapAddressView.getText().toString());
                params.put("end_map_address", endMapAddressView.getText().toString());
                // Lists become indexed form keys such as "pass_map_address[0]" and
                // "pass_map_address[1]", numbered from zero.
                for(int i=0; i<passMapAddresses.size(); i++)
                    params.put("pass_map_address["+i+"]", passMapAddresses.get(i).toString());
                for(int i=0; i<passConsignees.size(); i++)
                    params.put("pass_consignee["+i+"]", passConsignees.get(i).toString());
                for(int i=0; i<passConsigneePhones.size(); i++)
                    params.put("pass_consignee_phone["+i+"]", passConsigneePhones.get(i).toString());
                for(int i=0; i<passCoordinates.size(); i++)
                    params.put("pass_coordinate["+i+"]", passCoordinates.get(i).toString());

                // An empty demand text still splits into one empty string, so other_service[0] is
                // then sent with an empty value.
                String[] demands = otherDemandText.getText().toString().split(",");
                for(int i=0; i<demands.length; i++)
                    params.put("other_service["+i+"]", demands[i].toString());
                //deliver_type 1-立即，2-稍后
                if(dv.equals("1")){
                    params.put("deliver_type", "1");
                    params.put("deliver_time", StringUtils.getCurrentTime());
                }else{
                    // With no scheduled time chosen, the method stops here and nothing is sent.
                    if(laterPostButton.getTag() == null){
                        loading.dismiss();
                        new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("请选择预约时间！")
                                .show();
                        return;
                    }
                    params.put("deliver_type", "2");
                    params.put("deliver_time", laterPostButton.getTag().toString());
                }
                params.put("remark", remarkText.getText().toString());
                // An empty consignor falls back to UserRealName, and an empty consignor phone
                // falls back to UserName.
                params.put("consignor", consignorText.getText().equals("")?UserRealName:consignorText.getText().toString());//发货名
                params.put("consignor_phone", consignorPhoneText.getText().equals("")?UserName:consignorPhoneText.getText().toString());//手机号
                params.put("consignee", consigneeText.getText().toString());
                params.put("consignee_phone", consigneePhoneText.getText().toString());
                params.put("distance", totalDistance);
                String result = totalPriceText.getText().toString();
                // The price sent leaves out the premium. Example: total "120.0" with a premium Tag
                // of "20" sends 100.0 after StringUtils.toDecimal; a non-numeric total makes
                // Float.valueOf throw.
                params.put("price", insuranceIdText.getTag() != null ? StringUtils.toDecimal(String.valueOf(Float.valueOf(result) - Float.valueOf(insuranceIdText.getTag().toString()))) : result);
                // The start and end Tags are set together with their address text in
                // onActivityResult (requests 100 and 102).
                params.put("start_coordinate", startMapAddressView.getTag().toString());
                params.put("end_coordinate", endMapAddressView.getTag().toString());
                params.put("source_id", "2");
                params.put("insurance_id", insuranceIdText.getText().toString());
                // An uninsured demand sends an empty insurance_price and the empty insurance id
                // text.
                params.put("insurance_price", insuranceIdText.getTag() != null ? insuranceIdText.getTag().toString() : "");

                // The server reply is handled by PostSourceCallback, which receives this activity.
                httpClient.post("http://203.0.113.10:82/", params, new PostSourceCallback(this));
            }
        }else{
            loading.dismiss();
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * 加载车型车长
     */
    void loadVehicleClasses(){
        // With no city chosen, nothing is requested and no dialog appears; picking a city (result
        // 2001) calls this method again.
        if(!CityId.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("service", "SupplyGoods.GetVehicleClass");
            params.put("city_id", CityId);
            loading.show("加载中…");

            httpClient.post("http://203.0.113.10:82/", params, new VehicleClassCallback(this));
        }
    }

    /**
     * Called from onNewIntent when the incoming intent carries a demand_id; the reply goes to
     * OrderDetailCallback.
     */
    private void loadDemandDetails(String demandId){
        loading.show("加载中…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "SupplyGoods.GetShipperSupplyGoodsDetails");
        params.put("user_id", UserId);
        params.put("demand_id", demandId);
        httpClient.post("http://203.0.113.10:82/", params, new OrderDetailCallback(this));
    }
    //提取报价
    /*service    --SupplyGoods.ExpectedFare
    city_id    --城市ID
    car_type_id--车型车长ID

    total_km --公里数*/
    final void loadExpectedFare(){
        // The quote uses the current vehicle class id and totalDistance, so a request made before
        // any route is stored sends total_km "0".
        Map<String, String> params = new HashMap<>();
        params.put("service", "SupplyGoods.ExpectedFare");
        params.put("city_id", CityId);
        params.put("car_type_id", carTypeIdText.getText().toString());
        params.put("total_km", totalDistance);

        httpClient.post("http://203.0.113.10:82/", params, new PriceQuoteCallback(this));
    }
    //计算距离
    final void planRoute(){
        // Planning runs only when both the start and the end have a coordinate Tag; otherwise the
        // call does nothing.
        if(startMapAddressView.getTag() != null && endMapAddressView.getTag() != null){
            String[] cord1 = startMapAddressView.getTag().toString().split(",");
            String[] cord2 = endMapAddressView.getTag().toString().split(",");
            List<LatLonPoint> passPoints = new ArrayList<>();


            // Waypoints follow passCoordinates in list order, so that list's order sets the order
            // of the stops along the route.
            for(String cord : passCoordinates){
                String[] sc = cord.split(",");
                // Each entry must be "latitude,longitude"; a malformed string throws while it is
                // parsed.
                passPoints.add( new LatLonPoint(Double.valueOf(sc[0]), Double.valueOf(sc[1])));
            }

            RouteSearch routeSearch = new RouteSearch(mContext);
            LatLonPoint from = new LatLonPoint(Double.valueOf(cord1[0]), Double.valueOf(cord1[1]));
            LatLonPoint to = new LatLonPoint(Double.valueOf(cord2[0]), Double.valueOf(cord2[1]));
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
            // The pass points go in as waypoints, with null avoid areas and an empty avoid-road
            // string.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, passPoints, null, "");//驾车路线查询

            // The result reaches the DriveRouteListener, which is attached right after the
            // asynchronous query starts.
            routeSearch.calculateDriveRouteAsyn(query);
            routeSearch.setRouteSearchListener(new DriveRouteListener(this));
        }
    }

    //加载公司人员信息
    private void loadCompanyUsers(){
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKa.GetCompanyUsersInfo");
        // The company id is fixed at "1", and the reply goes to CompanyStateCallback.
        params.put("company_id", "1");
        httpClient.post("http://203.0.113.10:82/", params, new CompanyStateCallback(this));
    }
    //加载广告
    final void loadBannerAd(){
        // The banner view is passed to AdLoadCallback along with this activity; the ad location
        // name is a fixed label.
        ImageView banner = (ImageView) findViewById(R.id.indexBannerAdv);
        Map<String, String> params = new HashMap<>();
        params.put("service", "Ad.GetSpecifiedAd");
        params.put("ad_location_name", "首页横幅广告");
        params.put("city_id", CityId);
        httpClient.post("http://203.0.113.10:82/", params, new AdLoadCallback(this, banner));
    }

    /**
     * 侧边菜单选中处理事件
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // No menu item runs an action; every selection closes the drawer and returns true to mark
        // the item handled.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode names what kind of picker answered and requestCode names the field that
        // asked. Map pickers return the coordinate as checkMapPoint and the address text as
        // checkMapAddress.
        if(resultCode == 10010){//返回坐标地址
            String cord = data.getStringExtra("checkMapPoint");
            String addr = data.getStringExtra("checkMapAddress");
            switch (requestCode){
                case 100://选择发货起点
                    startMapAddressView.setText(addr);
                    startMapAddressView.setTag(cord);
                    consignorImage.setVisibility(View.VISIBLE);
                    // Each address change replans the route straight away, using the new Tag
                    // value.
                    planRoute();
                    break;
                case 101://选择途经地址
                    // Writes into the row chosen before the picker opened; see editingIndex.
                    AddressItemHolder holder = passAddrRows.get(editingIndex);

                    holder.nameView.setText(addr);
                    holder.nameView.setTag(cord);
                    holder.iconView.setVisibility(View.VISIBLE);
                    // The loop removes the old coordinate at editingIndex if one exists, and the
                    // new one is then inserted at that index. Example: ["a","b"] edited at 1
                    // becomes ["a","new"]; at index 2 it appends, and past the end the add throws.
                    for(int i=0; i<passCoordinates.size(); i++){
                        if(i == editingIndex){passCoordinates.remove(i); break;}
                    }
                    passCoordinates.add(editingIndex, cord);

                    planRoute();
                    break;
                case 102://选择目的地
                    endMapAddressView.setText(addr);
                    endMapAddressView.setTag(cord);
                    consigneeImage.setVisibility(View.VISIBLE);
                    planRoute();
                    break;
            }
        }else if(resultCode == 10020){//返回联系人
            String contactName = data.getStringExtra("contactName");
            String contactPhone = data.getStringExtra("contactPhone");
            switch (requestCode){
                case 10014://选择发货人
                    // The button Tag keeps name and phone joined by one space, while the two
                    // hidden text views keep them separately for postDemand.
                    selectConsignorButton.setTag(contactName + " " + contactPhone);

                    consignorText.setText(contactName);
                    consignorPhoneText.setText(contactPhone);
                    break;
                case 10015://选择途经地联系方式
                    AddressItemHolder holder = passAddrRows.get(editingIndex);
                    // postDemand reads tag_1 as pass_consignee and tag_2 as pass_consignee_phone
                    // for this row.
                    holder.addressView.setTag(R.id.tag_1, contactName);
                    holder.addressView.setTag(R.id.tag_2, contactPhone);
                    break;
                case 10016://选择收货人
                    selectConsigneeButton.setTag(contactName + " " + contactPhone);

                    consigneeText.setText(contactName);
                    consigneePhoneText.setText(contactPhone);
                    break;
            }
        }else if(resultCode == 10012){//选择其他要求
            String labelName = data.getStringExtra("checkLabelName");
            otherDemandText.setText(labelName);
            String[] demands = labelName.split(",");
            // Only a "返程" (return-trip) label changes the price; other labels only update the
            // text, and the first match returns at once.
            for(String demand : demands){//返程标志，价格按1.4倍计算
                if(demand.trim().equals("返程")){
                    // Total becomes 1.4 times totalKmValue, rounded up to one decimal. Example:
                    // "100.3" gives ceil(1404.2)/10 = 140.5, and a set premium Tag is then added
                    // on top.
                    double result = Math.ceil(Float.valueOf(totalKmValue) * 14) / 10.0;
                    DecimalFormat formater = new DecimalFormat("#0.0");

                    if(insuranceIdText.getTag() != null)
                        result += Float.valueOf(insuranceIdText.getTag().toString());
                    totalPriceText.setText(String.valueOf(formater.format(result)));//合计金额
                    // stepPrice becomes 0.4 times totalKmValue, rounded up to one decimal.
                    // Example: "100.3" gives ceil(401.2)/10 = 40.2.
                    stepPrice = StringUtils.toDecimal(String.valueOf(Math.ceil(Float.valueOf(totalKmValue) * 4) / 10.0));

                    return;
                }
            }
            // Returning here skips the city-choice check at the end of the method.
            return;
        }else if(resultCode == 10013){//选择运输要求
            String labelName = data.getStringExtra("checkLabelName");
            remarkText.setText(labelName);
            return;
        }else if(resultCode == 10014){//选择险种，并加价,返回“0”则不投保
            String id = data.getStringExtra("checkLabelId");
            String name = data.getStringExtra("checkLabelName");
            String price = data.getStringExtra("checkLabelPrice");

            // An id of "0" means no insurance.
            if(!id.equals("0")){
                String checkInsurancePrice = insuranceIdText.getTag() != null ? insuranceIdText.getTag().toString() : "0";
                // The old premium is subtracted before the new one is added, so switching
                // insurance doesn't stack premiums. Example: total 150.0 with Tag 20, choosing 35
                // gives 150 - 20 + 35 = 165.0.
                String result = String.valueOf(Float.valueOf(totalPriceText.getText().toString()) - Float.valueOf(checkInsurancePrice) + Float.valueOf(price));

                totalPriceText.setText(StringUtils.toDecimal(result, "#0.0"));//合计金额

                checkInsuranceText.setText(price + "元" + " " + name);//险种名称及保费
                insuranceIdText.setText(id);//险种id
                insuranceIdText.setTag(price);//总保费
            }else {
                String checkInsurancePrice = insuranceIdText.getTag() != null ? insuranceIdText.getTag().toString() : "0";
                // Dropping insurance subtracts the current premium, or 0 when no Tag is set, and
                // then clears the Tag so postDemand treats the demand as uninsured.
                String result = String.valueOf(Float.valueOf(totalPriceText.getText().toString()) - Float.valueOf(checkInsurancePrice));

                checkInsuranceText.setText("不投保");
                insuranceIdText.setText("");
                insuranceIdText.setTag(null);//总保费

                totalPriceText.setText(StringUtils.toDecimal(result, "#0.0"));//合计金额
            }
        }else if(resultCode == 10015){//选择预约时间,返回预约时间
            String id = data.getStringExtra("checkLabelId");
            String name = data.getStringExtra("checkLabelName");
            // checkLabelId is stored as the scheduled time, and the demand is posted at once as a
            // scheduled one.
            laterPostButton.setTag(id);
            postDemand("2");
        }
        // A separate if rather than else-if, reached by any result code whose branch above didn't
        // return; only 2001 enters it.
        if(resultCode == 2001){//城市选择
            if (data != null) CityId = data.getStringExtra("city_id");
            if (data != null)
                CityName = data.getStringExtra("city_name");
            // If either value is still empty, the city picker opens again with request 201 instead
            // of loading vehicle classes.
            if (!CityId.equals("") && !CityName.equals("")) {
                loadVehicleClasses();
            } else {
                startActivityForResult(new Intent(mContext, SelectCityActivity.class), 201);
            }
        }

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back action first; only a closed drawer lets the default back
        // handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientation branches are empty, so only the superclass reacts to the change.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
        }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // From API 21 on, the status bar is drawn transparent over the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//透明状态栏
            Window window = getWindow();
            window.setStatusBarColor(0x00000000);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        //初始化位置获取
        Intent gpsIntent = new Intent(mContext, LocationService.class);
        // LocationService is started with this action; its replies come back as broadcasts.
        gpsIntent.setAction("com.elvedex.huodi.action.GPS");
        startService(gpsIntent);

        //注册位置应答广播
        locationReceiver = new GpsBroadcastReceiver(this);
        IntentFilter filter=new IntentFilter();
        // Location replies are broadcast with the service's class name as their action, and
        // locationReceiver listens for that action.
        filter.addAction("com.elvedex.huodi.service.LocationService");
        mContext.registerReceiver(locationReceiver, filter);

        //注册推送广播
        pushReceiver = new JPushReceiver();
        IntentFilter pushFilter = new IntentFilter();
        // High priority puts this receiver ahead of lower-priority receivers for ordered
        // broadcasts of the push action.
        pushFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY );
        pushFilter.addAction("com.elvedex.huodi.MESSAGE_RECEIVED_ACTION");
        registerReceiver(pushReceiver, pushFilter);

        getLastUndoneDemandId();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // A null tint list makes the drawer show menu icons in their own colors.
        navigationView.setItemIconTintList((ColorStateList) null);
        navigationView.setNavigationItemSelectedListener(this);

        navigationLeftFragment = new NavigationLeftFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.nav_view, navigationLeftFragment).commit();

        // The fragment is given the drawer so it can work with the same DrawerLayout that this
        // activity toggles.
        navigationLeftFragment.setDrawerLayout(drawer);

        drawer.addDrawerListener(new MainDrawerListener(this));

        // Views and listeners are bound before the first requests go out.
        initViews();
        loadCompanyUsers();//加载公司人员
        loadVehicleClasses();//加载车型车长

        // The version check reports to an UpdateCheckListener built with this activity.
        UpdateVersionUtil.checkVersion(mContext, new UpdateCheckListener(this));//检测版本更新

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the message action is handled here; every other item falls through to the
        // superclass.
        boolean bRet=false;
        int id = item.getItemId();

        if (id == R.id.action_msg) {
            Intent intent=new Intent();
            intent.setClass(mContext, NoticeActivity.class);
            startActivity(intent);
            bRet=true;
        }

        //return true is consumed
        return bRet ? bRet : super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes the location receiver registered in onCreate before the activity is torn down.
        unregisterReceiver(locationReceiver);
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet=false;
        // The back key sends the whole task to the background instead of finishing the activity,
        // and the event is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            bRet=true;
        }else
            bRet=super.onKeyDown(keyCode, event);
        return bRet;
    }

    /**
     * 收到新的Intent时清空途经地并重新加载数据
     * @param data intent
     */
    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // Clearing the row views, their holders and their coordinates lets the next form start
        // with no pass-through stops; the other pass lists are rebuilt in postDemand anyway.
        selectedIndex = -1;
        clonePassAddrBox.removeAllViews();
        passAddrRows.clear();
        passCoordinates.clear();
        // A demand_id extra reloads that demand's details; otherwise only the vehicle classes are
        // reloaded.
        if(data.getStringExtra("demand_id") != null)
            loadDemandDetails(data.getStringExtra("demand_id"));
        else
            loadVehicleClasses();//加载车型车长
    }


}
