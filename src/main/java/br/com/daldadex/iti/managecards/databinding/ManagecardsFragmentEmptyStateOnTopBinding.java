/*
 * Binds the views of the managecards_fragment_empty_state_on_top layout to typed final fields so
 * callers reach them without repeated lookups. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up each required child by id, stops at the first one not
 * found and throws, and otherwise hands them all to the private constructor. The account card
 * entry is wrapped in a nested binding object instead of a plain view. An instance holds nothing
 * but these references, which are fixed once bind returns.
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

public final class ManagecardsFragmentEmptyStateOnTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ManagecardsItemCreditCardAddedListBinding accountCardItem;

  @NonNull
  public final IdsText accountCardTitle;

  @NonNull
  public final EmptyStateCardItem cardItem;

  @NonNull
  public final IdsText creditCardTitle;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  private ManagecardsFragmentEmptyStateOnTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ManagecardsItemCreditCardAddedListBinding accountCardItem,
      @NonNull IdsText accountCardTitle, @NonNull EmptyStateCardItem cardItem,
      @NonNull IdsText creditCardTitle, @NonNull IdsNavigationHeader navigationHeader) {
    this.rootView = rootView;
    this.accountCardItem = accountCardItem;
    this.accountCardTitle = accountCardTitle;
    this.cardItem = cardItem;
    this.creditCardTitle = creditCardTitle;
    this.navigationHeader = navigationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsFragmentEmptyStateOnTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.managecards_fragment_empty_state_on_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsFragmentEmptyStateOnTopBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // missing view. For example, if only the credit card title is absent, the first three lookups
    // pass, id stays at managecards_empty_state_credit_card_title, and the exception message ends
    // with that entry's resource name.
    missingId: {
      id = R.id.managecards_account_card_item;
      View accountCardItem = rootView.findViewById(id);
      if (accountCardItem == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's own bind rather than stored as a raw
      // View, and anything that call throws leaves this method before the remaining lookups run.
      ManagecardsItemCreditCardAddedListBinding binding_accountCardItem = ManagecardsItemCreditCardAddedListBinding.bind(accountCardItem);

      id = R.id.managecards_empty_state_account_card_title;
      IdsText accountCardTitle = (IdsText) rootView.findViewById(id);
      if (accountCardTitle == null) {
        break missingId;
      }

      id = R.id.managecards_empty_state_card_item;
      EmptyStateCardItem cardItem = (EmptyStateCardItem) rootView.findViewById(id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.managecards_empty_state_credit_card_title;
      IdsText creditCardTitle = (IdsText) rootView.findViewById(id);
      if (creditCardTitle == null) {
        break missingId;
      }

      id = R.id.managecards_empty_state_navigation_header;
      IdsNavigationHeader navigationHeader = (IdsNavigationHeader) rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      return new ManagecardsFragmentEmptyStateOnTopBinding((ConstraintLayout) rootView,
          binding_accountCardItem, accountCardTitle, cardItem, creditCardTitle, navigationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
