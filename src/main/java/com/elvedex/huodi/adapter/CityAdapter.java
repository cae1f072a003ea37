/*
 * Adapter that shows a list of City entities, one row per city with its name and id. Each row
 * keeps a CityViewHolder as its view tag, so a recycled row skips findViewById.
 */
package com.elvedex.huodi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.City;

import java.util.List;

public class CityAdapter
  extends BaseAdapter
{
  /**
   * Refers only to the holder of the most recently bound row.
   */
  private CityViewHolder holder;
  private List<City> mCities;
  private Context mContext;
  
  public CityAdapter(Context paramContext, List<City> paramList)
  {
    this.mCities = paramList;
    this.mContext = paramContext;
  }
  
  public int getCount()
  {
    return this.mCities.size();
  }
  
  public Object getItem(int paramInt)
  {
    return this.mCities.get(paramInt);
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
      paramView = localLayoutInflater.inflate(R.layout.item_list_city, null);
      this.holder = new CityViewHolder(this);
      this.holder.cityNameView = ((TextView)paramView.findViewById(R.id.item_tv_city_name));
      this.holder.cityIdView = ((TextView)paramView.findViewById(R.id.item_tv_city_id));
      paramView.setTag(this.holder);
    }
    else
    {
      // A recycled row already carries its holder, so its child views are not looked up again.
      this.holder = ((CityViewHolder)paramView.getTag());
    }
    // Both texts are set on every bind, so a recycled row never keeps the previous city.
    City localCity = this.mCities.get(paramInt);
    this.holder.cityNameView.setText(localCity.getCity_name());
    this.holder.cityIdView.setText(localCity.getId());
    return paramView;
  }
}
