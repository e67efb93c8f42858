/*
 * Wraps the inflated activity_limitmanagement_increasetips layout, holding its ConstraintLayout
 * root and the single onboarding template found in it. Both inflate overloads read the layout and
 * pass the result to bind. Callers can also call bind directly on a view tree they already have.
 * bind looks up the one view and, if it is absent, throws with the id's name.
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

import com.daldadex.ids.components.IdsTemplateOnboarding;

public final class ActivityLimitmanagementIncreasetipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsTemplateOnboarding onboarding;

  private ActivityLimitmanagementIncreasetipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsTemplateOnboarding onboarding) {
    this.rootView = rootView;
    this.onboarding = onboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitmanagementIncreasetipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitmanagementIncreasetipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent shape the root's layout params.
    // Attaching happens explicitly below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_limitmanagement_increasetips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitmanagementIncreasetipsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.onboarding;
      IdsTemplateOnboarding onboarding = rootView.findViewById(id);
      if (onboarding == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLimitmanagementIncreasetipsBinding((ConstraintLayout) rootView,
          onboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
