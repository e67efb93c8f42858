/*
 * Wraps the loading layout's FrameLayout root and exposes no child views, so callers get only the
 * root through getRoot. Both inflate overloads end in bind, which rejects a null root and casts
 * any other.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.multiplecard.R;

/** Binds activity_migration_loading: a FrameLayout root with its progress indicator. */
public final class ActivityMigrationLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMigrationLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigrationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigrationLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind receives the new root; when attaching is asked for, it
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_migration_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigrationLoadingBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null passed from Java is caught here, with an
    // exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityMigrationLoadingBinding((FrameLayout) rootView);
  }
}
