/*
 * Implements ViewBinding for the personal credit fragment, whose root is a ScrollView returned by
 * getRoot.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class LoanOriginationPersonalcreditFragmentBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

}
