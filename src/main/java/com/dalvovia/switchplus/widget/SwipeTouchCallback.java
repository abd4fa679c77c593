/*
 * Paints a colored strip with a "DELETE" label behind a list row while it is being swiped, and
 * fades the row as it moves. Dragging rows to reorder them is refused. Both colors are resolved
 * once in the constructor. The paint and the bounds rect are shared across every onChildDraw call
 * and reset on each frame, so drawing must stay on a single thread. After the background is
 * painted, the inherited handling still runs so the row itself moves with the finger.
 */
package com.dalvovia.switchplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.xwray.groupie.TouchCallback;

public abstract class SwipeTouchCallback extends TouchCallback {


  /**
   * Reused on each frame to receive the text bounds, so no Rect is allocated while drawing.
   */
  private Rect rect = new Rect();

  @ColorInt
  private final int backgroundColor;
  private final int textColor;
  private final Paint paint;
  private final Paint paintText;

  public SwipeTouchCallback(Context context) {
    // With a null context both colors fall back to 0, which draws fully transparent.
    backgroundColor = context != null ? ContextCompat.getColor(context, R.color.lightRed) : 0;
    textColor = context != null ? ContextCompat.getColor(context, R.color.white) : 0;

    paint = new Paint();
    paintText = new Paint();
  }

  @Override
  public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
    // Returning false refuses every drag-to-reorder move, so only swipes have an effect.
    return false;
  }

  @Override
  public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (ItemTouchHelper.ACTION_STATE_SWIPE == actionState) {
      View itemView = viewHolder.itemView;
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      // Opacity falls as the row travels: with dX of 150 on a 600-pixel row, alpha is 1 - 0.25 =
      // 0.75, and it reaches 0 at a full-width swipe.
      itemView.setAlpha(1 - Math.abs(dX) / itemView.getWidth());
      // Converts 14sp into pixels for the current screen, so the label follows the user's font
      // scale.
      final float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, recyclerView.getResources().getDisplayMetrics());
      // The color is set again on every frame because the label step below leaves the paint set to
      // the text color.
      paint.setColor(backgroundColor);
      // A positive dX is a swipe to the right, so the strip grows from the row's left edge by dX
      // pixels.
      if (dX > 0) {
        c.drawRect(layoutManager.getDecoratedLeft(itemView), layoutManager.getDecoratedTop(itemView),
            layoutManager.getDecoratedLeft(itemView) + dX, layoutManager.getDecoratedBottom(itemView), paint);
        //draw text
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        final String textValue = "DELETE";
        paint.getTextBounds(textValue, 0, textValue.length(), rect);
        // With left alignment, x = 0 starts the label at the canvas's left edge.
        float x = 0;
        // Centers the glyphs vertically on the row. With top 100, row height 80, text height 20
        // and rect.bottom 4, y = 100 + 40 + 10 - 4 = 146. Both halves use integer division.
        float y = (layoutManager.getDecoratedTop(itemView) + (itemView.getHeight() / 2)) + (rect.height() / 2) - rect.bottom;
        c.drawText(textValue, x, y, paint);
      } else if (dX < 0) {
        // A negative dX is a swipe to the left, so the strip runs from the right edge back by |dX|
        // pixels.
        c.drawRect(layoutManager.getDecoratedRight(itemView) + dX, layoutManager.getDecoratedTop(itemView),
            layoutManager.getDecoratedRight(itemView), layoutManager.getDecoratedBottom(itemView), paint);
        //draw text
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        final String textValue = "DELETE";
        paint.getTextBounds(textValue, 0, textValue.length(), rect);
        // With right alignment, the label ends at the row's right edge.
        float x = itemView.getWidth();
        float y = (layoutManager.getDecoratedTop(itemView) + (itemView.getHeight() / 2)) + (rect.height() / 2) - rect.bottom;
        c.drawText(textValue, x, y, paint);
      }
      // decorated bounds are queried here but their values are not used
      layoutManager.getDecoratedLeft(itemView);
      layoutManager.getDecoratedTop(itemView);
      layoutManager.getDecoratedRight(itemView);
      layoutManager.getDecoratedBottom(itemView);
      layoutManager.getDecoratedTop(itemView);
      layoutManager.getDecoratedBottom(itemView);
    }
    // Runs for every action state, not just swipes, so the row is still positioned after the strip
    // and label are drawn beneath it.
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

}
