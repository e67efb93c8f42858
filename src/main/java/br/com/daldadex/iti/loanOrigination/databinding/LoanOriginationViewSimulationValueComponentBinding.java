/*
 * Wraps a ConstraintLayout root; getRoot returns it as a View through getRootLayout, so both
 * accessors always agree.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewSimulationValueComponentBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
