/*
 * Holds typed references to an icon and a text inside the ConstraintLayout root of one information
 * row. inflate builds the row from its layout and calls bind. bind looks both views up by ID and
 * throws, naming the first one not found.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.iti.cards.gamification.R;

public final class ItemGamificationLimitInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named icon, while the ID is gamification_item_information_icon; text follows the
   * same pattern with gamification_item_information_text.
   */
  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final IdsText text;

  private ItemGamificationLimitInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsIcon icon, @NonNull IdsText text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamificationLimitInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that when asked, so bind always receives the
    // row's own root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_gamification_limit_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamificationLimitInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gamification_item_information_icon;
      IdsIcon icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.gamification_item_information_text;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemGamificationLimitInformationBinding((ConstraintLayout) rootView, icon, text);
    }
    // If both views are missing, only the icon ID is reported, since its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
