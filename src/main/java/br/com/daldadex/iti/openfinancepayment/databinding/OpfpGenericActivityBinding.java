/*
 * Holds the NestedScrollView root of a view binding and returns it from getRoot, the single
 * ViewBinding method; no children are bound.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class OpfpGenericActivityBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
