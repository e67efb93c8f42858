/*
 * Implements ViewBinding with a single CoordinatorLayout field that getRoot returns as stored,
 * holding no child views.
 */
package com.daldadex.iti.cards.concession.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentGamificationShimmerBinding implements ViewBinding {
  private CoordinatorLayout rootLayout;

  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }
}
