/*
 * Wraps the loading placeholder's five shimmer views in typed fields. There is no `inflate` here,
 * only `bind`, so it is built from a view already in a tree; `ActivityInviteFriendsMgmBinding`
 * does this with its `shimmer_invite_friend_mgm` child. Lookups run in order (header, image, then
 * three list items), and the first absent one ends the call with a `NullPointerException` naming
 * its ID.
 */
package br.com.daldadex.iti.mgm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.mgm.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

public final class ShimmerInviteFirendsMgmBinding implements ViewBinding {
  /**
   * Whatever view was passed to `bind`. From the invite-friends binding, this is the included
   * shimmer view rather than the screen root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoadingShimmer shimmerHeader;

  @NonNull
  public final IdsLoadingShimmer shimmerImage;

  /**
   * The three list-item shimmers are distinct views with their own IDs, numbered 1 to 3 in lookup
   * order.
   */
  @NonNull
  public final IdsLoadingShimmer shimmerItemList1;

  @NonNull
  public final IdsLoadingShimmer shimmerItemList2;

  @NonNull
  public final IdsLoadingShimmer shimmerItemList3;

  private ShimmerInviteFirendsMgmBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsLoadingShimmer shimmerHeader, @NonNull IdsLoadingShimmer shimmerImage,
      @NonNull IdsLoadingShimmer shimmerItemList1, @NonNull IdsLoadingShimmer shimmerItemList2,
      @NonNull IdsLoadingShimmer shimmerItemList3) {
    this.rootView = rootView;
    this.shimmerHeader = shimmerHeader;
    this.shimmerImage = shimmerImage;
    this.shimmerItemList1 = shimmerItemList1;
    this.shimmerItemList2 = shimmerItemList2;
    this.shimmerItemList3 = shimmerItemList3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerInviteFirendsMgmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Searching starts at the given view, so the shimmer IDs must sit inside that subtree, not
    // elsewhere on the screen.
    missingId: {
      id = R.id.shimmer_header_invite_friends_mgm;
      IdsLoadingShimmer shimmerHeader = rootView.findViewById(id);
      if (shimmerHeader == null) {
        break missingId;
      }

      id = R.id.shimmer_image_invite_friends_mgm;
      IdsLoadingShimmer shimmerImage = rootView.findViewById(id);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_item_list_1_invite_friends_mgm;
      IdsLoadingShimmer shimmerItemList1 = rootView.findViewById(id);
      if (shimmerItemList1 == null) {
        break missingId;
      }

      id = R.id.shimmer_item_list_2_invite_friends_mgm;
      IdsLoadingShimmer shimmerItemList2 = rootView.findViewById(id);
      if (shimmerItemList2 == null) {
        break missingId;
      }

      id = R.id.shimmer_item_list_3_invite_friends_mgm;
      IdsLoadingShimmer shimmerItemList3 = rootView.findViewById(id);
      if (shimmerItemList3 == null) {
        break missingId;
      }

      // The passed view must be a `ConstraintLayout`, or this cast throws a `ClassCastException`.
      return new ShimmerInviteFirendsMgmBinding((ConstraintLayout) rootView, shimmerHeader,
          shimmerImage, shimmerItemList1, shimmerItemList2, shimmerItemList3);
    }
    // For example, if the third list item is missing, the message ends
    // `id/shimmer_item_list_3_invite_friends_mgm`. Because the outer binding calls this bind, the
    // error surfaces when the whole screen is bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
