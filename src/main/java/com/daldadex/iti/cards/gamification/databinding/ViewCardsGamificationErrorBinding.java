/*
 * Binds the gamification error layout: an image, a fixed button layout, a description text and a
 * navigation header under a ConstraintLayout root. The one-argument inflate delegates with no
 * parent and no attachment. The three-argument form inflates and optionally adds the root to
 * parent. Both end in bind, which resolves each child once and fails on the first one missing.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.gamification.R;

public final class ViewCardsGamificationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout buttonPrimary;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsText textViewDescription;

  /**
   * Parameter order differs from field order. rootView and container share a type, so swapping
   * them in the call from bind would still compile.
   */
  private ViewCardsGamificationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout container,
      @NonNull IdsFixedButtonLayout buttonPrimary, @NonNull IdsText textViewDescription,
      @NonNull IdsNavigationHeader navigationHeader) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.container = container;
    this.imageView = imageView;
    this.navigationHeader = navigationHeader;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardsGamificationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params and no addView call, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardsGamificationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cards_gamification_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardsGamificationErrorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Field names differ from layout ids: imageView comes from appCompatImageView, buttonPrimary
      // from idsFixedButtonLayout, and textViewDescription from idsTextDescription.
      id = R.id.appCompatImageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type throws ClassCastException only
      // after the image view was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.idsFixedButtonLayout;
      IdsFixedButtonLayout buttonPrimary = rootView.findViewById(id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.idsTextDescription;
      IdsText textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      return new ViewCardsGamificationErrorBinding((ConstraintLayout) rootView, imageView,
          container, buttonPrimary, textViewDescription, navigationHeader);
    }
    // For example, if only the navigation header is absent, id still holds R.id.navigationHeader,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
