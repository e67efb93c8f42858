/*
 * Implements ViewBinding with a single ConstraintLayout field that getRoot returns as stored,
 * holding no child views.
 */
package com.daldadex.iti.cards.concession.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentGamificationOnboardingBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
