/*
 * Binds the pix_my_keys_activity_select_pix_key_category_to_add layout, whose root is itself a
 * PixMyKeysTemplateListScreenView. The same root object fills both rootView and listScreen, and
 * genericBodyList is found by id inside it. A missing view is reported through an
 * Objects.requireNonNull message that names the field rather than a resource.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;
import br.com.daldadex.iti.pix.keys.customviews.PixMyKeysTemplateListScreenView;

import java.util.Objects;

public final class PixMyKeysActivitySelectPixKeyCategoryToAddBinding implements ViewBinding {
  @NonNull
  private final PixMyKeysTemplateListScreenView rootView;

  /**
   * Same object as the root. The public field lets callers use the list screen without calling
   * getRootLayout.
   */
  @NonNull
  public final PixMyKeysTemplateListScreenView listScreen;

  /** The progress shown over the list while the user's keys load. */
  @NonNull
  public final View genericBodyList;

  private PixMyKeysActivitySelectPixKeyCategoryToAddBinding(
      @NonNull PixMyKeysTemplateListScreenView rootView,
      @NonNull PixMyKeysTemplateListScreenView listScreen, @NonNull View genericBodyList) {
    this.rootView = rootView;
    this.listScreen = listScreen;
    this.genericBodyList = genericBodyList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public PixMyKeysTemplateListScreenView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysActivitySelectPixKeyCategoryToAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivitySelectPixKeyCategoryToAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams. The addView below does the attaching, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.pix_my_keys_activity_select_pix_key_category_to_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivitySelectPixKeyCategoryToAddBinding bind(@NonNull View rootView) {
    // Checked before the cast because casting null succeeds in Java. Without this check, the first
    // failure would be an unlabeled NullPointerException from findViewById.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException when the root is any other view type.
    PixMyKeysTemplateListScreenView listScreen = (PixMyKeysTemplateListScreenView) rootView;

    // rootView is passed twice so that the root and listScreen refer to one view. A missing
    // genericBodyList throws a NullPointerException whose message is genericBodyList.
    return new PixMyKeysActivitySelectPixKeyCategoryToAddBinding(listScreen, listScreen,
        Objects.requireNonNull(rootView.findViewById(R.id.genericBodyList), "genericBodyList"));
  }
}
