/*
 * Holds a single IdsFixedButtonLayout that is both the bound view and the binding's root, with no
 * child lookups. bind checks for null, casts and constructs. getRoot returns the same object as
 * getRootLayout.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;

import java.util.Objects;

public final class PixMyKeysFragmentPixKeyInfoClaimSentBinding implements ViewBinding {
  @NonNull
  private final IdsFixedButtonLayout rootView;

  private PixMyKeysFragmentPixKeyInfoClaimSentBinding(@NonNull IdsFixedButtonLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public IdsFixedButtonLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysFragmentPixKeyInfoClaimSentBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds. After this check, a root of another type fails only at
    // the cast, with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new PixMyKeysFragmentPixKeyInfoClaimSentBinding((IdsFixedButtonLayout) rootView);
  }
}
