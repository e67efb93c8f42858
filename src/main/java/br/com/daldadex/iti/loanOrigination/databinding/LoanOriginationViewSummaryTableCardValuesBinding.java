/*
 * Binding whose only member returns the stored rootView from getRoot; there are no child fields or
 * factory methods.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewSummaryTableCardValuesBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
