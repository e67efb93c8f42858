/*
 * Exposes a ConstraintLayout as the ViewBinding root by returning whatever the private rootView
 * field holds.
 */
package br.com.daldadex.iti.financiallife.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FlEditAccountLoadingBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
