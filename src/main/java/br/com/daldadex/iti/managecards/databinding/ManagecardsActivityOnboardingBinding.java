/*
 * Binds the onboarding screen, a ConstraintLayout root holding one onboarding template. Both
 * inflate overloads funnel into bind, which finds the template by id and builds the binding, or
 * throws with the id's resource name when the template is not in the layout.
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

import com.daldadex.ids.components.IdsTemplateOnboarding;

public final class ManagecardsActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsTemplateOnboarding managecardsOnboardingTemplate;

  private ManagecardsActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsTemplateOnboarding managecardsOnboardingTemplate) {
    this.rootView = rootView;
    this.managecardsOnboardingTemplate = managecardsOnboardingTemplate;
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
  public static ManagecardsActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagecardsActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root, not the parent; the
    // attachToParent flag is honoured by addView below.
    View root = inflater.inflate(R.layout.managecards_activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing the template is still attached to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ManagecardsActivityOnboardingBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.managecardsOnboardingTemplate;
      IdsTemplateOnboarding managecardsOnboardingTemplate = rootView.findViewById(id);
      if (managecardsOnboardingTemplate == null) {
        break missingId;
      }

      // Reached only when the template was found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ManagecardsActivityOnboardingBinding((ConstraintLayout) rootView,
          managecardsOnboardingTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
