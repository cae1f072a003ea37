/*
 * Binds Demand records to list rows showing order, goods, price, route and offer details. getView
 * fills a new or recycled row through its DemandViewHolder. It picks the visible button groups
 * from the adapter-wide status given at construction and from the demand's own audit state. It
 * also rebuilds the pass-through route rows from a JSON string. Every per-row click listener
 * reports through the single DemandActionListener field, and RouteToggleListener writes
 * selectedPosition and redraws so that at most one route list is expanded.
 */
package com.elvedex.huodi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.Demand;
import com.elvedex.huodi.utils.StringUtils;
import com.elvedex.huodi.utils.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 货主发布需求列表
 */
public class DemandAdapter extends BaseAdapter {

	private List<Demand> demands;
	/**
	 * Scratch reference reassigned on each getView; each row's own holder lives in that row's view
	 * tag.
	 */
	private DemandViewHolder viewHolder;
	private Context context;
	/**
	 * One code for the whole adapter, the same for every row. It only selects button groups and is
	 * separate from each demand's own status.
	 */
	private String status = "";

	public DemandAdapter(Context context, List<Demand> demands,String status) {
		this.demands = demands;
		this.context = context;
		this.status = status;
	}

	/**
	 * Any code not listed here, such as "3", keeps the default label set on the first line.
	 */
	private String getStatusText(String status) {
		String text = "新建";
		switch (status) {
			case "-2":
				text = "取消";
				break;
			case "-1":
				text = "无效";
				break;
			case "0":
				text = "待审核";
				break;
			case "1":
				text = "报价中";
				break;
			case "2":
				text = "已成交";
				break;
		}
		return text;
	}

	@Override
	public int getCount() {
		return demands.size();
	}

	@Override
	public Object getItem(int i) {
		return demands.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so an item's id changes when items move.
		return i;
	}

	/**
	 * -1 means no route list is expanded; RouteToggleListener writes this value and getView
	 * compares it with each position.
	 */
	int selectedPosition = -1;	        // 选中的位置
	/**
	 * Shared by all per-row click listeners; while it is null, clicks do nothing.
	 */
	DemandActionListener listener;

	public void setListener(DemandActionListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// 加载需求列表页面
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_list_my_demand, null);
			viewHolder = new DemandViewHolder(this);
			// 订单编号
			viewHolder.orderIdView = convertView.findViewById(R.id.item_tv_order_id);
			// 订单状态
			viewHolder.stateView = convertView.findViewById(R.id.item_tv_order_state);
			// 车辆类型
			viewHolder.carTypeView = convertView.findViewById(R.id.item_tv_car_type);
			// 车辆类型图片
			viewHolder.carTypeImage = convertView.findViewById(R.id.item_img_car_type);
			// 货物信息
			viewHolder.goodsInfoView = convertView.findViewById(R.id.item_tv_goods_info);
			// 服务信息
			viewHolder.otherServiceView = convertView.findViewById(R.id.item_tv_other_service);
			// 货物备注信息
			viewHolder.remarkView = convertView.findViewById(R.id.item_tv_remark);
			// 行驶距离
			viewHolder.distanceView = convertView.findViewById(R.id.item_tv_distance);
			// 底部：发货时间
			viewHolder.deliverTimeView = convertView.findViewById(R.id.item_tv_deliver_time);
			// 底部：保险费用
			viewHolder.insuranceView = convertView.findViewById(R.id.item_tv_insurance_price);
			// 底部：整体价格信息
			viewHolder.priceView = convertView.findViewById(R.id.item_tv_price);
			// 查看路线按钮
			viewHolder.viewRouteButton = convertView.findViewById(R.id.item_btn_view_route);
			// 取消订单按钮
			viewHolder.cancelButton = convertView.findViewById(R.id.item_btn_cancel);
			// 报价列表
			viewHolder.offerListView = convertView.findViewById(R.id.item_btn_view_offer_list);
			// 需求报价数量信息
			viewHolder.offerCountView = convertView.findViewById(R.id.item_tv_offer_count);
			// 联系按钮
			viewHolder.contactButton = convertView.findViewById(R.id.item_btn_contact);
			// 编辑按钮
			viewHolder.editButton = convertView.findViewById(R.id.item_btn_edit);
			// 路线列表信息
			viewHolder.routeListBox = convertView.findViewById(R.id.route_list_box);
			// Container for pass-through route rows; getView clears and rebuilds it on every bind.
			viewHolder.passRouteBox = convertView.findViewById(R.id.passRouteBox);
			// 路线信息：起始路线信息
			viewHolder.startAreaView = convertView.findViewById(R.id.item_tv_start_area);
			// 路线信息：起始路线联系人和电话信息
			viewHolder.startContactView = convertView.findViewById(R.id.item_tv_start_contact);
			viewHolder.endAreaView = convertView.findViewById(R.id.item_tv_end_area);
			viewHolder.endContactView = convertView.findViewById(R.id.item_tv_end_contact);
			viewHolder.auditRemarkView = convertView.findViewById(R.id.tv_audit_remark);
			viewHolder.btnGroup1 = convertView.findViewById(R.id.btnGroup1);
			viewHolder.btnGroup2 = convertView.findViewById(R.id.btnGroup2);
			viewHolder.btnGroup3 = convertView.findViewById(R.id.btnGroup3);


			// The holder is stored in the tag so a recycled view skips the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DemandViewHolder) convertView.getTag();
		}

		// The groups follow the adapter-wide status, not the demand's: "0" shows only group 1 and
		// "1" only group 2. "3" or any other code leaves the groups as the recycled view last had
		// them.
		if(status.equals("0")){
			viewHolder.btnGroup1.setVisibility(View.VISIBLE);
			viewHolder.btnGroup2.setVisibility(View.GONE);
			viewHolder.btnGroup3.setVisibility(View.GONE);
		}
		else if(status.equals("1")){
			viewHolder.btnGroup1.setVisibility(View.GONE);
			viewHolder.btnGroup2.setVisibility(View.VISIBLE);
			viewHolder.btnGroup3.setVisibility(View.GONE);
		}
		else if(status.equals("3")){

		}

		Demand demand = demands.get(i);
		viewHolder.orderIdView.setText(demand.getOrderId());
		// The label comes from getStatusText and is replaced below for rejected demands.
		viewHolder.stateView.setText(getStatusText(demand.getStatus()));
		viewHolder.carTypeView.setText(demand.getCarType());
		// For example, name Steel, weight 5 and volume 12 give "Steel 5吨 12方".
		viewHolder.goodsInfoView.setText(
				demand.getGoodsName() + " " + demand.getWeight() + "吨 " + demand.getVolume() + "方");
		viewHolder.otherServiceView.setText(demand.getOtherService());
		viewHolder.remarkView.setText(demand.getRemark());
		viewHolder.distanceView.setText(demand.getDistance());
		// StringUtils.TimeStamp2Date formats the delivery time as a yyyy-MM-dd date.
		viewHolder.deliverTimeView.setText(StringUtils.TimeStamp2Date(demand.getDeliverTime(),"yyyy-MM-dd"));
		viewHolder.insuranceView.setText(demand.getInsurancePrice());
		viewHolder.priceView.setText(demand.getPrice());

		//审核状态 设置审核不通过原因
		if(demand.getStatus().equals("-1") && !demand.getAuditRemark().equals("") && !demand.getAuditRemark().equals("null")){
			// A rejected demand ("-1") with a remark that is neither empty nor the text "null"
			// shows the remark, relabels its state, shows group 3 and gets the red bordered box
			// with padding of 2 on every side. A "-1" demand with an empty or "null" remark takes
			// the reset branch instead.
			viewHolder.auditRemarkView.setText("审核备注："+demand.getAuditRemark());
			viewHolder.auditRemarkView.setVisibility(View.VISIBLE);
			viewHolder.stateView.setText("未通过");
			viewHolder.btnGroup3.setVisibility(View.VISIBLE);

			convertView.setPadding(2,2,2,2);
			convertView.setBackgroundResource(R.drawable.shape_red_radius_box);

		}
		else{
			// This resets the remark, padding, title, background and btnGroup3 on rows with no
			// rejection.
			viewHolder.auditRemarkView.setText("");
			viewHolder.auditRemarkView.setVisibility(View.GONE);
			viewHolder.btnGroup3.setVisibility(View.GONE);
			// Padding of 0,0,10,0 and background resource 0 are the values for an ordinary row, so
			// the rejected styling does not carry over to a recycled row.
			convertView.setPadding(0,0,10,0);
			convertView.setBackgroundResource(0);
		}

		String carCode = demand.getCarTypeCode();
		// Utils.getCarTypeImg turns the car type code into the drawable id shown in the row.
		int carTypeImage = Utils.getCarTypeImg(carCode);
		viewHolder.carTypeImage.setImageResource(carTypeImage);

		// 业务操作事件
		viewHolder.viewRouteButton.setOnClickListener(new RouteToggleListener(this, i));
		// Each bind creates new listeners that capture i, so a recycled view reports the position
		// it currently shows. Each listener calls the shared listener only when it is non-null.
		viewHolder.cancelButton.setOnClickListener(new CancelClickListener(this, i));
		viewHolder.offerListView.setOnClickListener(new OffersClickListener(this, i));
		viewHolder.contactButton.setOnClickListener(new ContactClickListener(this, i));
		viewHolder.editButton.setOnClickListener(new EditClickListener(this, i));
		viewHolder.offerCountView.setText(demand.getOfferCount());
		// Area and street address go on two lines joined by \r\n; the contact line is the name, a
		// space, then the phone number.
		viewHolder.startAreaView.setText(demand.getStartArea() + "\r\n" + demand.getStartAddress());
		viewHolder.startContactView.setText(demand.getStartContact() + " " + demand.getStartPhone());

		//循环途径路线
		viewHolder.passRouteBox.removeAllViews();
		// The box has just been cleared, so a recycled row never keeps another demand's pass
		// routes; an empty string adds nothing. Otherwise the string is a JSON array of objects
		// with pass_map_address, address, pass_consignee and pass_consignee_phone. Each entry adds
		// a 1-pixel grey divider and one horizontal row, so 2 entries add 4 children.
		if(!demand.getPassRoutes().equals("")){
			try {
				viewHolder.passRouteBox.setVisibility(View.VISIBLE);

				// A malformed string or a missing key throws JSONException, which is caught below;
				// views added before the failure stay in the box.
				JSONArray passArr = new JSONArray(demand.getPassRoutes());

				for(int j=0;j<passArr.length();j++){
					ImageView divider = new ImageView(context);
					divider.setId(j);
					divider.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, 1));
					divider.setBackgroundColor(Color.parseColor("#e8e8e8"));
					viewHolder.passRouteBox.addView(divider);

					//表格图标
					ImageView img = new ImageView(context);
					img.setId(j);
					// The params are built as 110 by 110 and then the width is reset, so the icon
					// is 80 wide and 110 tall.
					ViewGroup.LayoutParams currentIconParam = new ViewGroup.LayoutParams(110,110);
					currentIconParam.width = 80;
					img.setLayoutParams(currentIconParam);
					img.setImageResource(R.drawable.icon_d_tu);
					//表格表单
					LinearLayout layout1 = new LinearLayout(context);
					layout1.setId(j);

					// Icon cell: 400 wide, full height and weight 1, with the icon centred
					// horizontally and 10 of padding above and below.
					LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.MATCH_PARENT, 1);

					layout1.setLayoutParams(imgLayoutParams);
					layout1.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
					layout1.setPadding(0,10,0,10);	//设置里边距

					layout1.addView(img);


					//表格表单
					TextView tv = new TextView(context);
					tv.setId(j);

					// The text fills its cell with weight 0, with a margin of 10 above and to the
					// right.
					LinearLayout.LayoutParams currentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,0);
					currentParam.setMargins(0,10,10,0);
					tv.setLayoutParams(currentParam);
					// Three lines: map address, address, then consignee and phone on the same
					// line.
					tv.setText(
							passArr.getJSONObject(j).getString("pass_map_address")+"\r\n"+
							passArr.getJSONObject(j).getString("address")+"\r\n"+
							passArr.getJSONObject(j).getString("pass_consignee")+" "+
							passArr.getJSONObject(j).getString("pass_consignee_phone")
					);

					LinearLayout layout = new LinearLayout(context);
					layout.setId(j);
					layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
					layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

					layout.addView(tv);

					// Horizontal row with the icon cell first and the text cell second; every view
					// built for entry j gets the id j.
					LinearLayout llH = new LinearLayout(context);
					llH.setHorizontalGravity(Gravity.NO_GRAVITY);
					llH.setId(j);
					llH.addView(layout1);
					llH.addView(layout);
					viewHolder.passRouteBox.addView(llH);
				}
			} catch (JSONException e) {
				// The failure is only logged; the row still binds its remaining fields.
				e.printStackTrace();
			}
		}

		viewHolder.endAreaView.setText(demand.getEndArea() + "\r\n" + demand.getEndAddress());
		viewHolder.endContactView.setText(demand.getEndContact() + " " + demand.getEndPhone());
		// 根据 selectedPosition 设置路线列表的可见性
		if (selectedPosition == i) {
			// Only the row at selectedPosition shows its route list. For example, selectedPosition
			// 3 expands row 3 and hides every other row, and -1 hides all of them.
			viewHolder.routeListBox.setVisibility(View.VISIBLE);
		} else {
			viewHolder.routeListBox.setVisibility(View.GONE);
		}

		return convertView;
	}

}
