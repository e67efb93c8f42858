/*
 * Wraps a ConstraintLayout root with no child references. Only bind is offered, so the caller must
 * supply a view that is already built.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TemplateCircleLoadingBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TemplateCircleLoadingBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCircleLoadingBinding bind(@NonNull final View rootView) {
    // Null gets a NullPointerException with the message rootView; a view that is not a
    // ConstraintLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TemplateCircleLoadingBinding((ConstraintLayout) rootView);
  }
}
