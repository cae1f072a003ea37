/*
 * Adds one pass-through stop row to the activity's pass-address container. The activity's
 * selectedIndex is incremented first and becomes the new row's position. The row is kept only if
 * that position is below 5 and, for positions above 0, the previous row's name text is not empty;
 * in that second case the increment is undone. The row layout is inflated, its views go into an
 * AddressItemHolder, and listeners for map search, consignee editing and deletion are attached.
 * The holder and the view are then inserted at that position into passAddrRows and
 * clonePassAddrBox.
 */
package com.elvedex.huodi.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

//添加途径地点
class AddPassCityClickListener implements View.OnClickListener {

    final MainActivity activity;

    AddPassCityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddressItemHolder holder = new AddressItemHolder(activity);
        activity.selectedIndex++;
        // Positions 0 through 4 are accepted; for example, when selectedIndex was 4 it becomes 5
        // and the limit toast is shown instead.
        if (activity.selectedIndex < 5) {
            holder.position = activity.selectedIndex;
            if (holder.position > 0) {
                // A new stop is refused while the previous row has no address, and the counter is
                // rolled back so the next try reuses the same position.
                if (activity.passAddrRows.get(holder.position - 1).nameView.getText().equals("")) {
                    activity.selectedIndex--;
                    new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("错误提示：")
                            .setContentText("请填写完整再添加其它途经地！")
                            .show();
                    return;
                }
            }
            activity.layoutInflater = LayoutInflater.from(activity.mContext);
            activity.contentView = activity.layoutInflater.inflate(R.layout.item_list_postdemand_pass_city, null);
            // The row view's id is set to its position.
            activity.contentView.setId(activity.selectedIndex);
            holder.nameView = (TextView) activity.contentView.findViewById(R.id.btnStartToMap2);
            holder.container = (LinearLayout) activity.contentView.findViewById(R.id.layout_select_pass_consignee);
            holder.iconView = (ImageView) activity.contentView.findViewById(R.id.img_pass_consignee);
            holder.addressView = (TextView) activity.contentView.findViewById(R.id.tvPassConsignee);
            holder.deleteButton = (Button) activity.contentView.findViewById(R.id.btnDelPassAddr);
            // The delete button carries the row position as its plain tag.
            holder.deleteButton.setTag(holder.position);
            holder.nameView.setOnClickListener(new PassCityMapClickListener(this, holder));
            holder.container.setOnClickListener(new ConsigneeEditClickListener(this, holder));
            holder.deleteButton.setOnClickListener(new DeletePassAddrClickListener(this, holder));
            // The holder list and the view container are both indexed by position, so both inserts
            // use the same index.
            activity.passAddrRows.add(holder.position, holder);
            activity.clonePassAddrBox.addView(activity.contentView, activity.selectedIndex);
        } else {
            Toast.makeText(activity.mContext, "最多允许添加5个途经地！", Toast.LENGTH_SHORT).show();
        }
    }
}
