/*
 * Wraps the layout for a gamification limit status row. inflate builds the view tree, can attach
 * it to a parent, and hands it to bind. bind finds the text and informative tag children and
 * stores them with the root in a holder. Callers then read its final fields instead of repeating
 * findViewById.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;
import com.daldadex.iti.cards.gamification.R;

public final class ItemGamificationLimitStatusInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText gamificationItemInformationText;

  @NonNull
  public final IdsInformativeTag informativeTag;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it in under
   * both names.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemGamificationLimitStatusInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText gamificationItemInformationText,
      @NonNull IdsInformativeTag informativeTag, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.gamificationItemInformationText = gamificationItemInformationText;
    this.informativeTag = informativeTag;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamificationLimitStatusInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent supply layout params.
    // Attachment happens through addView below, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_gamification_limit_status_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamificationLimitStatusInformationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The lookups run in order, so if both children are missing, only the text view's id reaches
    // the exception message.
    missingId: {
      id = R.id.gamification_item_information_text;
      IdsText gamificationItemInformationText = rootView.findViewById(id);
      if (gamificationItemInformationText == null) {
        break missingId;
      }

      id = R.id.informative_tag;
      IdsInformativeTag informativeTag = rootView.findViewById(id);
      if (informativeTag == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise this cast throws ClassCastException,
      // after both lookups have already passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemGamificationLimitStatusInformationBinding((ConstraintLayout) rootView,
          gamificationItemInformationText, informativeTag, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
