/*
 * Removes a contact from ContactAdapter's contacts list once a row's removal animation ends, then
 * refreshes the adapter. The position is fixed when the listener is created.
 */
package com.elvedex.huodi.adapter;

import android.view.animation.Animation;

class RemoveAnimationListener
  implements Animation.AnimationListener
{
  final ContactAdapter adapter;
  final int position;
  
  RemoveAnimationListener(ContactAdapter paramContactAdapter, int paramInt)
  {
    this.adapter = paramContactAdapter;
    this.position = paramInt;
  }
  
  public void onAnimationEnd(Animation paramAnimation)
  {
    // Removal waits for the animation's end, so the row stays in the list while it collapses.
    this.adapter.contacts.remove(this.position);
    this.adapter.notifyDataSetChanged();
  }
  
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  public void onAnimationStart(Animation paramAnimation) {}
}
