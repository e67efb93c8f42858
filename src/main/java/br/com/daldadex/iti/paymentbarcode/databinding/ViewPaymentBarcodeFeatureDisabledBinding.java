/*
 * Holds one LinearLayout field and exposes it as the ViewBinding root, with getRoot widening
 * getRootLayout's result to View.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewPaymentBarcodeFeatureDisabledBinding implements ViewBinding {

  private LinearLayout rootLayout;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }
}
