/*
 * Click handler for an album row's delete mark. It passes the view and the row position fixed at
 * bind time to the adapter's mListener, and does nothing when no listener is set.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

class AlbumDeleteClickListener
  implements View.OnClickListener
{
  final AlbumAdapter adapter;
  final int position;
  
  AlbumDeleteClickListener(AlbumAdapter paramAlbumAdapter, int paramInt)
  {
    this.adapter = paramAlbumAdapter;
    this.position = paramInt;
  }
  
  public void onClick(View paramView)
  {
    if (this.adapter.mListener != null) {
      this.adapter.mListener.onItemClick(paramView, this.position);
    }
  }
}
