/*
 * Holds a ConstraintLayout root for a layout; getRoot forwards to getRootLayout, so the View and
 * typed accessors give one reference.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewSimulationInstallmentsInterestComponentBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
