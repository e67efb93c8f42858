/*
 * Binds the receipt refund activity's layout. inflate builds the view tree, and bind looks up the
 * one child by id, keeping the FrameLayout root and the RefundReceiptView.
 */
package br.com.daldadex.iti.pix.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.pix.refund.R;
import br.com.daldadex.iti.pix.refund.presentation.customviews.RefundReceiptView;

/** View binding of res/layout/pix_refund_activity_receipt_refund.xml. */
public final class PixRefundActivityReceiptRefundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RefundReceiptView successPaymentView;

  private PixRefundActivityReceiptRefundBinding(@NonNull FrameLayout rootView, @NonNull RefundReceiptView successPaymentView) {
    this.rootView = rootView;
    this.successPaymentView = successPaymentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixRefundActivityReceiptRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixRefundActivityReceiptRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; the view is added below only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.pix_refund_activity_receipt_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixRefundActivityReceiptRefundBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new PixRefundActivityReceiptRefundBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.successPaymentView));
  }
}
