/*
 * Implements ViewBinding with a plain View root; getRoot returns the private rootView field as it
 * is.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItiFooterComponentBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
