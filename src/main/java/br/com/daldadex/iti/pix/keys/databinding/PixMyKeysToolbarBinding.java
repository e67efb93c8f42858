/*
 * Implements ViewBinding with only a nullable ConstraintLayout field; getRoot hands back that
 * field as it is, which may be null.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PixMyKeysToolbarBinding implements ViewBinding {
  @Nullable
  private ConstraintLayout rootView;

  @Override
  @Nullable
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
