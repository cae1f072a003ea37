/*
 * Caches the image, delete mark and upload button views of one album row, so AlbumAdapter can
 * rebind a recycled row without looking them up again.
 */
package com.elvedex.huodi.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

class AlbumViewHolder
{
  final AlbumAdapter adapter;
  ImageView deleteMarkView;
  ImageView imageView;
  LinearLayout uploadButton;
  
  AlbumViewHolder(AlbumAdapter paramAlbumAdapter)
  {
    this.adapter = paramAlbumAdapter;
  }
}
