/*
 * Binds the view_avatar_finish_confirmation layout. The layout exposes no child views with ids, so
 * the binding holds only its ConstraintLayout root. Both inflate overloads end in bind, which
 * wraps the root after a null check.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

public final class ViewAvatarFinishConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewAvatarFinishConfirmationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarFinishConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarFinishConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. When attachToParent
    // is true, the root is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_avatar_finish_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarFinishConfirmationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new ViewAvatarFinishConfirmationBinding((ConstraintLayout) rootView);
  }
}
