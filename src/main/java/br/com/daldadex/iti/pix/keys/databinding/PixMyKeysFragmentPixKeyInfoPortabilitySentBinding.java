/*
 * Wraps an already inflated view whose root is an IdsFixedButtonLayout and returns that same root
 * from both getRoot and getRootLayout. No child views are looked up, and bind is the only way to
 * get an instance because the constructor is private.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;

public final class PixMyKeysFragmentPixKeyInfoPortabilitySentBinding implements ViewBinding {
  @NonNull
  private final IdsFixedButtonLayout rootView;

  private PixMyKeysFragmentPixKeyInfoPortabilitySentBinding(@NonNull IdsFixedButtonLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IdsFixedButtonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public IdsFixedButtonLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysFragmentPixKeyInfoPortabilitySentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an IdsFixedButtonLayout.
    return new PixMyKeysFragmentPixKeyInfoPortabilitySentBinding((IdsFixedButtonLayout) rootView);
  }
}
