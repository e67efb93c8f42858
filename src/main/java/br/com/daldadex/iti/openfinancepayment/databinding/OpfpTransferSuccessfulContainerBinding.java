/*
 * Returns the ConstraintLayout root of a view binding from getRoot, as ViewBinding requires; the
 * class keeps no references to child views.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class OpfpTransferSuccessfulContainerBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
