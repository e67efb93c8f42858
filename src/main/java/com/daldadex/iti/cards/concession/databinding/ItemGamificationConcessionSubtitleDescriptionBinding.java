/*
 * Binds a layout of two IdsText views, an information text and a subtitle text, under a
 * ConstraintLayout root. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind finds both children by id and wraps them with the root in one binding whose fields
 * are final, or throws a NullPointerException naming the first id it could not find.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsText;
import com.daldadex.iti.cards.concession.R;

public final class ItemGamificationConcessionSubtitleDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText informationText;

  @NonNull
  public final IdsText subtitleText;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ItemGamificationConcessionSubtitleDescriptionBinding(
      @NonNull ConstraintLayout rootView, @NonNull IdsText informationText,
      @NonNull IdsText subtitleText) {
    this.rootView = rootView;
    this.informationText = informationText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   * The inflater gets false so that it returns the inflated root rather than parent, while still
   * using a given parent for layout params.
   */
  @NonNull
  public static ItemGamificationConcessionSubtitleDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gamification_concession_subtitle_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamificationConcessionSubtitleDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // id holds the id of the latest lookup, so after a break it names the view that was not found.
    // With informationText missing, the message names gamification_item_information_text and the
    // subtitle is never searched.
    missingId: {
      id = R.id.gamification_item_information_text;
      IdsText informationText = rootView.findViewById(id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.gamification_item_subtitle_text;
      IdsText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemGamificationConcessionSubtitleDescriptionBinding((ConstraintLayout) rootView,
          informationText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
