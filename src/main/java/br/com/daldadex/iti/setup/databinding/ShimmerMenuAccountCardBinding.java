/*
 * Binds nine IdsLoadingShimmer views found under a ConstraintLayout root. Only bind is offered, so
 * the caller inflates the layout elsewhere and passes the root in. bind looks up every shimmer by
 * id in a fixed order, stops at the first absent one and throws with that id's resource name. The
 * root is cast to ConstraintLayout only once all nine have been found.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ShimmerMenuAccountCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoadingShimmer shimmerDeliveryAddressAccountCard;

  @NonNull
  public final IdsLoadingShimmer shimmerHeaderAccountCard;

  @NonNull
  public final IdsLoadingShimmer shimmerImgDebitCardAccountCard;

  /**
   * The four item fields map one to one to ids shimmer_rv_advantages_item_1_account_card through
   * item_4; keep that numbering aligned when editing the layout.
   */
  @NonNull
  public final IdsLoadingShimmer shimmerRvAdvantagesItem1AccountCard;

  @NonNull
  public final IdsLoadingShimmer shimmerRvAdvantagesItem2AccountCard;

  @NonNull
  public final IdsLoadingShimmer shimmerRvAdvantagesItem3AccountCard;

  @NonNull
  public final IdsLoadingShimmer shimmerRvAdvantagesItem4AccountCard;

  /**
   * Holds the view with id shimmer_text_receive_at_your_address_account_card.
   */
  @NonNull
  public final IdsLoadingShimmer shimmerTextReceiveAtYourAddressAccountCard;

  @NonNull
  public final IdsLoadingShimmer shimmerTextTextAdvantagesAccountCard;

  /**
   * Arguments must follow the lookup order in bind; all nine share one type, so a swapped pair
   * compiles yet binds the wrong shimmer.
   */
  private ShimmerMenuAccountCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsLoadingShimmer shimmerDeliveryAddressAccountCard,
      @NonNull IdsLoadingShimmer shimmerHeaderAccountCard,
      @NonNull IdsLoadingShimmer shimmerImgDebitCardAccountCard,
      @NonNull IdsLoadingShimmer shimmerRvAdvantagesItem1AccountCard,
      @NonNull IdsLoadingShimmer shimmerRvAdvantagesItem2AccountCard,
      @NonNull IdsLoadingShimmer shimmerRvAdvantagesItem3AccountCard,
      @NonNull IdsLoadingShimmer shimmerRvAdvantagesItem4AccountCard,
      @NonNull IdsLoadingShimmer shimmerTextReceiveAtYourAddressAccountCard,
      @NonNull IdsLoadingShimmer shimmerTextTextAdvantagesAccountCard) {
    this.rootView = rootView;
    this.shimmerDeliveryAddressAccountCard = shimmerDeliveryAddressAccountCard;
    this.shimmerHeaderAccountCard = shimmerHeaderAccountCard;
    this.shimmerImgDebitCardAccountCard = shimmerImgDebitCardAccountCard;
    this.shimmerRvAdvantagesItem1AccountCard = shimmerRvAdvantagesItem1AccountCard;
    this.shimmerRvAdvantagesItem2AccountCard = shimmerRvAdvantagesItem2AccountCard;
    this.shimmerRvAdvantagesItem3AccountCard = shimmerRvAdvantagesItem3AccountCard;
    this.shimmerRvAdvantagesItem4AccountCard = shimmerRvAdvantagesItem4AccountCard;
    this.shimmerTextReceiveAtYourAddressAccountCard = shimmerTextReceiveAtYourAddressAccountCard;
    this.shimmerTextTextAdvantagesAccountCard = shimmerTextTextAdvantagesAccountCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a root that is already inflated and whose subtree carries all nine ids;
   * findChildViewById searches below the root, not the root itself.
   */
  @NonNull
  public static ShimmerMenuAccountCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if shimmer_rv_advantages_item_3_account_card is absent, five lookups pass, the
    // break leaves id at item 3, and the message carries its resource name.
    missingId: {
      id = R.id.shimmer_delivery_address_account_card;
      IdsLoadingShimmer shimmerDeliveryAddressAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDeliveryAddressAccountCard == null) {
        break missingId;
      }

      id = R.id.shimmer_header_account_card;
      IdsLoadingShimmer shimmerHeaderAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderAccountCard == null) {
        break missingId;
      }

      id = R.id.shimmer_img_debit_card_account_card;
      IdsLoadingShimmer shimmerImgDebitCardAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImgDebitCardAccountCard == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_advantages_item_1_account_card;
      IdsLoadingShimmer shimmerRvAdvantagesItem1AccountCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvAdvantagesItem1AccountCard == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_advantages_item_2_account_card;
      IdsLoadingShimmer shimmerRvAdvantagesItem2AccountCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvAdvantagesItem2AccountCard == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_advantages_item_3_account_card;
      IdsLoadingShimmer shimmerRvAdvantagesItem3AccountCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvAdvantagesItem3AccountCard == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_advantages_item_4_account_card;
      IdsLoadingShimmer shimmerRvAdvantagesItem4AccountCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvAdvantagesItem4AccountCard == null) {
        break missingId;
      }

      id = R.id.shimmer_text_receive_at_your_address_account_card;
      IdsLoadingShimmer shimmerTextReceiveAtYourAddressAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextReceiveAtYourAddressAccountCard == null) {
        break missingId;
      }

      id = R.id.shimmer_text_text_advantages_account_card;
      IdsLoadingShimmer shimmerTextTextAdvantagesAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextTextAdvantagesAccountCard == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every shimmer has been found.
      return new ShimmerMenuAccountCardBinding((ConstraintLayout) rootView,
          shimmerDeliveryAddressAccountCard, shimmerHeaderAccountCard,
          shimmerImgDebitCardAccountCard, shimmerRvAdvantagesItem1AccountCard,
          shimmerRvAdvantagesItem2AccountCard, shimmerRvAdvantagesItem3AccountCard,
          shimmerRvAdvantagesItem4AccountCard, shimmerTextReceiveAtYourAddressAccountCard,
          shimmerTextTextAdvantagesAccountCard);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
