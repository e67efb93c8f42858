/*
 * Wraps a ConstraintLayout root with no child references; with a public constructor and no bind or
 * inflate, callers pass in an already built layout, and both root getters return it.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextsInformationLoadingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  public TextsInformationLoadingPlaceholderBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
