/*
 * Binds the pix_hub_activity_short_explanation_when_no_keys layout, whose only required child is
 * an IdsTemplateOnboarding found by id under a ConstraintLayout root. inflate creates the view
 * tree and hands it to bind, which returns the binding or throws if onboarding is absent.
 */
package br.com.daldadex.iti.pixhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pixhub.R;

import com.daldadex.ids.components.IdsTemplateOnboarding;

public final class PixHubActivityShortExplanationWhenNoKeysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsTemplateOnboarding onboarding;

  /**
   * Only bind calls this, after the onboarding lookup succeeded.
   */
  private PixHubActivityShortExplanationWhenNoKeysBinding(@NonNull ConstraintLayout rootView,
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
  public static PixHubActivityShortExplanationWhenNoKeysBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixHubActivityShortExplanationWhenNoKeysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the addView below does any attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pix_hub_activity_short_explanation_when_no_keys, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixHubActivityShortExplanationWhenNoKeysBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // With one lookup, the only way into the error path is a missing onboarding view, and the
    // message then names that id via getResourceName.
    missingId: {
      id = R.id.onboarding;
      IdsTemplateOnboarding onboarding = rootView.findViewById(id);
      if (onboarding == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PixHubActivityShortExplanationWhenNoKeysBinding((ConstraintLayout) rootView,
          onboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
