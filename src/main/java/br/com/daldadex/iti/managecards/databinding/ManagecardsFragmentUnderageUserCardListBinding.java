/*
 * Holds typed references to the three child views of the
 * managecards_fragment_underage_user_card_list layout, plus its ConstraintLayout root. inflate
 * creates the layout and passes its root to bind. bind finds the card item, the title text and the
 * navigation header by id and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.emptyStateCardItem.EmptyStateCardItem;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ManagecardsFragmentUnderageUserCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's own empty-state card item view, so the view with this id must be that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final EmptyStateCardItem managecardsAccountCardItem;

  @NonNull
  public final IdsText managecardsEmptyStateItiAccountTitle;

  @NonNull
  public final IdsNavigationHeader managecardsEmptyStateNavigationHeader;

  private ManagecardsFragmentUnderageUserCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateCardItem managecardsAccountCardItem,
      @NonNull IdsText managecardsEmptyStateItiAccountTitle,
      @NonNull IdsNavigationHeader managecardsEmptyStateNavigationHeader) {
    this.rootView = rootView;
    this.managecardsAccountCardItem = managecardsAccountCardItem;
    this.managecardsEmptyStateItiAccountTitle = managecardsEmptyStateItiAccountTitle;
    this.managecardsEmptyStateNavigationHeader = managecardsEmptyStateNavigationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false makes inflate return the layout's own root rather than the parent, which is what
   * bind expects. Attaching is done separately and needs a non-null parent.
   */
  @NonNull
  public static ManagecardsFragmentUnderageUserCardListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.managecards_fragment_underage_user_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsFragmentUnderageUserCardListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is card item, title, header. If the card item is present but the title is not,
    // id stays at the title's id and the exception names it.
    missingId: {
      id = R.id.managecards_account_card_item;
      EmptyStateCardItem managecardsAccountCardItem = (EmptyStateCardItem) rootView.findViewById(id);
      if (managecardsAccountCardItem == null) {
        break missingId;
      }

      id = R.id.managecards_empty_state_iti_account_title;
      IdsText managecardsEmptyStateItiAccountTitle = (IdsText) rootView.findViewById(id);
      if (managecardsEmptyStateItiAccountTitle == null) {
        break missingId;
      }

      id = R.id.managecards_empty_state_navigation_header;
      IdsNavigationHeader managecardsEmptyStateNavigationHeader = (IdsNavigationHeader) rootView.findViewById(id);
      if (managecardsEmptyStateNavigationHeader == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast fails after all
      // children were found.
      return new ManagecardsFragmentUnderageUserCardListBinding((ConstraintLayout) rootView,
          managecardsAccountCardItem, managecardsEmptyStateItiAccountTitle,
          managecardsEmptyStateNavigationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
