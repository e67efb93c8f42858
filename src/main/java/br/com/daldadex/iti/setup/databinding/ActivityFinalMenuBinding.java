/*
 * Wraps the final menu layout's root ConstraintLayout with no child references, so binding looks
 * up no ids and cannot fail on a missing view.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.setup.R;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of R.layout.activity_final_menu. */
public final class ActivityFinalMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFinalMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params unless attachToParent is true, when the root is
    // added to it.
    View root = inflater.inflate(R.layout.activity_final_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalMenuBinding bind(@NonNull View rootView) {
    // The only check is the cast: a root that is not a ConstraintLayout throws ClassCastException.
    return new ActivityFinalMenuBinding((ConstraintLayout) rootView);
  }
}
