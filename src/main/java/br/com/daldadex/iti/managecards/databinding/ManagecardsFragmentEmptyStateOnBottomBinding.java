/*
 * Binds the views of the managecards_fragment_empty_state_on_bottom layout: two EmptyStateCardItem
 * views, two IdsText titles, a navigation header, and one included sub-layout wrapped in
 * ManagecardsItemCanceledItiCardBinding. inflate builds the layout unattached, optionally attaches
 * it and defers to bind. bind confirms all six ids in a fixed order before calling the private
 * constructor.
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

public final class ManagecardsFragmentEmptyStateOnBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two fields share the EmptyStateCardItem type; they are told apart only by their ids,
   * managecards_account_card_item and managecards_empty_state_card_item.
   */
  @NonNull
  public final EmptyStateCardItem managecardsAccountCardItem;

  @NonNull
  public final ManagecardsItemCanceledItiCardBinding managecardsCanceledItiCard;

  @NonNull
  public final EmptyStateCardItem managecardsEmptyStateCardItem;

  @NonNull
  public final IdsText managecardsEmptyStateCreditCardTitle;

  @NonNull
  public final IdsText managecardsEmptyStateItiAccountTitle;

  @NonNull
  public final IdsNavigationHeader managecardsEmptyStateNavigationHeader;

  private ManagecardsFragmentEmptyStateOnBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateCardItem managecardsAccountCardItem,
      @NonNull ManagecardsItemCanceledItiCardBinding managecardsCanceledItiCard,
      @NonNull EmptyStateCardItem managecardsEmptyStateCardItem,
      @NonNull IdsText managecardsEmptyStateCreditCardTitle,
      @NonNull IdsText managecardsEmptyStateItiAccountTitle,
      @NonNull IdsNavigationHeader managecardsEmptyStateNavigationHeader) {
    this.rootView = rootView;
    this.managecardsAccountCardItem = managecardsAccountCardItem;
    this.managecardsCanceledItiCard = managecardsCanceledItiCard;
    this.managecardsEmptyStateCardItem = managecardsEmptyStateCardItem;
    this.managecardsEmptyStateCreditCardTitle = managecardsEmptyStateCreditCardTitle;
    this.managecardsEmptyStateItiAccountTitle = managecardsEmptyStateItiAccountTitle;
    this.managecardsEmptyStateNavigationHeader = managecardsEmptyStateNavigationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsFragmentEmptyStateOnBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.managecards_fragment_empty_state_on_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsFragmentEmptyStateOnBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six ids are checked in order; because the included layout comes second, its nested bind runs
    // before the remaining four lookups.
    missingId: {
      id = R.id.managecards_account_card_item;
      EmptyStateCardItem managecardsAccountCardItem = rootView.findViewById(id);
      if (managecardsAccountCardItem == null) {
        break missingId;
      }

      id = R.id.managecards_canceled_iti_card;
      // Looked up as a plain View; only its presence is checked before it is passed to the nested
      // bind.
      View managecardsCanceledItiCard = rootView.findViewById(id);
      if (managecardsCanceledItiCard == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly instead of breaking to the
      // missingId message below.
      ManagecardsItemCanceledItiCardBinding binding_managecardsCanceledItiCard = ManagecardsItemCanceledItiCardBinding.bind(managecardsCanceledItiCard);

      id = R.id.managecards_empty_state_card_item;
      EmptyStateCardItem managecardsEmptyStateCardItem = rootView.findViewById(id);
      if (managecardsEmptyStateCardItem == null) {
        break missingId;
      }

      id = R.id.managecards_empty_state_credit_card_title;
      IdsText managecardsEmptyStateCreditCardTitle = rootView.findViewById(id);
      if (managecardsEmptyStateCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.managecards_empty_state_iti_account_title;
      IdsText managecardsEmptyStateItiAccountTitle = rootView.findViewById(id);
      if (managecardsEmptyStateItiAccountTitle == null) {
        break missingId;
      }

      id = R.id.managecards_empty_state_navigation_header;
      IdsNavigationHeader managecardsEmptyStateNavigationHeader = rootView.findViewById(id);
      if (managecardsEmptyStateNavigationHeader == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even when every child is present.
      return new ManagecardsFragmentEmptyStateOnBottomBinding((ConstraintLayout) rootView,
          managecardsAccountCardItem, binding_managecardsCanceledItiCard,
          managecardsEmptyStateCardItem, managecardsEmptyStateCreditCardTitle,
          managecardsEmptyStateItiAccountTitle, managecardsEmptyStateNavigationHeader);
    }
    // For example, if managecards_empty_state_credit_card_title and the navigation header are both
    // missing, id holds the title's id, and the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
