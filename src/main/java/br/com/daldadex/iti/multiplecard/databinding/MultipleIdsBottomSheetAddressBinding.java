/*
 * Implements ViewBinding with a NestedScrollView root; getRoot simply returns the private rootView
 * field as it is stored.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class MultipleIdsBottomSheetAddressBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
