/*
 * Binds the item_products_menu layout, whose root is an IdsCardBase holding an image, a right-side
 * icon, a title and a subtitle. Unlike the other bindings here it offers only the three-argument
 * inflate, so callers must supply the parent and the attach flag. bind casts the root, then checks
 * the four children in order and throws with the resource name of the first missing id.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ItemProductsMenuBinding implements ViewBinding {
  @NonNull
  private final IdsCardBase rootView;

  /**
   * Same object as the root: bind casts rootView into this field instead of looking up a child.
   */
  @NonNull
  public final IdsCardBase card;

  @NonNull
  public final AppCompatImageView imageItemProductsMenuSetup;

  @NonNull
  public final IdsIcon rightIconItemProductsMenuSetup;

  @NonNull
  public final IdsText subtitleItemProductsMenuSetup;

  @NonNull
  public final IdsText titleItemProductsMenuSetup;

  private ItemProductsMenuBinding(@NonNull IdsCardBase rootView, @NonNull IdsCardBase card,
      @NonNull AppCompatImageView imageItemProductsMenuSetup,
      @NonNull IdsIcon rightIconItemProductsMenuSetup,
      @NonNull IdsText subtitleItemProductsMenuSetup, @NonNull IdsText titleItemProductsMenuSetup) {
    this.rootView = rootView;
    this.card = card;
    this.imageItemProductsMenuSetup = imageItemProductsMenuSetup;
    this.rightIconItemProductsMenuSetup = rightIconItemProductsMenuSetup;
    this.subtitleItemProductsMenuSetup = subtitleItemProductsMenuSetup;
    this.titleItemProductsMenuSetup = titleItemProductsMenuSetup;
  }

  @Override
  @NonNull
  public IdsCardBase getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplied only for layout params; addView below attaches
    // it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_products_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsMenuBinding bind(@NonNull View rootView) {
    // The root itself must be an IdsCardBase; any other type throws ClassCastException here before
    // a single lookup runs.
    IdsCardBase card = (IdsCardBase) rootView;

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if right_icon_item_products_menu_setup is absent, the image lookup passes, the
    // break leaves id at that icon's id, and the exception names it.
    missingId: {
      id = R.id.image_item_products_menu_setup;
      AppCompatImageView imageItemProductsMenuSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageItemProductsMenuSetup == null) {
        break missingId;
      }

      id = R.id.right_icon_item_products_menu_setup;
      IdsIcon rightIconItemProductsMenuSetup = ViewBindings.findChildViewById(rootView, id);
      if (rightIconItemProductsMenuSetup == null) {
        break missingId;
      }

      id = R.id.subtitle_item_products_menu_setup;
      IdsText subtitleItemProductsMenuSetup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleItemProductsMenuSetup == null) {
        break missingId;
      }

      id = R.id.title_item_products_menu_setup;
      IdsText titleItemProductsMenuSetup = ViewBindings.findChildViewById(rootView, id);
      if (titleItemProductsMenuSetup == null) {
        break missingId;
      }

      return new ItemProductsMenuBinding((IdsCardBase) rootView, card, imageItemProductsMenuSetup,
          rightIconItemProductsMenuSetup, subtitleItemProductsMenuSetup, titleItemProductsMenuSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
