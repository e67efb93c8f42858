/*
 * Holds the finish template container, a ConstraintLayout root with a single image view. Both
 * inflate overloads end in bind, which resolves the image by id, so bind is the single place where
 * the layout's shape is checked.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

public final class ViewFinishTemplateContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageContainer;

  private ViewFinishTemplateContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageContainer) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinishTemplateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached and the inflater builds no parent layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinishTemplateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterward, so with attachToParent
    // true the parent must be non-null or addView throws NullPointerException before bind runs.
    // Passing a parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.view_finish_template_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinishTemplateContainerBinding bind(@NonNull View rootView) {
    int id = R.id.imageContainerFinish;
    AppCompatImageView imageContainer = (AppCompatImageView) rootView.findViewById(id);
    // Only this one child is checked; a missing image becomes a NullPointerException carrying the
    // id's resource name.
    if (imageContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ViewFinishTemplateContainerBinding((ConstraintLayout) rootView, imageContainer);
  }
}
