/*
 * Implements ViewBinding for a screen whose root is a FragmentContainerView; getRoot simply
 * returns the rootView field.
 */
package br.com.daldadex.feature.cards.limitbooster.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ClbActivityLimitBoosterBinding implements ViewBinding {
  @NonNull
  private FragmentContainerView rootView;

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
