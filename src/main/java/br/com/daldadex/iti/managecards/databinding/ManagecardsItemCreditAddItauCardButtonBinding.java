/*
 * Binds two text views, an arrow icon, a button icon and a card base inside an item layout with a
 * ConstraintLayout root. The caller passes an already inflated root to bind. bind looks up all
 * five children by id and either builds the binding or throws a NullPointerException naming the
 * first missing one.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ManagecardsItemCreditAddItauCardButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText addCardText;

  @NonNull
  public final IdsText addCardTitle;

  @NonNull
  public final IdsIcon arrowIcon;

  /**
   * Unlike arrowIcon, this field is a plain ImageView, so any ImageView or subclass with this id
   * binds.
   */
  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final IdsCardBase cardLayout;

  private ManagecardsItemCreditAddItauCardButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText addCardText, @NonNull IdsText addCardTitle, @NonNull IdsIcon arrowIcon,
      @NonNull ImageView buttonIcon, @NonNull IdsCardBase cardLayout) {
    this.rootView = rootView;
    this.addCardText = addCardText;
    this.addCardTitle = addCardTitle;
    this.arrowIcon = arrowIcon;
    this.buttonIcon = buttonIcon;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsItemCreditAddItauCardButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order is addCardText, addCardTitle, arrowIcon, buttonIcon, cardLayout. If only
    // buttonIcon is absent, id holds R.id.buttonIcon when the block is left, and the message names
    // it.
    missingId: {
      id = R.id.addCardText;
      IdsText addCardText = (IdsText) rootView.findViewById(id);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.addCardTitle;
      IdsText addCardTitle = (IdsText) rootView.findViewById(id);
      if (addCardTitle == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      IdsIcon arrowIcon = (IdsIcon) rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      ImageView buttonIcon = (ImageView) rootView.findViewById(id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      IdsCardBase cardLayout = (IdsCardBase) rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      // Every field comes from a successful lookup, so none of the public fields is null. The root
      // must be a ConstraintLayout or this cast throws.
      return new ManagecardsItemCreditAddItauCardButtonBinding((ConstraintLayout) rootView, addCardText,
          addCardTitle, arrowIcon, buttonIcon, cardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
