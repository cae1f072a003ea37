/*
 * Builds the side menu. onCreateView inflates the layout, wires seventeen menu rows to their
 * activities and fills the user header from local preferences. The host passes in its DrawerLayout
 * through setDrawerLayout so each tap closes the drawer before the new screen opens; without it
 * the tap still opens the screen and the drawer stays open. refreshUserInfo can be called again
 * once the view exists to re-read the stored values.
 */
package com.elvedex.huodi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.ProfileActivity;
import com.elvedex.huodi.activity.FindDriverActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoActivity;
import com.elvedex.huodi.activity.MessageTypeActivity;
import com.elvedex.huodi.activity.MyDemandActivity;
import com.elvedex.huodi.activity.MyDriverActivity;
import com.elvedex.huodi.activity.MyFrequentContactActivity;
import com.elvedex.huodi.activity.MyOrderActivity;
import com.elvedex.huodi.activity.MyWalletActivity;
import com.elvedex.huodi.activity.SelectContactActivity;
import com.elvedex.huodi.activity.ShipperCouponActivity;
import com.elvedex.huodi.activity.driver.DriverMainActivity;
import com.elvedex.huodi.activity.youka.YoukaMainActivity;
import com.elvedex.huodi.activity.SettingActivity;
import com.elvedex.huodi.activity.MyAlbumActivity;
import com.elvedex.huodi.activity.SetMyIntroActivity;
import com.elvedex.huodi.activity.SetMyAreaActivity;
import com.elvedex.huodi.utils.PreferencesUtil;

/**
 * 侧边菜单：显示已登录用户，打开各个顶层页面
 */
public class NavigationLeftFragment extends Fragment {
    /**
     * Set from outside and may stay null. It is read only when a row is tapped, so it can be
     * supplied before or after the view is created.
     */
    private DrawerLayout drawerLayout;
    /**
     * Assigned in onCreateView and null before that, which is what refreshUserInfo checks.
     */
    private TextView userNameView, userPhoneView;

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_left, container, false);
        userNameView = (TextView) view.findViewById(R.id.tv_nav_user_name);
        userPhoneView = (TextView) view.findViewById(R.id.tv_nav_user_phone);

        bindEntry(view, R.id.nav_profile, ProfileActivity.class);
        bindEntry(view, R.id.nav_wallet, MyWalletActivity.class);
        bindEntry(view, R.id.nav_orders, MyOrderActivity.class);
        bindEntry(view, R.id.nav_find_driver, FindDriverActivity.class);
        bindEntry(view, R.id.nav_logistics, FaHuoActivity.class);
        bindEntry(view, R.id.nav_coupons, ShipperCouponActivity.class);
        bindEntry(view, R.id.nav_messages, MessageTypeActivity.class);
        bindEntry(view, R.id.nav_frequent_address, MyFrequentContactActivity.class);
        bindEntry(view, R.id.nav_contacts, SelectContactActivity.class);
        bindEntry(view, R.id.nav_driver, DriverMainActivity.class);
        bindEntry(view, R.id.nav_my_demand, MyDemandActivity.class);
        bindEntry(view, R.id.nav_my_driver, MyDriverActivity.class);
        bindEntry(view, R.id.nav_youka, YoukaMainActivity.class);
        bindEntry(view, R.id.nav_setting, SettingActivity.class);
        bindEntry(view, R.id.nav_album, MyAlbumActivity.class);
        bindEntry(view, R.id.nav_intro, SetMyIntroActivity.class);
        bindEntry(view, R.id.nav_area, SetMyAreaActivity.class);

        refreshUserInfo();
        return view;
    }

    /**
     * Each id passed here must exist in the inflated layout; otherwise findViewById returns null
     * and setting the listener throws.
     */
    private void bindEntry(View view, int id, final Class<?> target) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeDrawer is called with the START edge, so it only hides a drawer attached on
                // that side.
                if (drawerLayout != null) drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(getActivity(), target));
            }
        });
    }

    /**
     * 从本地存储读取用户信息并显示
     */
    public void refreshUserInfo() {
        // Guards calls made before onCreateView has found the views. userPhoneView is assigned in
        // the same step, so checking one of them is enough.
        if (userNameView == null) return;
        userNameView.setText(PreferencesUtil.getPrefString(getActivity(), "user_real_name", ""));
        // The phone line shows the value stored under user_name. Both reads pass an empty string
        // as the default, so a missing entry leaves the text empty.
        userPhoneView.setText(PreferencesUtil.getPrefString(getActivity(), "user_name", ""));
    }
}
