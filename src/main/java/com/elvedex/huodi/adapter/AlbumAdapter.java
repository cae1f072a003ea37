/*
 * Adapter for a photo album with an upload slot. While the list holds fewer than 10 images, an
 * extra last row shows the upload button. In delete mode each photo row shows a mark whose
 * AlbumDeleteClickListener reports the row position to mListener. Photo rows show a default
 * placeholder first and then load their URL through ImageUtil.
 */
package com.elvedex.huodi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.AlbumImage;
import com.elvedex.huodi.utils.ImageUtil;

import java.util.List;

public class AlbumAdapter
  extends BaseAdapter
{
  /**
   * Holds only the holder of the last row bound; each row keeps its own holder as its view tag.
   */
  private AlbumViewHolder holder;
  private Context mContext;
  private boolean mDeleteMode;
  private ImageUtil mImageUtil;
  OnItemClickListener mListener;
  private List<AlbumImage> photos;
  
  public AlbumAdapter(Context paramContext, List<AlbumImage> paramList)
  {
    this.photos = paramList;
    this.mContext = paramContext;
  }
  
  public void setDeleteMode(boolean paramBoolean)
  {
    this.mDeleteMode = paramBoolean;
    // Redraws every row so the delete marks appear or disappear at once.
    notifyDataSetChanged();
  }
  
  public void setOnItemClickListener(OnItemClickListener paramOnItemClickListener)
  {
    this.mListener = paramOnItemClickListener;
  }
  
  public int getCount()
  {
    // one extra slot for the upload button while fewer than 10 photos
    if (this.photos.size() < 10) {
      return this.photos.size() + 1;
    }
    // At 10 or more photos no upload slot is added. For example, 9 photos give 10 rows, and 10
    // photos also give 10 rows.
    return this.photos.size();
  }
  
  public Object getItem(int paramInt)
  {
    // The upload slot's position has no photo behind it, so callers should pass only positions
    // below photos.size().
    return this.photos.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(this.mContext);
    if (paramView == null)
    {
      paramView = localLayoutInflater.inflate(R.layout.item_list_album, null);
      this.holder = new AlbumViewHolder(this);
      this.holder.imageView = ((ImageView)paramView.findViewById(R.id.item_img_ablum));
      this.holder.deleteMarkView = ((ImageView)paramView.findViewById(R.id.delete_markView));
      this.holder.uploadButton = ((LinearLayout)paramView.findViewById(R.id.btn_upload_album));
      paramView.setTag(this.holder);
    }
    else
    {
      this.holder = ((AlbumViewHolder)paramView.getTag());
    }
    // A recycled view can come from either kind of row, so each branch sets the visibility of the
    // upload button and delete mark itself.
    if (paramInt < this.photos.size())
    {
      AlbumImage localAlbumImage = this.photos.get(paramInt);
      this.holder.uploadButton.setVisibility(View.GONE);
      // 8 and 0 are View.GONE and View.VISIBLE, so the mark shows only in delete mode.
      this.holder.deleteMarkView.setVisibility(!this.mDeleteMode ? 8 : 0);
      if (this.mDeleteMode) {
        // A fresh listener captures this row's position on each bind, so a recycled view reports
        // the position it now shows.
        this.holder.deleteMarkView.setOnClickListener(new AlbumDeleteClickListener(this, paramInt));
      }
      String str = localAlbumImage.getImageUrl();
      // A URL equal to the literal text "null" skips tagging and loading for this row.
      if (!"null".equals(str))
      {
        this.holder.imageView.setTag(str);
        // ImageUtil is created on the first photo bound and reused after that.
        if (this.mImageUtil == null) {
          this.mImageUtil = new ImageUtil();
        }
        // The placeholder is set before loading so a recycled view does not keep showing an
        // earlier photo.
        this.holder.imageView.setImageResource(R.drawable.default_image);
        if (this.mImageUtil != null) {
          this.mImageUtil.display(str, this.holder.imageView);
        }
      }
    }
    else if (this.photos.size() < 10)
    {
      this.holder.uploadButton.setVisibility(View.VISIBLE);
      this.holder.deleteMarkView.setVisibility(View.GONE);
      // Clearing the tag and drawable removes any photo left from a recycled photo row.
      this.holder.imageView.setTag(null);
      this.holder.imageView.setImageDrawable(null);
    }
    return paramView;
  }
}
