/*
 * Exposes a LinearLayout as the ViewBinding root, returning the private rootView field as it
 * stands.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FlErrorViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
