/*
 * Binds the card base, arrow icon, illustration view, subtitle and title of an item layout to its
 * root. bind takes an already inflated root, finds the five children by id in a fixed order and
 * returns the binding. If a child is not found, it throws a NullPointerException naming the first
 * one missing. Unlike the other bindings here with a ConstraintLayout root, this root is kept as a
 * plain View, so any root class is accepted.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.image.IdsIllustrationView;

public final class ManagecardsItemEmptyStateCardBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns View and bind never casts the root; the layout may use any
   * container as its top element.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IdsCardBase managecardsEmptyStateCardBase;

  @NonNull
  public final IdsIcon managecardsEmptyStateCardItemArrow;

  @NonNull
  public final IdsIllustrationView managecardsEmptyStateCardItemSpoticon;

  @NonNull
  public final IdsText managecardsEmptyStateCardItemSubtitle;

  @NonNull
  public final IdsText managecardsEmptyStateCardItemTitle;

  /**
   * Private, so bind is the only way in, and it passes the root uncast together with five views it
   * has already checked for null.
   */
  private ManagecardsItemEmptyStateCardBinding(@NonNull View rootView,
      @NonNull IdsCardBase managecardsEmptyStateCardBase,
      @NonNull IdsIcon managecardsEmptyStateCardItemArrow,
      @NonNull IdsIllustrationView managecardsEmptyStateCardItemSpoticon,
      @NonNull IdsText managecardsEmptyStateCardItemSubtitle,
      @NonNull IdsText managecardsEmptyStateCardItemTitle) {
    this.rootView = rootView;
    this.managecardsEmptyStateCardBase = managecardsEmptyStateCardBase;
    this.managecardsEmptyStateCardItemArrow = managecardsEmptyStateCardItemArrow;
    this.managecardsEmptyStateCardItemSpoticon = managecardsEmptyStateCardItemSpoticon;
    this.managecardsEmptyStateCardItemSubtitle = managecardsEmptyStateCardItemSubtitle;
    this.managecardsEmptyStateCardItemTitle = managecardsEmptyStateCardItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsItemEmptyStateCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is card base, arrow, illustration, subtitle, title. If the subtitle is missing,
    // id holds R.id.managecardsEmptyStateCardItemSubtitle when the block exits.
    missingId: {
      id = R.id.managecardsEmptyStateCardBase;
      IdsCardBase managecardsEmptyStateCardBase = (IdsCardBase) rootView.findViewById(id);
      if (managecardsEmptyStateCardBase == null) {
        break missingId;
      }

      id = R.id.managecardsEmptyStateCardItemArrow;
      IdsIcon managecardsEmptyStateCardItemArrow = (IdsIcon) rootView.findViewById(id);
      if (managecardsEmptyStateCardItemArrow == null) {
        break missingId;
      }

      id = R.id.managecardsEmptyStateCardItemSpoticon;
      IdsIllustrationView managecardsEmptyStateCardItemSpoticon = (IdsIllustrationView) rootView.findViewById(id);
      if (managecardsEmptyStateCardItemSpoticon == null) {
        break missingId;
      }

      id = R.id.managecardsEmptyStateCardItemSubtitle;
      IdsText managecardsEmptyStateCardItemSubtitle = (IdsText) rootView.findViewById(id);
      if (managecardsEmptyStateCardItemSubtitle == null) {
        break missingId;
      }

      id = R.id.managecardsEmptyStateCardItemTitle;
      IdsText managecardsEmptyStateCardItemTitle = (IdsText) rootView.findViewById(id);
      if (managecardsEmptyStateCardItemTitle == null) {
        break missingId;
      }

      // There is no root cast here, so once the five children exist, bind cannot fail on the
      // root's type.
      return new ManagecardsItemEmptyStateCardBinding(rootView, managecardsEmptyStateCardBase,
          managecardsEmptyStateCardItemArrow, managecardsEmptyStateCardItemSpoticon,
          managecardsEmptyStateCardItemSubtitle, managecardsEmptyStateCardItemTitle);
    }
    // Reached only by a break from the block above, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
