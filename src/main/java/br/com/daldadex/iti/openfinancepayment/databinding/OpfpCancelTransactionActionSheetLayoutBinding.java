/*
 * Implements ViewBinding with a LinearLayoutCompat root, which getRoot returns as is; it declares
 * no child view fields.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class OpfpCancelTransactionActionSheetLayoutBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
