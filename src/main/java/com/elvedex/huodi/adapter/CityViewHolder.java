/*
 * Caches the name and id text views of one city row for CityAdapter.
 */
package com.elvedex.huodi.adapter;

import android.widget.TextView;

class CityViewHolder
{
  final CityAdapter adapter;
  TextView cityIdView;
  TextView cityNameView;
  
  CityViewHolder(CityAdapter paramCityAdapter)
  {
    this.adapter = paramCityAdapter;
  }
}
