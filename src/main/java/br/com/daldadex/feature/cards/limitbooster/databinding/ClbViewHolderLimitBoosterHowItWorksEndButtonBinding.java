/*
 * Binds a layout with a ConstraintLayout root and a single IdsMainButton to typed fields. inflate
 * creates the layout and passes it to bind, which throws when the button id is absent, so an
 * instance always carries the button.
 */
package br.com.daldadex.feature.cards.limitbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.feature.cards.limitbooster.R;

import com.daldadex.ids.components.IdsMainButton;

public final class ClbViewHolderLimitBoosterHowItWorksEndButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton endButton;

  private ClbViewHolderLimitBoosterHowItWorksEndButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton endButton) {
    this.rootView = rootView;
    this.endButton = endButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because the view is added to it here rather
   * than by the inflater.
   */
  @NonNull
  public static ClbViewHolderLimitBoosterHowItWorksEndButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clb_view_holder_limit_booster_how_it_works_end_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClbViewHolderLimitBoosterHowItWorksEndButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup sets id, so if it fails the thrown message names this button's resource.
      id = R.id.limitBoosterHowItWorksEndButton;
      IdsMainButton endButton = rootView.findViewById(id);
      if (endButton == null) {
        break missingId;
      }

      // The root cast happens after the button is found, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new ClbViewHolderLimitBoosterHowItWorksEndButtonBinding((ConstraintLayout) rootView,
          endButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
