/*
 * Exposes a ConstraintLayout root through the ViewBinding interface; the class declares no child
 * view fields and no inflate or bind method.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ManagecardsCardLimitBottomSheetBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
