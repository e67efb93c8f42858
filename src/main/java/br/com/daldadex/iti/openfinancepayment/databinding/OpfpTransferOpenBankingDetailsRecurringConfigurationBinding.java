/*
 * Holds the ConstraintLayout root of a view binding and returns it from getRoot, as the
 * ViewBinding interface requires; no child views are referenced.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class OpfpTransferOpenBankingDetailsRecurringConfigurationBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
