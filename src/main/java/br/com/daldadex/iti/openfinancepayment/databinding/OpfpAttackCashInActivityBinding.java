/*
 * Implements ViewBinding by returning its stored FrameLayout root from getRoot; it declares no
 * child view fields.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class OpfpAttackCashInActivityBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
