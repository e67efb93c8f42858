/*
 * Wraps a layout whose root is a ConstraintLayout; getRoot delegates to getRootLayout, so both
 * calls return the same rootLayout field.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewSimulationDateComponentBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
