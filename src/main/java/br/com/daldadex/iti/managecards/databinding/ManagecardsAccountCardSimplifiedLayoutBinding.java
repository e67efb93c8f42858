/*
 * Binds the account card layout: a card base, an arrow icon, a card-holder avatar and two text
 * views, all children of a ConstraintLayout root. There is no inflate here, so callers must pass
 * an already-inflated view to bind. bind looks up the five ids in order and builds the binding
 * only when all are present; otherwise it throws with the name of the first missing id.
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

public final class ManagecardsAccountCardSimplifiedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsCardBase accountCardLayout;

  @NonNull
  public final IdsIcon arrowIcon;

  @NonNull
  public final IdsCardHolderAvatar cardHolder;

  @NonNull
  public final IdsText cardName;

  @NonNull
  public final IdsText contaTitleText;

  private ManagecardsAccountCardSimplifiedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsCardBase accountCardLayout, @NonNull IdsIcon arrowIcon,
      @NonNull IdsCardHolderAvatar cardHolder, @NonNull IdsText cardName,
      @NonNull IdsText contaTitleText) {
    this.rootView = rootView;
    this.accountCardLayout = accountCardLayout;
    this.arrowIcon = arrowIcon;
    this.cardHolder = cardHolder;
    this.cardName = cardName;
    this.contaTitleText = contaTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ManagecardsAccountCardSimplifiedLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Order decides the error: if cardHolder and cardName are both absent, id stops at
    // R.id.cardHolder and that name is reported.
    missingId: {
      id = R.id.accountCardLayout;
      IdsCardBase accountCardLayout = rootView.findViewById(id);
      if (accountCardLayout == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      IdsIcon arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.cardHolder;
      IdsCardHolderAvatar cardHolder = rootView.findViewById(id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.cardName;
      IdsText cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.contaTitleText;
      IdsText contaTitleText = rootView.findViewById(id);
      if (contaTitleText == null) {
        break missingId;
      }

      // The cast comes last, after every lookup succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new ManagecardsAccountCardSimplifiedLayoutBinding((ConstraintLayout) rootView,
          accountCardLayout, arrowIcon, cardHolder, cardName, contaTitleText);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException instead of the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
