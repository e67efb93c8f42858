/*
 * Binds a list item laid out as a ConstraintLayout with three icon views and three text views, all
 * typed as IdsText. inflate builds the item from its layout resource, optionally adds it to a
 * parent, and passes it to bind; bind finds the three icons and then the three texts in order,
 * throwing with the resource name of the first one it cannot find.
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

public final class ItemGamificationConcessionDotDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The three icon fields are IdsText views, not IdsIcon, so whatever they show is set as text.
   */
  @NonNull
  public final IdsText informationIcon;

  @NonNull
  public final IdsText informationIcon2;

  @NonNull
  public final IdsText informationIcon3;

  @NonNull
  public final IdsText dotInformationText;

  @NonNull
  public final IdsText dotInformationText2;

  @NonNull
  public final IdsText dotInformationText3;

  private ItemGamificationConcessionDotDescriptionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IdsText informationIcon, @NonNull IdsText informationIcon2,
      @NonNull IdsText informationIcon3, @NonNull IdsText dotInformationText,
      @NonNull IdsText dotInformationText2, @NonNull IdsText dotInformationText3) {
    this.rootLayout = rootLayout;
    this.informationIcon = informationIcon;
    this.informationIcon2 = informationIcon2;
    this.informationIcon3 = informationIcon3;
    this.dotInformationText = dotInformationText;
    this.dotInformationText2 = dotInformationText2;
    this.dotInformationText3 = dotInformationText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates and binds in one call; when attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ItemGamificationConcessionDotDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent type from the root's layout attributes without adding the view yet.
    View root = inflater.inflate(R.layout.item_gamification_concession_dot_description, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the item's own root for bind, whereas inflating
      // with attach set to true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamificationConcessionDotDescriptionBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the message after the block names the first id that
    // findViewById could not resolve; icons are checked before texts, so a missing first icon is
    // reported even if a text is also absent.
    int id;
    missingId: {
      id = R.id.gamification_item_concession_information_icon;
      IdsText informationIcon = rootView.findViewById(id);
      if (informationIcon == null) {
        break missingId;
      }

      id = R.id.gamification_item_concession_information_icon2;
      IdsText informationIcon2 = rootView.findViewById(id);
      if (informationIcon2 == null) {
        break missingId;
      }

      id = R.id.gamification_item_concession_information_icon3;
      IdsText informationIcon3 = rootView.findViewById(id);
      if (informationIcon3 == null) {
        break missingId;
      }

      id = R.id.gamification_item_dot_information_text;
      IdsText dotInformationText = rootView.findViewById(id);
      if (dotInformationText == null) {
        break missingId;
      }

      id = R.id.gamification_item_dot_information_text2;
      IdsText dotInformationText2 = rootView.findViewById(id);
      if (dotInformationText2 == null) {
        break missingId;
      }

      id = R.id.gamification_item_dot_information_text3;
      IdsText dotInformationText3 = rootView.findViewById(id);
      if (dotInformationText3 == null) {
        break missingId;
      }

      return new ItemGamificationConcessionDotDescriptionBinding((ConstraintLayout) rootView,
          informationIcon, informationIcon2, informationIcon3, dotInformationText,
          dotInformationText2, dotInformationText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
