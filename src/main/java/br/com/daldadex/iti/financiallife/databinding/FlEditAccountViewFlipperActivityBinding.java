/*
 * Exposes a ViewFlipper as the ViewBinding root, so getRoot returns it already typed as
 * ViewFlipper.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

public final class FlEditAccountViewFlipperActivityBinding implements ViewBinding {
  private ViewFlipper rootView;

  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }
}
