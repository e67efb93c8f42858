/*
 * Binds a layout whose ConstraintLayout root contains one finish-template component. Callers
 * either inflate the layout resource, optionally into a parent, or bind an existing view. Both
 * paths end in bind, which returns a binding or throws when the template id is absent.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsFinishTemplate;

public final class FragmentTemplateFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFinishTemplate finishTemplate;

  private FragmentTemplateFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFinishTemplate finishTemplate) {
    this.rootView = rootView;
    this.finishTemplate = finishTemplate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params, so
    // the returned view has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; the caller's attachToParent flag
    // is applied by the addView below instead.
    View root = inflater.inflate(R.layout.fragment_template_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateFinishBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.finishTemplate;
      IdsFinishTemplate finishTemplate = rootView.findViewById(id);
      if (finishTemplate == null) {
        break missingId;
      }

      // Built only once the template was found; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentTemplateFinishBinding((ConstraintLayout) rootView, finishTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
