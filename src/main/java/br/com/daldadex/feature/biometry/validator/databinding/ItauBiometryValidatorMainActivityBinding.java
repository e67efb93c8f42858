/*
 * Binds the views of the biometry validator main screen layout to typed fields, either by
 * inflating the layout resource or by wrapping a root that is already inflated. Both inflate
 * overloads end in bind, which resolves the one required child container and throws when it is
 * absent, so any instance returned holds every view. The root is a ConstraintLayout exposed twice,
 * privately as rootView and publicly as mainLayout.
 */
package br.com.daldadex.feature.biometry.validator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.feature.biometry.validator.R;

public final class ItauBiometryValidatorMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ItauBiometryValidatorMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItauBiometryValidatorMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItauBiometryValidatorMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itau_biometry_validator_main_activity, parent, false);
    // The inflater is told not to attach and the view is added here instead, so parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItauBiometryValidatorMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so after a break it still names the view that was not found,
    // and the message reports it.
    missingId: {
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.itau_biometry_validator_fragment_container;
      FrameLayout fragmentContainer = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ItauBiometryValidatorMainActivityBinding((ConstraintLayout) rootView, mainLayout,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
