/*
 * Exposes the NestedScrollView root of a view binding through getRoot, as ViewBinding requires;
 * this binding keeps no references to child views.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class OpfpIpCvAuthorizeLaterOpenFinanceViewBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
