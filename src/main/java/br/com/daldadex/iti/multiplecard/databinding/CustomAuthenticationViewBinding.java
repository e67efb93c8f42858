/*
 * Implements ViewBinding with a LinearLayout root; getRoot returns the private rootView field as
 * stored, with no lookups.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomAuthenticationViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
