/*
 * Binds five IdsLoadingShimmer views found under a ConstraintLayout root: a header, an image and
 * three numbered list items. bind takes an already inflated root, checks the ids in that order,
 * and throws with the resource name of the first one absent. The root is cast to ConstraintLayout
 * only after all five have been found.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

public final class ShimmerMenuPixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoadingShimmer shimmerHeaderPixMenu;

  @NonNull
  public final IdsLoadingShimmer shimmerImgPixMenu;

  /**
   * Items 1 to 3 map to ids shimmer_rv_advantages_item_1_pix_menu through item_3; keep the numbers
   * aligned when editing the layout.
   */
  @NonNull
  public final IdsLoadingShimmer shimmerRvAdvantagesItem1PixMenu;

  @NonNull
  public final IdsLoadingShimmer shimmerRvAdvantagesItem2PixMenu;

  @NonNull
  public final IdsLoadingShimmer shimmerRvAdvantagesItem3PixMenu;

  /**
   * Parameter order matches the lookup order in bind; all five share a type, so swapped arguments
   * compile but bind the wrong views.
   */
  private ShimmerMenuPixBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsLoadingShimmer shimmerHeaderPixMenu,
      @NonNull IdsLoadingShimmer shimmerImgPixMenu,
      @NonNull IdsLoadingShimmer shimmerRvAdvantagesItem1PixMenu,
      @NonNull IdsLoadingShimmer shimmerRvAdvantagesItem2PixMenu,
      @NonNull IdsLoadingShimmer shimmerRvAdvantagesItem3PixMenu) {
    this.rootView = rootView;
    this.shimmerHeaderPixMenu = shimmerHeaderPixMenu;
    this.shimmerImgPixMenu = shimmerImgPixMenu;
    this.shimmerRvAdvantagesItem1PixMenu = shimmerRvAdvantagesItem1PixMenu;
    this.shimmerRvAdvantagesItem2PixMenu = shimmerRvAdvantagesItem2PixMenu;
    this.shimmerRvAdvantagesItem3PixMenu = shimmerRvAdvantagesItem3PixMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMenuPixBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with shimmer_rv_advantages_item_1_pix_menu absent, header and image pass, id stays
    // at item 1, and the exception message carries that id's resource name.
    missingId: {
      id = R.id.shimmer_header_pix_menu;
      IdsLoadingShimmer shimmerHeaderPixMenu = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderPixMenu == null) {
        break missingId;
      }

      id = R.id.shimmer_img_pix_menu;
      IdsLoadingShimmer shimmerImgPixMenu = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImgPixMenu == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_advantages_item_1_pix_menu;
      IdsLoadingShimmer shimmerRvAdvantagesItem1PixMenu = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvAdvantagesItem1PixMenu == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_advantages_item_2_pix_menu;
      IdsLoadingShimmer shimmerRvAdvantagesItem2PixMenu = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvAdvantagesItem2PixMenu == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_advantages_item_3_pix_menu;
      IdsLoadingShimmer shimmerRvAdvantagesItem3PixMenu = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvAdvantagesItem3PixMenu == null) {
        break missingId;
      }

      // The root cast sits after the lookups, so a root that is not a ConstraintLayout passes
      // every check and then throws ClassCastException.
      return new ShimmerMenuPixBinding((ConstraintLayout) rootView, shimmerHeaderPixMenu,
          shimmerImgPixMenu, shimmerRvAdvantagesItem1PixMenu, shimmerRvAdvantagesItem2PixMenu,
          shimmerRvAdvantagesItem3PixMenu);
    }
    // Only reached through a break, so id always holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
