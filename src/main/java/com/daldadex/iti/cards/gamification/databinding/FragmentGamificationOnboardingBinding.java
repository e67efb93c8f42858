/*
 * Holds a typed reference to the one onboarding template view inside a screen whose root is a
 * ConstraintLayout. bind looks it up by resource ID under the given root. It either returns the
 * binding or throws with that ID's resource name when the view is absent.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsTemplateOnboarding;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsTemplateOnboarding onboarding;

  private FragmentGamificationOnboardingBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGamificationOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onboarding;
      IdsTemplateOnboarding onboarding = rootView.findViewById(id);
      if (onboarding == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though the
      // onboarding view was found.
      return new FragmentGamificationOnboardingBinding((ConstraintLayout) rootView, onboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
