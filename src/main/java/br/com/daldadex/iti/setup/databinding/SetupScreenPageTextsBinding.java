/*
 * Exposes the LinearLayout held in rootView as the root of this ViewBinding.
 */
package br.com.daldadex.iti.setup.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SetupScreenPageTextsBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
