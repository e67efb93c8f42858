/*
 * Exposes a ConstraintLayout root via getRoot, overriding ViewBinding so callers receive a
 * ConstraintLayout, not a View.
 */
package br.com.daldadex.iti.financiallife.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FlComponentTextAnimatedDotBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
