/*
 * Binds a view tree whose root is an IdsFixedButtonLayout, without resolving any child ids. bind
 * throws a NullPointerException with message rootView for null. It then casts the view and stores
 * it as the root that both getRoot and getRootLayout return.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;

import java.util.Objects;

public final class PixMyKeysFragmentPixKeyInfoPortabilityReceivedBinding implements ViewBinding {
  @NonNull
  private final IdsFixedButtonLayout rootView;

  private PixMyKeysFragmentPixKeyInfoPortabilityReceivedBinding(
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
  public static PixMyKeysFragmentPixKeyInfoPortabilityReceivedBinding bind(@NonNull View rootView) {
    // Rejects null before the cast, since a null reference would otherwise be stored as the root.
    // Any other root type throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new PixMyKeysFragmentPixKeyInfoPortabilityReceivedBinding((IdsFixedButtonLayout) rootView);
  }
}
