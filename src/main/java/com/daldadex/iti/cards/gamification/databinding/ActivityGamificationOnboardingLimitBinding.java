/*
 * Implements ViewBinding by holding a ConstraintLayout root and returning it, typed as
 * ConstraintLayout, from getRoot.
 */
package com.daldadex.iti.cards.gamification.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGamificationOnboardingLimitBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
