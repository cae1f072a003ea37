/*
 * Collapses a view by shrinking its layout height from initialHeight to zero as the animation
 * runs, then hides it with GONE at the end. For example, with initialHeight 200 at progress 0.25
 * the height becomes 200 - 50 = 150.
 */
package com.elvedex.huodi.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation
  extends Animation
{
  final ContactAdapter adapter;
  final int initialHeight;
  final View view;
  
  CollapseAnimation(ContactAdapter paramContactAdapter, View paramView, int paramInt)
  {
    this.adapter = paramContactAdapter;
    this.view = paramView;
    this.initialHeight = paramInt;
  }
  
  protected void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    // At the final frame the view is set GONE instead of being left at zero height.
    if (paramFloat == 1.0F)
    {
      this.view.setVisibility(View.GONE);
      return;
    }
    this.view.getLayoutParams().height = (this.initialHeight - (int)(this.initialHeight * paramFloat));
    this.view.requestLayout();
  }
  
  /**
   * Returning true tells the animation framework that the view's bounds change during the
   * animation.
   */
  public boolean willChangeBounds()
  {
    return true;
  }
}
