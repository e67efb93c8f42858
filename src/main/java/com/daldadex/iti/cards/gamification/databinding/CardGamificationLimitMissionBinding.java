/*
 * Holds a ConstraintLayout root field and exposes it through getRoot, the single method the
 * ViewBinding interface declares.
 */
package com.daldadex.iti.cards.gamification.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardGamificationLimitMissionBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
