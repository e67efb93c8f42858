/*
 * Binds the onboarding screen's layout: a ConstraintLayout root holding one onboarding template
 * view, found under R.id.onboarding_concession. bind throws a NullPointerException naming that ID
 * when the view is absent.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsTemplateOnboarding;
import com.daldadex.iti.cards.concession.R;

public final class FragmentGamificationConcessionOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsTemplateOnboarding onboarding;

  private FragmentGamificationConcessionOnboardingBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGamificationConcessionOnboardingBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block. The lookup is checked and the exception thrown
    // directly, and the root is cast only after the lookup succeeds.
    int id = R.id.onboarding_concession;
    IdsTemplateOnboarding onboarding = rootView.findViewById(id);
    if (onboarding == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new FragmentGamificationConcessionOnboardingBinding((ConstraintLayout) rootView,
        onboarding);
  }
}
