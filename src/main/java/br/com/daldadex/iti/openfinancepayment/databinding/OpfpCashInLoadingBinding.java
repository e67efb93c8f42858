/*
 * Pairs a FrameLayout root, returned by getRoot to satisfy ViewBinding, with a public, non-final
 * IdsLoading field that callers read directly.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsLoading;

public final class OpfpCashInLoadingBinding implements ViewBinding {
  private FrameLayout rootView;

  public IdsLoading loading;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
