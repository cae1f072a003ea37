/*
 * Pages car type fragments, one page per title. Each page is a CarTypePagerFragment built from its
 * position and the whole shared JSONArray. The page count is fixed from the titles list when the
 * adapter is built, while page titles are read from that list on each call.
 */
package com.elvedex.huodi.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvedex.huodi.fragment.CarTypePagerFragment;

import java.util.ArrayList;

import org.json.JSONArray;

public class CarTypePagerAdapter
  extends FragmentPagerAdapter
{
  private int count = 0;
  private JSONArray jsonArray;
  private Context mContext;
  private ArrayList<String> titles = new ArrayList<>();
  
  public CarTypePagerAdapter(Context paramContext, FragmentManager paramFragmentManager, ArrayList paramArrayList, JSONArray paramJSONArray)
  {
    super(paramFragmentManager);
    this.mContext = paramContext;
    this.jsonArray = paramJSONArray;
    this.titles = paramArrayList;
    // A count of 0 gives an empty pager, and growing the titles list later does not add pages.
    this.count = paramArrayList.size();
  }
  
  @Override
  public Fragment getItem(int paramInt)
  {
    // FragmentPagerAdapter calls this only when it has no fragment kept for the position, so each
    // page's fragment is normally built once.
    return CarTypePagerFragment.newInstance(this.mContext, paramInt, this.jsonArray);
  }
  
  public int getCount()
  {
    return this.count;
  }
  
  public CharSequence getPageTitle(int paramInt)
  {
    return this.titles.get(paramInt);
  }
}
