/*
 * Binding that only exposes its stored rootView through getRoot; it declares no child views and no
 * factory methods.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewSummaryCardPaymentPlanBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
