/*
 * Wraps an already inflated view tree whose ConstraintLayout root holds three IdsMenuButton
 * buttons, an inner button container, a title, a subtitle and a navigation header. Only bind is
 * offered, so the caller supplies the root. bind looks up each child by id in a fixed order and
 * builds one binding of final references. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsMenuButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMenuButton btnCard;

  @NonNull
  public final IdsMenuButton btnHint;

  @NonNull
  public final IdsMenuButton btnHome;

  /**
   * Same object as the root. The inner group of buttons is a separate ConstraintLayout, held in
   * failedButtons.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout failedButtons;

  @NonNull
  public final IdsText failedGameSubtitle;

  @NonNull
  public final IdsText failedGameTitle;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  private FragmentGamificationFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMenuButton btnCard, @NonNull IdsMenuButton btnHint, @NonNull IdsMenuButton btnHome,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout failedButtons,
      @NonNull IdsText failedGameSubtitle,
      @NonNull IdsText failedGameTitle, @NonNull IdsNavigationHeader navigationHeader) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.btnHint = btnHint;
    this.btnHome = btnHome;
    this.container = container;
    this.failedButtons = failedButtons;
    this.failedGameSubtitle = failedGameSubtitle;
    this.failedGameTitle = failedGameTitle;
    this.navigationHeader = navigationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationFailedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // Lookups run btn_card, btn_hint, btn_home, then the remaining ids. If btn_home is absent, id
    // still holds R.id.btn_home when the break lands, and the later views are not searched.
    missingId: {
      id = R.id.btn_card;
      IdsMenuButton btnCard = rootView.findViewById(id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btn_hint;
      IdsMenuButton btnHint = rootView.findViewById(id);
      if (btnHint == null) {
        break missingId;
      }

      id = R.id.btn_home;
      IdsMenuButton btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused. A root of another type therefore fails with
      // ClassCastException instead of the NullPointerException below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.failed_buttons;
      ConstraintLayout failedButtons = rootView.findViewById(id);
      if (failedButtons == null) {
        break missingId;
      }

      id = R.id.failed_game_subtitle;
      IdsText failedGameSubtitle = rootView.findViewById(id);
      if (failedGameSubtitle == null) {
        break missingId;
      }

      id = R.id.failed_game_title;
      IdsText failedGameTitle = rootView.findViewById(id);
      if (failedGameTitle == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      // Argument order must match the constructor. The three buttons share a type, so a swap would
      // compile yet bind the wrong view to each field.
      return new FragmentGamificationFailedBinding((ConstraintLayout) rootView, btnCard, btnHint,
          btnHome, container, failedButtons, failedGameSubtitle, failedGameTitle, navigationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
