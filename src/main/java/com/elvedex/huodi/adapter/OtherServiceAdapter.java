/*
 * Adapter for a checklist of LabelItem services. Each row shows the name, the intro and a checkbox
 * that reflects the item's checked flag. The item's id is stored as the name view's tag.
 * toggleChecked flips one item's flag and refreshes the list, so the check state lives in the data
 * and not in the views.
 */
package com.elvedex.huodi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.LabelItem;

import java.util.List;

public class OtherServiceAdapter
  extends BaseAdapter
{
  private OtherServiceViewHolder holder;
  private Context mContext;
  private List<LabelItem> services;
  
  public OtherServiceAdapter(Context paramContext, List<LabelItem> paramList)
  {
    this.services = paramList;
    this.mContext = paramContext;
  }
  
  public int getCount()
  {
    return this.services.size();
  }
  
  public Object getItem(int paramInt)
  {
    return this.services.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(this.mContext);
    if (paramView == null)
    {
      paramView = localLayoutInflater.inflate(R.layout.item_list_other_service, null);
      this.holder = new OtherServiceViewHolder(this);
      this.holder.nameView = ((TextView)paramView.findViewById(R.id.item_tv_name));
      this.holder.introView = ((TextView)paramView.findViewById(R.id.item_tv_intro));
      this.holder.checkBox = ((CheckBox)paramView.findViewById(R.id.item_checkbox));
      paramView.setTag(this.holder);
    }
    else
    {
      this.holder = ((OtherServiceViewHolder)paramView.getTag());
    }
    LabelItem localLabelItem = this.services.get(paramInt);
    this.holder.nameView.setText(localLabelItem.getName());
    // Stores the service id on the name view, so it can be read back from the row view.
    this.holder.nameView.setTag(localLabelItem.getId());
    this.holder.introView.setText(localLabelItem.getIntro());
    // The checkbox is set from the data on each bind, so a recycled row never shows another item's
    // check.
    this.holder.checkBox.setChecked(localLabelItem.isChecked());
    return paramView;
  }
  
  /**
   * The position must be within the list. For example, toggling a checked item at position 2
   * unchecks it, and then all rows are redrawn.
   */
  public void toggleChecked(int paramInt)
  {
    if (!this.services.get(paramInt).isChecked()) {
      this.services.get(paramInt).setChecked(true);
    } else {
      this.services.get(paramInt).setChecked(false);
    }
    notifyDataSetChanged();
  }
}
