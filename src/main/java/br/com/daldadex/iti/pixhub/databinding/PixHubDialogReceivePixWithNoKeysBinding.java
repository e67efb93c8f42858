/*
 * Implements ViewBinding by returning its rootView field, typed as ConstraintLayout, from getRoot,
 * and declares no child views or inflate methods.
 */
package br.com.daldadex.iti.pixhub.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PixHubDialogReceivePixWithNoKeysBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
