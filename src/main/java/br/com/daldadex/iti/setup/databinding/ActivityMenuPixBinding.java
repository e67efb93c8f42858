/*
 * Binds the activity_menu_pix layout: inflate creates the view tree and passes its root to bind.
 * bind finds each required child by id in a fixed order, builds a nested shimmer binding, and
 * hands them to the private constructor. The root is stored both as rootLayout, returned by
 * getRoot, and as the public rootContainer. When a child is missing, bind throws with that child's
 * resource name and no binding is made.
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

import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityMenuPixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsFixedButtonLayout fixedButtonLayout;

  /**
   * Filled from the ImageView found under iv_hero_object_pix_key.
   */
  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Filled from the RecyclerView found under rv_advantages_setup_pix_menu.
   */
  @NonNull
  public final RecyclerView advantagesList;

  /**
   * Same object as rootLayout: bind casts rootView for both instead of looking the container up.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested binding built from the view found under shimmer_menu_pix; the placeholder's inner views
   * are reached through it.
   */
  @NonNull
  public final ShimmerMenuPixBinding shimmer;

  /**
   * Arguments are positional, and mainContainerPixMenu and rootContainerMenuPixSetup are both
   * ConstraintLayout. The call in bind must keep this order, since a swap would still compile.
   */
  private ActivityMenuPixBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IdsNavigationHeader header, @NonNull IdsFixedButtonLayout fixedButtonLayout,
      @NonNull ImageView ivHeroObjectPixKey, @NonNull ConstraintLayout mainContainerPixMenu,
      @NonNull RecyclerView advantagesMenuPix,
      @NonNull ConstraintLayout rootContainerMenuPixSetup, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerMenuPixBinding shimmerMenuPix) {
    this.rootLayout = rootLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.fixedButtonLayout = fixedButtonLayout;
    this.heroImage = ivHeroObjectPixKey;
    this.mainContainer = mainContainerPixMenu;
    this.advantagesList = advantagesMenuPix;
    this.rootContainer = rootContainerMenuPixSetup;
    this.scrollView = scrollView;
    this.shimmer = shimmerMenuPix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMenuPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_menu_pix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuPixBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the id that failed. When several
      // views are missing, only the earliest in this order is reported.
      id = R.id.guideline_end_setup_pix_menu;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start_setup_pix_menu;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_setup_pix_menu;
      IdsNavigationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ids_fbl_pix_menu;
      IdsFixedButtonLayout fixedButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtonLayout == null) {
        break missingId;
      }

      id = R.id.iv_hero_object_pix_key;
      ImageView ivHeroObjectPixKey = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroObjectPixKey == null) {
        break missingId;
      }

      id = R.id.main_container_pix_menu;
      ConstraintLayout mainContainerPixMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerPixMenu == null) {
        break missingId;
      }

      id = R.id.rv_advantages_setup_pix_menu;
      RecyclerView advantagesMenuPix = ViewBindings.findChildViewById(rootView, id);
      if (advantagesMenuPix == null) {
        break missingId;
      }

      // Not looked up: the root container is the root view itself, so no missing-id error can name
      // it. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootContainerMenuPixSetup = (ConstraintLayout) rootView;

      id = R.id.scroll_view_setup_menu_pix;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_menu_pix;
      View shimmerMenuPix = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenuPix == null) {
        break missingId;
      }
      // Only the shimmer root is checked in this method; views inside it are left to the nested
      // bind.
      ShimmerMenuPixBinding binding_shimmerMenuPix = ShimmerMenuPixBinding.bind(shimmerMenuPix);

      return new ActivityMenuPixBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          header, fixedButtonLayout, ivHeroObjectPixKey, mainContainerPixMenu, advantagesMenuPix,
          rootContainerMenuPixSetup, scrollView, binding_shimmerMenuPix);
    }
    // Converts the failing int id to a resource name in package:type/entry form, so the message
    // names the view, for example one ending in id/shimmer_menu_pix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
