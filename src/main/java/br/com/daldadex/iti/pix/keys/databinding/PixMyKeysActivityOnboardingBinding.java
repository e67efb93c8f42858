/*
 * Binds the pix_my_keys_activity_onboarding layout, a ConstraintLayout root with one
 * IdsTemplateOnboarding child. inflate builds the view tree and hands its root to bind. bind finds
 * the child by R.id.onboarding and throws a NullPointerException naming that ID when it is absent.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.IdsTemplateOnboarding;

public final class PixMyKeysActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsTemplateOnboarding onboarding;

  private PixMyKeysActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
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
  public static PixMyKeysActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, when given, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.pix_my_keys_activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id at R.id.onboarding, so that is the only
    // name the error can report.
    missingId: {
      id = R.id.onboarding;
      IdsTemplateOnboarding onboarding = (IdsTemplateOnboarding) rootView.findViewById(id);
      if (onboarding == null) {
        break missingId;
      }

      return new PixMyKeysActivityOnboardingBinding((ConstraintLayout) rootView, onboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
