/*
 * Binds the tag, arrow icon, card holder avatar, card base and name text of an item layout whose
 * root is a ConstraintLayout. There is no inflate method, so callers inflate the layout themselves
 * and pass its root to bind. bind resolves the five children by id in a fixed order. The binding
 * is built only when every child is present; otherwise the first absent one stops the search and
 * its resource name goes into a NullPointerException.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsCardHolderAvatar;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;

public final class ManagecardsItemCanceledItiCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsInformativeTag addTag;

  @NonNull
  public final IdsIcon arrowIcon;

  @NonNull
  public final IdsCardHolderAvatar cardHolder;

  @NonNull
  public final IdsCardBase cardLayout;

  @NonNull
  public final IdsText cardName;

  /**
   * Private and unchecked, relying on bind to pass only views that were found, which keeps every
   * public field non-null.
   */
  private ManagecardsItemCanceledItiCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsInformativeTag addTag, @NonNull IdsIcon arrowIcon,
      @NonNull IdsCardHolderAvatar cardHolder, @NonNull IdsCardBase cardLayout,
      @NonNull IdsText cardName) {
    this.rootView = rootView;
    this.addTag = addTag;
    this.arrowIcon = arrowIcon;
    this.cardHolder = cardHolder;
    this.cardLayout = cardLayout;
    this.cardName = cardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsItemCanceledItiCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // addTag is checked first, so a layout missing both addTag and cardName reports addTag only.
    missingId: {
      id = R.id.addTag;
      IdsInformativeTag addTag = (IdsInformativeTag) rootView.findViewById(id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      IdsIcon arrowIcon = (IdsIcon) rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.cardHolder;
      IdsCardHolderAvatar cardHolder = (IdsCardHolderAvatar) rootView.findViewById(id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      IdsCardBase cardLayout = (IdsCardBase) rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardName;
      IdsText cardName = (IdsText) rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ManagecardsItemCanceledItiCardBinding((ConstraintLayout) rootView, addTag, arrowIcon,
          cardHolder, cardLayout, cardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
