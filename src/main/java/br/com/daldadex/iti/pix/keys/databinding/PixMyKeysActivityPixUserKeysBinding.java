/*
 * Exposes a FragmentContainerView held in rootLayout as the binding root; getRoot returns it
 * through getFragmentContainer, so both give the same view.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class PixMyKeysActivityPixUserKeysBinding implements ViewBinding {
  @NonNull
  private FragmentContainerView rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    return getFragmentContainer();
  }

  @NonNull
  public FragmentContainerView getFragmentContainer() {
    return rootLayout;
  }
}
