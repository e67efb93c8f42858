/*
 * Implements ViewBinding for a layout rooted in a ConstraintLayout, handing that root out through
 * getRoot.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCreditProfileBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
