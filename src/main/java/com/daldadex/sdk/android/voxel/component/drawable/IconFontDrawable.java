/*
 * Draws a text glyph as a filled Path centered in the drawable's bounds, painted with the current
 * alpha and a color filter. Each draw rebuilds the path from the bounds, offsets it to the center
 * and closes it. An explicitly set color filter wins over the filter derived from the tint list
 * and tint mode, and the tint filter is recomputed on state changes because the drawable reports
 * itself stateful. paint, path, pathBounds, textBounds and context are used without null checks,
 * so they must be set before draw, setAlpha or a bounds change runs.
 */
package com.daldadex.sdk.android.voxel.component.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Simple drawable implementation to draw an icon from an
 * icon font, rendered as a Path of the glyph text.
 */
public final class IconFontDrawable extends Drawable {
  /**
   * Final glyph text size in dp; buildGlyphPath converts it with the context's display metrics,
   * e.g. 24 dp becomes 72 px at density 3.
   */
  private static final int textSizeInDP = 24;

  private ColorFilter colorFilter;
  /**
   * Built from tintList and tintMode by createTintFilter and used only while colorFilter is null.
   */
  private ColorFilter tintFilter;

  private ColorStateList tintList;
  private PorterDuff.Mode tintMode;
  private Context context;
  private Path path;
  private RectF pathBounds;
  private Rect textBounds;
  private Paint paint;
  private int alpha;
  private String text;

  @Override
  public void draw(@NonNull final Canvas canvas) {

    if (text != null) {

      final Rect bounds = getBounds();
      updateBounds(bounds);
      // The path is regenerated on every draw, so new text or bounds show up without any extra
      // call.
      buildGlyphPath(bounds);
      // Centering must follow the build because it reads the pathBounds that the build just
      // measured.
      centerPath(bounds);
      path.close();

      paint.setAlpha(alpha);

      // An explicit color filter takes precedence; the tint only applies when none has been set or
      // it was cleared.
      final ColorFilter usedFilter = colorFilter == null ? tintFilter : colorFilter;
      paint.setColorFilter(usedFilter);

      canvas.drawPath(path, paint);
    }

  }

  @Override
  public int getIntrinsicWidth() {
    // -1 reports no intrinsic size, so the drawable takes whatever bounds its host assigns.
    return -1;
  }

  @Override
  public int getIntrinsicHeight() {
    return -1;
  }

  @Override
  public void setTint(@ColorInt final int tintColor) {
    // A single color is wrapped in a ColorStateList so a plain tint and a tint list go through the
    // same filter code.
    setTintList(ColorStateList.valueOf(tintColor));
  }

  @Override
  public void setTintList(@NonNull final ColorStateList tintList) {
    this.tintList = tintList;
    tintFilter = createTintFilter(tintList, tintMode);
    invalidateSelf();
  }

  @Override
  public void setTintMode(@NonNull final PorterDuff.Mode tintMode) {
    this.tintMode = tintMode;
    tintFilter = createTintFilter(tintList, this.tintMode);
    invalidateSelf();
  }

  @Override
  public boolean setState(@NonNull final int[] stateSet) {
    // Reapplies the current alpha to the paint and requests a redraw before the base class records
    // the new state.
    setAlpha(alpha);
    return super.setState(stateSet);
  }

  @Override
  public int getOpacity() {
    return alpha;
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  @Override
  public void setAlpha(final int alpha) {
    paint.setAlpha(alpha);
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(final ColorFilter cf) {
    this.colorFilter = cf;
    invalidateSelf();
  }

  @Override
  public void clearColorFilter() {
    this.colorFilter = null;
    invalidateSelf();
  }

  @Override
  public boolean isStateful() {
    return true;
  }

  @Override
  protected boolean onStateChange(int[] state) {

    // Without a tint list nothing depends on state, so false tells the framework no redraw is
    // needed.
    if (tintList != null) {
      tintFilter = createTintFilter(tintList, tintMode);
      invalidateSelf();
      return true;
    }

    return false;
  }

  @Override
  protected void onBoundsChange(@NonNull final Rect bounds) {
    // Shifts the existing path toward the new center; draw rebuilds and recenters it anyway.
    centerPath(bounds);
    path.close();
    super.onBoundsChange(bounds);
  }

  private void updateBounds(final Rect bounds) {
    textBounds.set(
        bounds.left,
        bounds.top,
        bounds.right,
        bounds.bottom);
  }

  private void buildGlyphPath(final Rect bounds) {
    final float targetTextHeight = bounds.height() * 2f;

    paint.setTextSize(targetTextHeight);

    final String text = String.valueOf(this.text);
    final int start = 0;
    final int end = text.length();

    // getTextPath writes the glyph outline with its baseline at y = bounds.height(); computeBounds
    // with exact=true stores the tight box in pathBounds.
    paint.getTextPath(text, start, end, 0.0f, bounds.height(), path);
    path.computeBounds(pathBounds, true);

    final float textSizeInPixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        textSizeInDP,
        this.context.getResources().getDisplayMetrics()
    );

    // This second pass overwrites path and pathBounds, so the drawn glyph has a fixed dp size
    // rather than one scaled to the bounds.
    paint.setTextSize(textSizeInPixels);
    paint.getTextPath(text, start, end, 0.0f, bounds.height(), path);
    path.computeBounds(pathBounds, true);
  }

  private void centerPath(final Rect bounds) {

    // Moves the path's box center onto the bounds center, e.g. centerX 50 with a path 40 wide and
    // left at 5 gives x = 50 − 20 − 5 = 25, so the path spans 30 to 70.
    final float x = bounds.centerX() - pathBounds.width() / 2.0f - pathBounds.left;
    final float y = bounds.centerY() - pathBounds.height() / 2.0f - pathBounds.top;

    path.offset(x, y);
  }

  private PorterDuffColorFilter createTintFilter(final ColorStateList tintList, final PorterDuff.Mode tintMode) {

    if (tintList == null) {
      return null;
    }

    // Picks the tint for the drawable's current state, falling back to transparent when the list
    // has no entry that matches.
    final int color = tintList.getColorForState(getState(), Color.TRANSPARENT);

    return new PorterDuffColorFilter(color, tintMode);
  }

}
