/*
 * Exposes the ConstraintLayout root of a view binding through getRoot, the one method ViewBinding
 * declares; no child views are held here.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class OpfpCvCountProgressButtonViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
