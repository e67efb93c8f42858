/*
 * Wraps a view whose root is itself an IdsFixedButtonLayout and looks up no children. bind rejects
 * null with a NullPointerException labeled rootView, then casts. getRoot and getRootLayout both
 * return that one object.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;

import java.util.Objects;

public final class PixMyKeysFragmentPixKeyInfoClaimReceivedBinding implements ViewBinding {
  @NonNull
  private final IdsFixedButtonLayout rootView;

  private PixMyKeysFragmentPixKeyInfoClaimReceivedBinding(
      @NonNull IdsFixedButtonLayout rootView) {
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
  public static PixMyKeysFragmentPixKeyInfoClaimReceivedBinding bind(@NonNull View rootView) {
    // Checked first because a null root would pass the cast unnoticed. Any non-null root that is
    // not an IdsFixedButtonLayout makes the cast throw ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new PixMyKeysFragmentPixKeyInfoClaimReceivedBinding((IdsFixedButtonLayout) rootView);
  }
}
