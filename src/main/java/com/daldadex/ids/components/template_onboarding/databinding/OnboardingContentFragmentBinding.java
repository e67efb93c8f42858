/*
 * Binds a layout that has its own ConstraintLayout root holding a title text and an image. inflate
 * creates the root and adds it to the parent only when asked, then binds against that root. bind
 * finds the title and then the image by id, and throws a NullPointerException naming the first one
 * missing. bind casts the root it is given to ConstraintLayout.
 */
package com.daldadex.ids.components.template_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.template_onboarding.R;

/** View binding of the layout onboarding_content_fragment. */
public final class OnboardingContentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText title;

  @NonNull
  public final AppCompatImageView image;

  private OnboardingContentFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull IdsText title, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. Without a container, the inflater does not apply the root's
    // layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters.
    // Adding the view is left to the flag below.
    View root = inflater.inflate(R.layout.onboarding_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up before the image. The id left in place at a break is the one
      // reported.
      id = R.id.title;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      // The view handed to bind must be a ConstraintLayout. Any other view type holding these ids
      // fails here with a ClassCastException.
      return new OnboardingContentFragmentBinding((ConstraintLayout) rootView, title, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
