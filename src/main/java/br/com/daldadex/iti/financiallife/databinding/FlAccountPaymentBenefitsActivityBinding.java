/*
 * Keeps a CoordinatorLayout root and returns it from getRoot, narrowed from View so callers need
 * no cast.
 */
package br.com.daldadex.iti.financiallife.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FlAccountPaymentBenefitsActivityBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
