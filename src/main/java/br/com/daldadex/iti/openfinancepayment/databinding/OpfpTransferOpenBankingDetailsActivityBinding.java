/*
 * Exposes the ViewFlipper root of a view binding through getRoot, the single method of
 * ViewBinding; no child views are held.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class OpfpTransferOpenBankingDetailsActivityBinding implements ViewBinding {
  @NonNull
  private ViewFlipper rootView;

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }
}
