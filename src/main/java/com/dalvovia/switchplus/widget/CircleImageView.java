/*
 * Lets the parent measure the image view as usual, then forces its height to equal its measured
 * width, so it always lays out as a square.
 */
package com.dalvovia.switchplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
  public CircleImageView(Context context) {
    super(context);
  }


  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The width wins: a view measured at 300x200 is set to 300x300, whatever the height spec asked
    // for.
    int width = getMeasuredWidth();
    setMeasuredDimension(width,width);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
