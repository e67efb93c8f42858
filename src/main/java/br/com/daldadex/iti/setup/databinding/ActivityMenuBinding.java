/*
 * Binds the activity_menu layout: inflate builds the tree and forwards its root to bind. bind
 * resolves each required child by id, stops at the first one missing, and hands the views to the
 * private constructor in a fixed order. The root itself is stored twice, as the private rootLayout
 * returned by getRoot and as the public rootContainer field. No field can be reassigned after
 * construction.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IdsFixedButtonLayout fixedButtonLayout;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Same object as rootLayout: bind casts rootView for both, so the root is exposed here without a
   * separate lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Filled from the RecyclerView parameter productsText, found under rv_products_menu_setup.
   */
  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IdsText subtitleText;

  /**
   * Parameters are positional. mainContainerMenuSetup and rootContainerMenuSetup are both
   * ConstraintLayout, so swapping them in the call from bind would compile but put each view in
   * the wrong field.
   */
  private ActivityMenuBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IdsFixedButtonLayout fixedButtonLayout, @NonNull IdsNavigationHeader header,
      @NonNull ConstraintLayout mainContainerMenuSetup,
      @NonNull ConstraintLayout rootContainerMenuSetup, @NonNull RecyclerView productsText,
      @NonNull NestedScrollView scrollViewMenuSetup, @NonNull IdsText subtitleText) {
    this.rootLayout = rootLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.fixedButtonLayout = fixedButtonLayout;
    this.header = header;
    this.mainContainer = mainContainerMenuSetup;
    this.rootContainer = rootContainerMenuSetup;
    this.productsList = productsText;
    this.scrollView = scrollViewMenuSetup;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it. Attachment happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.guideline_end_menu_setup;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start_menu_setup;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The footer and header are looked up under ids_footer_menu_setup and ids_header_menu_setup.
      // Their order here decides which id is reported when both are absent.
      id = R.id.ids_footer_menu_setup;
      IdsFixedButtonLayout fixedButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtonLayout == null) {
        break missingId;
      }

      id = R.id.ids_header_menu_setup;
      IdsNavigationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_container_menu_setup;
      ConstraintLayout mainContainerMenuSetup = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerMenuSetup == null) {
        break missingId;
      }

      // No lookup and no id change here: the root container is the root view, so a missing-view
      // error never names it. A root that is not a ConstraintLayout fails with ClassCastException
      // at this cast.
      ConstraintLayout rootContainerMenuSetup = (ConstraintLayout) rootView;

      id = R.id.rv_products_menu_setup;
      RecyclerView productsText = ViewBindings.findChildViewById(rootView, id);
      if (productsText == null) {
        break missingId;
      }

      id = R.id.scroll_view_menu_setup;
      NestedScrollView scrollViewMenuSetup = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMenuSetup == null) {
        break missingId;
      }

      id = R.id.subtitle_header_menu_setup;
      IdsText subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityMenuBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          fixedButtonLayout, header, mainContainerMenuSetup, rootContainerMenuSetup, productsText,
          scrollViewMenuSetup, subtitleText);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
