/*
 * Caches the name, intro and checkbox views of one service row for OtherServiceAdapter.
 */
package com.elvedex.huodi.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class OtherServiceViewHolder
{
  final OtherServiceAdapter adapter;
  CheckBox checkBox;
  TextView introView;
  TextView nameView;
  
  OtherServiceViewHolder(OtherServiceAdapter paramOtherServiceAdapter)
  {
    this.adapter = paramOtherServiceAdapter;
  }
}
