/*
 * Returns an IdsBrandAvatar root from getRoot, so the binding's root view is that component
 * itself, typed concretely.
 */
package br.com.daldadex.iti.financiallife.databinding;

import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsBrandAvatar;

public final class FlComponentWarningModalsBrandAvatarItemBinding implements ViewBinding {
  private IdsBrandAvatar rootView;

  @Override
  public IdsBrandAvatar getRoot() {
    return rootView;
  }
}
