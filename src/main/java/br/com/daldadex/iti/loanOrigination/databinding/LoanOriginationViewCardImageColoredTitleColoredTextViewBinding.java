/*
 * Implements ViewBinding for this card layout by returning the plain View held in rootView.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LoanOriginationViewCardImageColoredTitleColoredTextViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
