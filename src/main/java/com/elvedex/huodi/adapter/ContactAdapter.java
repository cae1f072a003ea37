/*
 * Binds ContactEntity items to rows showing a name, a phone number and a radio button, each row
 * with a delete control and an edit control. selectItem leaves just the chosen entry checked and
 * redraws, and getView copies each entry's checked flag back into its radio button. Clicks on a
 * row's controls go to the OnItemActionListener given to setListener. removeWithAnimation runs a
 * 300 ms CollapseAnimation on a row view and hands the position to RemoveAnimationListener.
 */
package com.elvedex.huodi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.ContactEntity;

import java.util.List;

public class ContactAdapter extends BaseAdapter {

	List<ContactEntity> contacts;
	private RadioItemViewHolder viewHolder;
	private Context context;

	public ContactAdapter(Context context, List<ContactEntity> contacts) {
		this.contacts = contacts;
		this.context = context;
	}

	/**
	 * The animation starts from the view's measured height, so the view must already have been
	 * measured; the listener is optional.
	 */
	private void startHeightAnimation(View view, Animation.AnimationListener listener) {
		int height = view.getMeasuredHeight();

		Animation animation = new CollapseAnimation(this, view, height);

		if (listener != null) {
			animation.setAnimationListener(listener);
		}
		animation.setDuration(300);
		view.startAnimation(animation);
	}

	public void selectItem(int position) {
		// Picking an entry that is already checked changes no flags, but the list is still
		// redrawn. For example, with 3 contacts and position 1, entry 1 becomes checked and
		// entries 0 and 2 are cleared.
		if (contacts.get(position).isChecked() == false) {
			contacts.get(position).setChecked(true);

			for (int i = 0; i < contacts.size(); i++) {
				if (i != position) {
					contacts.get(i).setChecked(false);
				}
			}
		}
		notifyDataSetChanged();
	}

	public void removeWithAnimation(View view, int position) {
		startHeightAnimation(view, new RemoveAnimationListener(this, position));
	}

	OnItemActionListener listener;

	public void setListener(OnItemActionListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int i) {
		return contacts.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		// Child views are looked up only when a row is first inflated; a recycled row brings its
		// holder back through its tag.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_list_my_contact, null);
			viewHolder = new RadioItemViewHolder(this);
			viewHolder.titleView = convertView.findViewById(R.id.item_tv_contact_name);
			viewHolder.subtitleView = convertView.findViewById(R.id.item_tv_contact_phone);
			viewHolder.radioButton = convertView.findViewById(R.id.radioButton5);
			viewHolder.timeView = convertView.findViewById(R.id.delete);
			viewHolder.priceView = convertView.findViewById(R.id.tvEdit);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RadioItemViewHolder) convertView.getTag();
		}

		ContactEntity contact = contacts.get(i);
		viewHolder.titleView.setText(contact.getName());
		viewHolder.subtitleView.setText(contact.getPhone());
		viewHolder.radioButton.setChecked(contact.isChecked());

		// New listeners are attached on every bind, so a recycled row reports the position it now
		// shows. The delete view reports through onItemLongClick and the edit view through
		// onItemClick.
		viewHolder.timeView.setOnClickListener(new DeleteClickListener(this, i));
		viewHolder.priceView.setOnClickListener(new EditContactClickListener(this, i));

		return convertView;
	}
}
