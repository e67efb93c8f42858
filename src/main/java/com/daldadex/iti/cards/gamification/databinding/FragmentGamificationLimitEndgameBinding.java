/*
 * Wraps an inflated layout with a ConstraintLayout root that holds a fixed button layout, a
 * navigation header, a scroll view and a subtitle text. bind, the only factory, looks up these
 * four children by id, then casts the root and builds the binding. A missing child raises a
 * NullPointerException naming its id instead.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationLimitEndgameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout endGameFixedButton;

  @NonNull
  public final IdsNavigationHeader endGameHeader;

  @NonNull
  public final NestedScrollView endGameScrollView;

  @NonNull
  public final IdsText endGameSubtitle;

  private FragmentGamificationLimitEndgameBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout endGameFixedButton,
      @NonNull IdsNavigationHeader endGameHeader,
      @NonNull NestedScrollView endGameScrollView, @NonNull IdsText endGameSubtitle) {
    this.rootView = rootView;
    this.endGameFixedButton = endGameFixedButton;
    this.endGameHeader = endGameHeader;
    this.endGameScrollView = endGameScrollView;
    this.endGameSubtitle = endGameSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go end_game_fixed_button, end_game_header, end_game_scroll_view, end_game_subtitle.
   * The first absent one ends the search, so the message names only one id.
   */
  @NonNull
  public static FragmentGamificationLimitEndgameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    missingId: {
      id = R.id.end_game_fixed_button;
      IdsFixedButtonLayout endGameFixedButton = rootView.findViewById(id);
      if (endGameFixedButton == null) {
        break missingId;
      }

      id = R.id.end_game_header;
      IdsNavigationHeader endGameHeader = rootView.findViewById(id);
      if (endGameHeader == null) {
        break missingId;
      }

      id = R.id.end_game_scroll_view;
      NestedScrollView endGameScrollView = rootView.findViewById(id);
      if (endGameScrollView == null) {
        break missingId;
      }

      id = R.id.end_game_subtitle;
      IdsText endGameSubtitle = rootView.findViewById(id);
      if (endGameSubtitle == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a ConstraintLayout is therefore reported as
      // ClassCastException only after all four children were found.
      return new FragmentGamificationLimitEndgameBinding((ConstraintLayout) rootView,
          endGameFixedButton, endGameHeader, endGameScrollView, endGameSubtitle);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
