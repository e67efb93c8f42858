/*
 * Binds the card-advantages landing page: a fixed bottom button, navigation header, scroll
 * container, approved image, and one image container each for the pre-approved and not
 * pre-approved states. It also holds the title texts and a coordinator container. The inflate
 * overloads create the tree from activity_landing_page_cards_advantages and pass its root to bind.
 * bind looks up eleven children by id and stops at the first one that is absent. The class sets no
 * visibility or content on any view; choosing which of the two image containers to show happens
 * outside it.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityLandingPageCardsAdvantagesBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to ConstraintLayout, so any other root type throws
   * ClassCastException after all eleven lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout advantagesBottomButton;

  /**
   * Found under the id advantages_navheader.
   */
  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final NestedScrollView advantagesNestedScroll;

  @NonNull
  public final ImageView imageViewApproved;

  /**
   * Found under the id solicitation_advantages_upper_image_no_pre_approved.
   */
  @NonNull
  public final ConstraintLayout noPreApprovedImageLayout;

  /**
   * Found under the id solicitation_advantages_upper_image_pre_approved.
   */
  @NonNull
  public final ConstraintLayout preApprovedImageLayout;

  @NonNull
  public final IdsText subTitleAproved;

  /**
   * Found under the id titleAproved, whereas titleNotApproved keeps a field name equal to its id.
   */
  @NonNull
  public final IdsText titleText;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final IdsText titleNotApproved;

  /**
   * A CoordinatorLayout found inside the root, not the root itself. bind looks it up fourth, but
   * it is the last constructor argument.
   */
  @NonNull
  public final CoordinatorLayout expAnimContentRoot;

  private ActivityLandingPageCardsAdvantagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout advantagesBottomButton,
      @NonNull IdsNavigationHeader header,
      @NonNull NestedScrollView advantagesNestedScroll,
      @NonNull ImageView imageViewApproved,
      @NonNull ConstraintLayout noPreApprovedImageLayout,
      @NonNull ConstraintLayout preApprovedImageLayout,
      @NonNull IdsText subTitleAproved, @NonNull IdsText titleText,
      @NonNull ConstraintLayout titleContainer, @NonNull IdsText titleNotApproved,
      @NonNull CoordinatorLayout expAnimContentRoot) {
    this.rootView = rootView;
    this.advantagesBottomButton = advantagesBottomButton;
    this.header = header;
    this.advantagesNestedScroll = advantagesNestedScroll;
    this.imageViewApproved = imageViewApproved;
    this.noPreApprovedImageLayout = noPreApprovedImageLayout;
    this.preApprovedImageLayout = preApprovedImageLayout;
    this.subTitleAproved = subTitleAproved;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
    this.titleNotApproved = titleNotApproved;
    this.expAnimContentRoot = expAnimContentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPageCardsAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, with parent used only to resolve layout parameters.
   * A true attachToParent then requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityLandingPageCardsAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_landing_page_cards_advantages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageCardsAdvantagesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A null result breaks to the error path, so when several views are missing, only the first in
    // this lookup order is reported. For example, if imageViewApproved and titleNotApproved are
    // both absent, the message names imageViewApproved.
    missingId: {
      id = R.id.advantages_bottom_button;
      IdsFixedButtonLayout advantagesBottomButton = rootView.findViewById(id);
      if (advantagesBottomButton == null) {
        break missingId;
      }

      id = R.id.advantages_navheader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.advantages_nested_scroll;
      NestedScrollView advantagesNestedScroll = rootView.findViewById(id);
      if (advantagesNestedScroll == null) {
        break missingId;
      }

      id = R.id.exp_anim_content_root;
      CoordinatorLayout expAnimContentRoot = rootView.findViewById(id);
      if (expAnimContentRoot == null) {
        break missingId;
      }

      id = R.id.imageViewApproved;
      ImageView imageViewApproved = rootView.findViewById(id);
      if (imageViewApproved == null) {
        break missingId;
      }

      id = R.id.solicitation_advantages_upper_image_no_pre_approved;
      ConstraintLayout noPreApprovedImageLayout = rootView.findViewById(id);
      if (noPreApprovedImageLayout == null) {
        break missingId;
      }

      id = R.id.solicitation_advantages_upper_image_pre_approved;
      ConstraintLayout preApprovedImageLayout = rootView.findViewById(id);
      if (preApprovedImageLayout == null) {
        break missingId;
      }

      id = R.id.subTitleAproved;
      IdsText subTitleAproved = rootView.findViewById(id);
      if (subTitleAproved == null) {
        break missingId;
      }

      id = R.id.titleAproved;
      IdsText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleNotApproved;
      IdsText titleNotApproved = rootView.findViewById(id);
      if (titleNotApproved == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, not the lookup order. Several
      // are the same type, such as the three ConstraintLayouts and three IdsTexts, so swapping two
      // of them would still compile but wire fields to the wrong views.
      return new ActivityLandingPageCardsAdvantagesBinding((ConstraintLayout) rootView,
          advantagesBottomButton, header, advantagesNestedScroll, imageViewApproved,
          noPreApprovedImageLayout,
          preApprovedImageLayout, subTitleAproved, titleText,
          titleContainer, titleNotApproved, expAnimContentRoot);
    }
    // getResourceName yields the package:type/entry form, so a missing title reads "Missing
    // required view with ID: <package>:id/titleAproved".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
