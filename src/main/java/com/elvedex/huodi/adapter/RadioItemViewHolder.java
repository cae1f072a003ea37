/*
 * Caches the radio button and the title, subtitle, price and time text views of one ContactAdapter
 * row.
 */
package com.elvedex.huodi.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class RadioItemViewHolder
{
  final ContactAdapter adapter;
  RadioButton radioButton;
  TextView subtitleView;
  TextView titleView;
  TextView priceView;
  TextView timeView;
  
  RadioItemViewHolder(ContactAdapter paramContactAdapter)
  {
    this.adapter = paramContactAdapter;
  }
}
