/*
 * Lists the driver's orders filtered by state, one page at a time, with pull-to-refresh at both
 * ends of the list. loadOrders posts the state, page number and page size to the
 * CarOwner.GetCarOwnerOrders service and passes the reply to OrderListCallback. The radio-group
 * listener and the refresh listener are both given the activity itself, and a child result of
 * 80000 clears the list and reloads page 1. The starting filter can come from an order_state
 * intent extra.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.db.entity.OrderEntity;
import com.elvedex.huodi.ui.pulltorefresh.ILoadingLayout;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverOrderActivity extends BaseActivity
{
    /**
     * Holds the loaded orders; onActivityResult clears it before reloading from page 1.
     */
    List<OrderEntity> orders = new ArrayList<OrderEntity>();
    OrderEntity currentOrder;
    PullToRefreshListView orderListView;
    /**
     * Page used for the first load in onCreate, starting at 1.
     */
    int page = 1;
    boolean isLoadingMore = false;

    /**
     * Sent as order_state. The values "1", "2" and "3" correspond to the three radio buttons
     * checked in onCreate.
     */
    String orderState = "1";
    TextView emptyDataText;

    private RadioGroup orderStatusGroup;
    private RadioButton stateRadio1;
    private RadioButton stateRadio2;
    private RadioButton stateRadio3;

    String unfinishedLabel = "未完成";
    private void initViews()
    {
        emptyDataText = (TextView) findViewById(R.id.tv_null_data);
        stateRadio1 = (RadioButton)findViewById(R.id.radioButton1);
        stateRadio2 = (RadioButton)findViewById(R.id.radioButton2);
        stateRadio3 = (RadioButton)findViewById(R.id.radioButton3);
        orderListView = (PullToRefreshListView) findViewById(R.id.list_view_driver_order);
    }

    /**
     * 加载订单列表
     */
    final  void loadOrders(int pageNumber,final boolean isRefresh)
    {
        loading.show("加载中…");
        Map<String,String> map = new HashMap<String,String>();
        map.put("service", "CarOwner.GetCarOwnerOrders");
        map.put("car_owner_user_id",UserId);
        map.put("order_state", orderState);
        map.put("pages", String.valueOf(pageNumber));
        map.put("maxperpage",PrePageSize);
        // isRefresh only travels on to OrderListCallback; this method builds the same request
        // either way.
        httpClient.post("http://203.0.113.10:82/", map, new OrderListCallback(this, isRefresh));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code, so any child that finishes with 80000
        // triggers the clear and the reload of page 1. DriverOrderDetailActivity is one such
        // child.
        switch (resultCode)
        {
            case 80000:
                orders.clear();
                loadOrders(1, true);
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_order);
        initViews();
        //单选框监听
        orderStatusGroup = (RadioGroup)findViewById(R.id.orderStatusGroup);
        // The listener is registered before the intent extra is read, so setChecked below also
        // reaches OrderStatusCheckListener.
        orderStatusGroup.setOnCheckedChangeListener(new OrderStatusCheckListener(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle(unfinishedLabel + "订单列表");
        actionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        if (intent.getExtras() != null){
            String tempState = intent.getExtras().getString("order_state");
            // A non-empty extra replaces the default state and checks its radio button. Values
            // other than "1", "2" or "3" still change the request but check no button.
            if (!"".equals(tempState)){
                orderState = tempState;
                switch (orderState)
                {
                    case "1":stateRadio1.setChecked(true);break;
                    case "2":stateRadio2.setChecked(true);break;
                    case "3":stateRadio3.setChecked(true);break;
                }
            }
        }

        orderListView.setMode(PullToRefreshBase.Mode.BOTH);

        // 设置顶部刷新的标签
        ILoadingLayout startLabelsTop = orderListView.getLoadingLayoutProxy(true, false);
        startLabelsTop.setPullLabel("下拉刷新...");
        startLabelsTop.setRefreshingLabel("正在载入...");
        startLabelsTop.setReleaseLabel("放开刷新...");

        // 设置底部刷新的标签
        ILoadingLayout startLabels = orderListView.getLoadingLayoutProxy(false, true);
        startLabels.setPullLabel("上拉加载下一页...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开开始加载...");

        // The refresh listener receives the activity itself, so it can reach page, orders and
        // loadOrders.
        orderListView.setOnRefreshListener(new DriverOrderRefreshListener(this));

        //加载订单列表
        loadOrders(page,true);
    }
}
