/*
 * Holds one rootView and returns it from getRoot; no child views are bound and no inflate or bind
 * is provided.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewSummaryCardValueBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
