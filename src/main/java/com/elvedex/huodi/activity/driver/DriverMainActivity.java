/*
 * Lists supply-goods orders for the driver, with pull-to-refresh at both ends and three filter
 * tabs (sort, car type, time) that share one overlay box. Filter state lives in string fields that
 * loadPage sends with city, user, page number and page size on every request. The response goes to
 * DriverDemandCallback along with whether the load is a refresh. The two radio groups and the
 * refresh listener are separate listener objects given this activity. Two entry points open
 * DriverOrderActivity.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.db.entity.CarTypeItem;
import com.elvedex.huodi.ui.pulltorefresh.ILoadingLayout;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverMainActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout filterTab1, filterTab2, filterTab3;
    LinearLayout filterBox;
    private LinearLayout sortList, carTypeList, timeFilterList, toDriverOrderLayout;
    ImageView tabIcon1, tabIcon2, tabIcon3;
    TextView tabText1, tabText2, tabText3, noDataText;
    private RadioGroup radioGroup1, radioGroup3;
    private Button demandOrderButton, driverOrderButton;
    RadioButton allCarTypeButton;
    CarTypeItem selectedCarType;

    PullToRefreshListView orderListView;
    ListView carTypeListView;
    /**
     * Cleared by the "all car types" button before it reloads page 1.
     */
    ArrayList<CarTypeItem> orderList = new ArrayList<>();
    List<Map<String,String>> queryParams = new ArrayList<>();
    /**
     * Starts at 1, and the first load in onCreate uses it.
     */
    int page = 1;

    boolean loadingMore = false;

    /**
     * When false, a tab tap opens the box showing only that tab's list. When true, any tab tap
     * closes the box.
     */
    private boolean filterVisible = false;
    /**
     * These are sent unchanged in every request and are empty until a listener or the
     * all-car-types button changes them.
     */
    String comprehensiveConditions = "", vehicleClassId = "";//车型ID
    private String startTime = "", endTime = "";
    String timeConditions = "";

    /**
     * init All the views
     */
    private void initViews() {
        filterTab1 = (LinearLayout) findViewById(R.id.tab_filter_item1);
        filterTab2 = (LinearLayout) findViewById(R.id.tab_filter_item2);
        filterTab3 = (LinearLayout) findViewById(R.id.tab_filter_item3);
        filterBox = (LinearLayout) findViewById(R.id.filter_box);
        tabText1 = (TextView) findViewById(R.id.tab_item_tv_1);
        tabText2 = (TextView) findViewById(R.id.tab_item_tv_2);
        tabText3 = (TextView) findViewById(R.id.tab_item_tv_3);
        tabIcon1 = (ImageView) findViewById(R.id.tab_item_icon_1);
        tabIcon2 = (ImageView) findViewById(R.id.tab_item_icon_2);
        tabIcon3 = (ImageView) findViewById(R.id.tab_item_icon_3);
        sortList = (LinearLayout) findViewById(R.id.layout_sort_list);
        carTypeList = (LinearLayout) findViewById(R.id.layout_car_type_list);
        timeFilterList = (LinearLayout) findViewById(R.id.layout_filter_time_list);
        toDriverOrderLayout = (LinearLayout) findViewById(R.id.layout_btn_to_driver_order);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);
        allCarTypeButton = (RadioButton) findViewById(R.id.rbt_all_car_type);
        carTypeListView = (ListView) findViewById(R.id.list_view_car_type);
        noDataText = (TextView) findViewById(R.id.tv_null_data);
        orderListView = (PullToRefreshListView) findViewById(R.id.list_view_demand_order);
        demandOrderButton = (Button) findViewById(R.id.btn_list_demand_order);
        driverOrderButton = (Button) findViewById(R.id.btn_list_driver_order);

        filterTab1.setOnClickListener(this);
        filterTab2.setOnClickListener(this);
        filterTab3.setOnClickListener(this);
        allCarTypeButton.setOnClickListener(this);
        driverOrderButton.setOnClickListener(this);
        toDriverOrderLayout.setOnClickListener(this);
        filterBox.setOnClickListener(this);
        // Checked-change listeners for the filter and sort groups, each given this activity.
        radioGroup1.setOnCheckedChangeListener(new DriverMainFilterListener(this));
        radioGroup3.setOnCheckedChangeListener(new DriverMainSortListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("货源列表");
        actionBar.setDisplayHomeAsUpEnabled(true);

        initViews();

        // 设置 PullToRefresh 组件
        orderListView.setMode(PullToRefreshListView.Mode.BOTH);
        // (true, false) selects the header labels; the (false, true) call below selects the footer
        // labels.
        ILoadingLayout startLabels = orderListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示

        ILoadingLayout endLabels = orderListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载下一页...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开开始加载...");// 上拉达到一定距离时，显示的提示
        // Set a listener to be invoked when the list should be refreshed.
        orderListView.setOnRefreshListener(new DriverMainRefreshListener(DriverMainActivity.this));

        // The initial load fetches page 1 as a refresh.
        loadPage(page, true);
    }

    /**
     * Shows the loading dialog, then posts the current filter fields with the page number as
     * "pages" and PrePageSize as "maxperpage". isRefresh is passed on to DriverDemandCallback.
     */
    final void loadPage(int p, boolean isRefresh) {
        loading.show("加载中…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "SupplyGoods.GetSupplyGoods");
        params.put("city_id", CityId);
        params.put("car_owner_user_id", UserId);
        params.put("comprehensive_conditions", comprehensiveConditions);
        params.put("vehicle_class_id", vehicleClassId);
        params.put("start_reservation_time", startTime);
        params.put("end_reservation_time", endTime);
        params.put("time_conditions", timeConditions);
        params.put("pages", String.valueOf(p));
        params.put("maxperpage", PrePageSize);
        httpClient.post("http://203.0.113.10:82/", params, new DriverDemandCallback(DriverMainActivity.this, isRefresh));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tab_filter_item1: // 重置 顶部筛选菜单
                // Opening shows the sort list and hides the other two, so only one list is ever
                // visible inside the box.
                if (!filterVisible){
                    filterVisible = true;
                    filterBox.setVisibility(View.VISIBLE);
                    sortList.setVisibility(View.VISIBLE);
                    carTypeList.setVisibility(View.GONE);
                    timeFilterList.setVisibility(View.GONE);
                } else {
                    filterVisible = false;
                    filterBox.setVisibility(View.GONE);
                }

                break;
            case R.id.tab_filter_item2:    // 顶部筛选菜单
                if (!filterVisible){
                    filterVisible = true;
                    filterBox.setVisibility(View.VISIBLE);
                    sortList.setVisibility(View.GONE);
                    carTypeList.setVisibility(View.VISIBLE);
                    timeFilterList.setVisibility(View.GONE);
                } else {
                    filterVisible = false;
                    filterBox.setVisibility(View.GONE);
                }

                break;
            case R.id.tab_filter_item3:    // 顶部筛选菜单
                if (!filterVisible){
                    filterVisible = true;
                    filterBox.setVisibility(View.VISIBLE);
                    sortList.setVisibility(View.GONE);
                    carTypeList.setVisibility(View.GONE);
                    timeFilterList.setVisibility(View.VISIBLE);
                } else {
                    filterVisible = false;
                    filterBox.setVisibility(View.GONE);
                }

                break;
            // Both this layout and the button below open the same screen.
            case R.id.layout_btn_to_driver_order: //跳转到我的货源
                Intent intent = new Intent();
                intent.setClass(mContext, DriverOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_list_driver_order: //跳转到我的货源
                intent = new Intent();
                intent.setClass(mContext, DriverOrderActivity.class);
                startActivity(intent);
                break;
            // Hides the box but leaves filterVisible as it was.
            case R.id.filter_box: //关闭筛选菜单
                filterBox.setVisibility(View.GONE);
                break;
            case R.id.rbt_all_car_type: //不限车型
                // getChildCount covers only the rows currently laid out in the list, so only those
                // radio buttons are unchecked.
                for (int i = 0; i < carTypeListView.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton)(carTypeListView.getChildAt(i).findViewById(R.id.item_name));
                    radioButton.setChecked(false);
                }
                // Clearing the class id before loadPage means the reload is sent with no car-type
                // filter.
                vehicleClassId = "";
                orderList.clear();
                loadPage(1, true);
                filterBox.setVisibility(View.GONE);
                // vehicleClassId was just emptied, so tab 2 goes back to its normal text color and
                // icon.
                if (!vehicleClassId.equals("")){
                    tabText2.setTextColor(getResources().getColor(R.color.titleTextColor));
                    tabIcon2.setImageResource(R.mipmap.turn_down_on);
                } else {
                    tabText2.setTextColor(getResources().getColor(R.color.color_text_normal));
                    tabIcon2.setImageResource(R.mipmap.turn_down);
                }
                break;
            default:
                break;
        }
    }

}
