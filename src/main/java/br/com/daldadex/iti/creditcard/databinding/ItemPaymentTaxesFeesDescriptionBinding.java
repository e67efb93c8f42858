/*
 * Presents a ConstraintLayout root through the ViewBinding interface; getRoot delegates to
 * getLayout, which returns the same field typed as ConstraintLayout.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentTaxesFeesDescriptionBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }
}
