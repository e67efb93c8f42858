/*
 * Wraps a ConstraintLayout root for ViewBinding: getRoot hands back whatever getLayout returns,
 * widened to View.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentTaxesFeesTitleBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }
}
