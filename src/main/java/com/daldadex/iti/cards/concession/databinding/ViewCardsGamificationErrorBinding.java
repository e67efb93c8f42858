/*
 * Binds the view_cards_gamification_error layout: a ConstraintLayout root with an image, a
 * description text, a navigation header and a fixed button layout. Either inflate variant inflates
 * the layout and hands the root to bind. bind fetches each child by id in a fixed order and stores
 * it in a final public field. The first child that cannot be found stops binding with a
 * NullPointerException carrying that child's resource name.
 */
package com.daldadex.iti.cards.concession.databinding;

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
import com.daldadex.iti.cards.concession.R;

public final class ViewCardsGamificationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Not a separate child. bind stores the root itself here, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IdsFixedButtonLayout idsFixedButtonLayout;

  @NonNull
  public final IdsText idsTextDescription;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  private ViewCardsGamificationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout container,
      @NonNull IdsFixedButtonLayout idsFixedButtonLayout, @NonNull IdsText idsTextDescription,
      @NonNull IdsNavigationHeader navigationHeader) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.container = container;
    this.idsFixedButtonLayout = idsFixedButtonLayout;
    this.idsTextDescription = idsTextDescription;
    this.navigationHeader = navigationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The inflated root gets no layout params from a
   * parent, and placing it is left to the caller.
   */
  @NonNull
  public static ViewCardsGamificationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardsGamificationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the inflated root, which bind
    // needs. Attaching is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_cards_gamification_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardsGamificationErrorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // The root doubles as container. This cast throws ClassCastException if the root is not a
      // ConstraintLayout, and it runs only after the image lookup has succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.idsFixedButtonLayout;
      IdsFixedButtonLayout idsFixedButtonLayout = rootView.findViewById(id);
      if (idsFixedButtonLayout == null) {
        break missingId;
      }

      id = R.id.idsTextDescription;
      IdsText idsTextDescription = rootView.findViewById(id);
      if (idsTextDescription == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      return new ViewCardsGamificationErrorBinding((ConstraintLayout) rootView, appCompatImageView,
          container, idsFixedButtonLayout, idsTextDescription, navigationHeader);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
