/*
 * Implements ViewBinding by returning its private rootLayout LinearLayout from getRoot.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FeaturePaymentBarcodeActivityFakeHomeBinding implements ViewBinding {
  private LinearLayout rootLayout;

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
