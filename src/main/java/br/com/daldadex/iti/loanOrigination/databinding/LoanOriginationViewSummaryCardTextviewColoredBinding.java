/*
 * Binding that returns its rootView field from getRoot and offers nothing else: no typed children
 * and no factory methods.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewSummaryCardTextviewColoredBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
