/*
 * RecyclerView decoration that reserves no extra space around items. Each time offsets are
 * computed it sets the item view's elevation to the stored value; below Lollipop the view is left
 * unchanged.
 */
package com.daldadex.sdk.android.voxel.component.decorator;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ElevationItemDecoration extends RecyclerView.ItemDecoration {

  private float elevation;

  @Override
  public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
    super.getItemOffsets(rect, view, recyclerView, state);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      view.setElevation(this.elevation);
    }
  }

}
