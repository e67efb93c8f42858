/*
 * Connects the activity_menu_account_card layout to typed references: inflate creates the view
 * tree and hands its root to bind, which looks up each required child by id and passes them, plus
 * a nested shimmer binding, to the private constructor. The object holds only final references, so
 * callers read its public fields once inflate or bind has returned. If a required child is absent,
 * bind stops at the first one and throws with that view's resource name instead of returning a
 * partly filled binding.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityMenuAccountCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind obtains it by casting the view it was given, so it is the same
   * object that inflate produced or the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IdsNavigationHeader headerSetupAccountCard;

  @NonNull
  public final IdsFixedButtonLayout idsFblAccountCard;

  /**
   * Filled from the constructor parameter advantagesConstraint, which bind looks up under
   * ids_text_advantages_account_card; this field holds the IdsText, not the list.
   */
  @NonNull
  public final IdsText advantagesText;

  @NonNull
  public final IdsText idsTextDeliveryAddressAccountCard;

  @NonNull
  public final IdsText idsTextReceiveAtYourAddressAccountCard;

  @NonNull
  public final ImageView imageMenuAccountCard;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Filled from the constructor parameter named advantagesText, which is the RecyclerView found
   * under rv_advantages_setup_account_card.
   */
  @NonNull
  public final RecyclerView rvAdvantagesSetupAccountCard;

  @NonNull
  public final NestedScrollView scrollViewMenuAccountCard;

  /**
   * Nested binding made by passing the found shimmer view to ShimmerMenuAccountCardBinding.bind,
   * so the placeholder's own children are reached through this object.
   */
  @NonNull
  public final ShimmerMenuAccountCardBinding shimmerMenuAccountCard;

  /**
   * Arguments are matched by position, so the call in bind must keep this order. Several
   * neighbouring parameters share a type, such as the two Guidelines and the three IdsText views,
   * and a swap among them would still compile.
   */
  private ActivityMenuAccountCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IdsNavigationHeader header, @NonNull IdsFixedButtonLayout fixedButtonLayout,
      @NonNull IdsText advantagesConstraint,
      @NonNull IdsText deliveryAddressText, @NonNull IdsText txtReceiveAtYouAddressAccountCard,
      @NonNull ImageView ivAccountCard, @NonNull ConstraintLayout mainContainerPixMenu,
      @NonNull RecyclerView advantagesText,
      @NonNull NestedScrollView scrollViewSetupAccountCard,
      @NonNull ShimmerMenuAccountCardBinding shimmerMenuCardAccount) {
    this.rootLayout = rootLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerSetupAccountCard = header;
    this.idsFblAccountCard = fixedButtonLayout;
    this.advantagesText = advantagesConstraint;
    this.idsTextDeliveryAddressAccountCard = deliveryAddressText;
    this.idsTextReceiveAtYourAddressAccountCard = txtReceiveAtYouAddressAccountCard;
    this.imageMenuAccountCard = ivAccountCard;
    this.mainContainer = mainContainerPixMenu;
    this.rvAdvantagesSetupAccountCard = advantagesText;
    this.scrollViewMenuAccountCard = scrollViewSetupAccountCard;
    this.shimmerMenuAccountCard = shimmerMenuCardAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMenuAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so that attaching happens below instead. When attachToParent is true, parent must
    // not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_menu_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuAccountCardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is updated before each one. If both guidelines are
      // missing, the error names guideline_end_setup_account_card because it is checked first.
      id = R.id.guideline_end_setup_account_card;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start_setup_account_card;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_setup_account_card;
      IdsNavigationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ids_fbl_account_card;
      IdsFixedButtonLayout fixedButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtonLayout == null) {
        break missingId;
      }

      id = R.id.ids_text_advantages_account_card;
      IdsText advantagesConstraint = ViewBindings.findChildViewById(rootView, id);
      if (advantagesConstraint == null) {
        break missingId;
      }

      id = R.id.ids_text_delivery_address_account_card;
      IdsText deliveryAddressText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressText == null) {
        break missingId;
      }

      id = R.id.ids_text_receive_at_your_address_account_card;
      IdsText txtReceiveAtYouAddressAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiveAtYouAddressAccountCard == null) {
        break missingId;
      }

      id = R.id.iv_illustration_account_card;
      ImageView ivAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountCard == null) {
        break missingId;
      }

      id = R.id.main_container_account_card;
      ConstraintLayout mainContainerPixMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerPixMenu == null) {
        break missingId;
      }

      id = R.id.rv_advantages_setup_account_card;
      RecyclerView advantagesText = ViewBindings.findChildViewById(rootView, id);
      if (advantagesText == null) {
        break missingId;
      }

      id = R.id.scroll_view_menu_account_card;
      NestedScrollView scrollViewSetupAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSetupAccountCard == null) {
        break missingId;
      }

      id = R.id.shimmer_menu_account_card;
      View shimmerMenuCardAccount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenuCardAccount == null) {
        break missingId;
      }
      // Only the shimmer root is checked here; its inner views are resolved by the nested bind.
      ShimmerMenuAccountCardBinding binding_shimmerMenuCardAccount = ShimmerMenuAccountCardBinding.bind(shimmerMenuCardAccount);

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityMenuAccountCardBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, header, fixedButtonLayout, advantagesConstraint, deliveryAddressText,
          txtReceiveAtYouAddressAccountCard, ivAccountCard, mainContainerPixMenu, advantagesText,
          scrollViewSetupAccountCard, binding_shimmerMenuCardAccount);
    }
    // Turns the int id left by the break into its resource name in package:type/entry form, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
