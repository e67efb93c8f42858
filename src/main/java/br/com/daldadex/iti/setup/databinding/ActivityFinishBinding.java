/*
 * Wraps the finish screen, whose layout root is an IdsFinishTemplate, exposing only that root; no
 * child ids are looked up.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.setup.R;
import com.daldadex.ids.components.IdsFinishTemplate;

/** View binding of R.layout.activity_finish. */
public final class ActivityFinishBinding implements ViewBinding {
  @NonNull
  private final IdsFinishTemplate rootView;

  private ActivityFinishBinding(@NonNull IdsFinishTemplate rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IdsFinishTemplate getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishBinding bind(@NonNull View rootView) {
    // Binding is just a cast, so it fails with ClassCastException when the given view is not an
    // IdsFinishTemplate.
    return new ActivityFinishBinding((IdsFinishTemplate) rootView);
  }
}
