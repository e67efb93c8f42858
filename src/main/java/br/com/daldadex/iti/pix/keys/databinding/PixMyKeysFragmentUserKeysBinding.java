/*
 * Wraps a view whose root is a PixMyKeysTemplateListScreenView and exposes it as keysList. bind
 * looks up no children, so the root and keysList fields hold the same object. bind is the only way
 * to build the binding because the constructor is private.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.customviews.PixMyKeysTemplateListScreenView;

public final class PixMyKeysFragmentUserKeysBinding implements ViewBinding {
  @NonNull
  private final PixMyKeysTemplateListScreenView rootView;

  @NonNull
  public final PixMyKeysTemplateListScreenView keysList;

  private PixMyKeysFragmentUserKeysBinding(@NonNull PixMyKeysTemplateListScreenView rootView,
      @NonNull PixMyKeysTemplateListScreenView keysList) {
    this.rootView = rootView;
    this.keysList = keysList;
  }

  @Override
  @NonNull
  public PixMyKeysTemplateListScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysFragmentUserKeysBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the root is aliased instead of found with findViewById, a change made through
    // keysList is also a change to getRoot(). A root of another type fails here with
    // ClassCastException.
    PixMyKeysTemplateListScreenView keysList = (PixMyKeysTemplateListScreenView) rootView;

    return new PixMyKeysFragmentUserKeysBinding((PixMyKeysTemplateListScreenView) rootView,
        keysList);
  }
}
