/*
 * Exposes a FrameLayout root through getRoot, with the override narrowing ViewBinding's View
 * return type.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FlComponentWarningViewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
