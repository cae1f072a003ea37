/*
 * Binds InsuranceEntity options to rows with a name, a highlighted maximum payout and a radio
 * button. selectItem makes a single option the checked one and redraws the list, and getView
 * copies each entity's checked flag into its row's radio button.
 */
package com.elvedex.huodi.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.InsuranceEntity;

import java.util.List;

public class InsuranceAdapter extends BaseAdapter {

	private Context context;
	private List<InsuranceEntity> insurances;
	private InsuranceViewHolder viewHolder;

	public InsuranceAdapter(Context context, List<InsuranceEntity> insurances) {
		this.insurances = insurances;
		this.context = context;
	}

	public void selectItem(int position) {
		// Picking an option that is already checked changes nothing, but the list is still
		// redrawn. For example, picking 2 of 4 checks option 2 and clears options 0, 1 and 3.
		if (insurances.get(position).isChecked() == false) {
			insurances.get(position).setChecked(true);

			for (int i = 0; i < insurances.size(); i++) {
				if (i != position) {
					insurances.get(i).setChecked(false);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return insurances.size();
	}

	@Override
	public Object getItem(int i) {
		return insurances.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_list_insurance, null);
			viewHolder = new InsuranceViewHolder(this);
			viewHolder.priceView = convertView.findViewById(R.id.item_tv_price);
			viewHolder.nameView = convertView.findViewById(R.id.item_tv_name);
			viewHolder.compensateView = convertView.findViewById(R.id.item_tv_compensate_amount);
			viewHolder.radioButton = convertView.findViewById(R.id.radioButton5);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (InsuranceViewHolder) convertView.getTag();
		}

		InsuranceEntity contact = insurances.get(i);
		// The price goes only into priceView's tag and the id into nameView's tag; neither is
		// shown as text.
		viewHolder.priceView.setTag(contact.getPrice());
		viewHolder.nameView.setText(contact.getName());
		viewHolder.nameView.setTag(contact.getId());
		// Html.fromHtml renders the payout amount in the given colour between the fixed prefix and
		// the unit text.
		viewHolder.compensateView.setText(Html.fromHtml("最大赔付<font color='#cbd77d'>" + contact.getCompensateAmount() + "</font>元"));
		viewHolder.radioButton.setChecked(contact.isChecked());

		return convertView;
	}

}
