/*
 * Holds the child views of one demand row, looked up once when DemandAdapter inflates the row and
 * then kept in the row's tag for reuse.
 */
package com.elvedex.huodi.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DemandViewHolder {
    final DemandAdapter adapter;

    TextView orderIdView;

    TextView stateView;

    TextView carTypeView;

    ImageView carTypeImage;

    TextView goodsInfoView;

    TextView otherServiceView;

    TextView remarkView;

    TextView distanceView;

    TextView deliverTimeView;

    TextView insuranceView;

    TextView priceView;

    Button viewRouteButton;

    Button cancelButton;

    TextView offerListView;

    Button contactButton;

    Button editButton;

    TextView offerCountView;

    LinearLayout routeListBox;

    LinearLayout passRouteBox;

    TextView startAreaView;

    TextView startContactView;

    TextView endAreaView;

    TextView endContactView;

    TextView auditRemarkView;

    /**
     * Button groups whose visibility getView switches: groups 1 and 2 follow the adapter-wide
     * status, and group 3 appears for rejected demands.
     */
    LinearLayout btnGroup1;
    RelativeLayout btnGroup2;
    LinearLayout btnGroup3;

    DemandViewHolder(DemandAdapter adapter) {
        this.adapter = adapter;
    }
}
