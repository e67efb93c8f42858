/*
 * Exposes a layout's root as a ConstraintLayout; getRoot returns it by calling getRootLayout, so
 * both give back the same rootLayout reference.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewOpenLoanHeaderBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
