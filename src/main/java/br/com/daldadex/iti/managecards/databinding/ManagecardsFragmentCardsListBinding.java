/*
 * Binds the views of the managecards_fragment_cards_list layout, three of which are included
 * sub-layouts wrapped in their own binding classes. inflate produces the layout unattached,
 * optionally adds it to the parent, then calls bind. bind resolves seven required ids in order,
 * and for each included layout it first confirms the view exists, then at once hands it to that
 * layout's bind. The private constructor receives the nested bindings in place of the raw included
 * views, so the public fields for those three hold binding objects.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.emptyStateCardItem.EmptyStateCardItem;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ManagecardsFragmentCardsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ManagecardsAccountCardSimplifiedLayoutBinding accountCardFrame;

  @NonNull
  public final ManagecardsItemCreditAddItauCardButtonBinding authorizationFrame;

  @NonNull
  public final ManagecardsItemApiErrorButtonBinding cardsListErrorFrame;

  @NonNull
  public final EmptyStateCardItem itiCardOffer;

  @NonNull
  public final IdsNavigationHeader manageCardsNavigationHeader;

  @NonNull
  public final RecyclerView manageCardsRecyclerCardsList;

  @NonNull
  public final IdsText manageCardsTVRcTitle;

  private ManagecardsFragmentCardsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ManagecardsAccountCardSimplifiedLayoutBinding accountCardFrame,
      @NonNull ManagecardsItemCreditAddItauCardButtonBinding authorizationFrame,
      @NonNull ManagecardsItemApiErrorButtonBinding cardsListErrorFrame,
      @NonNull EmptyStateCardItem itiCardOffer,
      @NonNull IdsNavigationHeader manageCardsNavigationHeader,
      @NonNull RecyclerView manageCardsRecyclerCardsList, @NonNull IdsText manageCardsTVRcTitle) {
    this.rootView = rootView;
    this.accountCardFrame = accountCardFrame;
    this.authorizationFrame = authorizationFrame;
    this.cardsListErrorFrame = cardsListErrorFrame;
    this.itiCardOffer = itiCardOffer;
    this.manageCardsNavigationHeader = manageCardsNavigationHeader;
    this.manageCardsRecyclerCardsList = manageCardsRecyclerCardsList;
    this.manageCardsTVRcTitle = manageCardsTVRcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsFragmentCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the layout root itself, which bind requires; the parent, if
    // given, supplies layout params here and is attached below only on request.
    View root = inflater.inflate(R.layout.managecards_fragment_cards_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsFragmentCardsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked accountCardFrame, authorizationFrame, cardsListErrorFrame, itiCardOffer,
    // then the header, the list and the title; a missing itiCardOffer is reported even if
    // manageCardsTVRcTitle is also absent.
    missingId: {
      id = R.id.accountCardFrame;
      View accountCardFrame = rootView.findViewById(id);
      if (accountCardFrame == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup and before later ids are checked, so an
      // exception thrown inside it surfaces before any missing view further down is detected, and
      // it bypasses the missingId message.
      ManagecardsAccountCardSimplifiedLayoutBinding binding_accountCardFrame = ManagecardsAccountCardSimplifiedLayoutBinding.bind(accountCardFrame);

      id = R.id.authorizationFrame;
      View authorizationFrame = rootView.findViewById(id);
      if (authorizationFrame == null) {
        break missingId;
      }
      ManagecardsItemCreditAddItauCardButtonBinding binding_authorizationFrame = ManagecardsItemCreditAddItauCardButtonBinding.bind(authorizationFrame);

      id = R.id.cardsListErrorFrame;
      View cardsListErrorFrame = rootView.findViewById(id);
      if (cardsListErrorFrame == null) {
        break missingId;
      }
      ManagecardsItemApiErrorButtonBinding binding_cardsListErrorFrame = ManagecardsItemApiErrorButtonBinding.bind(cardsListErrorFrame);

      id = R.id.itiCardOffer;
      EmptyStateCardItem itiCardOffer = rootView.findViewById(id);
      if (itiCardOffer == null) {
        break missingId;
      }

      id = R.id.manageCardsNavigationHeader;
      IdsNavigationHeader manageCardsNavigationHeader = rootView.findViewById(id);
      if (manageCardsNavigationHeader == null) {
        break missingId;
      }

      id = R.id.manageCardsRecyclerCardsList;
      RecyclerView manageCardsRecyclerCardsList = rootView.findViewById(id);
      if (manageCardsRecyclerCardsList == null) {
        break missingId;
      }

      id = R.id.manageCardsTVRcTitle;
      IdsText manageCardsTVRcTitle = rootView.findViewById(id);
      if (manageCardsTVRcTitle == null) {
        break missingId;
      }

      // All three nested bindings and four views are known to be present here; the root must still
      // be a ConstraintLayout or the cast throws.
      return new ManagecardsFragmentCardsListBinding((ConstraintLayout) rootView,
          binding_accountCardFrame, binding_authorizationFrame, binding_cardsListErrorFrame,
          itiCardOffer, manageCardsNavigationHeader, manageCardsRecyclerCardsList,
          manageCardsTVRcTitle);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
