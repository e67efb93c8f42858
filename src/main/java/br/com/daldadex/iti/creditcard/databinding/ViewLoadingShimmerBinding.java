/*
 * Exposes a View root through the ViewBinding contract. getRoot returns the rootView field, and
 * nothing else is defined.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLoadingShimmerBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
