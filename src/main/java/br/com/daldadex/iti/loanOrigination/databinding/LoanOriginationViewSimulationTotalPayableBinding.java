/*
 * Exposes a layout root typed as ConstraintLayout; getRoot calls getRootLayout, so both return the
 * same rootLayout field value.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewSimulationTotalPayableBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
