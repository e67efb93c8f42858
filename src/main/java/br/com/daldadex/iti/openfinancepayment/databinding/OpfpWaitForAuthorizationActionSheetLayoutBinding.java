/*
 * Holds the LinearLayoutCompat root of a view binding and returns it from getRoot, the only
 * ViewBinding method; no child views are exposed.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class OpfpWaitForAuthorizationActionSheetLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
