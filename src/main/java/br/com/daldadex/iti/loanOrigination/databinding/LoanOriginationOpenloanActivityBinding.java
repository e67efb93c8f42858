/*
 * Implements ViewBinding for the open loan activity, whose root is a LinearLayout returned by
 * getRoot.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LoanOriginationOpenloanActivityBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
