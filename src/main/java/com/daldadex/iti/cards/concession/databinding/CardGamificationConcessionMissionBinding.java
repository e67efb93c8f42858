/*
 * Binds the mission card layout's views to typed public fields so callers reach them without
 * repeated lookups. inflate builds the layout from R.layout.card_gamification_concession_mission
 * and hands its root to bind. bind looks up eleven child views by ID in a fixed order and either
 * returns a fully populated instance or throws. The constructor is private, so inflate and bind
 * are the only ways to get an instance, and every field is assigned once and never changed.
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

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar;
import com.daldadex.iti.cards.concession.R;

public final class CardGamificationConcessionMissionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null once construction finishes, because bind returns an
   * instance only after every lookup has succeeded.
   */
  @NonNull
  public final View accessibilityView;

  @NonNull
  public final IdsIcon cardHomeIcon;

  @NonNull
  public final IdsText cardHomeSketchDescription;

  @NonNull
  public final AppCompatImageView cardHomeSketchIcon;

  @NonNull
  public final IdsText cardHomeSketchRemainingText;

  @NonNull
  public final IdsText cardHomeSketchRemainingValueText;

  @NonNull
  public final IdsInformativeTag filledTag;

  @NonNull
  public final IdsCardBase idsCardBase;

  @NonNull
  public final IdsProgressBar progressMissions;

  @NonNull
  public final ConstraintLayout swipeIndicator;

  @NonNull
  public final ConstraintLayout swipeIndicatorOne;

  /**
   * Stores views that are already resolved; it does no checks of its own and relies on bind having
   * verified each one.
   */
  private CardGamificationConcessionMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accessibilityView, @NonNull IdsIcon cardHomeIcon,
      @NonNull IdsText cardHomeSketchDescription, @NonNull AppCompatImageView cardHomeSketchIcon,
      @NonNull IdsText cardHomeSketchRemainingText,
      @NonNull IdsText cardHomeSketchRemainingValueText, @NonNull IdsInformativeTag filledTag,
      @NonNull IdsCardBase idsCardBase, @NonNull IdsProgressBar progressMissions,
      @NonNull ConstraintLayout swipeIndicator, @NonNull ConstraintLayout swipeIndicatorOne) {
    this.rootView = rootView;
    this.accessibilityView = accessibilityView;
    this.cardHomeIcon = cardHomeIcon;
    this.cardHomeSketchDescription = cardHomeSketchDescription;
    this.cardHomeSketchIcon = cardHomeSketchIcon;
    this.cardHomeSketchRemainingText = cardHomeSketchRemainingText;
    this.cardHomeSketchRemainingValueText = cardHomeSketchRemainingValueText;
    this.filledTag = filledTag;
    this.idsCardBase = idsCardBase;
    this.progressMissions = progressMissions;
    this.swipeIndicator = swipeIndicator;
    this.swipeIndicatorOne = swipeIndicatorOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false and, when attachToParent is true, added to
   * parent afterwards. Passing parent still lets the inflater build layout params for it. A true
   * attachToParent with a null parent fails at addView, so that combination needs a non-null
   * parent.
   */
  @NonNull
  public static CardGamificationConcessionMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_gamification_concession_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGamificationConcessionMissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup, so after a break id names exactly the view
    // that was not found. For example, if only cardHomeIcon is absent, the accessibility view is
    // found, the next lookup returns null, and the message names the cardHomeIcon resource.
    missingId: {
      id = R.id.accessibility_view;
      View accessibilityView = rootView.findViewById(id);
      if (accessibilityView == null) {
        break missingId;
      }

      id = R.id.cardHomeIcon;
      IdsIcon cardHomeIcon = rootView.findViewById(id);
      if (cardHomeIcon == null) {
        break missingId;
      }

      id = R.id.cardHomeSketchDescription;
      IdsText cardHomeSketchDescription = rootView.findViewById(id);
      if (cardHomeSketchDescription == null) {
        break missingId;
      }

      id = R.id.cardHomeSketchIcon;
      AppCompatImageView cardHomeSketchIcon = rootView.findViewById(id);
      if (cardHomeSketchIcon == null) {
        break missingId;
      }

      id = R.id.cardHomeSketchRemainingText;
      IdsText cardHomeSketchRemainingText = rootView.findViewById(id);
      if (cardHomeSketchRemainingText == null) {
        break missingId;
      }

      id = R.id.cardHomeSketchRemainingValueText;
      IdsText cardHomeSketchRemainingValueText = rootView.findViewById(id);
      if (cardHomeSketchRemainingValueText == null) {
        break missingId;
      }

      id = R.id.filled_tag;
      IdsInformativeTag filledTag = rootView.findViewById(id);
      if (filledTag == null) {
        break missingId;
      }

      id = R.id.idsCardBase;
      IdsCardBase idsCardBase = rootView.findViewById(id);
      if (idsCardBase == null) {
        break missingId;
      }

      id = R.id.progressMissions;
      IdsProgressBar progressMissions = rootView.findViewById(id);
      if (progressMissions == null) {
        break missingId;
      }

      id = R.id.swipe_indicator;
      ConstraintLayout swipeIndicator = rootView.findViewById(id);
      if (swipeIndicator == null) {
        break missingId;
      }

      id = R.id.swipe_indicator_one;
      ConstraintLayout swipeIndicatorOne = rootView.findViewById(id);
      if (swipeIndicatorOne == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root cast happens here,
      // after the lookups.
      return new CardGamificationConcessionMissionBinding((ConstraintLayout) rootView,
          accessibilityView, cardHomeIcon, cardHomeSketchDescription, cardHomeSketchIcon,
          cardHomeSketchRemainingText, cardHomeSketchRemainingValueText, filledTag, idsCardBase,
          progressMissions, swipeIndicator, swipeIndicatorOne);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message, and
    // the method throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
