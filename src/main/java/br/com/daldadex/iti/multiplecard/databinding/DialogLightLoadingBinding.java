/*
 * Implements ViewBinding with a ConstraintLayout root; getRoot simply returns the private rootView
 * field as it is stored.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogLightLoadingBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
