/*
 * View binding whose getRoot returns the ConstraintLayout held in the rootView field; it exposes
 * no other views.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OpfpWarningBottomSheetBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
