/*
 * Binds the refund receipt view's layout. bind looks up, by id, the close button, the two titles,
 * the image, the amount and recipient texts and the two buttons. It passes them with the
 * LinearLayout root to the private constructor, which stores each in a final field. inflate and
 * bind are the only ways to get a binding, since the constructor is private.
 */
package br.com.daldadex.iti.pix.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.pix.refund.R;

/** View binding of res/layout/pix_refund_view_refund_receipt.xml. */
public final class PixRefundViewRefundReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final TextView tvReceiptTopTitle;

  @NonNull
  public final ImageView ivReceiptImage;

  @NonNull
  public final TextView tvReceiptTitle;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView recipientTextView;

  @NonNull
  public final Button btReceiptDetails;

  @NonNull
  public final Button receiptButton;

  private PixRefundViewRefundReceiptBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose, @NonNull TextView tvReceiptTopTitle, @NonNull ImageView ivReceiptImage, @NonNull TextView tvReceiptTitle, @NonNull TextView amountTextView, @NonNull TextView recipientTextView, @NonNull Button btReceiptDetails, @NonNull Button receiptButton) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.tvReceiptTopTitle = tvReceiptTopTitle;
    this.ivReceiptImage = ivReceiptImage;
    this.tvReceiptTitle = tvReceiptTitle;
    this.amountTextView = amountTextView;
    this.recipientTextView = recipientTextView;
    this.btReceiptDetails = btReceiptDetails;
    this.receiptButton = receiptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixRefundViewRefundReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixRefundViewRefundReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params during inflation; the view joins it
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.pix_refund_view_refund_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixRefundViewRefundReceiptBinding bind(@NonNull View rootView) {
    // The eight lookups must stay in constructor order. Four of them are TextViews (the two
    // titles, the amount and the recipient), so swapping two would still compile but bind the
    // wrong view.
    return new PixRefundViewRefundReceiptBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.bt_close),
        rootView.findViewById(R.id.tv_receipt_top_title),
        rootView.findViewById(R.id.iv_receipt_image),
        rootView.findViewById(R.id.tv_receipt_title),
        rootView.findViewById(R.id.amount_text_view),
        rootView.findViewById(R.id.recipient_text_view),
        rootView.findViewById(R.id.bt_receipt_details),
        rootView.findViewById(R.id.receipt_button));
  }
}
