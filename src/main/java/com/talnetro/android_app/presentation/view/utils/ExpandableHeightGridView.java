/*
 * Grid view that, when expanded, measures against a near-unbounded height so every row is laid
 * out. It then pins that full content height into its layout params; otherwise it measures
 * normally.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

  boolean expanded = false;

  public boolean isExpanded() {
    return expanded;
  }

  public ExpandableHeightGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (isExpanded()) {
      // Measure with the largest possible height so that all rows are laid out
      int expandSpec = MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK,
          MeasureSpec.AT_MOST);
      super.onMeasure(widthMeasureSpec, expandSpec);

      ViewGroup.LayoutParams params = getLayoutParams();
      // Pinning the layout height keeps the parent from shrinking the grid; this needs non-null
      // layout params, so the view must already sit in a parent.
      params.height = getMeasuredHeight();
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * No layout is requested here, so the change shows only at the next measure pass.
   */
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }
}
