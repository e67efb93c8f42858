/*
 * Binding with a single rootView field returned by getRoot; it has no child references and no
 * inflate or bind.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewSummaryCardTermsAndConditionsBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
