/*
 * RecyclerView decoration that puts the same spacing on all four sides of every item, so
 * neighbouring items end up two spacings apart while outer edges get one.
 */
package com.daldadex.sdk.android.voxel.component.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  @Override
  public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    outRect.bottom = this.spacing;
    outRect.top = this.spacing;
    outRect.left = this.spacing;
    outRect.right = this.spacing;
  }

}
