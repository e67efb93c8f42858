/*
 * Binds the arrow icon, card holder avatar, card base and name text of an item layout with a
 * ConstraintLayout root. bind takes an already inflated root, finds the four children by id and
 * returns the binding. If a child is not found, it throws a NullPointerException naming the first
 * one missing.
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
import com.daldadex.ids.components.IdsText;

public final class ManagecardsItemCreditCardAddedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsIcon arrowIcon;

  @NonNull
  public final IdsCardHolderAvatar cardHolder;

  @NonNull
  public final IdsCardBase cardLayout;

  @NonNull
  public final IdsText cardName;

  private ManagecardsItemCreditCardAddedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsIcon arrowIcon, @NonNull IdsCardHolderAvatar cardHolder,
      @NonNull IdsCardBase cardLayout, @NonNull IdsText cardName) {
    this.rootView = rootView;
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

  /**
   * Ids such as arrowIcon, cardHolder, cardLayout and cardName also appear in other item bindings
   * here. findViewById on rootView searches only this root's subtree, so the same ids in other
   * item layouts do not interfere.
   */
  @NonNull
  public static ManagecardsItemCreditCardAddedListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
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

      // Reached only after all four lookups return non-null, which is why the constructor needs no
      // checks of its own.
      return new ManagecardsItemCreditCardAddedListBinding((ConstraintLayout) rootView, arrowIcon,
          cardHolder, cardLayout, cardName);
    }
    // getResourceName yields the package-qualified entry name, so a missing cardName shows as that
    // full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
